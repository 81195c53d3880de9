/*
 * Static facade over the user-permission service. Each method fetches a service object from
 * ClassCreateUtil, forwards its arguments and returns the service's result or lets its exception
 * propagate. Most calls go to UserInfoUtilFullService, while getLoginUserAndPrivileges,
 * authenticate(BaseUserInfo, String) and queryLoginLog use the smaller UserInfoUtilService. Before
 * forwarding, several user and login methods rewrite an 8-character institute code with
 * StringUtil.lenPrefix(code, 2), and the rest pass the code as given. Where the code sits inside a
 * User, the caller's object is modified in place.
 */
package com.unionpay.common.userclient;

import com.unionpay.common.userclient.util.ClassCreateUtil;
import com.unionpay.common.userclient.vo.BaseUserInfo;
import com.unionpay.common.userclient.vo.Function;
import com.unionpay.common.userclient.vo.InstPrivilege;
import com.unionpay.common.userclient.vo.Institute;
import com.unionpay.common.userclient.vo.ParameterBean;
import com.unionpay.common.userclient.vo.Role;
import com.unionpay.common.userclient.vo.RoleGroup;
import com.unionpay.common.userclient.vo.SplitPage;
import com.unionpay.common.userclient.vo.SsoUserOperBean;
import com.unionpay.common.userclient.vo.User;
import com.unionpay.common.util.StringUtil;

import java.util.List;

/**
 * Holds no state; the constructor is public but every other member is static, so callers never
 * need an instance.
 */
public class UserInfoUtil {
	public UserInfoUtil() {
	}

	/**
	 * Uses UserInfoUtilService rather than the full service, and passes the institute code without
	 * the 8-character rewrite.
	 */
	public static BaseUserInfo getLoginUserAndPrivileges(String userId, String institute, String sysIdStr) throws java.lang.Exception{
		UserInfoUtilService uis = ClassCreateUtil.getUserInfoUtilServiceInstance();
		return uis.getLoginUserAndPrivileges(userId, institute, sysIdStr);
	}

	/**
	 * Returns the verdict of UserInfoUtilService.authenticate directly; no institute code is
	 * involved here, so no rewrite happens.
	 */
	public static boolean authenticate(BaseUserInfo userInfo, String password) throws java.lang.Exception{
		UserInfoUtilService uis = ClassCreateUtil.getUserInfoUtilServiceInstance();
		return uis.authenticate(userInfo, password);
	}

	/**
	 * Delegates with a null certificate DN, so only the user ID, institute and password reach the
	 * full service's four-argument authenticate.
	 */
	public static boolean authenticate(String userId, String instId, String password) throws java.lang.Exception{
	    return authenticate(userId, instId,null,password);
	}

	/**
	 * Returns true whenever the service call returns. A rejected check reaches the caller only as
	 * an exception from uis.authenticate.
	 */
	public static boolean authenticate(String userId, String instId, String certificateDN,String password) throws java.lang.Exception{
		// Only a code whose trimmed length is exactly 8 is rewritten; a null code or one of any
		// other length, say 10 characters, is forwarded unchanged.
		if(instId!=null&&instId.trim().length()==8){
			instId = StringUtil.lenPrefix(instId,2);
		}
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.authenticate(userId, instId, certificateDN,password);
		return true;
	}



	/**
	 * Builds a User whose only set field is the institute code, then queries with a null
	 * role-group list and a true match flag as the remaining criteria.
	 */
	public static List<User> queryUserList(String insIdCd, String sysIdStr) throws java.lang.Exception {
		if(insIdCd!=null&&insIdCd.trim().length()==8){
			insIdCd = StringUtil.lenPrefix(insIdCd, 2);
		}
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		User userInfo = new User();
		userInfo.setInsIdCd(insIdCd);
		return uis.queryUserList(userInfo, sysIdStr, null, true);
	}

	public static List<User> queryUserList(User user, String sysIdStr, List<String> roleGroup, boolean roleGroupMatchType) throws java.lang.Exception{
		String insIdCd = user.getInsIdCd();
		// The length test here uses the untrimmed code, so a code padded with spaces is not
		// rewritten; when it is rewritten, the result is stored back into the caller's User.
		if (insIdCd != null && insIdCd.length() == 8) {
			user.setInsIdCd(StringUtil.lenPrefix(insIdCd, 2));
		}
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance() ;
		return uis.queryUserList(user, sysIdStr, roleGroup, roleGroupMatchType);

	}

	public static void modifyUserPassword(String usrId, String insIdCd, String oldPwd, String newPwd)	throws java.lang.Exception{
		// Rewrites only the local copy of the institute code; the old and new passwords are
		// forwarded as given.
		if (insIdCd != null && insIdCd.length() == 8) {
			insIdCd = StringUtil.lenPrefix(insIdCd, 2);
		}
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.modifyUserPassword(usrId,insIdCd,oldPwd,newPwd);
	}

	/**
	 * 功能描述：  新增用户。
	 */
	public static void addUser(User user, String sysIdStr) throws java.lang.Exception{
		// The trimmed code is what goes to lenPrefix, so surrounding spaces are dropped before the
		// rewrite, and the result replaces the code in the caller's User.
		if(user.getInsIdCd()!=null&&user.getInsIdCd().trim().length()==8){
			user.setInsIdCd(StringUtil.lenPrefix(user.getInsIdCd().trim(), 2));
		}
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.addUser(user,sysIdStr);
	}

	/**
	 * 功能描述：  根据用户ID和所属机构删除用户。
	 */
	public static void deleteUser(String userId, String instituteId, String sysIdStr) throws java.lang.Exception{
		if(instituteId!=null&&instituteId.trim().length()==8){
			instituteId = StringUtil.lenPrefix(instituteId,2);
		}
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.deleteUser(userId, instituteId, sysIdStr);
	}

	/**
	 * 功能描述：  修改用户。
	 */
	public static void modifyUser(User oldUser, User user, String sysIdStr) throws java.lang.Exception{
		// Both Users are checked and rewritten independently and in place, each by its untrimmed
		// length, before the pair is sent to the service.
		if (oldUser.getInsIdCd() != null && oldUser.getInsIdCd().length() == 8) {
			oldUser.setInsIdCd(StringUtil.lenPrefix(oldUser.getInsIdCd(), 2));
		}

		if (user.getInsIdCd() != null && user.getInsIdCd().length() == 8) {
			user.setInsIdCd(StringUtil.lenPrefix(user.getInsIdCd(), 2));
		}

		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.modifyUser(oldUser, user, sysIdStr);
	}

	/**
	 * 功能描述：  根据用户ID与所属机构的代码查询用户信息。
	 */
	public static User queryUser(String userId, String insIdCd)	throws java.lang.Exception{
		// The trimmed length decides the rewrite, as in authenticate and deleteUser.
		if(insIdCd!=null&&insIdCd.trim().length()==8){
			insIdCd = StringUtil.lenPrefix(insIdCd,2);
		}
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryUser(userId,insIdCd);
	}

	/**
	 * 根据用户ID、机构代码和系统编号查询用户信息
	 * @param usrId    用户名
	 * @param insIdCd  机构代码
	 * @param sysIdStr 系统编号
	 * @return 用户对象
	 */
	public static User queryUser(String usrId, String insIdCd, String sysIdStr) throws java.lang.Exception{
		// Unlike the two-argument queryUser, this overload forwards the institute code without the
		// 8-character rewrite.
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryUser(usrId, insIdCd, sysIdStr);
	}

	/**
	 * Forwards the institute code without rewriting it; the same holds for queryUserListForEXP and
	 * modifyUserForEXP.
	 */
	public static User queryUserForEXP(String usrId, String insIdCd, String sysIdStr) throws java.lang.Exception {
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryUserForEXP(usrId, insIdCd, sysIdStr);
	}

	public static List<User> queryUserListForEXP(User user, String sysIdStr, List<String> roleGroup, boolean roleGroupMatchType) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryUserListForEXP(user, sysIdStr, roleGroup,roleGroupMatchType);
	}

	public static SplitPage<SsoUserOperBean> queryLoginLog(
			String sysIdStr, ParameterBean bean,int currentPage,int pageSize
			) throws java.lang.Exception {
		// The paging arguments go to UserInfoUtilService unchecked; this class puts no bounds on
		// currentPage or pageSize.
		UserInfoUtilService uis = ClassCreateUtil.getUserInfoUtilServiceInstance() ;
		return uis.queryLoginLog(sysIdStr, bean, currentPage, pageSize);
	}

	/**
	 * This and the other password-reset methods forward the institute code as given, with no
	 * 8-character rewrite.
	 */
	public static void resetExpiredPasswordOUD(String userId, String insId, String oldPwd, String newPwd) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.resetExpiredPasswordOUD(userId, insId, oldPwd, newPwd);
	}

	@Deprecated
	public static void resetPasswordForLdapControl(String usrId, String insIdCd,String  oldPwd) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.resetPasswordForLdapControl(usrId, insIdCd, oldPwd);
	}

	public static void resetForgetPasswordOUD(String userId, String insId, String newPwd) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.resetForgetPasswordOUD(userId, insId, newPwd);
	}

	 /** 认证密码和DN **/
	 public static int authenticatePassAndDN(String userId,String instId, String password,
	        String certificateDN,String roleGroupId) throws java.lang.Exception{
		// Returns the service's integer result untouched; this class gives no meaning to its
		// values.
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.authenticatePassAndDN(userId, instId, password, certificateDN, roleGroupId);
	}

	 public static int authenticatePassAndDN(String userId,String instId,
			 String password,String certificateDN,String roleGroupId,boolean cacheFlag)
	 		throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		// cacheFlag is forwarded into the parameter the interface names fromAutoSet.
		return uis.authenticatePassAndDN(userId, instId, password, certificateDN, roleGroupId, cacheFlag);
	}

	/**
	 * Of the two role-group lookups, this one takes sysId and the next takes sysIdStr; each goes
	 * to the matching service method.
	 */
	public static List<RoleGroup> getAllRoleGroupBySysId(String sysId) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.getAllRoleGroupBySysId(sysId);
	}

	public static List<RoleGroup> getAllRoleGroupBySysIdStr(String sysIdStr) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.getAllRoleGroupBySysIdStr(sysIdStr);
	}

	public static BaseUserInfo getLoginUserAndPrivilegesForBPS(String userId, String institute, String sysIdStr) throws java.lang.Exception{
		// Goes to the full service's BPS-specific method, whereas getLoginUserAndPrivileges uses
		// UserInfoUtilService.
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.getLoginUserAndPrivilegesForBPS(userId, institute, sysIdStr);
	}

	public static BaseUserInfo getLoginUserAndPrivilegesForPortal(String userId, String institute, String sysIdStr) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.getLoginUserAndPrivilegesForPortal(userId, institute, sysIdStr);
	}

	public static String[] getUserOtherSysId(String usrId, String insIdCd,String sysIdStr) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.getUserOtherSysId(usrId, insIdCd, sysIdStr);
	}

	public static void logOut(String userId, String instituteId, String sysIdStr, String ip) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.logOut(userId, instituteId, sysIdStr, ip);
	}

	public static int login(String userId, String instituteId, String certificationDN, String password, String sysIdStr, String ip) throws java.lang.Exception{
		// Returns the full service's login result code as is; the institute code is not rewritten
		// here.
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.login(userId,instituteId, certificationDN, password, sysIdStr, ip);
	}

	public static void modifyInstitutePriv(String sysIdStr, Institute newInstitute) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.modifyInstitutePriv(sysIdStr, newInstitute);
	}

	/**
	 * 功能描述：  修改用户。
	 */
	public static void modifyUserForEXP(User oldUser, User user, String sysIdStr) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.modifyUserForEXP(oldUser, user, sysIdStr);
	}

	public static Function queryFunction(String functionId) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryFunction(functionId);
	}

	public static List<Institute> queryInstitute(String insID,String insName) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryInstitute(insID, insName);
	}

	 /**
	 * 功能描述：查询某个机构的机构权限信息。
	 */
	public static List<InstPrivilege> queryInstitutePriv(String sysIdStr, String insID) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryInstitutePriv(sysIdStr, insID);
	}

	public static Role queryRole(String rolId) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryRole(rolId);
	}

	public static void updateUserTitle(String userId, String insIdCd, String title) throws java.lang.Exception{
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		uis.updateUserTitle(userId, insIdCd, title);
	}

	public static String queryUserTitle(String userId, String insIdCd)
	throws java.lang.Exception {
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return uis.queryUserTitle(userId, insIdCd);
	}

	public static List<User> queryUserList(String insID, String userID, String roleGroupID, String sysIdStr, Boolean queryPrivilege) throws java.lang.Exception {
        // Applies the same untrimmed 8-character rewrite as the User-based overload, but to a
        // local copy; queryPrivilege is a Boolean object and may be forwarded as null.
        if (insID != null && insID.length() == 8) {
            insID = StringUtil.lenPrefix(insID, 2);
        }
        UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance() ;
        return uis.queryUserList(insID, userID, roleGroupID, sysIdStr, queryPrivilege);
    }

	public static void modifyUserDkeyToken(String instituteId, String userId, String newToken) throws java.lang.Exception{
		// The argument order here is institute then user, the reverse of most methods in this
		// class, matching the interface's modifyUserDkeyToken.
		UserInfoUtilFullService service = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		service.modifyUserDkeyToken(instituteId, userId, newToken);
	}

	public static List<String> queryUnbindDkeyToken() throws java.lang.Exception{
		UserInfoUtilFullService service = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return service.queryUnbindDkeyToken();
	}

	public static byte[] getDkeyTokenData(String dkeyToken) throws java.lang.Exception{
		UserInfoUtilFullService service = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return service.getDkeyTokenData(dkeyToken);
	}

	public static boolean isMobilePhoneExist(String phoneNumber) throws java.lang.Exception{
		// Uses the interface overload that takes no system ID.
		UserInfoUtilFullService service = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return service.isMobilePhoneExist(phoneNumber);
	}

	public static boolean isEmailExist(String email) throws java.lang.Exception{
		UserInfoUtilFullService service = ClassCreateUtil.getUserInfoUtilFullServiceInstance();
		return service.isEmailExist(email);
	}

	public static void addInstitute(Institute newInstitute) throws java.lang.Exception {
		// Forwards the Institute object as given; unlike the user methods, no code normalization
		// happens.
		UserInfoUtilFullService uis = ClassCreateUtil.getUserInfoUtilFullServiceInstance() ;
		uis.addInstitute(newInstitute);
	}
}
