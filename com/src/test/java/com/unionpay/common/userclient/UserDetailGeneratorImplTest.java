/*
 * Calls UserDetailGeneratorImpl directly with the SSO configuration file, checking what generate
 * copies into UserInfo and that authenticate accepts only the right password.
 */
package com.unionpay.common.userclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * UserDetailGeneratorImpl's generate and authenticate through the SSO server stand-in of
 * stubs/.
 */
public class UserDetailGeneratorImplTest {

	private final UserDetailGeneratorImpl generator = new UserDetailGeneratorImpl();

	@Test
	public void generateCopiesTheUserAndCutsTheInstituteId() {
		UserInfo info = generator.generate("ssoClient.properties", "alice", "0812345678", "SYS01").getUserInfo();
		assertEquals("alice", info.getUserID());
		assertEquals("Alice Wang", info.getUserName());
		// The institute "0812345678" becomes the inst id "12345678": the first two characters are
		// dropped.
		assertEquals("12345678", info.getInstID());
		assertEquals("CN=alice,OU=Head Office", info.getCertificateDN());
		assertEquals("SYS01", info.getSubSysId());
		assertEquals("{RG01=Administrators}", info.getRoleGroupMap().toString());
		assertEquals(2, info.getRoleMap().size());
		assertEquals(3, info.getFunctionMap().size());

		// An unknown user gives a detail whose user id is null, not an exception, which is how
		// callers see a failed lookup.
		assertNull(generator.generate("ssoClient.properties", "nobody", "0812345678", "SYS01").getUserInfo().getUserID());
	}

	@Test
	public void authenticateChecksThePassword() throws Exception {
		UserInfo info = new UserInfo();
		info.setUserID("bob");
		info.setInstID("12345678");
		// The context path is empty here; only the password decides the result.
		assertTrue(generator.authenticate("", info, "bob123"));
		assertFalse(generator.authenticate("", info, "wrong"));
	}
}
