/*
 * Holds the full record of one user as string fields, plus the list of role groups the user has in
 * each subsystem. Getters and setters store and return values unchanged, except getInsIdCd, which
 * passes the institute code through BaseVo.formatInstituteId and keeps the result. Dates, flags
 * and types are plain strings, so this class enforces no format, range or allowed value.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述: 用户; the record of one user of one institute, as the SSO service keeps it.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 用户ID */
	private String usrId;
	/** 用户名 */
	private String usrNm;
	/** 密码 */
	private String pwd;
	/** 所属机构代码 */
	private String insIdCd;
	/** 证书DN */
	private String certificateDN;
	/** 最近登录时间 */
	private String latLoginTimeTs;
	/** 登陆类型 */
	private String remoteLoginFlag;
	/** 员工工号 */
	private String empNum;
	/** 证书认证生效日期 */
	private String nsLicenseStartTime;
	/** 证书认证到期日期 */
	private String nsLicenseEndTime;
	/** 联系电话 */
	private String cttTel;
	/** Email */
	private String emailBox;
	/** 状态 */
	private String status;
	/** 描述 */
	private String description;
	/** sn */
	private String userSn;
	/** 单位电话 */
	private String companyTelephone;
	/** 传真 */
	private String faxNumber;
	/** 详细地址 */
	private String detailAddress;
	/** 激活类型 */
	private String activateType;
	/** 收费类型 */
	private String chargeType;
	/** 认证类型 */
	private String authenticateType;
	/** Dkey序列号 */
	private String dynamicTokenSeq;
	/** 用户在各子系统的角色组 */
	private List<UserPrivilege> userPrivilege;

	public String getUsrId() {
		return usrId;
	}

	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	public String getUsrNm() {
		return usrNm;
	}

	public void setUsrNm(String usrNm) {
		this.usrNm = usrNm;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getInsIdCd() {
		// The formatted code overwrites the field. A value given to setInsIdCd is therefore
		// normalised at the first read, and serializing the object carries the raw value until
		// such a read has happened.
		insIdCd = BaseVo.formatInstituteId(insIdCd);
		return insIdCd;
	}

	public void setInsIdCd(String insIdCd) {
		this.insIdCd = insIdCd;
	}

	public String getCertificateDN() {
		return certificateDN;
	}

	public void setCertificateDN(String certificateDN) {
		this.certificateDN = certificateDN;
	}

	/**
	 * The timestamp is stored as text and never parsed, so any format set here is returned as is.
	 */
	public String getLatLoginTimeTs() {
		return latLoginTimeTs;
	}

	public void setLatLoginTimeTs(String latLoginTimeTs) {
		this.latLoginTimeTs = latLoginTimeTs;
	}

	public String getRemoteLoginFlag() {
		return remoteLoginFlag;
	}

	public void setRemoteLoginFlag(String remoteLoginFlag) {
		this.remoteLoginFlag = remoteLoginFlag;
	}

	public String getEmpNum() {
		return empNum;
	}

	public void setEmpNum(String empNum) {
		this.empNum = empNum;
	}

	/**
	 * Start and end of the certificate period are separate strings. Nothing here checks that the
	 * start comes before the end or that either is a valid date.
	 */
	public String getNsLicenseStartTime() {
		return nsLicenseStartTime;
	}

	public void setNsLicenseStartTime(String nsLicenseStartTime) {
		this.nsLicenseStartTime = nsLicenseStartTime;
	}

	public String getNsLicenseEndTime() {
		return nsLicenseEndTime;
	}

	public void setNsLicenseEndTime(String nsLicenseEndTime) {
		this.nsLicenseEndTime = nsLicenseEndTime;
	}

	public String getCttTel() {
		return cttTel;
	}

	public void setCttTel(String cttTel) {
		this.cttTel = cttTel;
	}

	public String getEmailBox() {
		return emailBox;
	}

	public void setEmailBox(String emailBox) {
		this.emailBox = emailBox;
	}

	/**
	 * Any string is accepted; this class defines no status values.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUserSn() {
		return userSn;
	}

	public void setUserSn(String userSn) {
		this.userSn = userSn;
	}

	public String getCompanyTelephone() {
		return companyTelephone;
	}

	public void setCompanyTelephone(String companyTelephone) {
		this.companyTelephone = companyTelephone;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getActivateType() {
		return activateType;
	}

	public void setActivateType(String activateType) {
		this.activateType = activateType;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getAuthenticateType() {
		return authenticateType;
	}

	public void setAuthenticateType(String authenticateType) {
		this.authenticateType = authenticateType;
	}

	public String getDynamicTokenSeq() {
		return dynamicTokenSeq;
	}

	public void setDynamicTokenSeq(String dynamicTokenSeq) {
		this.dynamicTokenSeq = dynamicTokenSeq;
	}

	/**
	 * Each entry pairs a sysId with a roleGroupId. The list is null until setUserPrivilege is
	 * called.
	 */
	public List<UserPrivilege> getUserPrivilege() {
		return userPrivilege;
	}

	/**
	 * The given list itself is kept, not a copy, so later changes by the caller show through
	 * getUserPrivilege.
	 */
	public void setUserPrivilege(List<UserPrivilege> userPrivilege) {
		this.userPrivilege = userPrivilege;
	}
}
