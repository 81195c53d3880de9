/*
 * Holds the whole directory in memory. The constructor reads sso-directory.txt from the classpath
 * line by line, skips blank lines and lines starting with #, and splits each line on | into a
 * record whose first field picks the maps it fills; an instpriv line needs its institute and
 * rolegroup lines earlier in the file. An unreadable file or unknown record throws
 * IllegalStateException while the static INSTANCE is created. Users and titles are keyed as
 * userId@institute, and copy round-trips a value through Java serialization so the caller gets a
 * detached object.
 */
package com.unionpay.common.userclientmagpie;

import com.unionpay.common.userclient.vo.Function;
import com.unionpay.common.userclient.vo.InstPrivilege;
import com.unionpay.common.userclient.vo.Institute;
import com.unionpay.common.userclient.vo.Role;
import com.unionpay.common.userclient.vo.RoleGroup;
import com.unionpay.common.userclient.vo.SsoUserOperBean;
import com.unionpay.common.userclient.vo.User;
import com.unionpay.common.userclient.vo.UserPrivilege;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the SSO user and privilege server, which production reaches over Magpie or remote
 * EJB and which is not rebuilt here. It is one in-memory directory, seeded once from
 * sso-directory.txt on the classpath, that the stand-in service classes read and change.
 */
class Directory {
	/** authenticatePassAndDN and login: password and DN pass. */
	static final int PASSED = 0;
	/** The user is unknown or the password is wrong. */
	static final int WRONG_PASSWORD = 1;
	/** The user has a registered DN that the given DN doesn't equal. */
	static final int WRONG_DN = 2;

	static final Directory INSTANCE = new Directory("sso-directory.txt");

	/** Users by key(userId, institute). */
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, Institute> institutes = new LinkedHashMap<String, Institute>();
	final Map<String, RoleGroup> roleGroups = new LinkedHashMap<String, RoleGroup>();
	final Map<String, List<String>> groupRoles = new LinkedHashMap<String, List<String>>();
	final Map<String, Role> roles = new LinkedHashMap<String, Role>();
	final Map<String, List<String>> roleFunctions = new LinkedHashMap<String, List<String>>();
	final Map<String, Function> functions = new LinkedHashMap<String, Function>();
	final Map<String, byte[]> dkeys = new LinkedHashMap<String, byte[]>();
	/** Titles by key(userId, institute). */
	final Map<String, String> titles = new LinkedHashMap<String, String>();
	/** Logins and logouts, oldest first. */
	final List<SsoUserOperBean> operations = new ArrayList<SsoUserOperBean>();

	private Directory(String resource) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					Directory.class.getClassLoader().getResourceAsStream(resource), "UTF-8"));
			try {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					if (line.trim().length() > 0 && !line.startsWith("#")) {
						add(line.split("\\|", -1));
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + resource, e);
		}
	}

	private void add(String[] f) {
		if ("function".equals(f[0])) {
			Function function = new Function();
			function.setFucId(f[1]);
			function.setFucNm(f[2]);
			function.setFucCata(f[3]);
			functions.put(f[1], function);
		} else if ("role".equals(f[0])) {
			Role role = new Role();
			role.setRolId(f[1]);
			role.setRolNm(f[2]);
			roles.put(f[1], role);
			roleFunctions.put(f[1], Arrays.asList(f[3].split(",")));
		} else if ("rolegroup".equals(f[0])) {
			RoleGroup group = new RoleGroup();
			group.setRoleGroupId(f[1]);
			group.setRoleGroupName(f[2]);
			group.setSysId(f[3]);
			roleGroups.put(f[1], group);
			groupRoles.put(f[1], Arrays.asList(f[4].split(",")));
		} else if ("institute".equals(f[0])) {
			Institute institute = new Institute();
			institute.setInstituteCd(f[1]);
			institute.setInstituteNm(f[2]);
			institute.setInsPrivilege(new ArrayList<InstPrivilege>());
			institutes.put(f[1], institute);
		} else if ("instpriv".equals(f[0])) {
			InstPrivilege privilege = new InstPrivilege();
			privilege.setInstIdCd(f[1]);
			privilege.setSysId(f[2]);
			privilege.setRoleGroupId(f[3]);
			privilege.setRoleGroupName(roleGroups.get(f[3]).getRoleGroupName());
			institutes.get(f[1]).getInsPrivilege().add(privilege);
		} else if ("user".equals(f[0])) {
			User user = new User();
			user.setUsrId(f[1]);
			user.setUsrNm(f[2]);
			user.setPwd(f[3]);
			user.setInsIdCd(f[4]);
			user.setCertificateDN(f[5].length() == 0 ? null : f[5]);
			user.setCttTel(f[6]);
			user.setEmailBox(f[7]);
			user.setUserPrivilege(new ArrayList<UserPrivilege>());
			for (String grant : f[8].split(",")) {
				UserPrivilege privilege = new UserPrivilege();
				privilege.setSysId(grant.split(":")[0]);
				privilege.setRoleGroupId(grant.split(":")[1]);
				user.getUserPrivilege().add(privilege);
			}
			users.put(key(f[1], f[4]), user);
		} else if ("dkey".equals(f[0])) {
			try {
				dkeys.put(f[1], f[2].getBytes("UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		} else {
			throw new IllegalArgumentException("unknown record " + f[0]);
		}
	}

	static String key(String userId, String institute) {
		return userId + "@" + institute;
	}

	/**
	 * The stored user itself; an exception when there is none.
	 */
	User user(String userId, String institute) throws Exception {
		User user = users.get(key(userId, institute));
		if (user == null) {
			throw new Exception("unknown user " + userId + " of institute " + institute);
		}
		return user;
	}

	/**
	 * The ids of the user's role groups in one system.
	 */
	static List<String> groupIds(User user, String sysId) {
		List<String> ids = new ArrayList<String>();
		for (UserPrivilege privilege : user.getUserPrivilege()) {
			if (privilege.getSysId().equals(sysId)) {
				ids.add(privilege.getRoleGroupId());
			}
		}
		return ids;
	}

	/**
	 * PASSED, WRONG_PASSWORD or WRONG_DN. A null DN is not checked.
	 */
	int check(String userId, String institute, String password, String dn) {
		User user = users.get(key(userId, institute));
		if (user == null || !user.getPwd().equals(password)) {
			return WRONG_PASSWORD;
		}
		if (dn != null && user.getCertificateDN() != null && !user.getCertificateDN().equals(dn)) {
			return WRONG_DN;
		}
		return PASSED;
	}

	SsoUserOperBean record(String operType, String userId, String institute, String sysId, String ip) {
		SsoUserOperBean operation = new SsoUserOperBean();
		operation.setOperType(operType);
		operation.setUsrId(userId);
		operation.setInsIdCd(institute);
		operation.setSysId(sysId);
		operation.setIp(ip);
		operation.setOperTs(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		operations.add(operation);
		return operation;
	}

	/**
	 * A deep copy, as a remote call hands it over, so that callers don't change the directory.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Serializable> T copy(T value) {
		if (value == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
