/*
 * Builds, at construction, a batch of JSON event records from the stored HiLink event log rows,
 * one record per non-null row, joined by line separators. Each record carries a fixed event id,
 * the row's happen time and a "param" object. That object holds an interface type derived from the
 * row's message number, optional device fields, and a "response" object with success,
 * per-error-code, timeout and total failure counts. getType later returns that fixed text and
 * calls delete on the event log manager, so an instance must be constructed before getType is
 * called.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.HiLinkEventLogInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HiLinkEventLogInfoTable;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogReport extends BaseStatsTask {
    /**
     * Manager instance captured in the constructor; getType calls delete on it.
     */
    public HiLinkEventLogInfoManager eventLogManager;
    /**
     * Report text built once by the constructor; the empty string when there are no stored rows.
     */
    public String reportJson;

    public EventLogReport() {
        boolean parseFailed;
        long totalFail;
        int index;
        long failNum;
        HiLinkEventLogInfoManager instance = HiLinkEventLogInfoManager.getInstance();
        this.eventLogManager = instance;
        ArrayList<HiLinkEventLogInfoTable> list = instance.get();
        // With no rows the report stays empty and no records are built.
        if (list == null || list.isEmpty()) {
            this.reportJson = "";
            return;
        }

        StringBuffer stringBuffer = new StringBuffer(2048);
        for (HiLinkEventLogInfoTable table : list) {
            if (table == null) {
                continue;
            }
            Map<String, Object> uploadDataToMap = SharedHelpers.newSizedMap(10, "eventid", "980000001");
            uploadDataToMap.put("happentime", table.getHappenTime());
            uploadDataToMap.put("etype", "statics");
            Map<String, Object> map = SharedHelpers.newSizedMap(10, "inftype", "");
            String messageNumber = table.getMessageNumber();
            // A message number that fails to parse leaves this at 0, which matches none of the
            // ranges below, so no inftype is put and msgno is reported as 0.
            long longValue = 0L;
            try {
                longValue = Long.parseLong(messageNumber);
                parseFailed = false;
            } catch (NumberFormatException e) {
                parseFailed = true;
            }
            if (parseFailed) {
                AppLogger.error(false, "e93", new Object[]{"get message number failed"});
            }
            // The message number range selects the interface type
            if (longValue > 1000 && longValue <= 2000) {
                map.put("inftype", "R1-DEV");
            } else if (longValue > 2000) {
                if (longValue <= 3000) {
                    map.put("inftype", "R1-GW(REST)");
                } else if (longValue > 3000) {
                    if (longValue <= 4000) {
                        map.put("inftype", "R1-GW(WSS)");
                    } else if (longValue > 4000) {
                        if (longValue <= 5000) {
                            map.put("inftype", "R3-IOT(MQTT)");
                        } else if (longValue > 5000) {
                            if (longValue <= 6000) {
                                map.put("inftype", "R3-IOT(REST)");
                            } else if (longValue > 6000) {
                                if (longValue <= 7000) {
                                    map.put("inftype", "R3-IOT(FILE)");
                                } else if (longValue > 7000 && longValue <= 8000) {
                                    map.put("inftype", "UP");
                                }
                            }
                        }
                    }
                }
            }
            map.put("msgno", Long.valueOf(longValue));
            // Device type and network are reported only when the row has a device type id.
            String deviceTypeId = table.getDeviceTypeId();
            if (!TextUtils.isEmpty(deviceTypeId)) {
                map.put("devtypeid", deviceTypeId);
                map.put("devnet", table.getDeviceNet());
            }
            Map<String, Object> map2 = new HashMap<>(10);
            long successTimes = table.getSuccessTimes();
            long timeout = table.getTimeout();
            String failTimesStr = table.getErrorCode();
            // Without error-code text, the failure total is just the timeout count.
            if (TextUtils.isEmpty(failTimesStr)) {
                totalFail = timeout;
            } else {
                try {
                    // The error-code text is read as a JSON object mapping each code to its count,
                    // and each pair becomes numbered errcdN/errcd_nN entries from 1 in key
                    // iteration order; e.g. {"E1":2,"E2":3} with timeout 4 gives errcd1=E1,
                    // errcd_n1=2, errcd2=E2, errcd_n2=3 and failnum 9.
                    JSONObject failTimesJson = new JSONObject(failTimesStr);
                    Iterator<String> keys = failTimesJson.keys();
                    long failSum = 0L;
                    index = 0;
                    while (true) {
                        if (!keys.hasNext()) {
                            break;
                        }
                        index++;
                        String next = keys.next();
                        long errorTimes = failTimesJson.getLong(next);
                        map2.put("errcd" + index, next);
                        map2.put("errcd_n" + index, Long.valueOf(errorTimes));
                        failSum += errorTimes;
                    }
                    totalFail = failSum + timeout;
                } catch (JSONException e) {
                    AppLogger.error(true, "e93", new Object[]{"get failTimes failed"});
                    // Malformed JSON or a non-numeric count drops any errcd entries already added,
                    // so the response never carries a partial list, and failures fall back to
                    // timeouts only.
                    map2.clear();
                    totalFail = timeout;
                }
            }
            failNum = totalFail;
            map2.put("sucnum", Long.valueOf(successTimes));
            map2.put("failnum", Long.valueOf(failNum));
            map2.put("timeout", Long.valueOf(timeout));
            // Total sent is successes plus all failures including timeouts; e.g. 5 successes with
            // failnum 9 give sndnum 14.
            map.put("sndnum", Long.valueOf(successTimes + failNum));
            map.put("response", map2);
            uploadDataToMap.put("param", new JSONObject(map));
            stringBuffer.append(new JSONObject(uploadDataToMap).toString() + System.lineSeparator());
        }
        // Trimming drops the separator after the last record, so records are only separated, not
        // terminated; NFKC then folds compatibility characters throughout the text.
        String trim = stringBuffer.toString().trim();
        String normalize = Normalizer.normalize(trim, Normalizer.Form.NFKC);
        this.reportJson = normalize.endsWith(System.lineSeparator()) ? SharedHelpers.substringTrimEnd(normalize, 1, 0) : normalize;
    }

    @Override
    public String getType() {
        // Calls delete on both the manager captured at construction and the current getInstance(),
        // then returns the report text rather than a type label; repeated calls return the same
        // text.
        this.eventLogManager.delete();
        HiLinkEventLogInfoManager.getInstance().delete();
        return this.reportJson;
    }
}
