/*
 * Exposes the bundle lookups that ErrorMessageUtil uses to resolve an error code: first the
 * exception's own bundle, then, if the key is missing, the base bundle.
 */
package com.unionpay.common.exception;

import java.util.Locale;
import java.util.ResourceBundle;

public interface ResourceBundlable {

	/**
	 * Base name of the properties file that getBundleNameByClass looks for in each class's
	 * package, up the superclass chain.
	 */
	public static final String BUNDLEFILENAME = "ErrorMessageResources";

	public static final String BASE_BUNDLEFILENAME = "BaseErrMsgRes";
	
	public ResourceBundle getBaseResourceBundle();
	
	public ResourceBundle getBaseResourceBundle(Locale locale);

	public ResourceBundle getResourceBundle();
	
	public ResourceBundle getResourceBundle(Locale locale);
	
    public String getBundleName();

    public String getBaseBundleName();
}
