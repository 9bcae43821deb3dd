/*
 * Static validators for form input: regular expressions decide the shape, and isValidIdCard then
 * checks the birth date through isValidDate and, for 18 digits, the weighted check digit. The
 * isInvalid methods return true on a bad value and the isValid ones on a good one; all of them
 * treat null as bad.
 */
package common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks for identity card numbers, mobile numbers and invoice fields.
 */
public class IdCardUtils {

    public static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Taxpayer id or unified social credit code: 15, 17, 18 or 20 letters and digits. */
    public static final Pattern TAX_NUMBER = Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{17}|[0-9A-Z]{18}|[0-9A-Z]{20})$");
    public static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    public static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    /**
     * There is one weight for each of the first 17 digits, and CHECK_CODES is indexed by the
     * weighted sum mod 11.
     */
    public static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    public static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * An 18-digit resident identity card number (birth date and ISO 7064 check digit verified), or a
     * 15-digit number of the first generation (birth date verified).
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (ID_18.matcher(idCard).matches()) {
            if (!isValidDate("yyyyMMdd", idCard.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            // For example, a weighted sum of 100 gives 100 % 11 = 1, so the last character must be
            // '0'; a lowercase x passes through toUpperCase.
            return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
        }
        if (ID_15.matcher(idCard).matches()) {
            // With yy, SimpleDateFormat puts the year within 80 years before and 20 years after
            // now, so some two-digit years land in the future and fail.
            return isValidDate("yyMMdd", idCard.substring(6, 12));
        }
        return false;
    }

    public static boolean isValidDate(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects values that would otherwise roll over, such as month 13 or
        // day 32; a date of today passes, and any later one fails.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * An invoice title must hold some text other than blanks.
     */
    public static boolean isInvalidTitle(String title) {
        return title == null || TextUtils.isEmpty(title.trim());
    }

    public static boolean isInvalidTaxNumber(String taxNumber) {
        // Upper-casing first lets lowercase letters pass; a length of 16 or 19 characters fails.
        return taxNumber == null || !TAX_NUMBER.matcher(taxNumber.toUpperCase(Locale.ROOT)).matches();
    }

    public static boolean isInvalidAddress(String address) {
        return address == null || TextUtils.isEmpty(address.trim());
    }
}
