package cafebabe;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class SafeLog {
    public static final Pattern MASK_CHAR_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    /**
     * Every tag gets the same fixed prefix, e.g. "Net" becomes "SecurityComp10105306: Net".
     */
    public static String buildTag(String tag) {
        return SharedHelpers.concatPair("SecurityComp10105306: ", tag);
    }

    public static void logError(String tag, String message, Throwable error) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        buildTag(tag);
        error.getMessage();
    }

    public static void logMasked(String tag, String message, boolean isMasked) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        buildTag(tag);
        maskText(message, isMasked);
    }

    public static void logMessage(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        buildTag(tag);
        maskText(message, false);
    }

    public static void logPlain(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        buildTag(tag);
        maskText(message, false);
    }

    /**
     * Returns "" for empty input and the text unchanged when isMasked is false. With isMasked true, one
     * character becomes "*"; otherwise every second digit, letter or CJK character is masked while
     * other characters keep their place and are not counted, e.g. "ab-cd" becomes "a*-c*".
     */
    public static String maskText(String text, boolean isMasked) {
        StringBuilder sb = new StringBuilder(512);
        if (TextUtils.isEmpty(text)) {
            return sb.toString();
        }
        if (!isMasked) {
            sb.append(text);
        } else if (TextUtils.isEmpty(text)) {
            sb.append(text);
        } else {
            int length = text.length();
            if (1 == length) {
                sb.append('*');
            } else {
                // Every second digit, letter or CJK character is replaced by '*'
                StringBuilder masked = new StringBuilder(length);
                int maskableIndex = 1;
                for (int index = 0; index < length; index++) {
                    char ch = text.charAt(index);
                    if (MASK_CHAR_PATTERN.matcher(String.valueOf(ch)).matches()) {
                        if (maskableIndex % 2 == 0) {
                            ch = '*';
                        }
                        maskableIndex++;
                    }
                    masked.append(ch);
                }
                sb.append(masked.toString());
            }
        }
        return sb.toString();
    }
}
