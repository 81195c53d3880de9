/*
 * Holds one user's profile, licence times and privilege maps as plain properties, filled by
 * UserDetailGeneratorImpl and read by SessionFilter for the user id and certificate DN. Every
 * accessor reads or writes its field directly with no checks or copies. toString renders a framed,
 * multi-line dump of selected fields and the role group entries.
 */
package com.unionpay.common.userclient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class UserInfo implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String subSysId;
    /**
     * These three start with placeholder text instead of null, so an unfilled instance has a
     * non-blank user id; in generate only the explicit setUserID(null) after a failed lookup makes
     * SessionFilter's blank check trip.
     */
    private String userID = "测试用户ID";
    private String userName = "测试用户";
    private String instID = "测试机构";
    /**
     * Times are kept as strings, and no format is checked here.
     */
    private String loginTime;
    private String password;
    private String nsLicenseStartTime;
    private String nsLicenseEndTime;
    /**
     * The three maps stay null until set, and only roleGroupMap is null-checked in toString.
     */
    private HashMap<String, String> functionMap;
    private HashMap<String, String> roleMap;
    private HashMap<String, String> roleGroupMap;
    private String agentInstID;
    private String userIP;
    /**
     * SessionFilter passes this value as the server certificate to
     * CertificateAuthUtil.authUserCertification.
     */
    private String certificateDN;
    private String empNum;
    private String cttTel;
    private String emailBox;
    private String status;
    private String description;
    private String sn;
    private String remoteLoginFlag;
    private String companyTelephone;
    private String faxNumber;
    private String detailAddress;
    private String activateType;
    private String chargeType;
    private String authenticateType;
    private String dynamicTokenSeq;

    @Override
    public String toString() {
	// Null fields appear as the text "null" because of string concatenation.
	StringBuffer buffer = new StringBuffer();
	buffer.append("\n").append("===========================================================").append("\n");
	buffer.append("sub_sys_id=            " + getSubSysId()).append("\n");
	buffer.append("user_id=               " + getUserID()).append("\n");
	buffer.append("user_name=             " + getUserName()).append("\n");
	buffer.append("institute_id=          " + getInstID()).append("\n");
	buffer.append("login_time=            " + getLoginTime()).append("\n");
	buffer.append("agent_inst_id=         " + getAgentInstID()).append("\n");
	buffer.append("user_ip=               " + getUserIP()).append("\n");
	buffer.append("nsLicenseStartTime=    " + getNsLicenseStartTime()).append("\n");
	buffer.append("nsLicenseEndTime=      " + getNsLicenseEndTime()).append("\n");
	buffer.append("certificateDN=         " + getCertificateDN()).append("\n");
	buffer.append("empNum=                " + getEmpNum()).append("\n");
	buffer.append("cttTel=                " + getCttTel()).append("\n");
	buffer.append("emailBox=              " + getEmailBox()).append("\n");
	buffer.append("status=                " + getStatus()).append("\n");
	buffer.append("sn=                    " + getSn()).append("\n");
	buffer.append("description=           " + getDescription()).append("\n");
	// The password, functionMap, roleMap and the fields from remoteLoginFlag to dynamicTokenSeq
	// are not printed.
	HashMap<String, String> roleGroupMap = getRoleGroupMap();
	if (roleGroupMap != null) {
	    buffer.append("userPrivileges:        ").append("\n");
	    // HashMap iteration order is unspecified, so entries may print in a different order
	    // between runs.
	    Iterator<String> iterator = roleGroupMap.keySet().iterator();
	    // This header is printed even when the map is empty, followed by no entries.
	    buffer.append("\trolegroup:             ").append("\n");
	    while (iterator.hasNext()) {
		String key = iterator.next();
		// Each entry prints as two tabs then key=value, for example a key "admin" with value "1"
		// gives "admin=1".
		buffer.append("\t\t" + key + "=" + roleGroupMap.get(key)).append("\n");
	    }
	}
	buffer.append("===========================================================").append("\n");
	return buffer.toString();
    }

    public String getSubSysId() {
	return this.subSysId;
    }

    public void setSubSysId(String subSysId) {
	this.subSysId = subSysId;
    }

    /**
     * Returns the placeholder until setUserID is called, and null after a failed lookup in
     * generate.
     */
    public String getUserID() {
	return this.userID;
    }

    public void setUserID(String userID) {
	this.userID = userID;
    }

    public String getUserName() {
	return this.userName;
    }

    public void setUserName(String userName) {
	this.userName = userName;
    }

    public String getInstID() {
	return this.instID;
    }

    /**
     * Stores the value as given; trimming and prefix removal happen in
     * UserDetailGeneratorImpl.generate before this is called.
     */
    public void setInstID(String instID) {
	this.instID = instID;
    }

    public String getLoginTime() {
	return this.loginTime;
    }

    public void setLoginTime(String loginTime) {
	this.loginTime = loginTime;
    }

    public String getPassword() {
	return this.password;
    }

    public void setPassword(String password) {
	this.password = password;
    }

    public String getNsLicenseStartTime() {
	return this.nsLicenseStartTime;
    }

    public void setNsLicenseStartTime(String nsLicenseStartTime) {
	this.nsLicenseStartTime = nsLicenseStartTime;
    }

    public String getNsLicenseEndTime() {
	return this.nsLicenseEndTime;
    }

    public void setNsLicenseEndTime(String nsLicenseEndTime) {
	this.nsLicenseEndTime = nsLicenseEndTime;
    }

    /**
     * Returns the stored map itself, so changes the caller makes show up in this object.
     */
    public HashMap<String, String> getFunctionMap() {
	return this.functionMap;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map are seen here.
     */
    public void setFunctionMap(HashMap<String, String> functionMap) {
	this.functionMap = functionMap;
    }

    public HashMap<String, String> getRoleMap() {
	return this.roleMap;
    }

    public void setRoleMap(HashMap<String, String> roleMap) {
	this.roleMap = roleMap;
    }

    /**
     * Returns the same map that toString walks, with no copy.
     */
    public HashMap<String, String> getRoleGroupMap() {
	return this.roleGroupMap;
    }

    public void setRoleGroupMap(HashMap<String, String> roleGroupMap) {
	this.roleGroupMap = roleGroupMap;
    }

    public String getAgentInstID() {
	return this.agentInstID;
    }

    public void setAgentInstID(String agentInstID) {
	this.agentInstID = agentInstID;
    }

    public String getUserIP() {
	return this.userIP;
    }

    public void setUserIP(String userIP) {
	this.userIP = userIP;
    }

    /**
     * Null when the remote profile has none, in which case the certificate check receives null as
     * the server certificate.
     */
    public String getCertificateDN() {
	return this.certificateDN;
    }

    public void setCertificateDN(String certificateDN) {
	this.certificateDN = certificateDN;
    }

    public String getEmpNum() {
	return this.empNum;
    }

    public void setEmpNum(String empNum) {
	this.empNum = empNum;
    }

    public String getCttTel() {
	return this.cttTel;
    }

    public void setCttTel(String cttTel) {
	this.cttTel = cttTel;
    }

    public String getEmailBox() {
	return this.emailBox;
    }

    public void setEmailBox(String emailBox) {
	this.emailBox = emailBox;
    }

    public String getStatus() {
	return this.status;
    }

    public void setStatus(String status) {
	this.status = status;
    }

    public String getDescription() {
	return this.description;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public String getSn() {
	return this.sn;
    }

    public void setSn(String sn) {
	this.sn = sn;
    }

    public String getRemoteLoginFlag() {
	return this.remoteLoginFlag;
    }

    public void setRemoteLoginFlag(String remoteLoginFlag) {
	this.remoteLoginFlag = remoteLoginFlag;
    }

    public String getCompanyTelephone() {
	return this.companyTelephone;
    }

    public void setCompanyTelephone(String companyTelephone) {
	this.companyTelephone = companyTelephone;
    }

    public String getFaxNumber() {
	return this.faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
	this.faxNumber = faxNumber;
    }

    public String getDetailAddress() {
	return this.detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
	this.detailAddress = detailAddress;
    }

    public String getActivateType() {
	return this.activateType;
    }

    public void setActivateType(String activateType) {
	this.activateType = activateType;
    }

    public String getChargeType() {
	return this.chargeType;
    }

    public void setChargeType(String chargeType) {
	this.chargeType = chargeType;
    }

    public String getAuthenticateType() {
	return this.authenticateType;
    }

    public void setAuthenticateType(String authenticateType) {
	this.authenticateType = authenticateType;
    }

    public String getDynamicTokenSeq() {
	return this.dynamicTokenSeq;
    }

    public void setDynamicTokenSeq(String dynamicTokenSeq) {
	this.dynamicTokenSeq = dynamicTokenSeq;
    }
}
