/*
 * Holds the property key names of the user client configuration, plus a helper that builds a
 * properties file name. Each constant's value is the key string looked up in the Properties file,
 * for example by UserClientConfig.init.
 */
package com.unionpay.common.userclient.util;

/**
 * 
 * 
 * 类描述: 配置文件常量
 */
public class SSoConstant {
	/** 默认单点登录URL */
	public static final String defaultSSOUrl = "defaultSSOUrl";
	/** 系统标识 */
	public static final String SysIdStr = "SysIdStr";
	/** 远程EJB服务的URL */
	public static final String REMOTE_NEWSECURITYEJB_URL = "Remote_NewSecurityEJB_Url";
	/** WSDL_URL */
	public static final String WSDL_URL = "wsdl_url";
	/** 要排除的URL */
	public static final String excludeUrl = "excludeUrl";
	/** 是否门户登陆 */
	public static final String IsPortalLogin = "isPortalLogin";
	/** 门户登陆的类名 */
	public static final String LoginClassName = "loginClassName";
	/** 用户类型 */
	public static final String UserType = "UserType";
	/** 系统是否需要记录日志 */
	public static final String IsInform = "isInform";
	/** 日志FTP配置文件(全路径名称) */
	public static final String InformPath = "informPath";
	/** 认证的级别 */
	public static final String CERT_LEVEL = "certLevel";
	/** 用户认证时的错误页面 */
	public static final String CERT_ERROR_PAGE_URL = "certErrorPageUrl";
	/** 银联KEY平台的url */
	public static final String MAGPIE_URL = "magpie_url";
	/** 银联SSO 服务端协议 EJB/MAGPIE */
	public static final String SSO_SERVER_TYPE = "sso_server_type";
	

	/**
	 * Plain concatenation: a context name of app gives app.properties, and null gives
	 * null.properties.
	 */
	public static String getPropertiesName(String contextName) {
		return contextName + ".properties";
	}

}
