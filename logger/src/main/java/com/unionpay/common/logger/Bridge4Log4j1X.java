/*
 * Configures logging behind the ConfigLogger interface: one method feeds jlog.properties to
 * JLogger, the other sets up log4j 1.x. The log4j setup reads its reload interval from
 * JLogger.config. It prefers appCfg/log4j.xml, then appCfg/log4j.properties, then log4j.properties
 * without the appCfg prefix.
 */
package com.unionpay.common.logger;

import com.unionpay.common.jlog.JLogger;
import com.unionpay.common.log.ConfigLogger;
import com.unionpay.common.util.PropertyUtil;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

public class Bridge4Log4j1X implements ConfigLogger {
	
	/**
	 * Initialize zdogs.
	 */
	@Override
	public void configZdogs() throws Exception {
		// Both catch blocks only print a warning, so a missing or broken jlog.properties never
		// stops startup.
		try {
			Properties prop = PropertyUtil.getInstance().getPropertiesByFileName("jlog.properties");
			JLogger.init(prop);
		} catch (IOException e) {
			System.out.println("[WARN] jlog.properties NOT found, zdogs will be disabled.");
		} catch (Exception e) {
			System.out.println("[WARN] jlog.properties NOT found, zdogs will be disabled.");
			e.printStackTrace();
		}
	}
	
	/**
	 * Initialize log4j.
	 */
	@Override
	public void configLogger() throws Exception {
		String log4jXmlFile = "log4j.xml";
		String log4jProFile = "log4j.properties";
		URL configFile = null;

		// Resource lookup paths use "/" on every platform.
		String filePath = "/";
		// 1. 优先从appCfg目录中寻找log4j.xml
		configFile = PropertyUtil.getInstance().getConfigResourceUrl("appCfg" + filePath + log4jXmlFile);
		if (null != configFile) {
			// A positive interval makes log4j watch and reload the file, which needs a file system
			// path, hence the URL-to-File conversion; zero or less configures once.
			if (JLogger.config.getScanInterval() > 0) {
				DOMConfigurator.configureAndWatch(new File(configFile.toURI()).getPath(), JLogger.config.getScanInterval());
			} else {
				DOMConfigurator.configure(configFile);
			}
			System.out.println("[INFO] log4j.xml found!" + configFile.getFile());
			// Returning here means log4j.xml in appCfg takes precedence over any log4j.properties.
			return;
		}

		// 2. 其次从appCfg目录中寻找log4j.properties
		configFile = PropertyUtil.getInstance().getConfigResourceUrl("appCfg" + filePath + log4jProFile);
		if (configFile == null) {
			System.out.println("[WARN] CAN NOT find " + log4jProFile + " in appCfg");
			configFile = PropertyUtil.getInstance().getConfigResourceUrl(log4jProFile);
		}

		if (configFile == null) {
			// Unlike the zdogs setup, a missing properties file is fatal to the caller.
			throw new IOException("[WARN] CAN NOT find " + log4jProFile + " in classpath");// 这里抛异常
		} else {
			if (JLogger.config.getScanInterval() > 0) {
				PropertyConfigurator.configureAndWatch(new File(configFile.toURI()).getPath(), JLogger.config.getScanInterval());
			} else {
				PropertyConfigurator.configure(configFile);
			}
		}
		System.out.println("[INFO] log4j.properties found!" + configFile.getFile());
	}
	
}
