/*
 * Checks the length-prefix and blank rules of StringUtil, and that PropertyUtil tells an absent
 * key (null) from an absent file (IOException).
 */
package com.unionpay.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class UtilRulesTest {

	@Test
	public void lenPrefixWritesTheLengthInFront() {
		assertEquals("0812345678", StringUtil.lenPrefix("12345678", 2));
		// Length 3 padded to three digits gives 003 in front of the value.
		assertEquals("003abc", StringUtil.lenPrefix("abc", 3));
		assertEquals("", StringUtil.trim(null));
		assertTrue(StringUtil.isBlank(" \t"));
	}

	@Test
	public void propertyUtilGivesNullForAbsentKeysAndIOExceptionForAbsentFiles() throws Exception {
		PropertyUtil util = PropertyUtil.getInstance();
		// Needs appCfg/log4j.properties on the test classpath, holding
		// log4j.logger.firstuse=DEBUG.
		assertNull(util.getValueByDefaultFileKey("appCfg/log4j.properties", "noSuchKey"));
		assertEquals("DEBUG", util.getValueByDefaultFileKey("appCfg/log4j.properties", "log4j.logger.firstuse"));
		assertNull(util.getConfigResourceUrl("noSuchFile.properties"));
		try {
			util.getPropertiesByFileName("noSuchFile.properties");
			fail("a missing file must be an IOException");
		} catch (IOException expected) {
		}
	}
}
