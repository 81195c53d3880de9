package com.unionpay.common.authorization.user;

import com.unionpay.common.userclient.UserInfo;

/**
 * Checks the password of a signed-in user against the SSO service.
 */
public interface UserClientService {

	public boolean authenticate(String contextPath, UserInfo userInfo, String password) throws Exception;
}
