package com.unionpay.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * Reads properties files and other resources from the classpath of the calling thread, or of this
 * class when the thread has none.
 */
public class PropertyUtil {

	private static final PropertyUtil instance = new PropertyUtil();

	public static PropertyUtil getInstance() {
		return instance;
	}

	/**
	 * Loads the named properties file from the classpath; an IOException when there is none.
	 */
	public Properties getPropertiesByFileName(String fileName) throws IOException {
		URL url = getConfigResourceUrl(fileName);
		if (url == null) {
			throw new IOException(fileName + " NOT found in classpath");
		}
		Properties prop = new Properties();
		InputStream in = url.openStream();
		try {
			prop.load(in);
		} finally {
			in.close();
		}
		return prop;
	}

	/**
	 * The value of the key in the named properties file, read anew on every call, or null where
	 * the key is absent.
	 */
	public String getValueByDefaultFileKey(String fileName, String key) throws IOException {
		return getPropertiesByFileName(fileName).getProperty(key);
	}

	/**
	 * The URL of a classpath resource, or null when there is none.
	 */
	public URL getConfigResourceUrl(String resource) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = PropertyUtil.class.getClassLoader();
		}
		return loader.getResource(resource);
	}
}
