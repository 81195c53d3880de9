/*
 * Holds the user ID and institute code for a login log query. The institute code is passed through
 * BaseVo.formatInstituteId on every read, and the formatted value is written back into the field.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 * 类描述: 登录日志查询条件; a null field does not filter.
 */
public class ParameterBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 用户ID */
	private String usrId;
	/** 机构代码 */
	private String insIdCd;

	public String getUsrId() {
		return usrId;
	}

	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	public String getInsIdCd() {
		insIdCd = BaseVo.formatInstituteId(insIdCd);
		return insIdCd;
	}

	public void setInsIdCd(String insIdCd) {
		this.insIdCd = insIdCd;
	}
}
