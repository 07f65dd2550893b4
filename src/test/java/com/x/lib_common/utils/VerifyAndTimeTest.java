/*
 * Runs plain assertions under Robolectric on the input checks in VerifyUtils and on TimeUtil's
 * parsing and formatting of dates, covering accepted values, values just outside the rules, and
 * null or unparsable input.
 */
package com.x.lib_common.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VerifyAndTimeTest {

    @Test
    public void mobileNumbersAreElevenDigitsFromOneThreeToOneNine() {
        assertTrue(VerifyUtils.isMobileNumber("13812345678"));
        // Eleven digits but a second digit of 2, so it is rejected.
        assertFalse(VerifyUtils.isMobileNumber("12812345678"));
        // Ten digits is one too few.
        assertFalse(VerifyUtils.isMobileNumber("1381234567"));
        assertFalse(VerifyUtils.isMobileNumber(""));
        // Null gives false rather than an exception.
        assertFalse(VerifyUtils.isMobileNumber(null));
    }

    @Test
    public void passwordsNeedSixOrMoreLettersAndDigitsOfBothKinds() {
        assertTrue(VerifyUtils.isPassword("abc123"));
        // Five characters is too short, even with both letters and digits.
        assertFalse(VerifyUtils.isPassword("abc12"));
        assertFalse(VerifyUtils.isPassword("abcdefg"));
        assertFalse(VerifyUtils.isPassword("1234567"));
        // Seven characters with both kinds still fail because of the space.
        assertFalse(VerifyUtils.isPassword("abc 123"));
    }

    @Test
    public void codesAreFourToSixDigits() {
        // Both ends of the range pass: four digits and six digits.
        assertTrue(VerifyUtils.isCode("1234"));
        assertTrue(VerifyUtils.isCode("123456"));
        assertFalse(VerifyUtils.isCode("123"));
        assertFalse(VerifyUtils.isCode("12a4"));
    }

    @Test
    public void registrationEmailIsStricterThanTheReportOne() {
        assertTrue(VerifyUtils.isEmail("li.ming@example.com"));
        // The plus sign is where the strict and loose checks differ. The loose check still rejects
        // a space and a domain with no dot.
        assertFalse(VerifyUtils.isEmail("li+ming@example.com"));
        assertTrue(VerifyUtils.isLooseEmail("li+ming@example.com"));
        assertFalse(VerifyUtils.isLooseEmail("li ming@example.com"));
        assertFalse(VerifyUtils.isLooseEmail("liming@example"));
    }

    @Test
    public void datesAreReformattedAndBadOnesGiveEmptyText() {
        // The text is parsed, then reformatted to month, day and hour, so minutes and seconds are
        // dropped.
        assertEquals("05月06日 07时", TimeUtil.formartDate(
                TimeUtil.getDateFromFormatString("2026-05-06 07:08:09", "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH时"));
        assertNull(TimeUtil.getDateFromFormatString("not a date", "yyyy-MM-dd HH:mm:ss"));
        // A null input makes the parser return null, and formartDate turns that null date into
        // empty text.
        assertEquals("", TimeUtil.formartDate(TimeUtil.getDateFromFormatString(null, "yyyy-MM-dd"), "MM-dd"));
    }
}
