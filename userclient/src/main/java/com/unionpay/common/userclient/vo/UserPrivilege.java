package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 * 类描述: 用户权限; a user's role group in one system.
 */
public class UserPrivilege implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 子系统ID */
	private String sysId;
	/** 角色组编码 */
	private String roleGroupId;

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public String getRoleGroupId() {
		return roleGroupId;
	}

	public void setRoleGroupId(String roleGroupId) {
		this.roleGroupId = roleGroupId;
	}
}
