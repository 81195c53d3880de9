package com.unionpay.common.userclient;

import com.unionpay.common.authorization.user.UserDetail;

import java.io.Serializable;

/**
 * The user detail that UserDetailGeneratorImpl builds. It lives in the HTTP session, so it is
 * serializable.
 */
public class DefaultUserDetailImpl implements UserDetail, Serializable {
	private static final long serialVersionUID = 1L;
	private UserInfo userInfo;

	@Override
	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
