/*
 * Each getter goes through getConfig, which reads a product's row from the device config table on
 * first use, in the language current at that moment, and keeps it in configCache. The profile,
 * IFTTT, feed and chat menu getters return the matching column of that row, and getDeviceProfile
 * and getVersion parse its JSON. A parsed version is kept separately in versionCache. Entries are
 * keyed by product id alone, so a row read in one language stays until refreshCache clears it.
 * updateDevices warms the cache for a device list.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LanguageUtil;
import com.huawei.iotplatform.appcommon.devicemanager.profile.entity.DeviceVersionEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceConfigDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceConfigTable;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile.DeviceProfile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory copy of the per-product device configuration stored in the device config table
 * (version, profile, IFTTT, feed and chat menu), in the app language. Keys are product ids.
 */
public class DeviceConfigCache {
    public static final DeviceConfigCache INSTANCE = new DeviceConfigCache();

    /**
     * Only rows found in the table are stored, so a product with no row queries the database again
     * on every call.
     */
    public final Map<String, DeviceConfigTable> configCache = new ConcurrentHashMap<>();
    /**
     * DeviceConfigTask removes only configCache entries, so a parsed version kept here outlives
     * that removal until refreshCache clears both maps.
     */
    public final Map<String, DeviceVersionEntity> versionCache = new ConcurrentHashMap<>();

    private DeviceConfigCache() {
    }

    private DeviceConfigTable getConfig(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        DeviceConfigTable table = configCache.get(productId);
        if (table == null) {
            // The language is read at load time, not when the entry is later used.
            table = DeviceConfigDbManager.getDeviceConfig(productId, LanguageUtil.getLanguage());
            if (table != null) {
                configCache.put(productId, table);
            }
        }
        return table;
    }

    public String getProfile(String productId) {
        DeviceConfigTable table = getConfig(productId);
        return table == null ? null : table.getProfileContent();
    }

    public String getIfttt(String productId) {
        DeviceConfigTable table = getConfig(productId);
        return table == null ? null : table.getIftttContent();
    }

    public String getFeed(String productId) {
        DeviceConfigTable table = getConfig(productId);
        return table == null ? null : table.getFeedContent();
    }

    public String getChatMenu(String productId) {
        DeviceConfigTable table = getConfig(productId);
        return table == null ? null : table.getChatMenuContent();
    }

    public DeviceProfile getDeviceProfile(String productId) {
        String profile = getProfile(productId);
        // A missing row and an empty profile column both give null without parsing.
        return TextUtils.isEmpty(profile) ? null : JsonUtil.parseObject(profile, DeviceProfile.class);
    }

    public DeviceVersionEntity getVersion(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        DeviceVersionEntity version = versionCache.get(productId);
        if (version == null) {
            DeviceConfigTable table = getConfig(productId);
            if (table != null && !TextUtils.isEmpty(table.getVersionContent())) {
                // A null parse result is not stored, so a version that cannot be parsed is read
                // and parsed again on the next call.
                version = JsonUtil.parseObject(table.getVersionContent(), DeviceVersionEntity.class);
            }
            if (version != null) {
                versionCache.put(productId, version);
            }
        }
        return version;
    }

    public DeviceVersionEntity getVersionByProdId(String productId) {
        return getVersion(productId);
    }

    /**
     * Drops the copies when the stored configuration changed since they were read.
     */
    public void refreshCache() {
        if (DeviceConfigDbManager.isColumnChanged()) {
            configCache.clear();
            versionCache.clear();
            // The flag is reset only after both maps are emptied, so one column change clears the
            // cache once.
            DeviceConfigDbManager.setColumnChanged(false);
        }
    }

    /**
     * Reads the configuration of the products of these devices ahead of use.
     */
    public void updateDevices(List<HiLinkDeviceEntity> devices) {
        if (devices == null) {
            return;
        }
        for (HiLinkDeviceEntity device : devices) {
            if (device != null) {
                // The returned row is discarded; the call only fills configCache for products not
                // yet held.
                getConfig(device.getProdId());
            }
        }
    }
}
