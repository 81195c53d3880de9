/*
 * Orders functions by id, then category, then name; a pair with either id null compares as equal,
 * and tied ids need non-null categories and names.
 */
package com.unionpay.common.userclient.vo;

import java.util.Comparator;

/**
 * 类描述:比较类
 */
public class FunctionComparator implements Comparator<Function> {

	@Override
	public int compare(Function arg0, Function arg1) {
		int flag = 0;
		if (arg0.getFucId() != null && arg1.getFucId() != null) {
			flag = arg0.getFucId().compareTo(arg1.getFucId());
			if (flag == 0) {
				flag = arg0.getFucCata().compareTo(arg1.getFucCata());
			}
			if (flag == 0) {
				flag = arg0.getFucNm().compareTo(arg1.getFucNm());
			}
		}
		return flag;
	}

}
