package com.unionpay.common.log;

import com.unionpay.common.logger.Bridge4Log4j1X;

/**
 * The logger of the SSO client modules, over log4j 1.x. Its first use configures logging once
 * through Bridge4Log4j1X; a failure there is printed and logging goes on.
 */
public class Logger {

	static {
		ConfigLogger config = new Bridge4Log4j1X();
		try {
			config.configZdogs();
			config.configLogger();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private final org.apache.log4j.Logger logger;

	private Logger(org.apache.log4j.Logger logger) {
		this.logger = logger;
	}

	public static Logger getLogger(Class<?> clazz) {
		return new Logger(org.apache.log4j.Logger.getLogger(clazz));
	}

	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	public void debug(Object message) {
		logger.debug(message);
	}

	public void warn(Object message) {
		logger.warn(message);
	}

	public void warn(Object message, Throwable t) {
		logger.warn(message, t);
	}

	public void error(Object message) {
		logger.error(message);
	}
}
