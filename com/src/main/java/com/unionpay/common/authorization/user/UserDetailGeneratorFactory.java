package com.unionpay.common.authorization.user;

/**
 * Creates the UserDetailGenerator named in SessionFilter's init parameter.
 */
public class UserDetailGeneratorFactory {

	private static final UserDetailGeneratorFactory instance = new UserDetailGeneratorFactory();

	public static UserDetailGeneratorFactory getInstance() {
		return instance;
	}

	/**
	 * Creates the named class by reflection; an IllegalStateException naming it when it can't.
	 */
	public UserDetailGenerator getUserDetailGenerator(String className) {
		try {
			return (UserDetailGenerator) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot create UserDetailGenerator " + className, e);
		}
	}
}
