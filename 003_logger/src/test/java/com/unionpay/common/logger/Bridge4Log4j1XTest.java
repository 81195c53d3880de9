package com.unionpay.common.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.unionpay.common.jlog.JLogger;
import com.unionpay.common.log.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Bridge4Log4j1XTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private File write(String name, String text) throws IOException {
		File file = new File(dir.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	private static Level level(String logger) {
		return LogManager.getLogger(logger).getLevel();
	}

	@Test
	public void firstUseConfiguresThenFilesAreTriedInOrder() throws Exception {
		Logger.getLogger(Bridge4Log4j1XTest.class);
		assertEquals(Level.DEBUG, level("firstuse"));

		File xml = write("appCfg/log4j.xml", "<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\">"
				+ "<logger name=\"l15.xml\"><level value=\"debug\"/></logger></log4j:configuration>");
		File appCfg = write("appCfg/log4j.properties", "log4j.logger.l15.appCfg=DEBUG\n");
		File root = write("log4j.properties", "log4j.logger.l15.root=DEBUG\n");
		write("jlog.properties", "scanInterval=5000\n");
		Thread thread = Thread.currentThread();
		ClassLoader saved = thread.getContextClassLoader();
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.getRoot().toURI().toURL() }, null));
		try {
			Bridge4Log4j1X bridge = new Bridge4Log4j1X();
			LogManager.resetConfiguration();
			bridge.configLogger();
			assertEquals(Level.DEBUG, level("l15.xml"));
			assertNull(level("l15.appCfg"));

			xml.delete();
			bridge.configLogger();
			assertEquals(Level.DEBUG, level("l15.appCfg"));
			assertNull(level("l15.root"));

			appCfg.delete();
			bridge.configLogger();
			assertEquals(Level.DEBUG, level("l15.root"));

			root.delete();
			try {
				bridge.configLogger();
				fail("no log4j file must be an IOException");
			} catch (IOException expected) {
			}

			bridge.configZdogs();
			assertEquals(5000, JLogger.config.getScanInterval());
		} finally {
			JLogger.config = new JLogger.Config();
			thread.setContextClassLoader(saved);
		}
	}
}
