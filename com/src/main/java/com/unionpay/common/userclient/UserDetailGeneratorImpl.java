/*
 * Turns the remote login lookup into a session user detail and checks a user's password. generate
 * copies each BaseUserInfo field from UserInfoUtil into a UserInfo, drops a two-character prefix
 * from institute ids longer than eight characters, and wraps the result in a
 * DefaultUserDetailImpl. authenticate maps a UserInfo back into a smaller BaseUserInfo, turning
 * eight-character institute ids into prefixed ones, and defers the verdict to
 * UserInfoUtil.authenticate.
 */
package com.unionpay.common.userclient;

import com.unionpay.common.authorization.user.UserClientService;
import com.unionpay.common.authorization.user.UserDetail;
import com.unionpay.common.authorization.user.UserDetailGenerator;
import com.unionpay.common.log.Logger;
import com.unionpay.common.userclient.vo.BaseUserInfo;
import com.unionpay.common.util.StringUtil;

public class UserDetailGeneratorImpl implements UserDetailGenerator, UserClientService {
    private static final Logger log = Logger.getLogger(UserDetailGeneratorImpl.class);

    public UserDetailGeneratorImpl() {
    }

    @Override
    public UserDetail generate(String contextPropFileName, String userId, String institute, String sysIdStr) {
	// A new UserInfo starts with placeholder id, name and institute, so any field not copied below
	// keeps its default.
	UserInfo result = new UserInfo();
	// Any exception from the lookup or from the copying is caught below, including a null result
	// from the lookup.
	try {
	    BaseUserInfo baseUserInfoObj = UserInfoUtil.getLoginUserAndPrivileges(userId, institute, sysIdStr);
	    result.setSubSysId(baseUserInfoObj.getSubSysId());
	    result.setUserID(baseUserInfoObj.getUserID());
	    result.setUserName(baseUserInfoObj.getUserName());
	    result.setInstID(baseUserInfoObj.getInstID());

	    // institute ids longer than 8 characters carry a 2-character prefix that is dropped
	    if ((result.getInstID() != null) && (result.getInstID().trim().length() > 8))
		result.setInstID(result.getInstID().trim().substring(2));

	    result.setLoginTime(baseUserInfoObj.getLoginTime());
	    result.setPassword(baseUserInfoObj.getPassword());
	    result.setNsLicenseStartTime(baseUserInfoObj.getNsLicenseStartTime());
	    result.setNsLicenseEndTime(baseUserInfoObj.getNsLicenseEndTime());
	    result.setFunctionMap(baseUserInfoObj.getFunctionMap());
	    result.setRoleMap(baseUserInfoObj.getRoleMap());
	    result.setRoleGroupMap(baseUserInfoObj.getRoleGroupMap());
	    result.setAgentInstID(baseUserInfoObj.getAgentInstID());
	    result.setUserIP(baseUserInfoObj.getUserIP());
	    result.setCertificateDN(baseUserInfoObj.getCertificateDN());
	    result.setEmpNum(baseUserInfoObj.getEmpNum());
	    result.setCttTel(baseUserInfoObj.getCttTel());
	    result.setEmailBox(baseUserInfoObj.getEmailBox());
	    result.setStatus(baseUserInfoObj.getStatus());
	    result.setDescription(baseUserInfoObj.getDescription());
	    result.setSn(baseUserInfoObj.getSn());
	    result.setRemoteLoginFlag(baseUserInfoObj.getRemoteLoginFlag());
	    result.setActivateType(baseUserInfoObj.getActivateType());
	    result.setAuthenticateType(baseUserInfoObj.getAuthenticateType());
	    result.setChargeType(baseUserInfoObj.getChargeType());
	    result.setCompanyTelephone(baseUserInfoObj.getCompanyTelephone());
	    result.setDetailAddress(baseUserInfoObj.getDetailAddress());
	    result.setDynamicTokenSeq(baseUserInfoObj.getDynamicTokenSeq());
	    result.setFaxNumber(baseUserInfoObj.getFaxNumber());
	} catch (Exception e) {
	    log.warn("init query user error!", e);
	    // A null user id is the only failure signal; fields copied before the exception stay set,
	    // and SessionFilter answers the blank id with a 500 error.
	    result.setUserID(null);
	}
	// Always returns a detail object; generate itself never returns null and never rethrows a
	// lookup error.
	DefaultUserDetailImpl userDetail = new DefaultUserDetailImpl();
	userDetail.setUserInfo(result);
	return userDetail;
    }

    /**
     * Throws IllegalArgumentException for a null userInfo; exceptions from
     * UserInfoUtil.authenticate propagate to the caller.
     */
    @Override
    public boolean authenticate(String contextPath, UserInfo userInfo, String password) throws Exception {
	if (userInfo == null)
	    throw new IllegalArgumentException("userInfo can't be null");

	BaseUserInfo baseUserInfo = new BaseUserInfo();
	String institute = userInfo.getInstID();
	// Only ids that are exactly eight characters after trimming go through StringUtil.lenPrefix
	// with 2; null ids and ids of other lengths pass unchanged.
	if ((institute != null) && (institute.trim().length() == 8)) {
	    institute = StringUtil.lenPrefix(institute, 2);
	}
	baseUserInfo.setUserID(userInfo.getUserID());
	baseUserInfo.setUserName(userInfo.getUserName());
	baseUserInfo.setPassword(userInfo.getPassword());
	baseUserInfo.setInstID(institute);
	baseUserInfo.setSubSysId(userInfo.getSubSysId());
	baseUserInfo.setAgentInstID(userInfo.getAgentInstID());
	// The agent institute list is set to null, and fields such as role maps, user name in full
	// profile or contact details beyond telephone are not carried over.
	baseUserInfo.setAgentInstituteList(null);
	baseUserInfo.setCertificateDN(userInfo.getCertificateDN());
	baseUserInfo.setCttTel(userInfo.getCttTel());
	baseUserInfo.setFunctionMap(userInfo.getFunctionMap());
	baseUserInfo.setNsLicenseStartTime(userInfo.getNsLicenseStartTime());
	baseUserInfo.setNsLicenseEndTime(userInfo.getNsLicenseEndTime());

	// The boolean comes straight from UserInfoUtil.authenticate, with the password checked against
	// the rebuilt BaseUserInfo.
	return UserInfoUtil.authenticate(baseUserInfo, password);
    }
}
