package com.unionpay.common.jlog;

import java.util.Properties;

/**
 * Holds the zdogs settings read from jlog.properties. Until init runs, config keeps its defaults.
 */
public class JLogger {

	/** The key of the interval, in milliseconds, at which log4j rereads its file; 0 never. */
	public static final String SCAN_INTERVAL = "scanInterval";

	public static Config config = new Config();

	/**
	 * Takes the settings from jlog.properties.
	 */
	public static void init(Properties prop) {
		Config newConfig = new Config();
		String interval = prop.getProperty(SCAN_INTERVAL);
		if (interval != null && interval.trim().length() > 0) {
			newConfig.scanInterval = Long.parseLong(interval.trim());
		}
		config = newConfig;
	}

	public static class Config {
		private long scanInterval = 0;

		public long getScanInterval() {
			return scanInterval;
		}
	}
}
