package cafebabe;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

import com.huawei.hilink.framework.kit.entity.deviceprofile.CallPushRule;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.util.R$array;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * 字符串工具类
 */
public class StringUtils2 {
    private static final String TAG = "pe2";

    /**
     * isBlank
     *
     * @param str str
     * @return boolean
     */
    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank, unlike isEmptyString.
        return str == null || str.trim().length() == 0;
    }

    /**
     * isEmpty
     *
     * @param str str
     * @return true is empty
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * isTooManyChars
     *
     * @param str String
     * @return boolean
     */
    public static boolean isTooManyChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Sizes are measured in UTF-8 bytes, not characters; the limit is 5 MiB (5242880
            // bytes).
            return isOver5Mb(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException unused) {
            Logger3.error(true, TAG, "isTooManyChar error");
            return false;
        }
    }

    public static boolean isOver64KbUtf8(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            byte[] bytes = str.getBytes("UTF-8");
            // A string of exactly 65536 bytes is not over the limit; only a longer one is.
            return bytes != null && bytes.length > 65536;
        } catch (UnsupportedEncodingException unused) {
            Logger3.error(true, TAG, "isTooManyCharOver64Kb error");
            return false;
        }
    }

    public static boolean isOver5Mb(byte[] bArr) {
        return bArr != null && bArr.length > 5242880;
    }

    public static boolean isOver6Mb(byte[] bArr) {
        return bArr != null && bArr.length > 6291456;
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Builds a random string of lowercase letters and digits
     *
     * @param num length of the string
     * @return random string
     */
    public static String randomString(int num) {
        // The 512 is only an initial capacity; num may be larger. A num of zero or less returns
        // "".
        StringBuffer buffer = new StringBuffer(512);
        SecureRandom secureRandom = SecureRandomProvider.getSecureRandom();
        String randomStr = "";
        for (int i = 0; i < num; i++) {
            // Each position is a letter or a digit with even odds, so digits are 1 in 20 of all
            // characters rather than 10 in 36.
            String secRandom = (secureRandom.nextInt(2) % 2) == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(secRandom)) {
                // 97 is 'a', so this adds a lowercase letter a-z.
                buffer.append((char) (secureRandom.nextInt(26) + 97));
            } else {
                buffer.append(String.valueOf(secureRandom.nextInt(10)));
            }
            randomStr = buffer.toString();
        }
        return randomStr;
    }

    public static String getBabyCryAlarmRuleName(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger3.warn(true, TAG, "getBabyCryAlarmRuleName deviceId is empty");
            return "invalidIFTTTRuleName";
        }
        // The device id is cut to its first 20 characters before the suffix is joined.
        return SharedHelpers.concatPair(deviceId.length() > 20 ? deviceId.substring(0, 20) : deviceId, "babyCryAlarm");
    }

    public static String getIftttRuleNameForRule(CallPushRule callPushRule, String str, int i) {
        String str2;
        if (TextUtils.isEmpty(str) || callPushRule == null) {
            Logger3.warn(true, TAG, "getIftttRuleName deviceId is empty or callPushRule is null");
            return "invalidIFTTTRuleName";
        }
        // i must be a valid index into voip_rule_suffix, or the lookup throws.
        String[] stringArray = AppContextHelper.getAppContext().getResources().getStringArray(R$array.voip_rule_suffix);
        str2 = str + "_" + callPushRule.getRuleName() + stringArray[i];
        // The combined name is capped at 128 characters, which can cut into the suffix.
        if (str2.length() > 128) {
            str2 = str2.substring(0, 128);
        }
        Logger3.info(true, TAG, " getIftttRuleName ruleIndex = ", Integer.valueOf(i), " ruleName = ", str2);
        return str2;
    }

    public static String getIftttRuleName(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            Logger3.warn(true, TAG, "getIftttRuleName deviceId is empty");
            return "invalidIFTTTRuleName";
        }
        StringBuilder sb = new StringBuilder();
        String[] stringArray = AppContextHelper.getAppContext().getResources().getStringArray(R$array.voip_rule_suffix);
        String str2 = str;
        // With i of 0 or more, the id is cut to 30 characters and the suffix at index i is added;
        // with a negative i, the id is cut to 32 characters and no suffix is added.
        if (i >= 0) {
            int len;
            if (str.length() > 30) {
                len = 30;
            } else {
                len = str.length();
            }
            return sb.append(str.substring(0, len)).append(stringArray[i]).toString();
        }
        if (str.length() > 32) {
            str2 = str.substring(0, 32);
        }
        StringBuilder append = sb.append(str2);
        Logger3.info(true, TAG, " getIftttRuleName ruleIndex = ", Integer.valueOf(i), " ruleName = ", str2);
        return append.toString();
    }

    /**
     * concat
     *
     * @param strArr String[]
     * @return concat value
     */
    public static String concatStrings(String[] strArr) {
        if (strArr == null) {
            return "null";
        }
        // Returns the text "null" when there is no array to join.
        if (TextUtils.concat(strArr) == null) {
            return "null";
        }
        return TextUtils.concat(strArr).toString();
    }

    /**
     * join value to string
     *
     * @param lst List<String[]> value
     * @return join value to string
     */
    public static String joinStringArrays(List<String[]> lst) {
        StringBuffer buffer = new StringBuffer(512);

        // Each array is followed by a comma, including the last, so a list of two arrays gives
        // "a,b,". A null list gives "null".
        if (lst == null) {
            buffer.append("null");
        } else {
            for (String[] strArr : lst) {
                buffer.append(concatStrings(strArr));
                buffer.append(",");
            }
        }

        return buffer.toString();
    }

    /**
     * getString By indexStart and indexEnd
     *
     * @param str, String
     * @param indexStart, int
     * @param indexEnd, int
     * @return String
     */
    public static String safeSubstring(String str, int indexStart, int indexEnd) {
        if (str == null) {
            return "";
        }
        // Any bad range gives "" instead of throwing; a start equal to the end also gives "".
        if (indexStart < 0) {
            return "";
        }
        if (indexEnd > str.length()) {
            return "";
        }
        if (indexEnd - indexStart < 0) {
            return "";
        }
        return str.substring(indexStart, indexEnd);
    }

    /**
     * equalsNullSafe
     *
     * @param strA String value
     * @param strB String value
     * @return whether two string is equal
     */
    public static boolean equalsNullSafe(String strA, String strB) {
        if (strA == null) {
            return strB == null;
        }
        return TextUtils.equals(strA, strB);
    }

    /**
     * return bytes with UTF-8 charset
     *
     * @param str String
     * @return Byte[]
     */
    public static byte[] toUtf8Bytes(String str) {
        byte[] bArr = null;
        // The "UTF-8" name is a constant, so only a null str skips the conversion; the result is
        // never null.
        if (!(str == null || TextUtils.isEmpty("UTF-8"))) {
            try {
                bArr = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException unused) {
                throw new IllegalStateException("UTF-8UnsupportedEncodingException");
            }
        }
        if (bArr == null) {
            return ListUtils.getEmptyBytes();
        }
        return bArr;
    }

    /**
     * Convert a utf8 character-set byte array into a string
     *
     * @param bytes byte[]
     * @return String
     */
    public static String fromUtf8Bytes(byte[] bytes) {
        String str = "";
        if (!(bytes == null || TextUtils.isEmpty("UTF-8"))) {
            try {
                str = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException unused) {
                throw new IllegalStateException("UTF-8UnsupportedEncodingException");
            }
        }
        return str;
    }

    /**
     * substringFrom
     *
     * @param str       String
     * @param fromIndex fromIndex
     * @return String
     */
    public static String substringFrom(String str, int fromIndex) {
        // Null is returned as null; an out-of-range index gives "".
        if (str == null) {
            return str;
        }
        try {
            return str.substring(fromIndex);
        } catch (IndexOutOfBoundsException unused) {
            Logger3.error(false, TAG, "substring--Exception");
            return "";
        }
    }

    /**
     * highlightText
     *
     * @param content     content
     * @param focusString focusString
     * @param font        font
     * @param textSize    textSize
     * @param textColor   textColor
     * @return SpannableString
     */
    @NonNull
    public static SpannableString highlightText(String content, String focusString, String font, int textSize, int textColor) {
        // Returns empty text when any of content, focus string or font is empty; when the focus
        // string is missing from content, content is returned without styling.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(focusString) || TextUtils.isEmpty(font)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(content);
        int indexOf = content.indexOf(focusString);
        if (indexOf < 0) {
            Logger3.error(true, TAG, "Did not find this focusText");
            return spannableString;
        }
        int length = indexOf + focusString.length();
        // Only the first match is styled, with flag 33, SPAN_EXCLUSIVE_INCLUSIVE.
        spannableString.setSpan(new TypefaceSpan(font), indexOf, length, 33);
        spannableString.setSpan(new ForegroundColorSpan(textColor), indexOf, length, 33);
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), indexOf, length, 33);
        return spannableString;
    }

    /**
     * indexOfOrZero
     *
     * @param content     content
     * @param focusString focusString
     * @return int
     */
    public static int indexOfOrZero(String content, String focusString) {
        int indexOf;
        // Returns 0 both for a real match at 0 and for no match, so callers cannot tell the two
        // apart.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(focusString)) {
            indexOf = 0;
        } else {
            indexOf = content.indexOf(focusString);
        }
        int i = 0;
        if (indexOf >= 0) {
            i = indexOf;
        }
        return i;
    }

    public static String normalizePhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        // Only domestic builds strip spaces and the country prefix; other builds return the number
        // as it is.
        if (!CustCommUtil.isDomesticVersion()) {
            return phoneNumber;
        }
        // Whitespace is removed before the prefix checks, so "+86 138..." loses its prefix too.
        String replaceAll = phoneNumber.replaceAll("\\s*", "");
        String safeSubstring = safeSubstring(replaceAll, 0, 4);
        String safeSubstring2 = safeSubstring(replaceAll, 0, 3);
        // The four-character "0086" is checked before "+86".
        if (TextUtils.equals(safeSubstring, "0086")) {
            replaceAll = substringFrom(replaceAll, 4);
        } else if (TextUtils.equals(safeSubstring2, "+86")) {
            replaceAll = substringFrom(replaceAll, 3);
        }
        return replaceAll;
    }
}
