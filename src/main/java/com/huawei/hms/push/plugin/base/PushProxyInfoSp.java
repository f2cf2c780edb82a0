/*
 * Process-wide preferences store named push_proxy_info. It holds integer counters keyed by name,
 * plus one token_3rd entry that keeps a SHA-256 hex digest of a third-party token. getProxyEntries
 * strips the token entry, so the counter methods (zero lookup, reset) see only counter values. The
 * instance is created lazily once and shared by all callers.
 */
package com.huawei.hms.push.plugin.base;

import android.content.Context;

import com.huawei.hms.aaid.utils.PushPreferences;
import com.huawei.hms.utils.HEX;
import com.huawei.hms.utils.SHA256;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PushProxyInfoSp extends PushPreferences {
    /**
     * Double-checked lazy singleton; volatile makes the fully built instance visible across
     * threads. The Context of the first caller is the one kept.
     */
    public static volatile PushProxyInfoSp instance;
    public Context context;

    public PushProxyInfoSp(Context context2) {
        super(context2, "push_proxy_info");
        this.context = context2;
    }

    public static PushProxyInfoSp getInstance(Context context2) {
        if (instance == null) {
            synchronized (PushProxyInfoSp.class) {
                if (instance == null) {
                    instance = new PushProxyInfoSp(context2);
                }
            }
        }
        return instance;
    }

    public List<String> getZeroValueKeys() {
        Map<String, ?> proxyEntries = getProxyEntries();
        ArrayList zeroKeys = new ArrayList();
        for (Map.Entry next : proxyEntries.entrySet()) {
            // The cast requires every non-token entry to be an Integer; a value of any other type
            // throws ClassCastException here.
            if (((Integer) next.getValue()).intValue() == 0) {
                zeroKeys.add(next.getKey());
            }
        }
        return zeroKeys;
    }

    public String getThirdPartyToken() {
        return getString("token_3rd");
    }

    public boolean isEmpty() {
        Map<String, ?> all = getAll();
        return all == null || all.isEmpty();
    }

    /**
     * Writes 0 to each counter key. The token entry is excluded by getProxyEntries, so it stays
     * untouched.
     */
    public void resetCounters() {
        for (String key : getProxyEntries().keySet()) {
            saveInt(key, 0);
        }
    }

    public void saveCounter(String key, int count) {
        saveInt(key, count);
    }

    // Only the SHA-256 hex digest of the token is stored.
    public boolean saveThirdPartyToken(String token) {
        // The token is encoded as UTF-8 before hashing. A null token throws NullPointerException
        // before anything is saved.
        return saveString("token_3rd", HEX.encodeHexString(SHA256.digest(token.getBytes(Charset.forName("UTF-8"))), false));
    }

    public Map<String, ?> getProxyEntries() {
        Map<String, ?> all = getAll();
        if (all == null || all.isEmpty()) {
            return Collections.emptyMap();
        }
        // Dropping token_3rd from the map that getAll returned leaves only the counter entries for
        // callers.
        all.remove("token_3rd");
        return all;
    }
}
