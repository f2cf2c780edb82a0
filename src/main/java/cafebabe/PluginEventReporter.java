package cafebabe;

import com.huawei.smarthome.common.lib.constants.Constants;

import java.util.LinkedHashMap;

/**
 * Reports the events of device plugins: the events a plugin sends (as plugin operation records)
 * and, in the local log, whether a plugin page could be started.
 */
public final class PluginEventReporter {
    private static final String TAG = "PluginEventReporter";

    private static final PluginEventReporter INSTANCE = new PluginEventReporter();

    private PluginEventReporter() {
    }

    public static PluginEventReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a plugin's event (see PluginBiData.buildEvent) to the analytics service.
     */
    public static void report(LinkedHashMap<String, String> event) {
        AnalyticsManager.getInstance(AppContextHelper.getAppContext())
            .sendEvent(Constants.BiKey.KEY_PLUGIN_OPERATION_RECORD, event);
    }

    public void reportLoadResult(boolean isStart) {
        ErrorLogger.log(true, TAG, "plugin start result: ", isStart);
    }
}
