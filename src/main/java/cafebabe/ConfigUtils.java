/*
 * Keeps per-request device-control bookkeeping in static concurrent maps keyed by request uuid,
 * plus the current request and trace ids. The methods expect this order: startRecord, then any
 * recordRetry and recordResult calls, then endRecord to derive the cost, and finally
 * handleHilinkRequest. That last call logs result, cost and retries and calls removeRequest to
 * drop the uuid from the maps. Null ids are stored as empty strings, and device lookups return
 * empty strings rather than null.
 */
package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The records of device control requests, keyed by request id (uuid): what was controlled, how,
 * how often it was retried, how long it took and how it ended. A record is dropped when the
 * request is answered. Also the ids of the request and trace now being sent.
 */
public class ConfigUtils {
    private static final String TAG = "ConfigUtils";

    public static volatile boolean isLogEnabled = false;

    /**
     * ConcurrentHashMap rejects null keys and values, which is why each writer checks the uuid for
     * null first.
     */
    public static final Map<String, Integer> localControlMap = new ConcurrentHashMap<>();
    public static final Map<String, Integer> localResponseMap = new ConcurrentHashMap<>();
    public static final Map<String, String> errorCodeMap = new ConcurrentHashMap<>();
    public static final Map<String, String> groupIdMap = new ConcurrentHashMap<>();
    public static final Map<String, String> deviceIdMap = new ConcurrentHashMap<>();
    public static final Map<String, String> serviceIdMap = new ConcurrentHashMap<>();
    public static final Map<String, Map> propertyMap = new ConcurrentHashMap<>();
    /**
     * Unlike the other maps, setRouterTypeId writes here under a fixed key, not a uuid.
     */
    public static final Map<String, String> routerTypeIdMap = new ConcurrentHashMap<>();
    public static final Map<String, String> routerSwvMap = new ConcurrentHashMap<>();
    public static final Map<String, Integer> retryCountMap = new ConcurrentHashMap<>();
    public static final Map<String, Integer> deviceDelayMap = new ConcurrentHashMap<>();
    public static final Map<String, Integer> deviceCtlTypeMap = new ConcurrentHashMap<>();
    public static final Map<String, Long> startTimeMap = new ConcurrentHashMap<>();
    public static final Map<String, Long> costTimeMap = new ConcurrentHashMap<>();

    /**
     * These start as empty strings and never become null, because the setters map null to "".
     */
    private static volatile String sRequestId = "";
    private static volatile String sTraceId = "";

    private ConfigUtils() {
    }

    public static void setRequestId(String requestId) {
        sRequestId = requestId == null ? "" : requestId;
    }

    public static void recordRequestId(String requestId) {
        setRequestId(requestId);
    }

    public static String getRequestId() {
        return sRequestId;
    }

    public static void setTraceId(String traceId) {
        sTraceId = traceId == null ? "" : traceId;
    }

    public static void assignTraceId(String traceId) {
        setTraceId(traceId);
    }

    public static String getTraceId() {
        return sTraceId;
    }

    public static void setRouterTypeId(String typeId) {
        if (typeId != null) {
            routerTypeIdMap.put("routertypeid", typeId);
        }
    }

    public static void startRecord(String uuid) {
        if (uuid != null) {
            // Wall-clock millis are stored, and a second call for the same uuid restarts the
            // timer.
            startTimeMap.put(uuid, System.currentTimeMillis());
        }
    }

    public static void endRecord(String uuid) {
        if (uuid == null) {
            return;
        }
        Long start = startTimeMap.get(uuid);
        // Without a start time no cost is recorded; a start of 1000 and an end of 1250 stores 250.
        if (start != null) {
            costTimeMap.put(uuid, System.currentTimeMillis() - start);
        }
    }

    public static void recordRetry(String uuid) {
        if (uuid != null) {
            // merge inserts 1 on the first retry and adds 1 afterwards, so three calls leave 3.
            retryCountMap.merge(uuid, 1, Integer::sum);
        }
    }

    public static void recordResult(String uuid, int resultFlag) {
        if (uuid != null) {
            // A later result for the same uuid overwrites the earlier one.
            localResponseMap.put(uuid, resultFlag);
        }
    }

    public static String getDeviceIdByUuid(String uuid) {
        String deviceId = uuid == null ? null : deviceIdMap.get(uuid);
        return deviceId == null ? "" : deviceId;
    }

    public static String getProductIdByUuid(String uuid) {
        String deviceId = getDeviceIdByUuid(uuid);
        // The database lookup is skipped when no device id is known for the uuid.
        if (deviceId.isEmpty()) {
            return "";
        }
        DeviceInfoTable table = DataBaseApiBase.getSingleDevice(deviceId);
        // A missing row and a missing product id both give an empty string.
        return table == null || table.getProductId() == null ? "" : table.getProductId();
    }

    /**
     * A control request was answered: its record is logged and dropped.
     */
    public static void handleHilinkRequest(String uuid) {
        // Only started requests are logged, so an unknown uuid leaves every map untouched.
        if (uuid == null || !startTimeMap.containsKey(uuid)) {
            return;
        }
        // Values never recorded for this uuid show up as null in the log.
        AppLogger.info(true, TAG, "request done, result = ", localResponseMap.get(uuid), " cost = ",
            costTimeMap.get(uuid), " retry = ", retryCountMap.get(uuid));
        removeRequest(uuid);
    }

    public static void removeRequest(String uuid) {
        if (uuid == null) {
            return;
        }
        localControlMap.remove(uuid);
        localResponseMap.remove(uuid);
        errorCodeMap.remove(uuid);
        groupIdMap.remove(uuid);
        deviceIdMap.remove(uuid);
        serviceIdMap.remove(uuid);
        propertyMap.remove(uuid);
        routerTypeIdMap.remove(uuid);
        routerSwvMap.remove(uuid);
        retryCountMap.remove(uuid);
        // Once the start time is gone, a repeated handleHilinkRequest for this uuid returns early.
        startTimeMap.remove(uuid);
        costTimeMap.remove(uuid);
    }
}
