/*
 * Tests how UserClientConfig loads a properties file into the static state of AuthConfiguration,
 * and how ClassCreateUtil then picks a service class from the server type. Because init does not
 * reload while INIT is true, every test relies on reset clearing that state afterwards.
 */
package com.unionpay.common.userclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.unionpay.common.userclient.AuthConfiguration;
import com.unionpay.common.userclient.SSOServerType;
import com.unionpay.common.userclient.UserInfoUtilFullService;
import com.unionpay.common.userclient.UserInfoUtilService;

import org.junit.After;
import org.junit.Test;

public class UserClientConfigTest {

	@After
	public void reset() {
		// Clearing both statics after each test keeps the file one test loads from deciding what
		// the next test sees.
		AuthConfiguration.INIT = false;
		AuthConfiguration.SERVER_TYPE = null;
	}

	private static void assertServiceNotFound(String className) throws Exception {
		try {
			ClassCreateUtil.getUserInfoUtilServiceInstance();
			fail("no service class is on this classpath");
		} catch (ClassNotFoundException e) {
			assertEquals(className + " not found in classpath", e.getMessage());
		}
	}

	@Test
	public void initLoadsOnceAndTheServerTypePicksTheClass() throws Exception {
		UserClientConfig.init("ssoClient.properties");
		assertTrue(AuthConfiguration.INIT);
		assertEquals("SYS01", AuthConfiguration.getSYS_ID());
		assertEquals("http://localhost:8080", AuthConfiguration.getDEFAULT_SSO_URL());
		assertEquals(SSOServerType.EJB, AuthConfiguration.getSERVER_TYPE());
		assertServiceNotFound(UserInfoUtilService.EJB_SERVICE);
		try {
			ClassCreateUtil.getUserInfoUtilFullServiceInstance();
			fail("no service class is on this classpath");
		} catch (ClassNotFoundException e) {
			// For the full service, only the start of the message is checked against the class
			// name.
			assertTrue(e.getMessage().startsWith(UserInfoUtilFullService.EJB_SERVICE));
		}

		// INIT is still true, so a second init with another file leaves SYS_ID at the first file's
		// value, SYS01.
		UserClientConfig.init("default.properties");
		assertEquals("SYS01", AuthConfiguration.getSYS_ID());

		// Clearing INIT by hand allows the reload. default.properties then switches SYS_ID to
		// SYS02 and the server type to MAGPIE.
		AuthConfiguration.INIT = false;
		UserClientConfig.init("default.properties");
		assertEquals("SYS02", AuthConfiguration.getSYS_ID());
		assertEquals(SSOServerType.MAGPIE, AuthConfiguration.getSERVER_TYPE());
		assertServiceNotFound(UserInfoUtilService.MAGPIE_SERVICE);
	}

	@Test
	public void aMissingFileLeavesTheConfigUnloaded() {
		try {
			UserClientConfig.init("noSuchFile.properties");
			fail("a missing file must be refused");
		} catch (IllegalArgumentException e) {
			assertEquals("noSuchFile.properties NOT found!", e.getMessage());
		}
		// A refused file must leave INIT false; otherwise a later init with a valid file would be
		// skipped.
		assertEquals(false, AuthConfiguration.INIT);
	}

	@Test
	public void aClassOfAnotherTypeIsNotAService() throws Exception {
		try {
			// A class that exists but is not a UserInfoUtilService gives the same not-found
			// message as a missing class.
			ClassCreateUtil.getUserInfoUtilServiceInstance("java.lang.Object");
			fail("Object is no UserInfoUtilService");
		} catch (ClassNotFoundException e) {
			assertEquals("java.lang.Object not found in classpath", e.getMessage());
		}
	}
}
