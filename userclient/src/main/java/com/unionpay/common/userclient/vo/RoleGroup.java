/*
 * Names one role group and the subsystem it belongs to. UserPrivilege refers to a group by the
 * same sysId and roleGroupId pair, and the setters store each value unchecked.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 * 类描述: 角色组
 */
public class RoleGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 角色组编码 */
	private String roleGroupId;
	/** 角色组名称 */
	private String roleGroupName;
	/** 子系统ID */
	private String sysId;

	public String getRoleGroupId() {
		return roleGroupId;
	}

	public void setRoleGroupId(String roleGroupId) {
		this.roleGroupId = roleGroupId;
	}

	public String getRoleGroupName() {
		return roleGroupName;
	}

	public void setRoleGroupName(String roleGroupName) {
		this.roleGroupName = roleGroupName;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
}
