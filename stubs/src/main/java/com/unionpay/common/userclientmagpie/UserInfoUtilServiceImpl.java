package com.unionpay.common.userclientmagpie;

import com.unionpay.common.userclient.UserInfoUtilService;
import com.unionpay.common.userclient.vo.BaseUserInfo;
import com.unionpay.common.userclient.vo.ParameterBean;
import com.unionpay.common.userclient.vo.SplitPage;
import com.unionpay.common.userclient.vo.SsoUserOperBean;
import com.unionpay.common.userclient.vo.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * STAND-IN for the Magpie client of the SSO user and privilege server, which is not rebuilt here:
 * it answers from the in-memory Directory that sso-directory.txt seeds.
 */
public class UserInfoUtilServiceImpl implements UserInfoUtilService {

	static final Directory dir = Directory.INSTANCE;

	/**
	 * The user with the id-to-name maps of its role groups, their roles and their functions in the
	 * system; an exception for an unknown user.
	 */
	@Override
	public BaseUserInfo getLoginUserAndPrivileges(String userId, String institute, String sysID) throws Exception {
		User user = dir.user(userId, institute);
		BaseUserInfo info = new BaseUserInfo(Directory.copy(user));
		HashMap<String, String> groups = new HashMap<String, String>();
		HashMap<String, String> roles = new HashMap<String, String>();
		HashMap<String, String> functions = new HashMap<String, String>();
		for (String groupId : Directory.groupIds(user, sysID)) {
			groups.put(groupId, dir.roleGroups.get(groupId).getRoleGroupName());
			for (String roleId : dir.groupRoles.get(groupId)) {
				roles.put(roleId, dir.roles.get(roleId).getRolNm());
				for (String functionId : dir.roleFunctions.get(roleId)) {
					functions.put(functionId, dir.functions.get(functionId).getFucNm());
				}
			}
		}
		info.setSubSysId(sysID);
		info.setRoleGroupMap(groups);
		info.setRoleMap(roles);
		info.setFunctionMap(functions);
		return info;
	}

	@Override
	public boolean authenticate(BaseUserInfo baseUser, String password) {
		return dir.check(baseUser.getUserID(), baseUser.getInstID(), password, null) == Directory.PASSED;
	}

	/**
	 * The system's logins and logouts, oldest first, that match the bean's non-null fields; pages
	 * count from 1.
	 */
	@Override
	public SplitPage<SsoUserOperBean> queryLoginLog(String app, ParameterBean bean, int currentPage, int pageSize)
			throws Exception {
		List<SsoUserOperBean> found = new ArrayList<SsoUserOperBean>();
		for (SsoUserOperBean operation : dir.operations) {
			if (operation.getSysId().equals(app)
					&& (bean.getUsrId() == null || bean.getUsrId().equals(operation.getUsrId()))
					&& (bean.getInsIdCd() == null || bean.getInsIdCd().equals(operation.getInsIdCd()))) {
				found.add(Directory.copy(operation));
			}
		}
		int from = Math.min((currentPage - 1) * pageSize, found.size());
		SplitPage<SsoUserOperBean> page = new SplitPage<SsoUserOperBean>();
		page.setRecords(new ArrayList<SsoUserOperBean>(found.subList(from, Math.min(from + pageSize, found.size()))));
		page.setCurrentPage(currentPage);
		page.setPageSize(pageSize);
		page.setTotalCount(found.size());
		return page;
	}
}
