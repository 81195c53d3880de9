/*
 * Names the two SSO back ends, EJB and MAGPIE, each paired with a lowercase string value.
 */
package com.unionpay.common.userclient;

/**
 * SSO服务类型：EJB、MAGPIE
 */
public enum SSOServerType {
	EJB("ejb"),
	MAGPIE("magpie") ;

	private String value ;

	private SSOServerType(String value){
		this.value = value ;
	}

	public String getValue(){
		return value ;
	}
}
