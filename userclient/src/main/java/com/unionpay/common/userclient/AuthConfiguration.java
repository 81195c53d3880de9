/*
 * Holds the user-permission client's settings as public static fields with static getters. Any
 * code can assign the fields directly. Nothing here loads them, so each stays at its default
 * (false or null) until something else assigns it. SERVER_TYPE selects either the EJB or the
 * MAGPIE back end.
 */
package com.unionpay.common.userclient;

import java.util.Properties;

/**
 *用户权限客户端配置参数文件
 */
public class AuthConfiguration {
   /**
    * Defaults to false, and no method in this class ever changes it.
    */
   public static boolean INIT = false;
   public static Properties config = null;
   public static String DEFAULT_SSO_URL = null;
   public static String SYS_ID = null;
   public static String REMOTE_NEWSECURITYEJB_URL = null;
   public static String MAGPIE_URL = null;
   public static SSOServerType SERVER_TYPE = null;

   public static String EXCLUDE_URL = null;
   public static String CERTIFICATION_LEVEL = null;
   public static String CERT_ERROR_PAGE_URL = null;

   public static Properties getConfig() {
      return config;
   }

   public static String getDEFAULT_SSO_URL() {
      return DEFAULT_SSO_URL;
   }
   public static String getSYS_ID() {
      return SYS_ID;
   }
   public static String getREMOTE_NEWSECURITYEJB_URL() {
      return REMOTE_NEWSECURITYEJB_URL;
   }
	public static String getMAGPIE_URL() {
		return MAGPIE_URL;
	}
	public static SSOServerType getSERVER_TYPE() {
		return SERVER_TYPE;
	}
   public static String getEXCLUDE_URL(){
		return EXCLUDE_URL;
	}
   public static String getCERTIFICATION_LEVEL(){
		return CERTIFICATION_LEVEL;
	}
   public static String getCERT_ERROR_PAGE_URL(){
		return CERT_ERROR_PAGE_URL;
	}
}
