/*
 * Sends analytics events through one lazily created reporter that wraps a CollectorEngine built on
 * the application context. Plain events get a start time, a result and a zero page duration,
 * merged with the caller's params over the engine's common params plus a report time, then go to
 * the engine's recorder. Raw events go straight to the recorder. Timing is a pair of calls on one
 * key: a start call stores an EventTiming in the engine's timedEvents map, and an end call removes
 * it, completes it and reports it. Every path checks that the engine exists and is ready, and
 * otherwise sends nothing.
 */
package cafebabe;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.bi.collector.CollectorEngine;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BiEventReporter
{
    public Context context = null;

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * reporter.
     */
    public static volatile BiEventReporter sInstance;

    /**
     * Guards both the creation of the single reporter and the lazy creation of the engine's
     * timedEvents map.
     */
    public static final Object LOCK = new Object();

    public FaultInfo cache;

    public boolean enabled = false;

    public CollectorEngine collectorEngine = null;

    /**
     * The header every collected event is sent under; its safe id is refreshed before each one.
     */
    public final BiReportHeader header = new BiReportHeader();

    /**
     * Whether the app start event was sent; it is sent once per reporter.
     */
    public boolean appStarted = false;

    public BiEventReporter(@NonNull Context context)
    {
        // Holds the application context rather than the one passed in, so the long-lived reporter
        // does not keep a shorter-lived context such as an activity reachable.
        this.context = context.getApplicationContext();
        this.collectorEngine = new CollectorEngine(this.context);
        this.cache = new FaultInfo();
    }

    public static boolean isInternalBuild()
    {
        return false;
    }

    /**
     * The reporter if one was made already, else null (nothing is made).
     */
    public static BiEventReporter getCachedInstance()
    {
        return sInstance;
    }

    public static BiEventReporter getInstance(Context context)
    {
        // Double-checked locking: the second null check inside the lock stops two racing first
        // callers from each building a reporter. Only the first caller's context is used, and
        // later contexts are ignored.
        if (sInstance == null)
        {
            synchronized (LOCK)
            {
                if (sInstance == null)
                {
                    sInstance = new BiEventReporter(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * BI事件上报
     *
     * @param eventId 事件ID
     * @param result 事件结果
     * @param paramsMap 事件参数
     */
    public void reportEvent(String eventId, int result, Map<String, String> paramsMap)
    {
        // A null event id is dropped before anything is logged.
        if (eventId == null)
        {
            return;
        }

        AnalyticsHelper.logInfo("onEventHappened bi = " + eventId);

        // Reads the field once into a local, so that the checks and the later use act on the same
        // engine.
        CollectorEngine collector = collectorEngine;
        // Missing engine, an engine that is not ready, or no recorder means the event is silently
        // dropped.
        if (collector != null && collector.isReady() && collector.recorder != null)
        {
            long startTime = AnalyticsHelper.currentTime();
            LinkedHashMap<String, String> eventParams = collector.buildCommonParams();
            // The fixed keys are put first, so caller params with the same key win. For example, a
            // paramsMap holding page_duration "1500" replaces the "0".
            HashMap<String, String> extraParams = new HashMap<>(10);
            extraParams.put("key_app_event_start_time", Long.toString(startTime));
            extraParams.put("key_app_event_end_time ", Long.toString(-1L));
            extraParams.put("key_app_event_result", Long.toString(result));
            extraParams.put("page_duration", Long.toString(0L));
            if (paramsMap != null)
            {
                extraParams.putAll(paramsMap);
            }
            // These extras overwrite any same-named common param. The report time is put last, so
            // neither the caller nor the common params can replace it.
            eventParams.putAll(extraParams);
            eventParams.put("key_report_time", AnalyticsHelper.reportTime());
            collector.recorder.onEvent(eventId, eventParams);
        }
    }

    /**
     * BI事件上报（原始事件）
     *
     * @param eventId 事件ID
     * @param eventType 事件类型
     * @param attributes 事件参数
     */
    public void reportRawEvent(int eventId, String eventType, LinkedHashMap<String, String> attributes)
    {
        CollectorEngine collector = collectorEngine;
        // Raw events get no common params and no report time. They are forwarded exactly as given,
        // after the same readiness check.
        if (collector != null && collector.isReady())
        {
            EventRecorder recorder = collector.recorder;
            if (recorder != null)
            {
                recorder.onRawEvent(eventId, eventType, attributes);
            }
        }
    }

    /**
     * 事件耗时埋点
     *
     * @param key 事件Key
     * @param result 事件结果
     * @param paramsMap 事件参数
     * @param isEnd false-开始计时，true-结束计时并上报
     */
    public void trackEventTiming(String key, int result, Map<String, String> paramsMap, boolean isEnd)
    {
        CollectorEngine collector = collectorEngine;
        if (collector == null)
        {
            return;
        }

        // Start branch. A start made while the engine is not ready stores nothing, so the matching
        // end call later finds no key and reports nothing.
        if (!isEnd)
        {
            // 开始计时
            if (collector.isReady())
            {
                // The map is created under LOCK so that two concurrent first starts cannot each
                // install a map and lose the other's entry. The put below runs outside the lock on
                // the concurrent map. A second start on the same key replaces the first, so the
                // duration counts from the later start.
                synchronized (LOCK)
                {
                    if (collector.timedEvents == null)
                    {
                        collector.timedEvents = new ConcurrentHashMap<>(10);
                    }
                }
                EventTiming timing = new EventTiming(result, paramsMap);
                collector.timedEvents.put(key, timing);
            }
        }
        else if (collector.isReady())
        {
            // 结束计时
            Map<String, EventTiming> timedEvents = collector.timedEvents;
            // End branch. It reports only when a start was stored for this key. Removing the entry
            // means a repeated end call for the same key reports nothing.
            if (timedEvents != null && timedEvents.containsKey(key) && collector.recorder != null)
            {
                EventTiming timing = collector.timedEvents.remove(key);
                if (timing != null)
                {
                    timing.cachedParams = null;
                    // The result and params passed to the end call replace those given at start.
                    timing.result = result;
                    timing.cachedParams = null;
                    timing.params = paramsMap;
                    timing.cachedParams = null;
                    timing.endTime = AnalyticsHelper.currentTime();
                    // The duration is end minus the start time held by the timing. For example, a
                    // start of 1000 and an end of 1750 give 750, in AnalyticsHelper.currentTime
                    // units.
                    timing.duration = timing.endTime - timing.startTime;
                    LinkedHashMap<String, String> eventParams = collector.buildCommonParams();
                    eventParams.putAll(timing.toParams());
                    eventParams.put("key_report_time", AnalyticsHelper.reportTime());
                    collector.recorder.onEvent(key, eventParams);
                }
            }
        }
    }

    /**
     * 设置采集引擎的上报开关
     *
     * @param isEnabled true-开启，false-关闭
     */
    public void setUploadEnabled(boolean isEnabled)
    {
        // Only flips the engine's flag, and does nothing while the engine field is null.
        CollectorEngine collector = collectorEngine;
        if (collector != null)
        {
            collector.uploadEnabled = isEnabled;
        }
    }
}
