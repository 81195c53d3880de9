/*
 * Records one login or logout event: the user, the institute, the subsystem, the client IP and the
 * time. All values are kept as strings exactly as set, apart from the institute code, which is
 * normalised on read.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 * 类描述: 一次登录或登出的记录
 */
public class SsoUserOperBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** login 或 logout */
	private String operType;
	/** 用户ID */
	private String usrId;
	/** 机构代码 */
	private String insIdCd;
	/** 子系统ID */
	private String sysId;
	/** 登录IP */
	private String ip;
	/** 操作时间 */
	private String operTs;

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getUsrId() {
		return usrId;
	}

	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	public String getInsIdCd() {
		// The formatted code replaces the stored one, so the field holds the normalised form after
		// the first read.
		insIdCd = BaseVo.formatInstituteId(insIdCd);
		return insIdCd;
	}

	public void setInsIdCd(String insIdCd) {
		this.insIdCd = insIdCd;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * The time is kept as text; no format is parsed or checked here.
	 */
	public String getOperTs() {
		return operTs;
	}

	public void setOperTs(String operTs) {
		this.operTs = operTs;
	}
}
