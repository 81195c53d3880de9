/*
 * Tests that the log4j 1.x bridge configures logging on first use of Logger, takes the first log4j
 * file it finds in a fixed order, and reads jlog.properties, with the files found through the
 * thread's context class loader. The tests point that loader at a temporary folder or jar, then
 * delete files or swap loaders to see which file wins. They restore the loader and the static
 * JLogger config in finally blocks, since other tests share both.
 */
package com.unionpay.common.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.unionpay.common.jlog.JLogger;
import com.unionpay.common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Bridge4Log4j1XTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Creates the parent folders first so that names with a path, such as appCfg/log4j.xml, can be
	 * written under the temporary root.
	 */
	private File write(String name, String text) throws IOException {
		File file = new File(dir.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	/**
	 * The level set on that logger itself, or null when none was set; log4j's getLevel does not
	 * fall back to a parent's level.
	 */
	private static Level level(String logger) {
		return LogManager.getLogger(logger).getLevel();
	}

	@Test
	public void firstUseConfiguresThenFilesAreTriedInOrder() throws Exception {
		Logger.getLogger(Bridge4Log4j1XTest.class);
		assertEquals(Level.DEBUG, level("firstuse"));

		File xml = write("appCfg/log4j.xml", "<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\">"
				+ "<logger name=\"bridge.xml\"><level value=\"debug\"/></logger></log4j:configuration>");
		File appCfg = write("appCfg/log4j.properties", "log4j.logger.bridge.appCfg=DEBUG\n");
		File root = write("log4j.properties", "log4j.logger.bridge.root=DEBUG\n");
		write("jlog.properties", "scanInterval=5000\n");
		Thread thread = Thread.currentThread();
		ClassLoader saved = thread.getContextClassLoader();
		// A null parent hides the test classpath, so its own appCfg/log4j.properties can't be
		// found in place of the written files.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.getRoot().toURI().toURL() }, null));
		try {
			Bridge4Log4j1X bridge = new Bridge4Log4j1X();
			// Clears the levels left by the first-use configuration so that the asserts below see
			// only what configLogger loads.
			LogManager.resetConfiguration();
			bridge.configLogger();
			assertEquals(Level.DEBUG, level("bridge.xml"));
			// appCfg/log4j.xml wins over appCfg/log4j.properties, which is present but not read;
			// each delete below exposes the next file in the order.
			assertNull(level("bridge.appCfg"));

			xml.delete();
			bridge.configLogger();
			assertEquals(Level.DEBUG, level("bridge.appCfg"));
			assertNull(level("bridge.root"));

			appCfg.delete();
			bridge.configLogger();
			assertEquals(Level.DEBUG, level("bridge.root"));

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

	@Test
	public void aFileInsideAJarOrUnderAFolderWithSpacesIsRead() throws Exception {
		File jar = new File(dir.getRoot(), "cfg.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry("appCfg/log4j.properties"));
		out.write("log4j.logger.bridge.jar=DEBUG\n".getBytes("UTF-8"));
		out.close();
		write("with space/appCfg/log4j.properties", "log4j.logger.bridge.space=DEBUG\n");
		Thread thread = Thread.currentThread();
		ClassLoader saved = thread.getContextClassLoader();
		try {
			thread.setContextClassLoader(new URLClassLoader(new URL[] { jar.toURI().toURL() }, null));
			new Bridge4Log4j1X().configLogger();
			assertEquals(Level.DEBUG, level("bridge.jar"));

			Properties watched = new Properties();
			watched.setProperty(JLogger.SCAN_INTERVAL, "60000");
			JLogger.init(watched);
			URL spaced = new File(dir.getRoot(), "with space").toURI().toURL();
			thread.setContextClassLoader(new URLClassLoader(new URL[] { spaced }, null));
			new Bridge4Log4j1X().configLogger();
			assertEquals(Level.DEBUG, level("bridge.space"));
		} finally {
			JLogger.config = new JLogger.Config();
			thread.setContextClassLoader(saved);
		}
	}
}
