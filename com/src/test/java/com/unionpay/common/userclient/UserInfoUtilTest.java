/*
 * Calls each UserInfoUtil operation through the configured SSO service and checks the results it
 * reads back. Several tests change records and then read them, so the order of calls inside a test
 * matters; AuthConfiguration.SERVER_TYPE is static and set by one test, so it is reset after every
 * test.
 */
package com.unionpay.common.userclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.unionpay.common.userclient.vo.BaseUserInfo;
import com.unionpay.common.userclient.vo.InstPrivilege;
import com.unionpay.common.userclient.vo.Institute;
import com.unionpay.common.userclient.vo.ParameterBean;
import com.unionpay.common.userclient.vo.RoleGroup;
import com.unionpay.common.userclient.vo.SplitPage;
import com.unionpay.common.userclient.vo.SsoUserOperBean;
import com.unionpay.common.userclient.vo.User;
import com.unionpay.common.userclient.vo.UserPrivilege;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * UserInfoUtil's calls through the SSO server stand-in of stubs/. Each test changes users
 * that no other test reads.
 */
public class UserInfoUtilTest {

	@After
	public void resetServerType() {
		// The server-type test sets this static field, so without the reset it would carry over
		// into later tests.
		AuthConfiguration.SERVER_TYPE = null;
	}

	/**
	 * Any Exception counts as a refusal; fail throws an AssertionError, which this catch does not
	 * take, so a call that succeeds still fails the test.
	 */
	private static void assertRefused(java.util.concurrent.Callable<?> call) {
		try {
			call.call();
			fail("the service must refuse this");
		} catch (Exception expected) {
		}
	}

	/**
	 * Keeps the order of the list, so the assertions also check the order of the users.
	 */
	private static List<String> ids(List<User> users) {
		List<String> ids = new ArrayList<String>();
		for (User user : users) {
			ids.add(user.getUsrId());
		}
		return ids;
	}

	@Test
	public void privilegesOfOneSystem() throws Exception {
		BaseUserInfo user = UserInfoUtil.getLoginUserAndPrivileges("alice", "0812345678", "SYS02");
		// For SYS02 only that system's role group, role and function come back.
		assertEquals("{RG03=Reporters}", user.getRoleGroupMap().toString());
		assertEquals("{R03=Reporter}", user.getRoleMap().toString());
		assertEquals("{F03=View reports}", user.getFunctionMap().toString());
		assertEquals("{RG03=Reporters}",
				UserInfoUtil.getLoginUserAndPrivilegesForBPS("carol", "0887654321", "SYS02").getRoleGroupMap().toString());
		assertEquals("Bob Li", UserInfoUtil.getLoginUserAndPrivilegesForPortal("bob", "0812345678", "SYS01").getUserName());
		// An unknown user is refused with an exception, not returned as null.
		assertRefused(() -> UserInfoUtil.getLoginUserAndPrivileges("nobody", "0812345678", "SYS01"));
	}

	@Test
	public void authenticateChecksPasswordAndDN() throws Exception {
		BaseUserInfo alice = new BaseUserInfo();
		alice.setUserID("alice");
		alice.setInstID("0812345678");
		// The object form takes the full institute "0812345678", while the string forms below take
		// "12345678".
		assertTrue(UserInfoUtil.authenticate(alice, "alice123"));
		assertFalse(UserInfoUtil.authenticate(alice, "wrong"));
		assertTrue(UserInfoUtil.authenticate("alice", "12345678", "alice123"));
		assertTrue(UserInfoUtil.authenticate("alice", "12345678", "CN=alice,OU=Head Office", "alice123"));
		// The boolean object form returns false for a wrong password, but the three- and
		// four-argument forms throw.
		assertRefused(() -> UserInfoUtil.authenticate("alice", "12345678", "wrong"));
		assertRefused(() -> UserInfoUtil.authenticate("alice", "12345678", "CN=mallory", "alice123"));
		// Returns 0 with the right password and DN, 1 with a wrong password, and 2 with a DN that
		// differs when the last flag is true.
		assertEquals(0, UserInfoUtil.authenticatePassAndDN("alice", "0812345678", "alice123", "CN=alice,OU=Head Office", "RG01"));
		assertEquals(1, UserInfoUtil.authenticatePassAndDN("alice", "0812345678", "wrong", null, "RG01"));
		assertEquals(2, UserInfoUtil.authenticatePassAndDN("alice", "0812345678", "alice123", "CN=mallory", "RG01", true));
	}

	@Test
	public void loginsAndLogoutsAreLogged() throws Exception {
		assertEquals(0, UserInfoUtil.login("bob", "0812345678", null, "bob123", "SYS01", "127.0.0.1"));
		assertEquals(1, UserInfoUtil.login("bob", "0812345678", null, "wrong", "SYS01", "127.0.0.1"));
		UserInfoUtil.logOut("bob", "0812345678", "SYS01", "127.0.0.1");
		ParameterBean bob = new ParameterBean();
		bob.setUsrId("bob");
		// Page 2 with a page size of 1 holds the second record, the logout, so records come oldest
		// first.
		SplitPage<SsoUserOperBean> page = UserInfoUtil.queryLoginLog("SYS01", bob, 2, 1);
		assertEquals(2, page.getTotalCount());
		assertEquals("logout", page.getRecords().get(0).getOperType());
		assertEquals("login", UserInfoUtil.queryLoginLog("SYS01", bob, 1, 10).getRecords().get(0).getOperType());
		// The log is kept per system, so SYS02 has no records for this user.
		assertEquals(0, UserInfoUtil.queryLoginLog("SYS02", bob, 1, 10).getTotalCount());
	}

	@Test
	public void userRecords() throws Exception {
		User erin = new User();
		erin.setUsrId("erin");
		erin.setUsrNm("Erin");
		erin.setPwd("erin123");
		erin.setInsIdCd("12345678");
		UserPrivilege auditor = new UserPrivilege();
		auditor.setRoleGroupId("RG02");
		erin.setUserPrivilege(new ArrayList<UserPrivilege>(Arrays.asList(auditor)));
		UserInfoUtil.addUser(erin, "SYS01");
		assertEquals("Erin", UserInfoUtil.queryUser("erin", "12345678").getUsrNm());
		// The user was added for SYS01, so its privilege carries that system id.
		assertEquals("SYS01", UserInfoUtil.queryUser("erin", "0812345678", "SYS01").getUserPrivilege().get(0).getSysId());
		// The user has no privilege in SYS02, so the EXP query gives null there.
		assertNull(UserInfoUtil.queryUserForEXP("erin", "0812345678", "SYS02"));
		assertEquals(Arrays.asList("bob", "alice", "erin"), ids(UserInfoUtil.queryUserList("12345678", "SYS01")));

		User template = new User();
		template.setInsIdCd("12345678");
		assertEquals(Arrays.asList("bob", "erin"),
				ids(UserInfoUtil.queryUserList(template, "SYS01", Collections.singletonList("RG02"), true)));
		assertEquals(Arrays.asList("alice"),
				ids(UserInfoUtil.queryUserListForEXP(template, "SYS01", Collections.singletonList("RG02"), false)));
		List<User> auditors = UserInfoUtil.queryUserList("12345678", null, "RG02", "SYS01", false);
		assertEquals(Arrays.asList("bob", "erin"), ids(auditors));
		// This query form returns users without their privilege lists.
		assertNull(auditors.get(0).getUserPrivilege());
		assertArrayEquals(new String[] { "SYS02" }, UserInfoUtil.getUserOtherSysId("alice", "0812345678", "SYS01"));

		User renamed = UserInfoUtil.queryUser("erin", "12345678");
		renamed.setUsrNm("Erin Sun");
		// A null password in the new record keeps the old one, as the authenticate call below
		// shows.
		renamed.setPwd(null);
		UserInfoUtil.modifyUser(UserInfoUtil.queryUser("erin", "12345678"), renamed, "SYS01");
		assertEquals("Erin Sun", UserInfoUtil.queryUser("erin", "12345678").getUsrNm());
		assertTrue(UserInfoUtil.authenticate("erin", "12345678", "erin123"));
		renamed.setEmailBox("erin@example.com");
		UserInfoUtil.modifyUserForEXP(renamed, renamed, "SYS01");
		assertEquals("erin@example.com", UserInfoUtil.queryUser("erin", "12345678").getEmailBox());

		UserInfoUtil.deleteUser("erin", "12345678", "SYS01");
		assertNull(UserInfoUtil.queryUser("erin", "12345678"));
		// The user is gone after the first delete, so a second delete is refused.
		assertRefused(() -> { UserInfoUtil.deleteUser("erin", "12345678", "SYS01"); return null; });
	}

	@Test
	public void passwords() throws Exception {
		// Each step below depends on the password that the step before it set.
		UserInfoUtil.modifyUserPassword("carol", "87654321", "carol123", "c1");
		assertTrue(UserInfoUtil.authenticate("carol", "87654321", "c1"));
		// The old password is no longer current, so the change is refused.
		assertRefused(() -> { UserInfoUtil.modifyUserPassword("carol", "87654321", "carol123", "c2"); return null; });
		UserInfoUtil.resetExpiredPasswordOUD("carol", "0887654321", "c1", "c2");
		assertRefused(() -> { UserInfoUtil.resetExpiredPasswordOUD("carol", "0887654321", "c1", "c3"); return null; });
		// The forgotten-password reset takes no old password.
		UserInfoUtil.resetForgetPasswordOUD("carol", "0887654321", "c3");
		assertTrue(UserInfoUtil.authenticate("carol", "87654321", "c3"));
		UserInfoUtil.resetPasswordForLdapControl("carol", "0887654321", "carol123");
		assertTrue(UserInfoUtil.authenticate("carol", "87654321", "carol123"));
	}

	@Test
	public void institutes() throws Exception {
		Institute institute = new Institute();
		institute.setInstituteCd("0899999999");
		institute.setInstituteNm("New Office");
		UserInfoUtil.addInstitute(institute);
		assertEquals("New Office", UserInfoUtil.queryInstitute("0899999999", null).get(0).getInstituteNm());
		// A null code with a name part matches every institute whose name contains "Office".
		assertEquals(3, UserInfoUtil.queryInstitute(null, "Office").size());
		// An empty code is handled like null here.
		assertEquals(1, UserInfoUtil.queryInstitute("", "Branch").size());

		InstPrivilege reporters = new InstPrivilege();
		reporters.setRoleGroupId("RG03");
		institute.setInsPrivilege(Arrays.asList(reporters));
		// Sets the institute's role groups for SYS02 only; SYS01 stays empty, as the last
		// assertion shows.
		UserInfoUtil.modifyInstitutePriv("SYS02", institute);
		assertEquals("RG03", UserInfoUtil.queryInstitutePriv("SYS02", "0899999999").get(0).getRoleGroupId());
		assertEquals(2, UserInfoUtil.queryInstitutePriv("SYS01", "0812345678").size());
		assertEquals(0, UserInfoUtil.queryInstitutePriv("SYS01", "0899999999").size());
	}

	@Test
	public void rolesAndFunctionsUnderEachServerType() throws Exception {
		// Each server type must give the same role groups, roles and functions.
		for (SSOServerType type : SSOServerType.values()) {
			AuthConfiguration.SERVER_TYPE = type;
			List<RoleGroup> groups = UserInfoUtil.getAllRoleGroupBySysId("SYS01");
			assertEquals(2, groups.size());
			assertEquals("Auditors", groups.get(1).getRoleGroupName());
			assertEquals("RG03", UserInfoUtil.getAllRoleGroupBySysIdStr("SYS02").get(0).getRoleGroupId());
			assertEquals("Auditor", UserInfoUtil.queryRole("R02").getRolNm());
			assertEquals("menu", UserInfoUtil.queryFunction("F03").getFucCata());
			// An unknown role gives null, not an exception.
			assertNull(UserInfoUtil.queryRole("R99"));
		}
	}

	@Test
	public void titles() throws Exception {
		// A title is null until one is set.
		assertNull(UserInfoUtil.queryUserTitle("bob", "0812345678"));
		UserInfoUtil.updateUserTitle("bob", "0812345678", "Auditor in chief");
		assertEquals("Auditor in chief", UserInfoUtil.queryUserTitle("bob", "0812345678"));
	}

	@Test
	public void dkeyTokens() throws Exception {
		assertEquals(Arrays.asList("DK0001", "DK0002"), UserInfoUtil.queryUnbindDkeyToken());
		// Binding a token removes it from the list of unbound tokens.
		UserInfoUtil.modifyUserDkeyToken("0887654321", "carol", "DK0001");
		assertEquals(Arrays.asList("DK0002"), UserInfoUtil.queryUnbindDkeyToken());
		// A token that is already bound is refused, as is an unknown one on the next line.
		assertRefused(() -> { UserInfoUtil.modifyUserDkeyToken("0812345678", "bob", "DK0001"); return null; });
		assertRefused(() -> { UserInfoUtil.modifyUserDkeyToken("0812345678", "bob", "DK9999"); return null; });
		// Binding a second token to the same user frees the first, so a user holds one token at a
		// time.
		UserInfoUtil.modifyUserDkeyToken("0887654321", "carol", "DK0002");
		assertEquals(Arrays.asList("DK0001"), UserInfoUtil.queryUnbindDkeyToken());
		assertEquals("token data two", new String(UserInfoUtil.getDkeyTokenData("DK0002"), "UTF-8"));
		// An unknown token gives null data.
		assertNull(UserInfoUtil.getDkeyTokenData("DK9999"));
	}

	@Test
	public void phoneAndEmailExistence() throws Exception {
		assertTrue(UserInfoUtil.isMobilePhoneExist("13800000002"));
		assertFalse(UserInfoUtil.isMobilePhoneExist("13900000000"));
		assertTrue(UserInfoUtil.isEmailExist("alice@example.com"));
		assertFalse(UserInfoUtil.isEmailExist("nobody@example.com"));
	}
}
