package com.unionpay.common.authorization.user;

import com.unionpay.common.userclient.UserInfo;

/**
 * The signed-in user's detail that SessionFilter caches in the session under
 * UserDetailConstant.USERDETAIL_KEY.
 */
public interface UserDetail {

	public UserInfo getUserInfo();
}
