package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceHeaderUtil {
    /**
     * Accepts digits, "/" or "-", digits or E or "|", then "/" or "#" and any payload.
     */
    public static final Pattern HEADER_PATTERN = Pattern.compile("[0-9]*[/-][0-9|E]*[/#]([\\s\\S]*)");
    public static final Pattern RESOURCE_FILE_PATTERN = Pattern.compile(".*\\." +
            "(js|css|png|jpeg|jpg|webp|gif|svg|ttf|ico34|ico|json)(\\?.*)?");

    public static boolean isValidPacket(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        // ISO-8859-1 maps each byte to one char, so string indices equal byte offsets.
        return HEADER_PATTERN.matcher(new String(bytes, Charset.forName("ISO_8859_1"))).matches();
    }

    public static String getHeader(byte[] bytes) {
        if (!isValidPacket(bytes)) {
            return "";
        }
        String str = new String(bytes, Charset.forName("ISO_8859_1"));
        Matcher matcher = HEADER_PATTERN.matcher(str);
        // Returns the text before the "/" or "#" that ends the header.
        return matcher.matches() ? str.substring(0, matcher.start(1) - 1) : "";
    }

    public static byte[] getPayload(byte[] bytes) {
        if (bytes == null) {
            return ListUtils.emptyBytes();
        }
        if (!isValidPacket(bytes)) {
            return ListUtils.emptyBytes();
        }
        String str = new String(bytes, Charset.forName("ISO_8859_1"));
        int length = str.length();
        // Packets shorter than 4 bytes yield an empty payload.
        if (length < 4) {
            return ListUtils.emptyBytes();
        }
        Matcher matcher = HEADER_PATTERN.matcher(str);
        int indexOf = matcher.matches() ? matcher.start(1) - 1 : -1;
        int i = indexOf + 1;
        if (indexOf == -1 || length < i) {
            return ListUtils.emptyBytes();
        }
        // For example, "1/2#abc" gives the header "1/2#" and the payload bytes "abc".
        String substring = str.substring(0, i);
        String substring2 = str.substring(i, length);
        Logger.debug(true, "mx2", "parse header: ", CommonLibUtil.processString(substring), " data len: ", Integer.valueOf(substring2.length()));
        return substring2.getBytes(Charset.forName("ISO_8859_1"));
    }

    /**
     * Returns the text before the first ";". Empty input, or input starting with ";" and nothing
     * else, returns "*".
     */
    public static String stripParameters(String str) {
        if (TextUtils.isEmpty(str)) {
            return "*";
        }
        if (!str.contains(";")) {
            return str;
        }
        String[] split = str.split(";");
        return split.length > 0 ? split[0] : "*";
    }

    /**
     * Matches by extension, with an optional query string allowed after it.
     */
    public static boolean isResourceFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return RESOURCE_FILE_PATTERN.matcher(str).matches();
    }
}
