/*
 * Static institute-id helpers: one returns the id as is, and two convert between 10- and
 * 8-character ids by a two-character prefix.
 */
package com.unionpay.common.userclient.vo;

import com.unionpay.common.util.StringUtil;

/**
 *
 *
 * 类描述: 基础vo
 */
public class BaseVo {

	/**
	 * 机构号编码
	 *
	 * @param instituteId
	 * @return
	 */
	public static String formatInstituteId(String instituteId) {
		return instituteId;
	}

	/**
	 * 10位机构号去掉前两位，转为8位机构号
	 *
	 * @param instituteId
	 * @return
	 */
	public static String convertToShortInstituteId(String instituteId) {
		if ((instituteId != null) && (instituteId.trim().length() == 10)) {
			// The id is trimmed first, so " AB12345678" becomes 12345678; null or any other
			// trimmed length is returned untrimmed.
			return instituteId.trim().substring(2);
		} else {
			return instituteId;
		}
	}

	/**
	 * 8位机构号加前缀，转为10位机构号
	 *
	 * @param instituteId
	 * @return
	 */
	public static String convertToFullInstituteId(String instituteId) {
		if ((instituteId != null) && (instituteId.trim().length() == 8)) {
			return StringUtil.lenPrefix(instituteId.trim(), 2);
		} else {
			return instituteId;
		}
	}
}
