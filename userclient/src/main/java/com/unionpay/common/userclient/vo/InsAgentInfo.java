/*
 * Serializable pair of an owning institute id and an agent institute id, as held in BaseUserInfo's
 * agent list.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 *
 *
 * 类描述: 机构代理信息类
 */
public class InsAgentInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String instituteId; // 所属机构号
	private String agentInsId; // 代理机构号

	public String getAgentInsId() {
		// Each getter writes the formatted id back; formatInstituteId returns its input, so the
		// values stay unchanged, null included.
		agentInsId = BaseVo.formatInstituteId(agentInsId);
		return agentInsId;
	}

	public String getInstituteId() {
		instituteId = BaseVo.formatInstituteId(instituteId);
		return instituteId;
	}

	public void setAgentInsId(String agentInsId) {
		this.agentInsId = agentInsId;
	}

	public void setInstituteId(String instituteId) {
		this.instituteId = instituteId;
	}

	@Override
	public String toString() {
		// Both ids are read through the getters.
		StringBuffer buffer = new StringBuffer();
		buffer.append("institute id=" + this.getInstituteId() + "\n");
		buffer.append("agent institute id=" + this.getAgentInsId() + "\n");
		return buffer.toString();
	}

}
