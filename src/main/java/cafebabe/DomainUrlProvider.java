/*
 * Holds a lazily created, process-wide instance that reads two integer flags from internal storage
 * once, in its constructor. It builds a content-center URL from DomainConfig properties. The URL
 * depends on whether the network is connected and on the stored encyclopedia flag.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;

/**
 * 配置url模式获取
 *
 */
public class DomainUrlProvider {
    public static final Object LOCK = new Object();
    public static volatile DomainUrlProvider sIntance;
    public int wholeHouseHostCheck = 0;
    public int encyclopediaHostCheck = 0;

    /**
     * Flags are read only here, so later changes to storage are not seen by the existing instance.
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, so a missing
     * value becomes 0.
     */
    public DomainUrlProvider()  {
        String result = DataBaseApi.getInternalStorage("key_is_whole_house_host_check");
        try {
            wholeHouseHostCheck = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            wholeHouseHostCheck = 0;
            Logger2.error(true, "af2", "number format fail");
        }
        String encyclopediaStr = DataBaseApi.getInternalStorage("key_is_encyclopedia_host_check");
        try {
            encyclopediaHostCheck = Integer.parseInt(encyclopediaStr);
        } catch (NumberFormatException e) {
            encyclopediaHostCheck = 0;
            Logger2.error(true, "af2", "number format fail");
        }
    }

    /**
     * Double-checked locking: the volatile field lets the first unlocked check skip the lock once
     * the instance exists, and the second check under LOCK stops two threads from both
     * constructing it.
     */
    public static DomainUrlProvider getInstance() {
        if (sIntance == null) {
            synchronized (LOCK) {
                if (sIntance == null) {
                    sIntance = new DomainUrlProvider();
                }
            }
        }
        return sIntance;
    }

    /**
     * 重新生成domain串
     *
     * @return String
     */
    public String getDomainUrl() {
        String configUrl = "";
        // Both the commercial and the develop domains must be configured, otherwise the method
        // returns the empty string, even when only the commercial one would be used.
        if (!TextUtils.isEmpty(getDomainConfig("domain_wise_content_center_commercial")) && !TextUtils.isEmpty(getDomainConfig("domain_wise_content_center_develop"))) {
            // With no network connection the commercial guide path is chosen, whatever the
            // encyclopedia flag says.
            if (!NetworkUtils.isNetworkConnected(AppContext2.getAppContext())) {
                configUrl = getDomainConfig("domain_wise_content_center_commercial") + "/pub_1/HW-SmartHome_oem_900_9/ef/v3/product/device/guide/";
            }
            else if (encyclopediaHostCheck == 1) {
                configUrl = getDomainConfig("domain_wise_content_center_develop") + "/pub_1/AILife_oem_900_9/3e/v3/v2_wh2/device/debug/";
            }
            else {
                configUrl = getDomainConfig("domain_wise_content_center_commercial") + "/pub_1/HW-SmartHome_oem_900_9/ef/v3/product/device/guide/";
            }
        }
        return configUrl;
    }

    public final String getDomainConfig(String key) {
        return DomainConfig.getInstance().getProperty(key);
    }
}
