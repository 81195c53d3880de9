/*
 * Holds the property key names that the SSO client reads from its properties file, plus a helper
 * that builds a properties file name from a context name.
 */
package com.unionpay.common.authorization;

public class SecurityClientConstant {
    
	public static final String defaultSSOUrl = "defaultSSOUrl";
    public static final String SysIdStr = "SysIdStr";
    public static final String REMOTE_NEWSECURITYEJB_URL = "Remote_NewSecurityEJB_Url";
    public static final String WSDL_URL = "wsdl_url";
    
    /**
     * SessionFilter matches the request against this key's value and passes matching requests
     * straight down the chain.
     */
    public static final String excludeUrl ="excludeUrl";
    public static final String IsPortalLogin = "isPortalLogin";
    public static final String LoginClassName = "loginClassName";
    public static final String UserType = "UserType";
    public static final String IsInform = "isInform";
    public static final String InformPath = "informPath";
    /**
     * SessionFilter trims the value of this key and compares it with CertificateLevel.FORCE_CERT.
     */
    public static final String CERT_LEVEL = "certLevel";
    public static final String CERT_ERROR_PAGE_URL = "certErrorPageUrl";
    public static final String MAGPIE_URL = "magpie_url";
    public static final String SSO_SERVER_TYPE = "sso_server_type";
    public static final String VALIDATION_IP_MAPPING = "validation_ip_mapping";
    public static final String IS_ACTIVE_ON_USING_DEFAULT_SSOURL_FOR_VALIDATE_URL = "is_active_on_using_default_ssourl_for_validate_url";

    /**
     * Appends the suffix as is, so "portal" gives "portal.properties" and a null name gives
     * "null.properties".
     */
    public static String getPropertiesName(String contextName) {
	return contextName + ".properties";
    }

}
