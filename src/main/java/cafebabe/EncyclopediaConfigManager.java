package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;

/**
 * Root address of the product encyclopedia pages, picked by the encyclopedia host setting of the
 * developer options ("key_is_encyclopedia_host_check": 1 the develop content center, otherwise the
 * commercial one). Empty when that domain is not configured; the pages then use the cloud root.
 */
public class EncyclopediaConfigManager {
    private static final String TAG = "EncyclopediaConfigManager";

    private static final Object LOCK = new Object();

    private static volatile EncyclopediaConfigManager sInstance;

    private EncyclopediaConfigManager() {
    }

    public static EncyclopediaConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new EncyclopediaConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * @return the root, ending with '/', or "" when none is configured
     */
    public String getEncyclopediaUrlRoot() {
        int hostCheck = 0;
        String stored = DataBaseApi.getInternalStorage("key_is_encyclopedia_host_check");
        if (!TextUtils.isEmpty(stored)) {
            try {
                hostCheck = Integer.parseInt(stored);
            } catch (NumberFormatException exception) {
                Logger2.error(true, TAG, "number format fail");
            }
        }
        String key = hostCheck == 1 ? "domain_wise_content_center_develop" : "domain_wise_content_center_commercial";
        String domain = DomainConfig.getInstance().getProperty(key);
        if (TextUtils.isEmpty(domain)) {
            return "";
        }
        return domain.endsWith("/") ? domain : domain + "/";
    }
}
