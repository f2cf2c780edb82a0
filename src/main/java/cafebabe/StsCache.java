package cafebabe;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the result of the STS negotiation of each speaker, by MAC address, for the data ciphers.
 */
public class StsCache {
    private static final StsCache INSTANCE = new StsCache();

    private final Map<String, Object> ciphers = new ConcurrentHashMap<>();

    public static StsCache getInstance() {
        return INSTANCE;
    }

    public void saveResult(String mac, Object negotiateResult) {
        if (TextUtils.isEmpty(mac) || negotiateResult == null) {
            return;
        }
        ciphers.put(mac, negotiateResult);
    }

    public Object getCipher(String mac) {
        return TextUtils.isEmpty(mac) ? null : ciphers.get(mac);
    }

    public boolean isExistCipher(String mac) {
        return getCipher(mac) != null;
    }

    /**
     * @return true when a cipher was stored for the MAC
     */
    public boolean removeCipher(String mac) {
        return !TextUtils.isEmpty(mac) && ciphers.remove(mac) != null;
    }
}
