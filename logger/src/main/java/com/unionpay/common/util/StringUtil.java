package com.unionpay.common.util;

/**
 * String helpers shared by the SSO client modules.
 */
public class StringUtil {

	/**
	 * The value without leading and trailing white space; null gives "", so callers may call
	 * equals on the result.
	 */
	public static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	/**
	 * True for null, "" and a value of white space only.
	 */
	public static boolean isBlank(String value) {
		return trim(value).length() == 0;
	}

	/**
	 * The value with its own length in front, written as n zero-padded digits: "12345678" with 2
	 * gives "0812345678".
	 */
	public static String lenPrefix(String value, int n) {
		return String.format("%0" + n + "d", value.length()) + value;
	}
}
