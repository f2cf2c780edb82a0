package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the lookup of the analytics (HA) report domain stands: 0 not started, 1003 loading, 1004
 * failed, 1005 loaded; and the report address the lookup stored.
 */
public class HaDomainState {
    private static final HaDomainState INSTANCE = new HaDomainState();

    private static final String LOG_URL_KEY = "HI_ANALYTIC_LOG_URL";

    public volatile int state;

    public static HaDomainState getInstance() {
        return INSTANCE;
    }

    /**
     * The stored report address, or "" before a lookup has stored one.
     */
    public String getBiServerUrl(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(LOG_URL_KEY, Context.MODE_PRIVATE);
        return preferences == null ? "" : preferences.getString(LOG_URL_KEY, "");
    }
}
