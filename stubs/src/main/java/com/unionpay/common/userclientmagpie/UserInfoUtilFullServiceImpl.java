/*
 * Serves the full user-service calls from the shared in-memory Directory: reads hand out
 * serialized copies and writes store copies, so that callers' objects are not the stored ones.
 * Password and DN checks go through Directory.check, and login and logout add entries through
 * Directory.record. The ForBPS, ForPortal, ForEXP and similar variants forward to another method
 * of this class. Dkey validation and the lookups by phone or email within a system throw
 * UnsupportedOperationException.
 */
package com.unionpay.common.userclientmagpie;

import com.unionpay.common.userclient.UserInfoUtilFullService;
import com.unionpay.common.userclient.vo.BaseUserInfo;
import com.unionpay.common.userclient.vo.Function;
import com.unionpay.common.userclient.vo.InstPrivilege;
import com.unionpay.common.userclient.vo.Institute;
import com.unionpay.common.userclient.vo.Role;
import com.unionpay.common.userclient.vo.RoleGroup;
import com.unionpay.common.userclient.vo.User;
import com.unionpay.common.userclient.vo.UserPrivilege;
import com.unionpay.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN for the Magpie client of the SSO user and privilege server's full service, which is not
 * rebuilt here: it answers from, and changes, the in-memory Directory that sso-directory.txt
 * seeds. The calls that UserInfoUtil never makes are not supported.
 */
public class UserInfoUtilFullServiceImpl extends UserInfoUtilServiceImpl implements UserInfoUtilFullService {

	@Override
	public Function queryFunction(String functionId) throws Exception {
		return Directory.copy(dir.functions.get(functionId));
	}

	@Override
	public void addInstitute(Institute inst) throws Exception {
		if (dir.institutes.containsKey(inst.getInstituteCd())) {
			throw new Exception("institute " + inst.getInstituteCd() + " exists");
		}
		Institute stored = Directory.copy(inst);
		if (stored.getInsPrivilege() == null) {
			stored.setInsPrivilege(new ArrayList<InstPrivilege>());
		}
		dir.institutes.put(stored.getInstituteCd(), stored);
	}

	/**
	 * Replaces the institute's privileges in the system with those of instPriv.
	 */
	@Override
	public void modifyInstitutePriv(String sysIdStr, Institute instPriv) throws Exception {
		Institute stored = dir.institutes.get(instPriv.getInstituteCd());
		if (stored == null) {
			throw new Exception("unknown institute " + instPriv.getInstituteCd());
		}
		for (Iterator<InstPrivilege> it = stored.getInsPrivilege().iterator(); it.hasNext();) {
			if (it.next().getSysId().equals(sysIdStr)) {
				it.remove();
			}
		}
		for (InstPrivilege privilege : instPriv.getInsPrivilege()) {
			InstPrivilege added = Directory.copy(privilege);
			added.setSysId(sysIdStr);
			added.setInstIdCd(stored.getInstituteCd());
			stored.getInsPrivilege().add(added);
		}
	}

	@Override
	public List<InstPrivilege> queryInstitutePriv(String sysIdStr, String insID) throws Exception {
		List<InstPrivilege> found = new ArrayList<InstPrivilege>();
		Institute institute = dir.institutes.get(insID);
		if (institute != null) {
			for (InstPrivilege privilege : institute.getInsPrivilege()) {
				if (privilege.getSysId().equals(sysIdStr)) {
					found.add(Directory.copy(privilege));
				}
			}
		}
		return found;
	}

	/**
	 * The institutes with the id, if given, whose name holds insName, if given.
	 */
	@Override
	public List<Institute> queryInstitute(String insID, String insName) throws Exception {
		List<Institute> found = new ArrayList<Institute>();
		for (Institute institute : dir.institutes.values()) {
			if ((StringUtil.isBlank(insID) || insID.equals(institute.getInstituteCd()))
					&& (StringUtil.isBlank(insName) || institute.getInstituteNm().contains(insName))) {
				found.add(Directory.copy(institute));
			}
		}
		return found;
	}

	/**
	 * The result of authenticatePassAndDN; a login that passes is recorded.
	 */
	@Override
	public int login(String userId, String instituteId, String certificationDN, String password, String sysId,
			String ip) throws Exception {
		int result = dir.check(userId, instituteId, password, certificationDN);
		if (result == Directory.PASSED) {
			dir.user(userId, instituteId).setLatLoginTimeTs(dir.record("login", userId, instituteId, sysId, ip).getOperTs());
		}
		return result;
	}

	@Override
	public void logOut(String userId, String instituteId, String sysID, String Ip) throws Exception {
		dir.user(userId, instituteId);
		dir.record("logout", userId, instituteId, sysID, Ip);
	}

	@Override
	public void authenticate(String userId, String institute, String password) throws Exception {
		authenticate(userId, institute, null, password);
	}

	@Override
	public int authenticatePassAndDN(String userId, String instId, String password, String certificateDN,
			String roleGroupId) throws Exception {
		return dir.check(userId, instId, password, certificateDN);
	}

	@Override
	public int authenticatePassAndDN(String userId, String instId, String password, String certificateDN,
			String roleGroupId, boolean fromAutoSet) throws Exception {
		return dir.check(userId, instId, password, certificateDN);
	}

	@Override
	public void authenticate(String userId, String institute, String certificateDN, String password) throws Exception {
		int result = dir.check(userId, institute, password, certificateDN);
		if (result == Directory.WRONG_PASSWORD) {
			throw new Exception("wrong user or password");
		} else if (result == Directory.WRONG_DN) {
			throw new Exception("certificate DN does not match");
		}
	}

	@Override
	public BaseUserInfo getLoginUserAndPrivilegesForBPS(String userId, String institute, String sysID) throws Exception {
		return getLoginUserAndPrivileges(userId, institute, sysID);
	}

	@Override
	public BaseUserInfo getLoginUserAndPrivilegesForPortal(String userId, String institute, String sysID)
			throws Exception {
		return getLoginUserAndPrivileges(userId, institute, sysID);
	}

	/**
	 * The system's users of the template's institute, if given. With a group list, sign true keeps
	 * the users in one of the groups and false those in none.
	 */
	@Override
	public List<User> queryUserList(User user, String sysID, List<String> groupID, boolean sign) throws Exception {
		List<User> found = new ArrayList<User>();
		for (User stored : dir.users.values()) {
			List<String> groups = Directory.groupIds(stored, sysID);
			if ((user.getInsIdCd() == null || user.getInsIdCd().equals(stored.getInsIdCd())) && !groups.isEmpty()
					&& (groupID == null || sign != Collections.disjoint(groups, groupID))) {
				found.add(Directory.copy(stored));
			}
		}
		return found;
	}

	@Override
	public String[] getUserOtherSysId(String usrId, String insIdCd, String sysIdStr) throws Exception {
		Set<String> systems = new LinkedHashSet<String>();
		for (UserPrivilege privilege : dir.user(usrId, insIdCd).getUserPrivilege()) {
			if (!privilege.getSysId().equals(sysIdStr)) {
				systems.add(privilege.getSysId());
			}
		}
		return systems.toArray(new String[systems.size()]);
	}

	@Override
	public void modifyUserPassword(String userId, String instituteId, String oldPassWord, String newPassWord)
			throws Exception {
		User user = dir.user(userId, instituteId);
		if (!user.getPwd().equals(oldPassWord)) {
			throw new Exception("wrong old password");
		}
		user.setPwd(newPassWord);
	}

	@Override
	public void resetPasswordForLdapControl(String userId, String instituteId, String newPwd) throws Exception {
		resetForgetPasswordOUD(userId, instituteId, newPwd);
	}

	@Override
	public void resetExpiredPasswordOUD(String userId, String instituteId, String oldPwd, String newPwd)
			throws Exception {
		modifyUserPassword(userId, instituteId, oldPwd, newPwd);
	}

	@Override
	public void resetForgetPasswordOUD(String userId, String instituteId, String newPwd) throws Exception {
		dir.user(userId, instituteId).setPwd(newPwd);
	}

	@Override
	public User queryUser(String userId, String instituteId) throws Exception {
		return Directory.copy(dir.users.get(Directory.key(userId, instituteId)));
	}

	/**
	 * The user with its role groups in the system only; null when it has none there.
	 */
	@Override
	public User queryUser(String userId, String insIdCd, String sysid) throws Exception {
		User user = queryUser(userId, insIdCd);
		if (user == null) {
			return null;
		}
		for (Iterator<UserPrivilege> it = user.getUserPrivilege().iterator(); it.hasNext();) {
			if (!it.next().getSysId().equals(sysid)) {
				it.remove();
			}
		}
		return user.getUserPrivilege().isEmpty() ? null : user;
	}

	@Override
	public User queryUserForEXP(String userId, String insIdCd, String sysId) throws Exception {
		return queryUser(userId, insIdCd, sysId);
	}

	@Override
	public List<User> queryUserListForEXP(User user, String sysID, List<String> groupID, boolean sign)
			throws Exception {
		return queryUserList(user, sysID, groupID, sign);
	}

	/**
	 * Role groups given without a system are granted in sysIdStr.
	 */
	@Override
	public void addUser(User user, String sysIdStr) throws Exception {
		String key = Directory.key(user.getUsrId(), user.getInsIdCd());
		if (dir.users.containsKey(key)) {
			throw new Exception("user " + key + " exists");
		}
		User stored = Directory.copy(user);
		if (stored.getUserPrivilege() == null) {
			stored.setUserPrivilege(new ArrayList<UserPrivilege>());
		}
		for (UserPrivilege privilege : stored.getUserPrivilege()) {
			if (privilege.getSysId() == null) {
				privilege.setSysId(sysIdStr);
			}
		}
		dir.users.put(key, stored);
	}

	@Override
	public void deleteUser(String userId, String instituteId, String sysIdStr) throws Exception {
		dir.user(userId, instituteId);
		dir.users.remove(Directory.key(userId, instituteId));
	}

	/**
	 * Replaces the user with information; a null password or role-group list keeps the old one.
	 */
	@Override
	public void modifyUser(User oldInformation, User information, String sysIdStr) throws Exception {
		User old = dir.user(oldInformation.getUsrId(), oldInformation.getInsIdCd());
		User changed = Directory.copy(information);
		if (changed.getPwd() == null) {
			changed.setPwd(old.getPwd());
		}
		if (changed.getUserPrivilege() == null) {
			changed.setUserPrivilege(old.getUserPrivilege());
		}
		dir.users.remove(Directory.key(old.getUsrId(), old.getInsIdCd()));
		dir.users.put(Directory.key(changed.getUsrId(), changed.getInsIdCd()), changed);
	}

	@Override
	public void modifyUserForEXP(User oldInformation, User information, String sysIdStr) throws Exception {
		modifyUser(oldInformation, information, sysIdStr);
	}

	@Override
	public List<RoleGroup> getAllRoleGroupBySysIdStr(String sysIdStr) throws Exception {
		List<RoleGroup> found = new ArrayList<RoleGroup>();
		for (RoleGroup group : dir.roleGroups.values()) {
			if (group.getSysId().equals(sysIdStr)) {
				found.add(Directory.copy(group));
			}
		}
		return found;
	}

	@Override
	public List<RoleGroup> getAllRoleGroupBySysId(String sysId) throws Exception {
		return getAllRoleGroupBySysIdStr(sysId);
	}

	@Override
	public Role queryRole(String rolId) throws Exception {
		return Directory.copy(dir.roles.get(rolId));
	}

	@Override
	public void updateUserTitle(String userId, String insIdCd, String title) throws Exception {
		dir.user(userId, insIdCd);
		dir.titles.put(Directory.key(userId, insIdCd), title);
	}

	@Override
	public String queryUserTitle(String userId, String insIdCd) throws Exception {
		dir.user(userId, insIdCd);
		return dir.titles.get(Directory.key(userId, insIdCd));
	}

	/**
	 * The users of the system that match each given filter; without queryPrivilege, the users come
	 * without their role groups.
	 */
	@Override
	public List<User> queryUserList(String insID, String userID, String roleGroupID, String sysIdStr,
			Boolean queryPrivilege) throws Exception {
		List<User> found = new ArrayList<User>();
		for (User stored : dir.users.values()) {
			List<String> groups = Directory.groupIds(stored, sysIdStr);
			if ((StringUtil.isBlank(insID) || insID.equals(stored.getInsIdCd()))
					&& (StringUtil.isBlank(userID) || userID.equals(stored.getUsrId())) && !groups.isEmpty()
					&& (StringUtil.isBlank(roleGroupID) || groups.contains(roleGroupID))) {
				User user = Directory.copy(stored);
				if (!Boolean.TRUE.equals(queryPrivilege)) {
					user.setUserPrivilege(null);
				}
				found.add(user);
			}
		}
		return found;
	}

	/**
	 * Binds a known token that no other user holds to the user, in place of the user's old one.
	 */
	@Override
	public void modifyUserDkeyToken(String instituteId, String userId, String newToken) throws Exception {
		User user = dir.user(userId, instituteId);
		if (!dir.dkeys.containsKey(newToken)) {
			throw new Exception("unknown Dkey token " + newToken);
		}
		if (!queryUnbindDkeyToken().contains(newToken) && !newToken.equals(user.getDynamicTokenSeq())) {
			throw new Exception("Dkey token " + newToken + " is bound to another user");
		}
		user.setDynamicTokenSeq(newToken);
	}

	@Override
	public List<String> queryUnbindDkeyToken() throws Exception {
		List<String> unbound = new ArrayList<String>(dir.dkeys.keySet());
		for (User user : dir.users.values()) {
			unbound.remove(user.getDynamicTokenSeq());
		}
		return unbound;
	}

	@Override
	public void validateDkey(String userId, String instituteId, String dkeyToken, String sysId) throws Exception {
		throw new UnsupportedOperationException("validateDkey");
	}

	@Override
	public byte[] getDkeyTokenData(String dkeyToken) throws Exception {
		byte[] data = dir.dkeys.get(dkeyToken);
		return data == null ? null : data.clone();
	}

	@Override
	public boolean isMobilePhoneExist(String phoneNumber) throws Exception {
		for (User user : dir.users.values()) {
			if (phoneNumber.equals(user.getCttTel())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isMobilePhoneExist(String phoneNumber, String sysId) throws Exception {
		throw new UnsupportedOperationException("isMobilePhoneExist with sysId");
	}

	@Override
	public boolean isEmailExist(String email) throws Exception {
		for (User user : dir.users.values()) {
			if (email.equals(user.getEmailBox())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isEmailExist(String email, String sysId) throws Exception {
		throw new UnsupportedOperationException("isEmailExist with sysId");
	}

	@Override
	public User queryUserByPhone(String phoneNumber, String sysId) throws Exception {
		throw new UnsupportedOperationException("queryUserByPhone");
	}

	@Override
	public User queryUserByEmail(String email, String sysId) throws Exception {
		throw new UnsupportedOperationException("queryUserByEmail");
	}

	@Override
	public List<User> queryAllUserByEmail(String email, String sysId) throws Exception {
		throw new UnsupportedOperationException("queryAllUserByEmail");
	}

	@Override
	public List<User> queryAllUserByPhone(String phoneNumber, String sysId) throws Exception {
		throw new UnsupportedOperationException("queryAllUserByPhone");
	}
}
