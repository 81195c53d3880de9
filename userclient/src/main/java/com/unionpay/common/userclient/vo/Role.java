/*
 * A plain serializable pair of role number and role name. The setters store any value, null
 * included, without checks.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 * 类描述: 角色
 */
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 角色编号 */
	private String rolId;
	/** 角色名称 */
	private String rolNm;

	public String getRolId() {
		return rolId;
	}

	public void setRolId(String rolId) {
		this.rolId = rolId;
	}

	public String getRolNm() {
		return rolNm;
	}

	public void setRolNm(String rolNm) {
		this.rolNm = rolNm;
	}
}
