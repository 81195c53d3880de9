package com.unionpay.common.authorization;

/**
 * The certLevel setting: how SessionFilter checks the client certificate's DN.
 */
public enum CertificateLevel {
	/** The default: a user with a registered DN must present that DN. */
	DEFAULT_CERT("1"),
	/** Every user must have a registered DN and present it. */
	FORCE_CERT("2");

	private String value;

	private CertificateLevel(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
