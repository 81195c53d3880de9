/*
 * Serializable record of one institute's privilege within a sub-system. It ties the institute to a
 * role group, an agent institute, a status character, an ou value and audit data. Institute keeps
 * a list of these, and InstitutePrivComparator orders them by role group id. The getters for the
 * institute and agent institute ids pass the stored value through BaseVo.formatInstituteId and
 * store the result.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 *
 *
 * 类描述: 机构权限
 */
public class InstPrivilege implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks reading instances serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	/** 机构标识 */
	private String instIdCd;
    /** 子系统ID */
	private String sysId;
	/** 角色组编码 */
	private String roleGroupId;
	/** 角色组名称 */
	private String roleGroupName;
	/** 机构代理 */
	private String agentInsIdCd;
	/** 机构状态 */
	private char usrStatus;
	/** 最近修改人登陆号 */
	private String recUpdUsrId;
	/** 证书生效日期 */
	private String nsLicenseStartTime;
	/** 单位ou值 */
    private String ou;
	

	@Override
	public String toString() {
		// Prints every field except roleGroupName, one labelled line each; an unset usrStatus
		// prints as the zero character, not as null.
		StringBuffer buffer = new StringBuffer();
        buffer.append("sys id=" + this.getSysId() + "\n");
		buffer.append("institute id=" + this.getInstIdCd() + "\n");
		buffer.append("role group id=" + this.getRoleGroupId() + "\n");
		buffer.append("agent institute id=" + this.getAgentInsIdCd() + "\n");
		buffer.append("able status=" + this.getUsrStatus() + "\n");
		buffer.append("modify user id=" + this.getRecUpdUsrId() + "\n");
		buffer.append("able time=" + this.getNsLicenseStartTime() + "\n");
        buffer.append("ou=" + this.getOu() + "\n");
		return buffer.toString();
	}

	public String getAgentInsIdCd() {
		// Writes the formatted id back; formatInstituteId returns its input, so the value is
		// unchanged.
		agentInsIdCd = BaseVo.formatInstituteId(agentInsIdCd);
		return agentInsIdCd;
	}

	public void setAgentInsIdCd(String agentInsIdCd) {
		this.agentInsIdCd = agentInsIdCd;
	}

	public String getRecUpdUsrId() {
		return recUpdUsrId;
	}

	public void setRecUpdUsrId(String recUpdUsrId) {
		this.recUpdUsrId = recUpdUsrId;
	}

	public String getInstIdCd() {
		instIdCd = BaseVo.formatInstituteId(instIdCd);
		return instIdCd;
	}

	public void setInstIdCd(String instIdCd) {
		this.instIdCd = instIdCd;
	}

	public String getNsLicenseStartTime() {
		return nsLicenseStartTime;
	}

	public void setNsLicenseStartTime(String nsLicenseStartTime) {
		this.nsLicenseStartTime = nsLicenseStartTime;
	}

	public String getRoleGroupId() {
		return roleGroupId;
	}

	public void setRoleGroupId(String roleGroupId) {
		this.roleGroupId = roleGroupId;
	}

	/**
	 * A primitive char, so an unset status reads as the zero character.
	 */
	public char getUsrStatus() {
		return usrStatus;
	}

    public String getOu() {
        return ou;
    }

    public void setOu(String ou) {
        this.ou = ou;
    }

    public void setUsrStatus(char usrStatus) {
		this.usrStatus = usrStatus;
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
