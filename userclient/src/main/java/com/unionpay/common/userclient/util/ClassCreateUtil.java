/*
 * Creates the user-info service objects by reflection. The no-argument factories pick an
 * implementation class name by comparing AuthConfiguration's server type with SSOServerType.EJB,
 * and take the other name for any other value. They then call the overloads that take a class
 * name. UserClientConfig.init sets that server type, so it should run before these factories are
 * used.
 */
package com.unionpay.common.userclient.util;

import com.unionpay.common.userclient.AuthConfiguration;
import com.unionpay.common.userclient.SSOServerType;
import com.unionpay.common.userclient.UserInfoUtilFullService;
import com.unionpay.common.userclient.UserInfoUtilService;

public class ClassCreateUtil {
	public static UserInfoUtilFullService getUserInfoUtilFullServiceInstance()
			throws Exception {
		if (SSOServerType.EJB.equals(AuthConfiguration.getSERVER_TYPE())) {
			return getUserInfoUtilFullServiceInstance("com.unionpay.common.userclientejb.UserInfoUtilFullServiceImpl");
		} else {
			return getUserInfoUtilFullServiceInstance("com.unionpay.common.userclientmagpie.UserInfoUtilFullServiceImpl");
		}
	}

	public static UserInfoUtilService getUserInfoUtilServiceInstance()
			throws Exception {
		if (SSOServerType.EJB.equals(AuthConfiguration.getSERVER_TYPE())) {
			return getUserInfoUtilServiceInstance("com.unionpay.common.userclientejb.UserInfoUtilServiceImpl");
		} else {
			return getUserInfoUtilServiceInstance("com.unionpay.common.userclientmagpie.UserInfoUtilServiceImpl");
		}
	}
	
	public static UserInfoUtilService getUserInfoUtilServiceInstance(String clazz)
			throws Exception {
		Object ob = null;
		try {
			// newInstance needs an accessible no-argument constructor; the three caught failures
			// are swallowed here, which leaves ob null.
			ob = Class.forName(clazz).newInstance();
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		} catch (ClassNotFoundException e) {
		}
		// A null left by a swallowed failure and an object of the wrong type both fail this test,
		// so both surface as ClassNotFoundException.
		if (ob instanceof UserInfoUtilService) {
			return (UserInfoUtilService) ob;
		} else {
			throw new ClassNotFoundException(clazz + " not found in classpath");
		}
	}

	public static UserInfoUtilFullService getUserInfoUtilFullServiceInstance(
			String clazz) throws Exception {
		Object ob = null;
		try {
			ob = Class.forName(clazz).newInstance();
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		} catch (ClassNotFoundException e) {
		}
		if (ob instanceof UserInfoUtilFullService) {
			return (UserInfoUtilFullService) ob;
		} else {
			throw new ClassNotFoundException(clazz + " not found in classpath");
		}
	}
}
