package cafebabe;

import com.huawei.smarthome.content.speaker.rnbridge.preload.PreLoadManager;

/**
 * The account's open id for the app, as the sign-in last reported it; handed to the plugins that
 * need it. Also matches plugin records against the app version and the grey rule (0 = matches).
 */
public final class OpenIdConfig {
    public static volatile String openId = "";

    private OpenIdConfig() {
    }

    public static void saveOpenId(String id) {
        openId = id == null ? "" : id;
    }

    /**
     * 0 when the app version code is inside the record's ranges ("-X", "X-", "MIN-MAX" or "X",
     * comma separated); otherwise 1 when the app is newer than every range (the plugin needs an
     * update) and 2 when it is older (the app needs an update), as PluginUtil.noMatchAppTips reads it.
     */
    public static int compareAppVersion(String appVersionMatch, long appVersionCode) {
        if (PreLoadManager.appVersionCheck(appVersionMatch, (int) appVersionCode)) {
            return 0;
        }
        long highest = Long.MIN_VALUE;
        for (String range : appVersionMatch == null ? new String[0] : appVersionMatch.split(",")) {
            String item = range.trim();
            int dash = item.indexOf('-');
            try {
                long high = dash < 0 ? Long.parseLong(item)
                    : dash == item.length() - 1 ? Long.MAX_VALUE : Long.parseLong(item.substring(dash + 1));
                highest = Math.max(highest, high);
            } catch (NumberFormatException e) {
                AppLogger.warn(true, "OpenIdConfig", "bad app version range");
            }
        }
        return highest != Long.MIN_VALUE && appVersionCode > highest ? 1 : 2;
    }

    /**
     * The newer records carry the same ranges in their version field.
     */
    public static int compareAppVersionNew(String version, long appVersionCode) {
        return compareAppVersion(version, appVersionCode);
    }

    /**
     * 0 when the number from the user id is inside the grey rule's ranges (same form as the app
     * version ranges), else -1.
     */
    public static int matchGreyRule(String greyRule, long userValue) {
        if (greyRule == null || greyRule.trim().isEmpty()) {
            return -1;
        }
        for (String range : greyRule.split(",")) {
            String item = range.trim();
            int dash = item.indexOf('-');
            try {
                long low = dash == 0 ? Long.MIN_VALUE : Long.parseLong(dash < 0 ? item : item.substring(0, dash));
                long high = dash < 0 ? low
                    : dash == item.length() - 1 ? Long.MAX_VALUE : Long.parseLong(item.substring(dash + 1));
                if (userValue >= low && userValue <= high) {
                    return 0;
                }
            } catch (NumberFormatException e) {
                AppLogger.warn(true, "OpenIdConfig", "bad grey rule range");
            }
        }
        return -1;
    }
}
