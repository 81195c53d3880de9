package com.unionpay.common.authorization;

import com.unionpay.common.util.StringUtil;

/**
 * Compares the user's registered certificate DN with the one the client presented.
 */
public class CertificateAuthUtil {

	/**
	 * A blank or unknown level is the default: it passes unless the user has a registered DN that
	 * the client's DN doesn't equal. FORCE_CERT passes only when the registered DN is there and
	 * equals the client's.
	 */
	public static boolean authUserCertification(String certLevel, String serverCert, String clientCert) {
		boolean registered = !StringUtil.isBlank(serverCert);
		if (CertificateLevel.FORCE_CERT.getValue().equals(StringUtil.trim(certLevel))) {
			return registered && serverCert.equals(clientCert);
		}
		return !registered || serverCert.equals(clientCert);
	}
}
