/*
 * Creates one shared analytics object on first use and forwards events to
 * AnalyticsHelper.sAnalyticsInstance. getInstance builds it once with double-checked locking on
 * LOCK, and the constructor starts AnalyticsHelper. reportEvent and report record the event and
 * then call onReport for its data type. sendEvent and onEvent only record it. Each path returns
 * silently when the key, the data or the helper instance is null.
 */
package cafebabe;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

/**
 * 数据采集上报管家，
 *
 */
public class AnalyticsManager {
    public static final Object LOCK = new Object();
    /**
     * Volatile so that the unlocked first null check in getInstance sees either null or a fully
     * built object.
     */
    public static volatile AnalyticsManager instance = null;

    /**
     * AnalyticsHelper.startup runs once for each object built, and getInstance builds only one.
     */
    public AnalyticsManager(@NonNull Context context) {
        AnalyticsHelper.startup(context);
    }

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return 实例
     */
    public static AnalyticsManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                // The second check stops a thread that waited on LOCK from building another object
                // after the first thread has set instance. A context passed on a later call is
                // ignored.
                if (instance == null) {
                    instance = new AnalyticsManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 事件上报
     *
     * @param biKey bikey
     * @param data  data
     */
    public void reportEvent(String biKey, LinkedHashMap<String, String> data) {
        // When the switch is off, nothing is logged or sent.
        if (!AnalyticsHelper.reportSwitch) {
            return;
        }
        int dataType = 0;
        // Going through report means the event is followed by onReport, which sendEvent does not
        // do.
        report(dataType, biKey, data);
    }

    /**
     * onEvent调用封装
     *
     * @param biKey biKey
     * @param data  data
     */
    public void sendEvent(String biKey, LinkedHashMap<String, String> data) {
        // Unlike report, this path checks the switch itself. The event is then recorded with type
        // 0 and no onReport call.
        if (!AnalyticsHelper.reportSwitch || biKey == null || data == null || AnalyticsHelper.sAnalyticsInstance == null) {
            return;
        }
        LogUtil.info("HiAnalytics_SDK", "on event bi_key--> " + biKey + ", dataType-->" + 0 + ", sendEvent--> " + data.toString());
        AnalyticsHelper.sAnalyticsInstance.onEvent(0, biKey, data);
    }

    /**
     * 同sendEvent，供以onEvent名调用的地方使用
     *
     * @param biKey biKey
     * @param data  data
     */
    public void onEvent(String biKey, LinkedHashMap<String, String> data) {
        sendEvent(biKey, data);
    }

    /**
     * 上报数据
     *
     * @param dataType 数据类型
     * @param biKey    埋点值
     * @param data     map类型数据
     */
    public void report(int dataType, String biKey, LinkedHashMap<String, String> data) {
        // report does not check reportSwitch, so direct callers send events even when the switch
        // is off.
        if (biKey == null || data == null || AnalyticsHelper.sAnalyticsInstance == null) {
            return;
        }
        LogUtil.info("HiAnalytics_SDK", "on report bi_key--> " + biKey + ", dataType-->" + dataType + ", sendEvent--> "
            + data.toString());
        AnalyticsHelper.sAnalyticsInstance.onEvent(dataType, biKey, data);
        // onReport is called with the same dataType right after the event is recorded.
        AnalyticsHelper.sAnalyticsInstance.onReport(dataType);
    }
}
