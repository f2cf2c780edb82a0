package cafebabe;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class SafeLog {
    public static final Pattern MASK_CHAR_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    /**
     * Every tag gets the same fixed prefix, e.g. "Net" becomes "SecurityComp10105306: Net".
     */
    public static String buildTag(String str) {
        return SharedHelpers.concatPair("SecurityComp10105306: ", str);
    }

    public static void logError(String str, String str2, Throwable th) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        buildTag(str);
        th.getMessage();
    }

    public static void logMasked(String str, String str2, boolean z) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        buildTag(str);
        maskText(str2, z);
    }

    public static void logMessage(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        buildTag(str);
        maskText(str2, false);
    }

    public static void logPlain(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        buildTag(str);
        maskText(str2, false);
    }

    /**
     * Returns "" for empty input and the text unchanged when z is false. With z true, one
     * character becomes "*"; otherwise every second digit, letter or CJK character is masked while
     * other characters keep their place and are not counted, e.g. "ab-cd" becomes "a*-c*".
     */
    public static String maskText(String str, boolean z) {
        StringBuilder sb = new StringBuilder(512);
        if (TextUtils.isEmpty(str)) {
            return sb.toString();
        }
        if (!z) {
            sb.append(str);
        } else if (TextUtils.isEmpty(str)) {
            sb.append(str);
        } else {
            int length = str.length();
            if (1 == length) {
                sb.append('*');
            } else {
                // Every second digit, letter or CJK character is replaced by '*'
                StringBuilder sb2 = new StringBuilder(length);
                int i = 1;
                for (int i2 = 0; i2 < length; i2++) {
                    char charAt = str.charAt(i2);
                    if (MASK_CHAR_PATTERN.matcher(String.valueOf(charAt)).matches()) {
                        if (i % 2 == 0) {
                            charAt = '*';
                        }
                        i++;
                    }
                    sb2.append(charAt);
                }
                sb.append(sb2.toString());
            }
        }
        return sb.toString();
    }
}
