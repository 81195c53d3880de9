/*
 * Declares the full set of remote user-management operations the client calls: login and
 * authentication, user and institute maintenance, password resets, role and role-group lookups,
 * Dkey tokens and phone or email checks. Its two constants hold the fully qualified class names of
 * the EJB and MAGPIE implementations, matching the two SSOServerType values. Every method declares
 * Exception, so failures reach callers as thrown exceptions. The void authenticate methods have no
 * other way to report a rejected check. UserInfoUtil wraps only some of these operations;
 * validateDkey and the sysId-scoped phone and email lookups have no wrapper there.
 */
package com.unionpay.common.userclient;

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

import java.util.List;

/**
 * Unlike UserInfoUtilService, its authenticate methods return void, while login and
 * authenticatePassAndDN return an int code.
 */
public interface UserInfoUtilFullService {
	/**
	 * Fully qualified name of the EJB-backed implementation, kept as a string so this interface
	 * has no compile-time dependency on that class.
	 */
	public static final String EJB_SERVICE = "com.unionpay.common.userclientejb.UserInfoUtilFullServiceImpl" ;
	/**
	 * Fully qualified name of the MAGPIE-backed implementation; the two names differ only in
	 * package.
	 */
	public static final String MAGPIE_SERVICE = "com.unionpay.common.userclientmagpie.UserInfoUtilFullServiceImpl" ;

	/**
	 * 功能描述：  查询某个功能的功能信息。
	 */
	public Function queryFunction(String functionId) throws Exception ;

	/**
	 * UserInfoUtil.addInstitute forwards its Institute here without changes.
	 */
	public void addInstitute(Institute inst) throws Exception ;

	/**
	 * The Institute passed in is the one UserInfoUtil.modifyInstitutePriv receives as
	 * newInstitute, for the system named by sysIdStr.
	 */
	public void modifyInstitutePriv(String sysIdStr, Institute instPriv) throws Exception ;

	/**
	 * 功能描述：查询某个机构的机构权限信息。
	 */
	public List<InstPrivilege> queryInstitutePriv(String sysIdStr, String insID) throws Exception ;

	/**
	 * 功能描述：  根据机构ID和机构名称查询机构
	 */
    public List<Institute> queryInstitute(String insID, String insName) throws Exception ;

	/**
	 * 功能描述：  用于系统登陆时的认证，返回登陆结果代码。
	 */
	public int login(String userId,String instituteId, String certificationDN,String password,
	        String sysId, String ip) throws Exception ;

	/**
	 * 功能描述：  用于用户登出时的处理
	 */
	public void logOut(String userId, String instituteId, String sysID, String Ip) throws Exception ;

	/**
	 * 功能描述：  认证用户
	 */
	public void authenticate(String userId, String institute, String password) throws Exception ;
    /**
     * 认证密码和DN
     * @param userId String
     * @param instId String
     * @param password String
     * @param certificateDN String
     * @throws Exception
     */

     public int authenticatePassAndDN(String userId,String instId, String password,
                String certificateDN,String roleGroupId) throws Exception;

        /**
         * 认证密码和DN
         * @param userId String
         * @param instId String
         * @param password String
         * @param certificateDN String
         * @throws Exception
         */
         public int authenticatePassAndDN(String userId,String instId,
                        String password,String certificateDN,String roleGroupId,boolean fromAutoSet)
                 throws Exception;

	/**
	 * 功能描述：  认证用户的密码和证书DN
	 */
	public void authenticate(String userId, String institute, String certificateDN, String password) throws Exception ;


	/**
	 * 功能描述：  根据用户ID和机构ID获取登陆用户及其权限信息。
	 */
	public BaseUserInfo getLoginUserAndPrivileges(String userId, String institute,
	        String sysID) throws Exception ;

	/**
	 * 功能描述：  获取BPS登陆用户及其权限信息。
	 */
	public BaseUserInfo getLoginUserAndPrivilegesForBPS(String userId, String institute, String sysID) throws Exception ;

	/**
	 * 功能描述：  获取Portal登陆用户及其权限信息。
	 */
	public BaseUserInfo getLoginUserAndPrivilegesForPortal(String userId, String institute, String sysID) throws Exception ;

	/**
	 * 功能描述：  批量查询用户信息。
	 */
	public List<User> queryUserList(User user, String sysID, List<String> groupID,boolean sign) throws Exception ;

	/**
	 * 功能描述：根据输入的用户id和用户所属机构，得到其所在的其他系统id列表
	 */
	public String[] getUserOtherSysId(String usrId,String insIdCd,String sysIdStr) throws Exception ;

	/**
	 * 功能描述：  用户修改密码用。
	 */
	public void modifyUserPassword(String userId, String instituteId,
	        String oldPassWord, String newPassWord) throws Exception ;

	/**
	 * Reached only through the deprecated UserInfoUtil.resetPasswordForLdapControl wrapper.
	 */
	public void resetPasswordForLdapControl(String userId,String instituteId,String newPwd) throws Exception ;

	/**
	 * Takes both the old and the new password, whereas resetForgetPasswordOUD takes only the new
	 * one.
	 */
	public void resetExpiredPasswordOUD(String userId, String instituteId, String oldPwd, String newPwd) throws Exception ;

	public void resetForgetPasswordOUD(String userId, String instituteId, String newPwd) throws Exception ;


	/**
	 * 功能描述：   根据用户ID与所属机构的代码查询用户信息。
	 */
	public User queryUser(String userId, String instituteId) throws Exception ;

	/**
	 * 功能描述：   根据用户ID、所属机构的代码与系统编号查询用户信息。
	 */
	public User queryUser(String userId, String insIdCd, String sysid) throws Exception ;

	/**
	 * UserInfoUtil forwards the institute code to this and the other EXP methods without the
	 * 8-character rewrite that queryUser applies.
	 */
	public User queryUserForEXP(String userId, String insIdCd, String sysId) throws Exception ;

	/**
	 * Takes the same criteria as queryUserList(User, String, List, boolean): a sample User, a
	 * system, role-group IDs and a boolean match flag.
	 */
	public List<User> queryUserListForEXP(User user, String sysID, List<String> groupID,boolean sign) throws Exception ;

	/**
	 * 功能描述：  新增用户。
	 */
	public void addUser(User user, String sysIdStr) throws Exception ;
	/**
	 * 功能描述 ： 删除用户
	 */

	public void deleteUser(String userId, String instituteId, String sysIdStr) throws Exception ;
	/**
	 * 功能描述  ：   修改用户
	 */
	public void modifyUser(User oldInformation, User information, String sysIdStr) throws Exception ;

	/**
	 * Receives both the previous and the new User, as modifyUser does.
	 */
	public void modifyUserForEXP(User oldInformation, User information, String sysIdStr) throws Exception ;
	/**
	 *  查询系统下所有角色组
	 */
	public List<RoleGroup> getAllRoleGroupBySysIdStr(String sysIdStr) throws Exception;
	/**
	 *  查询系统下所有角色组
	 */
	public List<RoleGroup> getAllRoleGroupBySysId(String sysId) throws Exception;
	/**
	 * @description 该方法用于返回 单个角色的查询
	 * @params   rolId  角色编号
	 * @return   Role    返回角色信息
	 */
	public Role queryRole(String rolId) throws Exception ;
	/**
	 * @desription   更新用户的职务信息
	 * @parma  		userId 用户id
	 * 				insIdCd 机构代码
	 * 				title    职务信息
	 * @return      void
	 */
	public void updateUserTitle(String userId, String insIdCd, String title)
			throws Exception ;
	/**
	 * @description  该方法用于提供将用户的职务信息查询
	 * @param userId 用户id
	 * @param InsIdCd 机构代码
	 * @return 返回职务信息
	 */
	public String queryUserTitle(String userId, String insIdCd)
			throws Exception ;

	/**
	 * Has the same signature as UserInfoUtilService.queryLoginLog; UserInfoUtil routes login-log
	 * queries through that other interface instead.
	 */
	public SplitPage<SsoUserOperBean> queryLoginLog(String app,ParameterBean bean,int currentPage,int pageSize) throws Exception;
	/**
	 * 功能描述：  根据输入查询用户的信息。
	 * 输入参数：  insID	- 机构ID;
	 * userID	- 用户ID;
	 * roleGroupID	- 角色组ID;
	 * sysIdStr   - 系统编号;
	 * queryPrivilege - 是否查询权限
	 */
	public List<User> queryUserList(String insID, String userID, String roleGroupID, String sysIdStr, Boolean queryPrivilege) throws Exception ;


	/**
	 * @description 修改用户的DkeyToken
	 */
	public void modifyUserDkeyToken(String instituteId, String userId, String newToken) throws java.lang.Exception;

	/**
	 * 获取未关联用户的Dkey
	 * @return dkey列表
	 */
	public List<String> queryUnbindDkeyToken() throws java.lang.Exception;

	/**
	 * 根据Dkey校验用户
	 * @param userId
	 * @param instituteId
	 * @param dkeyToken
	 * @param sysId
	 * @throws java.lang.Exception
	 */
	public void validateDkey(String userId, String instituteId, String dkeyToken, String sysId) throws java.lang.Exception;

	/**
	 * 根据Dkey获取该key下的数据
	 * @param dkeyToken dkey序列号
	 * @return key内的数据值
	 */
	public byte[] getDkeyTokenData(String dkeyToken) throws java.lang.Exception;

	/**
	 * 是否有相同的手机号码
	 */
	public boolean isMobilePhoneExist(String phoneNumber) throws java.lang.Exception;

	/**
	 * 是否有相同的手机号码
	 */
	public boolean isMobilePhoneExist(String phoneNumber,String sysId) throws java.lang.Exception;

	/**
	 * 是否有相同的邮箱被占用
	 */
	public boolean isEmailExist(String email) throws java.lang.Exception;

	/**
	 * 是否有相同的邮箱被占用
	 */
	public boolean isEmailExist(String email, String sysId) throws java.lang.Exception;

	/**
	 * 通过手机号来查询用户
	 */
	public User queryUserByPhone(String phoneNumber, String sysId) throws java.lang.Exception;

	/**
	 * 通过邮箱来获取user对象
	 */
	public User queryUserByEmail(String email, String sysId) throws java.lang.Exception;

	/**
	 * Returns a list of users for an email within one system, where queryUserByEmail returns a
	 * single User.
	 */
	public List<User> queryAllUserByEmail(String email, String sysId) throws java.lang.Exception;

	/**
	 * List counterpart of queryUserByPhone, looking users up by phone number within one system.
	 */
	public List<User> queryAllUserByPhone(String phoneNumber, String sysId) throws java.lang.Exception;
}
