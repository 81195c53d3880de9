/*
 * Represents a logged-in user for the client. Most accessors read and write a wrapped User object,
 * and some rename its fields, such as instID for insIdCd or sn for userSn. The sub-system id, the
 * function, role and role-group maps, the agent institute id and list, and the login IP are stored
 * on this object itself. Every delegated call dereferences the User, so it must not be null.
 * toString prints the fields line by line and then the role-group map.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 *
 *
 * 类描述:登陆用户信息
 */
public class BaseUserInfo implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/** 登陆人信息 */
	private User user;
	/** 子系统编号 */
    private String subSysId;
	/** 功能权限信息 */
	private HashMap<String, String> functionMap;
	/** 角色权限信息 */
	private HashMap<String, String> roleMap;
	/** 角色组权限信息 */
	private HashMap<String, String> roleGroupMap;
	/** 机构代理 */
    private String agentInstID;
	// 移用其他机构id集合
    private List<InsAgentInfo> agentInstituteList;
	/** 登陆IP */
	private String userIP;


	/**
	 * 默认构造器
	 */
	public BaseUserInfo() {
		// Starts with an empty User so the delegating accessors work before any setter is called.
		user = new User();
	}

	/**
	 * 构造器
	 *
	 * @param user
	 */
	public BaseUserInfo(User user) {
		// Keeps the given User by reference, so later changes through either object show in the
		// other; a null User makes every delegated accessor throw NullPointerException.
		this.user = user;
	}

	/**
	 * 得到用户信息
	 *
	 * @return
	 */
	public User getUser() {
		return user;
	}

	/**
	 * 得到登陆类型
	 *
	 * @return
	 */
	public String getRemoteLoginFlag() {
		return user.getRemoteLoginFlag();
	}

	/**
	 * 设置登陆类型
	 *
	 * @param remoteLoginFlag
	 */
	public void setRemoteLoginFlag(String remoteLoginFlag) {
		user.setRemoteLoginFlag(remoteLoginFlag);
	}

	/**
	 * 获得员工工号
	 *
	 * @return
	 */
	public String getEmpNum() {
		return user.getEmpNum();
	}

	/**
	 * 设置人员工号
	 *
	 * @param empNum
	 */
	public void setEmpNum(String empNum) {
		user.setEmpNum(empNum);
	}

	/**
	 * 获得证书认证生效日期
	 *
	 * @return
	 */
	public String getNsLicenseStartTime() {
		return user.getNsLicenseStartTime();
	}

	/**
	 * 设置证书认证生效日期
	 *
	 * @param nsLicenseStartTime
	 */
	public void setNsLicenseStartTime(String nsLicenseStartTime) {
		user.setNsLicenseStartTime(nsLicenseStartTime);
	}

	/**
	 * 得到证书认证到期日期
	 *
	 * @return
	 */
	public String getNsLicenseEndTime() {
		return user.getNsLicenseEndTime();
	}

	/**
	 * 设置证书认证到期日期
	 *
	 * @param nsLicenseEndTime
	 */
	public void setNsLicenseEndTime(String nsLicenseEndTime) {
		user.setNsLicenseEndTime(nsLicenseEndTime);
	}

	/**
	 * 获得联系方式
	 *
	 * @return
	 */
	public String getCttTel() {
		return user.getCttTel();
	}

	/**
	 * 设置用户联系电话
	 *
	 * @param cttTel
	 */
	public void setCttTel(String cttTel) {
		user.setCttTel(cttTel);
	}

	/**
	 * 获得用户Email
	 *
	 * @return
	 */
	public String getEmailBox() {
		return user.getEmailBox();
	}

	/**
	 * 设置用户Email
	 *
	 * @param emailBox
	 */
	public void setEmailBox(String emailBox) {
		user.setEmailBox(emailBox);
	}

	/**
	 * 取得功能服务列表
	 *
	 * @return
	 */
	public HashMap<String, String> getFunctionMap() {
		// Returns the stored map itself, not a copy, and null until setFunctionMap has been
		// called.
		return functionMap;
	}

	/**
	 * 设置功能端服务列表
	 *
	 * @param functionMap
	 */
	public void setFunctionMap(HashMap<String, String> functionMap) {
		this.functionMap = functionMap;
	}

	/**
	 * 获取机构代理
	 *
	 * @return 机构代码
	 */
	public String getAgentInstID() {
		// Writes the formatted id back into the field before returning it; formatInstituteId
		// returns its argument as is, so the value stays unchanged, null included.
		agentInstID = BaseVo.formatInstituteId(agentInstID);
		return agentInstID;
	}

	/**
	 * 设置机构代理代码
	 *
	 * @param agentInstID
	 */
	public void setAgentInstID(String agentInstID) {
		this.agentInstID = agentInstID;
	}

	/**
	 * 获取机构id
	 *
	 * @return 机构id
	 */
	public String getInstID() {
		// Read straight from the User's insIdCd, without the formatInstituteId step that
		// getAgentInstID applies.
		return user.getInsIdCd();
	}

	/**
	 * 设置机构id
	 *
	 * @param instID
	 */
	public void setInstID(String instID) {
		user.setInsIdCd(instID);
	}

	/**
	 * 取得登录时间
	 *
	 * @return
	 */
	public String getLoginTime() {
		// The login time is the User's latLoginTimeTs string, returned in whatever form it was
		// set.
		return user.getLatLoginTimeTs();
	}

	/**
	 * 设置登录时间
	 *
	 * @param loginTime
	 */
	public void setLoginTime(String loginTime) {
		user.setLatLoginTimeTs(loginTime);
	}

	/**
	 * 取得访问权限列表
	 *
	 * @return
	 */
	public HashMap<String, String> getRoleMap() {
		// Same contract as getFunctionMap: the map itself, or null until set.
		return roleMap;
	}

	/**
	 * 设置权限列表
	 *
	 * @param roleMap
	 */
	public void setRoleMap(HashMap<String, String> roleMap) {
		this.roleMap = roleMap;
	}

	/**
	 * 取得用户id
	 *
	 * @return
	 */
	public String getUserID() {
		// The user id is the User's usrId.
		return user.getUsrId();
	}

	/**
	 * 设置用户id
	 *
	 * @param userID
	 */
	public void setUserID(String userID) {
		user.setUsrId(userID);
	}

	/**
	 * 取得用户名
	 *
	 * @return
	 */
	public String getUserName() {
		return user.getUsrNm();
	}

	/**
	 * 设置用户名
	 *
	 * @param userName
	 */
	public void setUserName(String userName) {
		user.setUsrNm(userName);
	}

	/**
	 * 取得用户IP
	 *
	 * @return
	 */
	public String getUserIP() {
		// The login IP is kept on this object, not on the User, so it is not part of the User.
		return userIP;
	}

	/**
	 * 设置用户ip
	 *
	 * @param userIP
	 */
	public void setUserIP(String userIP) {
		this.userIP = userIP;
	}

	/**
	 * Null until set; the list is returned by reference.
	 */
	public List<InsAgentInfo> getAgentInstituteList() {
		return agentInstituteList;
	}

	public void setAgentInstituteList(List<InsAgentInfo> agentInstituteList) {
		this.agentInstituteList = agentInstituteList;
	}


	/**
	 * The only one of the three maps that toString prints.
	 */
	public HashMap<String, String> getRoleGroupMap() {
		return roleGroupMap;
	}

	public void setRoleGroupMap(HashMap<String, String> roleGroupMap) {
		this.roleGroupMap = roleGroupMap;
	}


	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
        // Each value goes through its getter, so the delegated fields come from the User and
        // getAgentInstID writes its field back along the way; a null value prints as null.
        buffer.append("syb_sys_id=" + this.getSubSysId() + "\n");
		buffer.append("user_id=" + this.getUserID() + "\n");
		buffer.append("user_name=" + this.getUserName() + "\n");
		buffer.append("institute_id=" + this.getInstID() + "\n");
		buffer.append("login_time=" + this.getLoginTime() + "\n");
		buffer.append("agent_inst_id=" + this.getAgentInstID() + "\n");
		// The list is appended through its own toString, and it prints as null when no list was
		// set.
		buffer.append("agent inst_list=" + this.getAgentInstituteList() + "\n");
		buffer.append("user_ip=" + this.getUserIP() + "\n");
		buffer.append("nsLicenseStartTime=" + this.getNsLicenseStartTime()+ "\n");
		buffer.append("nsLicenseEndTime=" + this.getNsLicenseEndTime()+ "\n");
		buffer.append("certificateDN=" + this.getCertificateDN() + "\n");
		buffer.append("empNum =" + this.getEmpNum() + "\n");
		buffer.append("cttTel =" + this.getCttTel() + "\n");
		buffer.append("emailBox=" + this.getEmailBox() + "\n");
		buffer.append("status=" + this.getStatus() + "\n");
		buffer.append("sn=" + this.getSn()+ "\n");
		buffer.append("description=" + this.getDescription() + "\n");

		HashMap<String, String> roleGroupMap = this.getRoleGroupMap();
		// The privileges header and the role-group lines are added only when the map is set; the
		// function and role maps are never printed.
		if (roleGroupMap != null) {
			buffer.append("userPrivileges=\n");
			Iterator<String> iterator = roleGroupMap.keySet().iterator();
			buffer.append("rolegroup :\n");
			// HashMap gives no order guarantee, so the role-group lines may appear in any order.
			while(iterator.hasNext()){
				String key = iterator.next();
				buffer.append(key + "=" + roleGroupMap.get(key)+ "\n");
			}
		}
		return buffer.toString();
	}

    public String getSubSysId() {
        return subSysId;
    }
    public void setSubSysId(String subSysId) {
        this.subSysId = subSysId;
    }

	public String getCertificateDN() {
		return user.getCertificateDN();
	}

	public void setCertificateDN(String certificateDN) {
		user.setCertificateDN(certificateDN);
	}

	public List<UserPrivilege> getUserPrivileges() {
		// Delegates to the User's privilege list; toString leaves these privileges out and prints
		// only the role-group map.
		return user.getUserPrivilege();
	}

	public void setUserPrivileges(List<UserPrivilege> userPrivileges) {
		user.setUserPrivilege(userPrivileges);
	}

	public String getStatus() {
		return user.getStatus();
	}

	public void setStatus(String status) {
		user.setStatus(status);
	}

	public String getDescription() {
		return user.getDescription();
	}

	public void setDescription(String description) {
		user.setDescription(description);
	}


	public String getSn() {
		// The sn accessors map to the User's userSn.
		return user.getUserSn();
	}

	public void setSn(String sn) {
		user.setUserSn(sn);
	}

    public String getPassword() {
        // Maps to the User's pwd; toString does not print it.
        return user.getPwd();
    }

    public void setPassword(String password) {
        user.setPwd(password);
    }

    public String getCompanyTelephone() {
        return user.getCompanyTelephone();
    }

    public void setCompanyTelephone(String companyTelephone) {
        user.setCompanyTelephone(companyTelephone);
    }
    public String getFaxNumber() {
        return user.getFaxNumber();
    }

    public void setFaxNumber(String faxNumber) {
        user.setFaxNumber(faxNumber);
    }
    public String getDetailAddress() {
        return user.getDetailAddress();
    }

    public void setDetailAddress(String detailAddress) {
        user.setDetailAddress(detailAddress);
    }

    public String getActivateType() {
        // Like the other contact and account accessors here, this only forwards to the User
        // accessor of the same name.
        return user.getActivateType();
    }

    public void setActivateType(String activateType) {
        user.setActivateType(activateType);
    }

    public String getChargeType() {
        return user.getChargeType();
    }

    public void setChargeType(String chargeType) {
        user.setChargeType(chargeType);
    }

    public String getAuthenticateType() {
        return user.getAuthenticateType();
    }

    public void setAuthenticateType(String authenticateType) {
        user.setAuthenticateType(authenticateType);
    }

    public String getDynamicTokenSeq() {
        return user.getDynamicTokenSeq();
    }

    public void setDynamicTokenSeq(String dynamicTokenSeq) {
        user.setDynamicTokenSeq(dynamicTokenSeq);
    }
}
