/*
 * Checks the message lookup of an application exception: a code is looked up in the subclass's own
 * bundle first and then in BaseException's bundle, with parameters filled in and a locale chosen
 * per call.
 */
package com.unionpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unionpay.common.exception.BaseEJBException;
import com.unionpay.common.exception.BaseException;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

/**
 * An application's exception with its own bundle beside it, as an application uses BaseException.
 */
public class AppExceptionTest {

	/**
	 * An exception with its own bundle beside it, used to show the own-then-base lookup.
	 */
	static class AppException extends BaseException {
		private static final long serialVersionUID = 1L;

		AppException(String errorCode, Object[] params) {
			super(errorCode, params);
		}
	}

	@Test
	public void messagesComeFromTheOwnBundleThenTheBase() {
		assertEquals("record not exist.", new BaseException(BaseException.BAS_DB_RECORD_NOT_EXIST).getMessage());
		assertEquals("tuxedo service timeout", new BaseEJBException(107).getMessage());
		assertEquals("Timeout: tuxedo service timeout", new BaseEJBException("Timeout: ", 107).getMessage());
		// Code "7" is in the own bundle, so its text wins over the base one.
		assertEquals("own record not exist.", new AppException("7", null).getMessage());
		// Code "105" is only in the base bundle, so the lookup falls back to it.
		assertEquals("send message failed", new AppException("105", null).getMessage());
		AppException withParam = new AppException("900", new Object[] { "name" });
		assertEquals("field name is empty", withParam.getMessage());
		assertEquals("champ name vide", withParam.getLocalizedMessage(Locale.FRENCH));
		// formatException begins with the message, then a line break, then the exception's class
		// name.
		assertTrue(withParam.formatException().startsWith("field name is empty" + System.lineSeparator()
				+ AppException.class.getName()));
	}

	@Test(expected = MissingResourceException.class)
	public void aCodeInNeitherBundleIsMissing() {
		// A code found in neither bundle throws MissingResourceException when the message is read.
		new BaseException("999").getMessage();
	}
}
