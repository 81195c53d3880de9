package com.unionpay.common.exception;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The base class of all exception. In system, all exception will extends the class.
 * by using message source, all the exception message will be unied.<br>
 * 
 */
public class BaseException extends Exception implements ErrorMessageResourceKeys, ResourceBundlable {

	/**
	 * A checked exception, unlike BaseEJBException, but with the same message lookup. The fixed
	 * serialVersionUID keeps serialized instances readable after the class changes.
	 */
	private static final long serialVersionUID = 316079688109527132L;
	
	/** the unique exception code in the application instance */
    private String errorCode = null;

    /**
     * Values for the {n} placeholders of the message stored under errorCode. When null, the
     * pattern is formatted with no arguments.
     */
    private Object[] params = null;

    /**
     * construct a exception with specify the error code.
     * 
     * @param errorCode
     */
    public BaseException(int errorCode) {
        super();
        // The code becomes its decimal text, so code 7 is looked up under the bundle key "7".
        this.errorCode = String.valueOf(errorCode);
    }

    /**
     * construct a exception with specify the error code and the nested
     * exception.
     * 
     * @param errorCode
     * @param nested
     */
    public BaseException(int errorCode, Throwable nested) {
        super(nested);
        this.errorCode = String.valueOf(errorCode);
    }

    public BaseException(int errorCode, Object[] params) {
        super();
        this.errorCode = String.valueOf(errorCode);
        this.params = params;
    }

    public BaseException(int errorCode, Object[] params, Throwable nested) {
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
    public BaseException(String msg, int errorCode) {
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
    public BaseException(String msg, int errorCode, Throwable nested) {
        super(msg, nested);
        this.errorCode = String.valueOf(errorCode);
    }

    /**
     * construct a exception with specify the error code.
     * 
     * @param errorCode
     */
    public BaseException(String errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public BaseException(String errorCode, Throwable nested) {
        super(nested);
        this.errorCode = errorCode;
    }

    public BaseException(String errorCode, Object[] params) {
        super();
        this.errorCode = errorCode;
        this.params = params;
    }

    public BaseException(String errorCode, Object[] params, Throwable nested) {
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
    public BaseException(String msg, String errorCode) {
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
    public BaseException(String msg, String errorCode, Throwable nested) {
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
        // The constructor message and the bundle text are joined with no separator between them.
        // With no code the result is the constructor message alone, or "" when both are absent.
        String message = super.getMessage();
        String msg = "";
        if (errorCode != null) {
            if (params == null) {
                // Throws MissingResourceException when the code exists in neither the own nor the
                // base bundle.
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
        // The locale picks both the own and the base bundle. getMessage always uses the JVM
        // default locale.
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
        // The message line is never skipped here, since getMessage returns at least "".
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
        // Climbs from the runtime class through its superclasses and takes the first package that
        // has the file, so subclasses can ship their own messages.
        return ErrorMessageUtil.getBundleNameByClass(this.getClass(), BUNDLEFILENAME);
    }

    public String getBaseBundleName() {
        return ErrorMessageUtil.getBundleNameByClass(this.getClass(), BASE_BUNDLEFILENAME);
    }

    public ResourceBundle getResourceBundle() {
        return getResourceBundle(Locale.getDefault());
    }

    public ResourceBundle getResourceBundle(Locale locale) {
        ResourceBundle resBundle = null;
        String bundleName;
            try {
                // getBundleName returns the bare name when no package holds the file. In that case
                // the catch retries the same name and rethrows MissingResourceException.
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
                // The same fallback as above for the base bundle.
                bundleName = getBaseBundleName();
                resBundle = ResourceBundle.getBundle(bundleName, locale);
            } catch (MissingResourceException ex) {
                bundleName = BASE_BUNDLEFILENAME;
                resBundle = ResourceBundle.getBundle(bundleName, locale);
            }
        return resBundle;
    }
}
