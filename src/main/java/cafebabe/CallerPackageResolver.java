package cafebabe;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.List;

/**
 * The app the user came from: the other app used last in the past ten minutes, from the usage
 * statistics (usage access must be granted, as the one-step print checks first).
 */
public final class CallerPackageResolver {
    private static final String TAG = "bn1";

    private static final long WINDOW_MS = 10 * 60 * 1000L;

    private CallerPackageResolver() {
    }

    /**
     * The package name of that app, or "" when none is known.
     */
    public static String resolvePackageName(Context context) {
        if (context == null) {
            return "";
        }
        Object service = context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (!(service instanceof UsageStatsManager)) {
            Log.warn(true, TAG, "resolvePackageName: no usage stats");
            return "";
        }
        long now = System.currentTimeMillis();
        List<UsageStats> statsList =
            ((UsageStatsManager) service).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - WINDOW_MS, now);
        if (statsList == null) {
            return "";
        }
        String ownPackage = context.getPackageName();
        UsageStats latest = null;
        for (UsageStats stats : statsList) {
            if (stats == null || TextUtils.equals(stats.getPackageName(), ownPackage)) {
                continue;
            }
            if (latest == null || stats.getLastTimeUsed() > latest.getLastTimeUsed()) {
                latest = stats;
            }
        }
        return latest == null ? "" : latest.getPackageName();
    }
}
