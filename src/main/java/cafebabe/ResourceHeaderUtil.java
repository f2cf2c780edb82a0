/*
 * Splits text packets made of digits, '/' or '-', digits, 'E' or '|', then '/' or '#', then a
 * payload, and classifies MIME types and resource URLs. Packets are decoded as ISO-8859-1, which
 * maps each byte to one char, so the payload bytes come back unchanged.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceHeaderUtil {
    /**
     * Group 1 is everything after the second separator; for example "12-34#abc" matches, with
     * group 1 "abc" starting at index 6.
     */
    public static final Pattern HEADER_PATTERN = Pattern.compile("[0-9]*[/-][0-9|E]*[/#]([\\s\\S]*)");
    public static final Pattern RESOURCE_FILE_PATTERN = Pattern.compile(".*\\." +
            "(js|css|png|jpeg|jpg|webp|gif|svg|ttf|ico34|ico|json)(\\?.*)?");

    public static boolean isValidPacket(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        return HEADER_PATTERN.matcher(new String(bytes, Charset.forName("ISO_8859_1"))).matches();
    }

    public static String getHeader(byte[] bytes) {
        if (!isValidPacket(bytes)) {
            return "";
        }
        String packet = new String(bytes, Charset.forName("ISO_8859_1"));
        Matcher matcher = HEADER_PATTERN.matcher(packet);
        // Returns the text before the "/" or "#" that ends the header.
        return matcher.matches() ? packet.substring(0, matcher.start(1) - 1) : "";
    }

    public static byte[] getPayload(byte[] bytes) {
        if (bytes == null) {
            return ListUtils.emptyBytes();
        }
        if (!isValidPacket(bytes)) {
            return ListUtils.emptyBytes();
        }
        String packet = new String(bytes, Charset.forName("ISO_8859_1"));
        int length = packet.length();
        // Packets under 4 chars give no payload, even though the pattern also matches shorter
        // input such as "//".
        if (length < 4) {
            return ListUtils.emptyBytes();
        }
        Matcher matcher = HEADER_PATTERN.matcher(packet);
        int separatorIndex = matcher.matches() ? matcher.start(1) - 1 : -1;
        int payloadStart = separatorIndex + 1;
        if (separatorIndex == -1 || length < payloadStart) {
            return ListUtils.emptyBytes();
        }
        // Unlike getHeader, this header keeps the separator: for "12-34#abc" it is "12-34#" and
        // the payload is "abc"; the header is only logged.
        String header = packet.substring(0, payloadStart);
        String payload = packet.substring(payloadStart, length);
        Logger.debug(true, "mx2", "parse header: ", CommonLibUtil.processString(header), " data len: ", Integer.valueOf(payload.length()));
        return payload.getBytes(Charset.forName("ISO_8859_1"));
    }

    public static String stripParameters(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "*";
        }
        if (!mimeType.contains(";")) {
            return mimeType;
        }
        // A value such as ";" splits to an empty array and falls back to "*"; "text/html;
        // charset=utf-8" gives "text/html".
        String[] split = mimeType.split(";");
        return split.length > 0 ? split[0] : "*";
    }

    public static boolean isResourceFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The whole string must match, so "a.png?v=2" counts as a resource but "a.png/x" does not.
        return RESOURCE_FILE_PATTERN.matcher(str).matches();
    }
}
