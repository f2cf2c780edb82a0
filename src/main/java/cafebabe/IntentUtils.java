/*
 * Static helpers for intent handling. They read string extras without throwing, turn an intent's
 * data Uri parameters into a Bundle, check actions against a fixed list, test whether a stored
 * fetch time lies within the last 55 minutes, and find a stored device id by product and id
 * suffix. The methods share no fields apart from the public legalActions list.
 */
package cafebabe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IntentUtils {
    /**
     * A fixed-size list from Arrays.asList, compared by exact equals in isLegalAction. Its entries
     * can be replaced but not added or removed.
     */
    public static List<String> legalActions = Arrays.asList("ResidentCardEdit", "device", "com", "hwsmartwear", "com.huawei.app.ifttt.activity.IftttLogListActivity", "com.huawei.smarthome.scenemgr.ui.activity.IntelligentRecordActivity", "com.huawei.app.scenemgr.ui.activity.IntelligentRecordActivity", "com.huawei.app.ifttt.activity.SceneEditActivity", "com.huawei.smarthome.plugin.communicate.HostRemoteControlService", "com.huawei.smarthome.lottery.activity.LotterySignActivity", "com.huawei.smarthome.activity.VmallDetailActivity", "com.huawei.smarthome.score.activity.ScoreMainActivity", "com.huawei.smarthome.message.activity.MessageCenterDetailActivity", "jumpToDeviceActivity");

    /**
     * The string extra, or null; a malformed extra reads as null instead of throwing.
     */
    public static String getSafeStringExtra(Intent intent, String key) {
        return intent == null ? null : new SafeIntent(intent).getStringExtra(key);
    }

    /**
     * Logs why a new intent is made and gives it.
     */
    public static Intent logNewIntent(boolean isToFile, String tag, String message) {
        AppLogger.info(isToFile, tag, message);
        return new Intent();
    }

    /**
     * A null intent gives an empty Bundle. Otherwise ActivityContext builds the Bundle from the
     * intent plus the parameters parsed from its data Uri.
     */
    public static Bundle intentToBundle(Intent intent) {
        if (intent == null) {
            return new Bundle();
        }
        ActivityContext activityContext = new ActivityContext(intent);
        UriParamsParser uriParamsParser = new UriParamsParser(intent.getData());
        ArrayMap arrayMap = new ArrayMap(uriParamsParser.size());
        for (Map.Entry<String, List<String>> next : uriParamsParser.entries) {
            List<String> value = next.getValue();
            // A key with exactly one value stores that String. Any other count, zero included,
            // stores an ArrayList copy; for example, two values give a two-element list.
            if (value.size() == 1) {
                arrayMap.put(next.getKey(), value.get(0));
            } else {
                arrayMap.put(next.getKey(), new ArrayList(next.getValue()));
            }
        }
        // The map is handed over through an unmodifiable wrapper, so it cannot be changed through
        // the reference passed to putAll.
        activityContext.putAll(Collections.unmodifiableMap(arrayMap));
        Uri data = intent.getData();
        if (!TextUtils.isEmpty("_original") && data != null) {
            // When the intent has data, the raw Uri is stored under _original alongside the split
            // parameters.
            activityContext.params.put("_original", data);
        }
        return activityContext.toBundle();
    }

    /**
     * A null or empty action counts as legal, with a warning. Any other action passes only on an
     * exact match, so "device" passes and "devices" does not.
     */
    public static boolean isLegalAction(String action) {
        if (StringUtils2.isEmptyString(action)) {
            AppLogger.warn(true, "du4", "isLegalAction: action is null or empty");
            return true;
        } else if (!legalActions.contains(action)) {
            AppLogger.warn(true, "du4", "isLegalAction: action = ", action, " is not in white list");
            return false;
        } else {
            return true;
        }
    }

    public static boolean isRecentlyFetched() {
        long currentTimeMillis = System.currentTimeMillis();
        // The time of the last fetch is read under last_get_at_time_stamp; the default of 0 given
        // to parseLong means no fetch is known.
        long lastTimestamp = ListUtils.parseLong(DataBaseApi.getInternalStorage("last_get_at_time_stamp"), 0L);
        // True only for a stored time strictly in the past and less than 3,300,000 ms (55 minutes)
        // old. For example, a stored time of 1,000,000 with now at 2,000,000 gives a gap of
        // 1,000,000, so true. A stored time equal to or after now gives false.
        return lastTimestamp != 0 && currentTimeMillis > lastTimestamp && currentTimeMillis - lastTimestamp < 3300000;
    }

    /**
     * Returns the first stored device whose product id equals productId and whose device id ends with
     * deviceIdSuffix. It returns "" if either input is empty or nothing matches.
     */
    public static String findDeviceIdBySuffix(String deviceIdSuffix, String productId) {
        if (TextUtils.isEmpty(deviceIdSuffix) || TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "du4", "getDeviceIdByFuzzyDeviceId param empty!");
            return "";
        }
        ArrayList<AiLifeDeviceEntity> aiLifeDevices = AiLifeDeviceApi.toAiLifeDevices(DataBaseApiBase.getDeviceInfo());
        if (aiLifeDevices.isEmpty()) {
            return "";
        }
        // Devices are checked in stored order and the first match is returned. Null entries and
        // entries of another product are skipped, and the product comparison is case-sensitive.
        for (int i = 0; i < aiLifeDevices.size(); i++) {
            AiLifeDeviceEntity entity = aiLifeDevices.get(i);
            if (entity != null && TextUtils.equals(productId, entity.getProdId())) {
                String deviceId = entity.getDeviceId();
                if (deviceId.endsWith(deviceIdSuffix)) {
                    return deviceId;
                }
            }
        }
        return "";
    }
}
