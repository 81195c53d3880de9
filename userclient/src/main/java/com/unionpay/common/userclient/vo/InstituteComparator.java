/*
 * Orders institutes by code alone, treating a pair as equal whenever either code is null.
 */
package com.unionpay.common.userclient.vo;

import java.util.Comparator;

/**
 * 类描述: 机构比较类
 */
public class InstituteComparator implements Comparator<Institute> {

	@Override
	public int compare(Institute arg0, Institute arg1) {
		int flag = 0;
		if (arg0.getInstituteCd() != null && arg1.getInstituteCd() != null) {
			flag = arg0.getInstituteCd().compareTo(arg1.getInstituteCd());
		}
		return flag;
	}

}
