package com.huawei.iotplatform.appcommon.homebase.datacache;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the SoftAP SSID rules (a regular expression per rule and the names of its groups) and their
 * version, in memory and in the shared preferences.
 */
public class DeviceSsidRulesManager {
    private static final String TAG = "DeviceSsidRulesManager";

    private static final String KEY_VERSION = "iot_ssid_rules_version";

    private static final String KEY_RULES = "iot_ssid_rules";

    private static final DeviceSsidRulesManager INSTANCE = new DeviceSsidRulesManager();

    private static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor();

    public volatile String mVersion;

    private volatile SsidRules mSsidRules;

    public static DeviceSsidRulesManager getInstance() {
        return INSTANCE;
    }

    public static String getTag() {
        return TAG;
    }

    public static void saveRules(DeviceSsidRulesManager manager, SsidRules ssidRules) {
        SharedPreferencesUtil.setString(KEY_RULES, JSON.toJSONString(ssidRules));
    }

    public String getSsidRulesVersion() {
        if (mVersion == null) {
            mVersion = SharedPreferencesUtil.getString(KEY_VERSION, "");
        }
        return mVersion;
    }

    /**
     * Takes the rules in memory at once and saves them with the version in the background.
     */
    public void setSsidRules(SsidRules ssidRules, String version) {
        if (ssidRules != null) {
            mSsidRules = ssidRules;
        }
        SAVE_EXECUTOR.execute(new SaveRulesTask(this, ssidRules, version));
    }

    /**
     * Puts the named groups of the first rule whose expression matches the whole SSID into params;
     * params stays empty when no rule matches.
     */
    public void parseSsidParams(String ssid, Map<String, String> params) {
        SsidRules rules = getSsidRules();
        if (ssid == null || params == null || rules == null || rules.rules == null) {
            return;
        }
        for (SsidRule rule : rules.rules) {
            if (rule == null || rule.regex == null || rule.params == null) {
                continue;
            }
            Matcher matcher = Pattern.compile(rule.regex).matcher(ssid);
            if (matcher.matches()) {
                for (int i = 0; i < rule.params.size() && i < matcher.groupCount(); i++) {
                    params.put(rule.params.get(i), matcher.group(i + 1));
                }
                return;
            }
        }
    }

    private SsidRules getSsidRules() {
        if (mSsidRules == null) {
            mSsidRules = JsonUtil.parseObject(SharedPreferencesUtil.getString(KEY_RULES, ""), SsidRules.class);
        }
        return mSsidRules;
    }

    /**
     * The rule set as the configuration file holds it.
     */
    public static class SsidRules {
        public List<SsidRule> rules;
    }

    /**
     * One SSID form: the expression and, in group order, the parameter names (vendorName,
     * deviceName, version, prodId, sn, subProdId).
     */
    public static class SsidRule {
        public String regex;

        public List<String> params;
    }

    /**
     * Saves the fetched SSID rules and their version; only the null check decides whether the
     * version moves forward.
     */
    public static class SaveRulesTask implements Runnable {
        public final DeviceSsidRulesManager outer;
        public final DeviceSsidRulesManager.SsidRules ssidRules;
        public final String version;

        public SaveRulesTask(DeviceSsidRulesManager manager, DeviceSsidRulesManager.SsidRules rules, String rulesVersion) {
            this.outer = manager;
            this.ssidRules = rules;
            this.version = rulesVersion;
        }

        @Override
        public void run() {
            String tag = DeviceSsidRulesManager.getTag();
            long startMillis = System.currentTimeMillis();
            // With null rules, both the in-memory and the stored version stay unchanged, so an empty
            // fetch does not mark the rules as current.
            if (this.ssidRules != null) {
                this.outer.mVersion = this.version;
                // The version is written before the rules, so if saving the rules fails the stored
                // version can claim rules that were never saved.
                SharedPreferencesUtil.setString("iot_ssid_rules_version", this.version);
                DeviceSsidRulesManager.saveRules(this.outer, this.ssidRules);
            } else {
                Log.warn(true, tag, new Object[]{"save ssid rulse to db failed"});
            }
            Log.info(tag, new Object[] { "saveToDatabase cost: ", SharedHelpers.millisSince(startMillis) });
        }
    }
}
