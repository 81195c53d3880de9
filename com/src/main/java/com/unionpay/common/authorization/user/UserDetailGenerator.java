package com.unionpay.common.authorization.user;

/**
 * Builds the user detail of a signed-in user. A detail whose user id is blank means the lookup
 * failed.
 */
public interface UserDetailGenerator {

	public UserDetail generate(String contextPropFileName, String userId, String institute, String sysIdStr);
}
