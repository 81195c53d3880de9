/*
 * Smaller service contract with three operations, which UserInfoUtil reaches through
 * ClassCreateUtil.getUserInfoUtilServiceInstance. Its constants name the EJB and MAGPIE
 * implementation classes.
 */
package com.unionpay.common.userclient;

import com.unionpay.common.userclient.vo.BaseUserInfo;
import com.unionpay.common.userclient.vo.ParameterBean;
import com.unionpay.common.userclient.vo.SplitPage;
import com.unionpay.common.userclient.vo.SsoUserOperBean;

/**
 * Its authenticate returns a boolean and declares no checked exception, unlike the full
 * interface's void versions.
 */
public interface UserInfoUtilService {
	public static final String EJB_SERVICE = "com.unionpay.common.userclientejb.UserInfoUtilServiceImpl" ;
	public static final String MAGPIE_SERVICE = "com.unionpay.common.userclientmagpie.UserInfoUtilServiceImpl" ;

	/**
	 * 功能描述：  根据用户ID和机构ID获取登陆用户及其权限信息。
	 */
	public BaseUserInfo getLoginUserAndPrivileges(String userId, String institute,
	        String sysID) throws Exception ;


	/**
	 * 功能描述：  认证用户密码
	 */
	public boolean authenticate(BaseUserInfo baseUser, String password) ;

	public SplitPage<SsoUserOperBean> queryLoginLog(String app,ParameterBean bean,int currentPage,int pageSize) throws Exception;
}
