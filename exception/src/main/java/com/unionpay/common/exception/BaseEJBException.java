package com.unionpay.common.exception;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.ejb.EJBException;

/**
 * The base class of EJB exception. All EJB exceptions will extends the class.
 */
public class BaseEJBException extends EJBException implements ErrorMessageResourceKeys, ResourceBundlable {

	/**
	 * Unchecked because EJBException is a RuntimeException. It shares its message lookup with the
	 * checked BaseException. The fixed serialVersionUID keeps serialized instances readable after
	 * the class changes.
	 */
	private static final long serialVersionUID = -4028166567491223289L;
	
	/** the unique exception code in the application instance */
    private String errorCode = null;

    /**
     * Values for the {n} placeholders of the message stored under errorCode. When this is null,
     * the message pattern is formatted with no arguments.
     */
    private Object[] params = null;

    /**
     * construct a exception with specify the error code.
     * 
     * @param errorCode
     */
    public BaseEJBException(int errorCode) {
        super();
        // The int code is stored as its decimal text, so code 101 is looked up under the bundle
        // key "101".
        this.errorCode = String.valueOf(errorCode);
    }

    /**
     * construct a exception with specify the error code and the nested
     * exception.
     * 
     * @param errorCode
     * @param nested
     */
    public BaseEJBException(int errorCode, Exception nested) {
        super(nested);
        this.errorCode = String.valueOf(errorCode);
    }

    public BaseEJBException(int errorCode, Object[] params) {
        super();
        this.errorCode = String.valueOf(errorCode);
        this.params = params;
    }

    public BaseEJBException(int errorCode, Object[] params, Exception nested) {
        super(nested);
        this.errorCode = String.valueOf(errorCode);
        this.params = params;
    }

    /**
     * construct a exception with specify the error code and the message.
     * 
     * @param errorCode
     * @param msg
     */
    public BaseEJBException(String msg, int errorCode) {
        super(msg);
        this.errorCode = String.valueOf(errorCode);
    }

    /**
     * construct a exception with specify the error code, message and the nested
     * exception.
     * 
     * @param errorCode
     * @param msg
     * @param nested
     */
    public BaseEJBException(String msg, int errorCode, Exception nested) {
        super(msg, nested);
        this.errorCode = String.valueOf(errorCode);
    }

    /**
     * construct a exception with specify the error code.
     * 
     * @param errorCode
     */
    public BaseEJBException(String errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public BaseEJBException(String errorCode, Exception nested) {
        super(nested);
        this.errorCode = errorCode;
    }

    public BaseEJBException(String errorCode, Object[] params) {
        super();
        this.errorCode = errorCode;
        this.params = params;
    }

    public BaseEJBException(String errorCode, Object[] params, Exception nested) {
        super(nested);
        this.errorCode = errorCode;
        this.params = params;
    }

    /**
     * construct a exception with specify the error code and the message.
     * 
     * @param errorCode
     * @param msg
     */
    public BaseEJBException(String msg, String errorCode) {
        super(msg);
        this.errorCode = errorCode;
    }

    /**
     * construct a exception with specify the error code, message and the nested
     * exception.
     * 
     * @param errorCode
     * @param msg
     * @param nested
     */
    public BaseEJBException(String msg, String errorCode, Exception nested) {
        super(msg, nested);
        this.errorCode = errorCode;
    }

    /**
     * return the default message of the exception in server's locale, and the
     * message depends on the error code you supply.
     * 
     * @return exception message
     * 
     * @see java.lang.Throwable#getMessage()
     */
    public String getMessage() {
        // The constructor message, if any, comes first and the bundle text is appended with no
        // separator. "Timeout" plus the bundle text "service timeout" gives "Timeoutservice
        // timeout". With no code the result is the constructor message alone, or "" when that is
        // null too.
        String message = super.getMessage();
        String msg = "";
        if (errorCode != null) {
            if (params == null) {
                // A code found in neither the own nor the base bundle makes this lookup throw
                // MissingResourceException.
                msg = ErrorMessageUtil.formatMessage(this, errorCode);
            } else {
                msg = ErrorMessageUtil.formatMessage(this, errorCode, params);
            }
        }
        return message == null ? msg : message + msg;
    }

    /**
     * return the message of the exception in specify the locale, and the
     * message depends on the error code you supply.
     * 
     * @param locale
     * @return
     */
    public String getLocalizedMessage(Locale locale) {
        // Works like getMessage, but both bundles are chosen for the given locale instead of the
        // JVM default.
        String message = super.getMessage();
        String msg = "";
        if (errorCode != null) {
            if (params == null) {
                msg = ErrorMessageUtil.formatMessage(this, errorCode, locale);
            } else {
                msg = ErrorMessageUtil.formatMessage(this, errorCode, params, locale);
            }
        }
        return message == null ? msg : message + msg;
    }

    /**
     * return the error code you supply to identify the message in application
     * instance.
     * 
     * @return error code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * return the parameters which will substitute the corresponding item in
     * error message.
     * 
     * @return parameters
     */
    public Object[] getParams() {
        return params;
    }

    /**
     * return exception message and message chains.
     * 
     * @return formated exception
     */
    public String formatException() {
        // getMessage never returns null here, so the output always begins with a message line,
        // possibly empty, followed by the stack trace with its causes.
        return formatException(getMessage(), this);
    }

    /**
     * return exception message and message chains depend on the locale.
     * @param locale
     * @return
     */
    public String formatException(Locale locale) {
        return formatException(getLocalizedMessage(locale), this);
    }
    
    /**
     * private method for formatting exception; the message is printed before
     * the stack trace only when it is not null.
     * 
     * @param msg
     * @param t
     * @return formated exception string.
     */
    private String formatException(String msg, Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        if (msg != null) {
            pw.println(msg);
        }
        t.printStackTrace(pw);
        return sw.toString();
    }

  
    /**
     * get the bundle name of error messages. <br>
     * In normal case, subclass own the error message should extend this method
     * to supply their own bundlename. <br>
     * 
     * @return bundlename
     */
    public String getBundleName() {
        // The search starts at the runtime class and climbs its superclasses, so a subclass in
        // another package finds its own package's bundle before this one.
        return ErrorMessageUtil.getBundleNameByClass(this.getClass(), BUNDLEFILENAME);
    }

    public String getBaseBundleName() {
        return ErrorMessageUtil.getBundleNameByClass(this.getClass(), BASE_BUNDLEFILENAME);
    }

    public ResourceBundle getResourceBundle() {
        // Uses the JVM default locale, not any caller locale.
        return getResourceBundle(Locale.getDefault());
    }

    public ResourceBundle getResourceBundle(Locale locale) {
        ResourceBundle resBundle = null;
        String bundleName;
            try {
                // When no package holds the file, getBundleName already returns the bare name. The
                // retry below then repeats the same lookup, and its MissingResourceException
                // reaches the caller.
                bundleName = getBundleName();
                resBundle = ResourceBundle.getBundle(bundleName, locale);
            } catch (MissingResourceException ex) {
                bundleName = BUNDLEFILENAME;
                resBundle = ResourceBundle.getBundle(bundleName, locale);
          	}
        return resBundle;
    }

    public ResourceBundle getBaseResourceBundle() {
        return getBaseResourceBundle(Locale.getDefault());
    }

    public ResourceBundle getBaseResourceBundle(Locale locale) {
        ResourceBundle resBundle = null;
        String bundleName;
            try {
                // The same fallback as getResourceBundle, applied to the base bundle, which serves
                // codes missing from the own bundle.
                bundleName = getBaseBundleName();
                resBundle = ResourceBundle.getBundle(bundleName, locale);
            } catch (MissingResourceException ex) {
                bundleName = BASE_BUNDLEFILENAME;
                resBundle = ResourceBundle.getBundle(bundleName, locale);
            }
        return resBundle;
    }
}
