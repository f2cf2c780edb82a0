// Stand-in for the BI collector SDK's CollectorEngine (not served as a jar): only what this app calls.
// The BI collection service is not part of this build: the engine keeps the app's session state and
// hands events to the recorder attached to it; none is attached on its own, so they are dropped.
package com.huawei.bi.collector;

import android.content.Context;
import android.os.Build;

import cafebabe.BiReportHeader;
import cafebabe.EventRecorder;
import cafebabe.EventTiming;
import cafebabe.FaultInfo;
import cafebabe.PageRecord;
import cafebabe.UserAttributes;

import com.huawei.bi.collector.bean.MobileInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CollectorEngine {
    public final Context context;

    /**
     * Whether the user allows sending; nothing is collected until then.
     */
    public boolean uploadEnabled;

    /**
     * Where the events go; h is the same recorder under the name the page and app reports use.
     */
    public EventRecorder recorder;

    public EventRecorder h;

    /**
     * Events whose time is being measured, by key.
     */
    public Map<String, EventTiming> timedEvents;

    /**
     * Pages that are open, by name.
     */
    public Map<String, PageRecord> j = new ConcurrentHashMap<>();

    /**
     * The signed-in user: d with the id encoded, e as stored.
     */
    public UserAttributes d;

    public UserAttributes e;

    public final MobileInfo g = new MobileInfo();

    /**
     * The last page reported.
     */
    public String b;

    /**
     * The screen resolution, "widthxheight".
     */
    public String c;

    /**
     * The session: its id, start time, active time so far and last resume time.
     */
    public String l = UUID.randomUUID().toString();

    public long m = System.currentTimeMillis();

    public long k;

    public long n;

    public CollectorEngine(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return uploadEnabled;
    }

    public boolean b() {
        return isReady();
    }

    /**
     * The parameters every event carries.
     */
    public LinkedHashMap<String, String> buildCommonParams() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("key_device_model", Build.MODEL);
        params.put("key_os_version", Build.VERSION.RELEASE);
        if (c != null) {
            params.put("key_resolution", c);
        }
        return params;
    }

    public LinkedHashMap<String, String> a() {
        return buildCommonParams();
    }

    /**
     * The active time of the session so far.
     */
    public long a(Context context) {
        return k;
    }

    /**
     * The app leaves the screen: the time since the last resume is added to the active time.
     */
    public void b(Context context) {
        long now = System.currentTimeMillis();
        if (n > 0) {
            k += now - n;
        }
        n = now;
    }

    /**
     * The app ends: the next start opens a new session; the active time stays to be reported then.
     */
    public void c(Context context) {
        l = UUID.randomUUID().toString();
        m = System.currentTimeMillis();
    }

    /**
     * Sends an event of another part of the app under the given header.
     */
    public void collect(LinkedHashMap<String, String> values, BiReportHeader header, String eventId) {
        LinkedHashMap<String, String> params = a();
        if (header != null && header.safeId != null) {
            params.put("key_safe_id", header.safeId);
        }
        send(eventId, params, values);
    }

    /**
     * Sends a fault event with the fault's id and parameters.
     */
    public void a(LinkedHashMap<String, String> values, FaultInfo fault, String eventId) {
        LinkedHashMap<String, String> params = a();
        if (fault != null) {
            if (fault.faultId != null) {
                params.put("key_fault_id", fault.faultId);
            }
            if (fault.getFaultParams() != null) {
                for (Map.Entry<String, Object> entry : fault.getFaultParams().entrySet()) {
                    params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        send(eventId, params, values);
    }

    private void send(String eventId, LinkedHashMap<String, String> params, Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
        if (isReady() && recorder != null) {
            recorder.onEvent(eventId, params);
        }
    }
}
