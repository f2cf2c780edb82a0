/*
 * Produces a hashed phone identifier and exposes it under several names, checks whether a product
 * is a router in home-center mode, and forwards the device model lookup. getDeviceId takes the MAC
 * address of the interface named wlan0 and formats it as colon-separated upper-case hex. When that
 * yields nothing, it falls back to the secure android_id setting, then returns the lowercase hex
 * SHA-256 of whichever text it got. getPhoneId and getUuid both return that same value, so any
 * change to getDeviceId changes all three.
 */
package cafebabe;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.lib.constants.CommonLibConstants;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.FormatterClosedException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

public class DeviceInfoUtil {
    /**
     * The phone's id sent to the clouds: the same value as getDeviceId.
     */
    public static String getPhoneId() {
        return getDeviceId();
    }

    /**
     * The phone's id in the usage reports; the same value as getDeviceId.
     */
    public static String getUuid() {
        return getDeviceId();
    }

    /**
     * The product is a router that works in host mode: its main help is of a router type and has
     * the home center flag.
     */
    public static boolean isRouterHomeCenter(String productId) {
        // When no entry is found the null check below gives false rather than an exception.
        MainHelpEntity entity = DeviceListManager.getMainHelpEntity(productId);
        return entity != null && AddDeviceInfoFactory.isRouterDevice(entity.getDeviceTypeId())
            && entity.getHomeCenter() == CommonLibConstants.HOME_CENTER_FLAG;
    }

    public static String getDeviceModel() {
        return DeviceInfoUtil2.getDeviceModel();
    }

    /**
     * The value is recomputed on every call and is 64 lowercase hex characters, or null if SHA-256
     * is unavailable.
     */
    public static String getDeviceId() {
        String mac;
        String rawId = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                Iterator iterator = Collections.list(networkInterfaces).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = (NetworkInterface) iterator.next();
                    // Only the first interface named wlan0, in any case, is used. The loop stops
                    // there even when its hardware address is null, which leaves rawId null and
                    // sends it to the android_id fallback.
                    if (networkInterface != null && "wlan0".equalsIgnoreCase(networkInterface.getName())) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress == null) {
                            mac = null;
                        } else {
                            StringBuilder macBuilder = new StringBuilder(128);
                            for (byte addressByte : hardwareAddress) {
                                // Formatter treats a negative Byte as unsigned, so byte -1 becomes
                                // "FF:". Six bytes give "AA:BB:CC:DD:EE:FF:" before the trailing
                                // colon is cut.
                                macBuilder.append(String.format(Locale.ENGLISH, "%02X:", Byte.valueOf(addressByte)));
                            }
                            // An empty address array leaves an empty string, which the fallback
                            // below also catches.
                            if (macBuilder.length() > 0) {
                                macBuilder.deleteCharAt(macBuilder.length() - 1);
                            }
                            mac = macBuilder.toString();
                        }
                        rawId = mac;
                        break;
                    }
                }
            }
        } catch (SocketException | NoSuchElementException | IllegalFormatException | IndexOutOfBoundsException | FormatterClosedException unused) {
            // rawId is assigned only after a full match, so any failure here leaves it empty and
            // the android_id fallback runs.
            AppLogger.error(true, "ee2", "getNewMac fail");
        }
        // isEmpty covers both the null from a missing hardware address and the empty string.
        if (TextUtils.isEmpty(rawId)) {
            Context appContext = AppContextHelper.getAppContext();
            rawId = appContext != null ? Settings.Secure.getString(appContext.getContentResolver(), "android_id") : "";
        }
        StringBuilder idBuilder = new StringBuilder(10);
        idBuilder.append(rawId);
        String idText = idBuilder.toString();
        if (idText == null) {
            return null;
        }
        try {
            byte[] bytes = idText.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(bytes);
            byte[] digest = sha256.digest();
            StringBuffer stringBuffer = new StringBuffer(128);
            for (byte digestByte : digest) {
                // Masking with 255 turns the signed byte into 0..255, so -16 becomes 240, which
                // gives "f0". Byte 5 gives "5", which the check below pads to "05" so every byte
                // adds exactly two characters.
                String hexString = Integer.toHexString(digestByte & 255);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException unused2) {
            return null;
        }
    }
}
