/*
 * Names the web.xml init parameters that SessionFilter reads, the session key for the cached user
 * detail, and the default SSO properties file name.
 */
package com.unionpay.common.authorization.user;

public interface UserDetailConstant {

	public static final String USERDETAIL_GENERATOR_IMPL_INIT_PARAM = "UserDetailGeneratorImplClassName";
	public static final String EXCLUDE_CONTEXT = "excludeContext";
	public static final String EXCLUDE_URL = "excludeUrl";
	public static final String USERDETAIL_KEY = "up.common.userdetail";
	public static final String SSO_CONFIG = "sso.config";
	public static final String DEFAULT_CONFIG_FILE_NAME = "ssoClient.properties";
}
