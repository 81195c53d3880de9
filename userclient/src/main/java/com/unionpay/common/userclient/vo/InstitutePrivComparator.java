/*
 * Orders institute privileges by role group id alone; both ids must be non-null.
 */
package com.unionpay.common.userclient.vo;

import java.util.Comparator;

/**
 * 
 * 
 * 类描述: 机构权限比较类
 */ 
public class InstitutePrivComparator implements Comparator<InstPrivilege> {

	@Override
	public int compare(InstPrivilege arg0, InstPrivilege arg1) {
		return arg0.getRoleGroupId().compareTo(arg1.getRoleGroupId());
	}
}
