/*
 * Loads the bundled camera alarm message JSON from the app's assets, derives keys of at most 32
 * characters from two strings, and routes a push rule to be added or updated. A lazily created
 * singleton guarded by LOCK gives callers the same manager. When saving, the rule ID chooses the
 * operation: an empty ID creates a rule and any other ID updates it. Results go to the supplied
 * callback, and a request with no callback is dropped.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PushRuleManager {
    public static final Object LOCK = new Object();
    private static final String TAG = "lj5";
    public static volatile PushRuleManager sInstance;

    public static PushRuleManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new PushRuleManager();
                }
            }
        }
        return sInstance;
    }

    public String readAlarmRules() {
        // Without an app context the assets cannot be reached, so null is returned.
        Context appContext = AppContextHelper.getAppContext();
        if (appContext == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            // Reads the asset until the buffer is full or the stream ends. A size of 0, an unknown size or more
            // than 40960 bytes falls back to a 40960-byte buffer, so a larger file is cut off.
            inputStream = appContext.getAssets().open("camera_alarm_message.json");
            int available = inputStream.available();
            if (available <= 0 || available > 40960) {
                available = 40960;
            }
            byte[] buffer = new byte[available];
            int total = 0;
            int count;
            // A read may return fewer bytes than requested, so the loop keeps filling from the
            // current offset until the buffer is full or read reports no more data.
            while (total < buffer.length && (count = inputStream.read(buffer, total, buffer.length - total)) > 0) {
                total += count;
            }
            // An empty asset yields null rather than an empty string.
            if (total <= 0) {
                try {
                    inputStream.close();
                    return null;
                } catch (IOException unused) {
                    AppLogger.error(true, TAG, "IO Stream close exception.");
                    return null;
                }
            } else {
                // The string is built only from the bytes actually read.
                String rules = new String(buffer, 0, total, StandardCharsets.UTF_8);
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                    AppLogger.error(true, TAG, "IO Stream close exception.");
                }
                return rules;
            }
        } catch (IOException unused3) {
            AppLogger.error(true, TAG, "getRuleString failed,caused by exception.");
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused4) {
                    AppLogger.error(true, TAG, "IO Stream close exception.");
                }
            }
            throw th;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused5) {
                AppLogger.error(true, TAG, "IO Stream close exception.");
            }
        }
        return null;
    }

    /**
     * Builds a key of at most 32 characters, except that a first part of 32 or more characters is
     * returned whole. If either part is empty, the result is "". Otherwise the builder that
     * SharedHelpers makes from both parts is cut to its first 32 characters; for example, a
     * builder of 40 characters yields its first 32.
     */
    public String buildKey(String first, String second) {
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return "";
        }
        if (first.length() >= 32) {
            return first;
        }
        StringBuilder builder = SharedHelpers.newSizedBuilderPair(64, first, second);
        if (builder.length() > 32) {
            return builder.substring(0, 32);
        }
        return builder.toString();
    }

    public void saveRule(RuleInfoEntity ruleInfoEntity, BaseResultCallback resultCallback2) {
        // Without a callback the result cannot be reported, so the request is dropped after a
        // warning.
        if (resultCallback2 == null) {
            AppLogger.warn(true, TAG, "callback is null");
        } else if (ruleInfoEntity == null) {
            AppLogger.warn(true, TAG, "ruleInfoEntity is null");
            resultCallback2.onResult(-1, "Error", "");
        } else if (TextUtils.isEmpty(ruleInfoEntity.getRuleId())) {
            AppLogger.info(true, TAG, "create PushRule");
            DeviceController.getInstance().addRule(ruleInfoEntity, resultCallback2);
        } else {
            AppLogger.info(true, TAG, "update PushRule");
            DeviceController.getInstance().updateRule(ruleInfoEntity, resultCallback2);
        }
    }
}
