package com.unionpay.common.log;

/**
 * Configures the logging back end; Logger runs it once, before the first logger is handed out.
 */
public interface ConfigLogger {

	/**
	 * Initialize zdogs.
	 */
	public void configZdogs() throws Exception;

	/**
	 * Initialize the logger.
	 */
	public void configLogger() throws Exception;
}
