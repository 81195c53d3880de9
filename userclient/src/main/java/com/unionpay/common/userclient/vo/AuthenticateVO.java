/*
 * Serializable holder for a single expiry value in seconds, with a plain getter and setter.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

public class AuthenticateVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private int expireSeconds;

	public int getExpireSeconds() {
		return expireSeconds;
	}

	public void setExpireSeconds(int expireSeconds) {
		this.expireSeconds = expireSeconds;
	}
}
