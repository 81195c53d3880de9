/*
 * Loads the client settings file once into static fields of AuthConfiguration. The whole
 * Properties object is kept, selected keys are trimmed into their own fields, and the server type
 * is mapped to SSOServerType. AuthConfiguration.INIT records a finished load.
 */
package com.unionpay.common.userclient.util;

import com.unionpay.common.log.Logger;
import com.unionpay.common.userclient.AuthConfiguration;
import com.unionpay.common.userclient.SSOServerType;
import com.unionpay.common.util.PropertyUtil;
import com.unionpay.common.util.StringUtil;

import java.io.IOException;
import java.util.Properties;

/**
 * 
 * 
 * 类描述: 配置文件管理
 */
public class UserClientConfig {
	private static final Logger log = Logger
			.getLogger(UserClientConfig.class);

	/**
	 * 加载配置文件
	 * 
	 * @param fileName
	 */
	public static void init(String fileName) {
		Properties po = null;
		// Any later call returns here, even one that names a different file.
		if (AuthConfiguration.INIT) {
			log.debug("userclient already config!!");
			return ;
		}
		try {
			po = PropertyUtil.getInstance().getPropertiesByFileName(fileName);
			AuthConfiguration.config = po;
			AuthConfiguration.CERTIFICATION_LEVEL = StringUtil
					.trim(po.getProperty(SSoConstant.CERT_LEVEL));
			AuthConfiguration.CERT_ERROR_PAGE_URL = StringUtil
					.trim(po.getProperty(SSoConstant.CERT_ERROR_PAGE_URL));
			AuthConfiguration.DEFAULT_SSO_URL = StringUtil.trim(po
					.getProperty(SSoConstant.defaultSSOUrl));
			AuthConfiguration.EXCLUDE_URL = StringUtil.trim(po
					.getProperty(SSoConstant.excludeUrl));
			AuthConfiguration.MAGPIE_URL = StringUtil.trim(po
					.getProperty(SSoConstant.MAGPIE_URL));
			AuthConfiguration.REMOTE_NEWSECURITYEJB_URL = StringUtil.trim(po
					.getProperty(SSoConstant.REMOTE_NEWSECURITYEJB_URL));
			AuthConfiguration.SYS_ID = StringUtil.trim(po
					.getProperty(SSoConstant.SysIdStr));
			String type =StringUtil.trim(po.getProperty(SSoConstant.SSO_SERVER_TYPE));
			// Only an exact match selects EJB; the MAGPIE value gives MAGPIE, and any other value
			// also ends with MAGPIE but logs a warning.
			if(type.equals(SSOServerType.EJB.getValue())){
				AuthConfiguration.SERVER_TYPE=SSOServerType.EJB;
			}else if(type.equals(SSOServerType.MAGPIE.getValue())){
				AuthConfiguration.SERVER_TYPE=SSOServerType.MAGPIE;
			}else{
				AuthConfiguration.SERVER_TYPE=SSOServerType.MAGPIE;
				log.warn("默认使用magpie协议与服务端通信!");
			}
			// Set last, so a load that throws before this line leaves INIT false and the next call
			// loads again.
			AuthConfiguration.INIT = true;
		} catch (IOException e) {
			// An IOException from loading is rethrown unchecked, carrying the file name and the
			// cause.
			throw new IllegalArgumentException(fileName + " NOT found!", e);
		}
	}

}
