package edu.welvivo.its.tp.cas.util;

import java.security.MessageDigest;
import java.util.Base64;

/**
 * The flag that LogoutFilter sends with the service URL, so that the SSO server can tell the URL
 * was not changed on the way.
 */
public class SecureHash64Util {

	/**
	 * The SHA digest of the text's UTF-8 bytes in URL-safe Base64 without padding, so it goes into a
	 * query as it is. It cannot be turned back into the text.
	 */
	public static String obfusecate(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA").digest(text.getBytes("UTF-8"));
		return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
	}
}
