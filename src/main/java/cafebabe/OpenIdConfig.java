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
     * comma separated), else -1.
     */
    public static int compareAppVersion(String appVersionMatch, long appVersionCode) {
        return PreLoadManager.appVersionCheck(appVersionMatch, (int) appVersionCode) ? 0 : -1;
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
                Logger3.warn(true, "OpenIdConfig", "bad grey rule range");
            }
        }
        return -1;
    }
}
