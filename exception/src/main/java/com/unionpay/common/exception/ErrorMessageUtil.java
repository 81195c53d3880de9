package com.unionpay.common.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * For operating on Message Resource
 */
public class ErrorMessageUtil {

	/**
	 * Privede a resource string for this key
	 * @param ex
	 * @param errorCode resource key
	 * @return
	 */
	public static String getMessageString(ResourceBundlable ex, String errorCode){
		// The own bundle is tried first and the base bundle only for keys missing there. A key
		// missing from both makes getString throw MissingResourceException to the caller.
		ResourceBundle myResources = ex.getResourceBundle();
		try{
			return myResources.getString(errorCode);
		}catch(MissingResourceException e){
			ResourceBundle baseResources = ex.getBaseResourceBundle();
			return baseResources.getString(errorCode);		
		}
	}

	/**
	 * Privede a resource string for this key depend on locale
	 * @param ex
	 * @param errorCode
	 * @return
	 */
	public static String getMessageString(ResourceBundlable ex, String errorCode, Locale locale){
		// The same two-step lookup, with both bundles chosen for the given locale.
		ResourceBundle myResources = ex.getResourceBundle(locale);
		try{
			return myResources.getString(errorCode);
		}catch(MissingResourceException e){
			ResourceBundle baseResources = ex.getBaseResourceBundle(locale);
			return baseResources.getString(errorCode);			
		}
	}

	public static String formatMessage(ResourceBundlable ex, String errorCode){
		// With an empty argument array, placeholders come back as written, so "field {0} is empty"
		// is returned unchanged. MessageFormat treats single quotes as quoting, so an apostrophe
		// in bundle text must be written as two.
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode));
		return mf.format(new Object[] {});
	}
	
	public static String formatMessage(ResourceBundlable ex, String errorCode, Object arg0){
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode));
		return mf.format(new Object[] {arg0});
	}

	public static String formatMessage(ResourceBundlable ex, String errorCode, Object arg0,  Object arg1){
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode));
		return mf.format(new Object[] {arg0, arg1});
	}

	/**
	 * A caller passing an Object[] binds to this overload rather than the single-Object one, so
	 * each element fills its own placeholder.
	 */
	public static String formatMessage(ResourceBundlable ex, String errorCode, Object[] args){
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode));
		return mf.format(args);
	}

	public static String formatMessage(ResourceBundlable ex, String errorCode, Locale locale){
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode, locale));
		return mf.format(new Object[] {});
	}
	
	public static String formatMessage(ResourceBundlable ex, String errorCode, Object arg0, Locale locale){
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode, locale));
		return mf.format(new Object[] {arg0});
	}

	public static String formatMessage(ResourceBundlable ex, String errorCode, Object arg0,  Object arg1, Locale locale){
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode, locale));
		return mf.format(new Object[] {arg0, arg1});
	}

	public static String formatMessage(ResourceBundlable ex, String errorCode, Object[] args, Locale locale){
		MessageFormat mf = new MessageFormat(getMessageString(ex, errorCode, locale));
		return mf.format(args);
	}
	
    /**
     * Fetch the Class's bundle name for the given bundle file name. <br>
     * For example: if the class is 's.ss.CoreException', the method will check with <br>
     * s/ss/defaultBundleName.properties, then the packages of its super classes.<br>
     * 
     * @param clazz
     * @return bundlename
     */
    public static String getBundleNameByClass(Class clazz, String defaultBundleName) {
        String bundleName = null;
        Class curClass = clazz;

        // For example, class s.ss.CoreException with "ErrorMessageResources" checks
        // "s/ss/ErrorMessageResources.properties". On a hit it returns
        // "s.ss.ErrorMessageResources". Only the file without a locale suffix is tested, so a
        // package holding only locale files such as "_zh" ones is passed over.
        while (curClass != null) {
            String resource = curClass.getPackage().getName().replace('.', '/') + "/" + defaultBundleName + ".properties";
            ClassLoader cl = curClass.getClassLoader();
            // Classes from the bootstrap loader report a null loader and are skipped, so
            // java.lang.Object never supplies a bundle.
            if (cl != null && cl.getResource(resource) != null) {
                bundleName = curClass.getPackage().getName() + "." + defaultBundleName;
                break;
            }

            curClass = curClass.getSuperclass();
        }

        // No class in the hierarchy has the bundle file, so the plain
        // default bundle name is used
        if (bundleName == null) {
            bundleName = defaultBundleName;
        }

        return bundleName;
    }
}
