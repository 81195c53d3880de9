/*
 * Checks the order the Function, Institute and privilege comparators impose, and the conversions
 * between short and full institute IDs in BaseVo.
 */
package com.unionpay.common.userclient.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValueObjectRulesTest {

	private static Function function(String id, String cata, String name) {
		Function f = new Function();
		f.setFucId(id);
		f.setFucCata(cata);
		f.setFucNm(name);
		return f;
	}

	private static Institute institute(String id) {
		Institute i = new Institute();
		i.setInstituteCd(id);
		return i;
	}

	private static InstPrivilege privilege(String roleGroupId) {
		InstPrivilege p = new InstPrivilege();
		p.setRoleGroupId(roleGroupId);
		return p;
	}

	@Test
	public void comparatorsOrderByTheirKeys() {
		FunctionComparator functions = new FunctionComparator();
		// The function ID decides first: F01 sorts before F02 even though its category and name
		// sort later.
		assertTrue(functions.compare(function("F01", "b", "b"), function("F02", "a", "a")) < 0);
		// With equal IDs the category decides (b after a); when the category is also equal, the
		// name decides (b before c).
		assertTrue(functions.compare(function("F01", "b", "a"), function("F01", "a", "b")) > 0);
		assertTrue(functions.compare(function("F01", "a", "b"), function("F01", "a", "c")) < 0);
		// A null ID on one side makes two functions compare as equal, whatever their other fields
		// hold.
		assertEquals(0, functions.compare(function(null, "a", "a"), function("F01", "b", "b")));

		InstituteComparator institutes = new InstituteComparator();
		assertTrue(institutes.compare(institute("0812345678"), institute("0887654321")) < 0);
		// Likewise, a null institute code compares as equal to any code.
		assertEquals(0, institutes.compare(institute(null), institute("0887654321")));

		assertTrue(new InstitutePrivComparator().compare(privilege("RG02"), privilege("RG01")) > 0);
	}

	@Test
	public void instituteIdsConvertBetweenShortAndFullForms() {
		// Spaces are trimmed first, then the leading 08 is dropped, so " 0812345678 " gives
		// 12345678. A 9-digit ID without that prefix comes back unchanged.
		assertEquals("12345678", BaseVo.convertToShortInstituteId(" 0812345678 "));
		assertEquals("123456789", BaseVo.convertToShortInstituteId("123456789"));
		// The reverse adds 08 to a trimmed 8-digit ID. A 7-digit ID is left as is, and null stays
		// null.
		assertEquals("0812345678", BaseVo.convertToFullInstituteId(" 12345678 "));
		assertEquals("1234567", BaseVo.convertToFullInstituteId("1234567"));
		assertNull(BaseVo.convertToFullInstituteId(null));
	}
}
