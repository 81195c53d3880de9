/*
 * Serializable institute with a code, a name and a list of its institute privileges;
 * InstituteComparator orders these by code.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 
 * 类描述: 机构
 */
public class Institute implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 机构代码 */
	private String instituteCd;
	/** 机构名称 */
	private String instituteNm;
	/** 机构权限 */
	private List<InstPrivilege> insPrivilege;

	@Override
	public String toString() {
		// Only the code and name are printed; the privilege list is left out.
		StringBuffer buffer = new StringBuffer();
		buffer.append("institute id=" + this.getInstituteCd() + "\n");
		buffer.append("institute name=" + this.getInstituteNm() + "\n");
		return buffer.toString();
	}

	public String getInstituteCd() {
		// The code is formatted and written back on each read, which leaves it unchanged.
		instituteCd = BaseVo.formatInstituteId(instituteCd);
		return instituteCd;
	}

	public void setInstituteCd(String instituteCd) {
		this.instituteCd = instituteCd;
	}

	public String getInstituteNm() {
		return instituteNm;
	}

	public void setInstituteNm(String instituteNm) {
		this.instituteNm = instituteNm;
	}

	public List<InstPrivilege> getInsPrivilege() {
		// Returned by reference, null until set.
		return insPrivilege;
	}

	public void setInsPrivilege(List<InstPrivilege> insPrivilege) {
		this.insPrivilege = insPrivilege;
	}

}
