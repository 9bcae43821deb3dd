/*
 * Checks IdCardUtils.isValidIdCard against 18-digit numbers whose final check character may be in
 * either case, 15-digit numbers whose birth date must be a real date, wrong lengths and null, and
 * isValidPhone against eleven-digit numbers.
 */
package common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Identity card verification (ValidatorIdentityCardActivity) and the mobile number check used by
 * the login and message-verify forms.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardUtilsTest {

    @Test
    public void acceptsEighteenDigitNumberWithRightCheckDigit() {
        assertTrue(IdCardUtils.isValidIdCard("11010519491231002X"));
        // The trailing X is accepted in lower case as well.
        assertTrue(IdCardUtils.isValidIdCard("11010519491231002x"));
        assertTrue(IdCardUtils.isValidIdCard("440524188001010014"));
    }

    @Test
    public void rejectsWrongCheckDigitBadDateAndWrongLength() {
        assertFalse(IdCardUtils.isValidIdCard("110105194912310021"));
        // The birth month in this number is 13, so it is refused even though its length is right.
        assertFalse(IdCardUtils.isValidIdCard("110105194913310024"));
        // Sixteen characters, which is neither of the two accepted lengths.
        assertFalse(IdCardUtils.isValidIdCard("1101051949123100"));
        assertFalse(IdCardUtils.isValidIdCard(null));
    }

    @Test
    public void acceptsFifteenDigitNumberWithRealBirthDate() {
        assertTrue(IdCardUtils.isValidIdCard("110105491231002"));
        assertFalse(IdCardUtils.isValidIdCard("110105491331002"));
    }

    @Test
    public void mobileNumberMustBeElevenDigitsStartingWithOneThreeToNine() {
        assertTrue(IdCardUtils.isValidPhone("13800138000"));
        assertFalse(IdCardUtils.isValidPhone("12800138000"));
        assertFalse(IdCardUtils.isValidPhone("1380013800"));
        // The leading space is not trimmed, so an otherwise valid number fails.
        assertFalse(IdCardUtils.isValidPhone(" 13800138000"));
    }
}
