/*
 * Turns stored interface statistics rows into a report, and getType deletes the stored rows and
 * returns that report. A row's message number picks an interface type by range. The row's
 * error-code JSON supplies numbered error entries. Success, failure and timeout counts are added
 * up into the send count. The report is fixed when the object is built, so rows stored later go
 * into the next instance's report.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.HiLinkEventLogInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HiLinkEventLogInfoTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the whole report in the constructor from the stored event log rows; one JSON event per
 * line.
 */
public class RoomStatsReporter extends BaseStatsTask {
    /**
     * Kept so that getType can delete from the same store the rows were read from.
     */
    public HiLinkEventLogInfoManager statsCollector;
    public String reportJson;

    public RoomStatsReporter() {
        this.statsCollector = HiLinkEventLogInfoManager.getInstance();
        ArrayList<HiLinkEventLogInfoTable> entries = this.statsCollector.get();
        StringBuffer stringBuffer = new StringBuffer(2048);
        for (HiLinkEventLogInfoTable statsMessageEntry : entries) {
            if (statsMessageEntry != null) {
                // Every event has the same fixed event id and event type; only happentime and
                // param change from row to row.
                HashMap<String, Object> eventMap = StringUtils2.newMapWithEntries(10, "eventid", "980000001", "etype", "statics");
                eventMap.put("happentime", statsMessageEntry.getHappenTime());
                long messageNo;
                try {
                    // A non-numeric message number becomes 0. That is outside every range, so
                    // inftype stays empty.
                    messageNo = Long.parseLong(statsMessageEntry.getMessageNumber());
                } catch (NumberFormatException e) {
                    ErrorLogUtil.error(false, "d93", "get message number failed");
                    messageNo = 0L;
                }
                String interfaceType = "";
                // Each range is open below and closed above: 2000 maps to R1-DEV and 2001 to
                // R1-GW(REST). Numbers 8001 to 9000 map to R5-3PTY. Numbers up to 1000 or above
                // 9000 log an error and keep an empty type.
                if (messageNo > 1000 && messageNo <= 2000) {
                    interfaceType = "R1-DEV";
                } else if (messageNo > 2000 && messageNo <= 3000) {
                    interfaceType = "R1-GW(REST)";
                } else if (messageNo > 3000 && messageNo <= 4000) {
                    interfaceType = "R1-GW(WSS)";
                } else if (messageNo > 4000 && messageNo <= 5000) {
                    interfaceType = "R3-IOT(MQTT)";
                } else if (messageNo > 5000 && messageNo <= 6000) {
                    interfaceType = "R3-IOT(REST)";
                } else if (messageNo > 6000 && messageNo <= 7000) {
                    interfaceType = "R3-IOT(FILE)";
                } else if (messageNo > 7000 && messageNo <= 8000) {
                    interfaceType = "UP";
                } else if (messageNo <= 8000 || messageNo > 9000) {
                    ErrorLogUtil.error(false, "d93", "the input interface type is wrong");
                } else {
                    interfaceType = "R5-3PTY";
                }
                HashMap<String, Object> paramMap = StringUtils2.newMapWithEntry(10, "inftype", interfaceType);
                paramMap.put("msgno", Long.valueOf(messageNo));
                String devTypeId = statsMessageEntry.getDeviceTypeId();
                // The device fields are added only when a device type id is present.
                if (!TextUtils.isEmpty(devTypeId)) {
                    paramMap.put("devtypeid", devTypeId);
                    paramMap.put("devnet", statsMessageEntry.getDeviceNet());
                }
                HashMap<String, Object> responseMap = new HashMap<>(10);
                long successCount = statsMessageEntry.getSuccessTimes();
                long timeoutCount = statsMessageEntry.getTimeout();
                String failTimes = statsMessageEntry.getErrorCode();
                // Failures start from the timeout count, so timeouts are included in failnum and
                // are also reported on their own.
                long failCount = timeoutCount;
                if (!TextUtils.isEmpty(failTimes)) {
                    try {
                        // The error field is a JSON object of error code to count, numbered in key
                        // order. For example {"A":2,"B":3} with 1 timeout gives errcd1=A,
                        // errcd_n1=2, errcd2=B, errcd_n2=3 and failnum 6.
                        JSONObject failTimesJson = new JSONObject(failTimes);
                        Iterator keys = failTimesJson.keys();
                        int i = 0;
                        long errorSum = 0;
                        while (keys.hasNext()) {
                            i++;
                            String errorCode = (String) keys.next();
                            long errorCount = failTimesJson.getLong(errorCode);
                            responseMap.put("errcd" + i, errorCode);
                            responseMap.put("errcd_n" + i, Long.valueOf(errorCount));
                            errorSum += errorCount;
                        }
                        failCount += errorSum;
                    } catch (JSONException e) {
                        ErrorLogUtil.error(true, "d93", "get failTimes failed");
                        // On malformed JSON failnum becomes 0, timeouts included, while any error
                        // entries already added stay in the response.
                        failCount = 0;
                    }
                }
                responseMap.put("sucnum", Long.valueOf(successCount));
                responseMap.put("failnum", Long.valueOf(failCount));
                responseMap.put("timeout", Long.valueOf(timeoutCount));
                // sndnum is success plus failure: 5 successes and a failnum of 6 give 11.
                paramMap.put("sndnum", Long.valueOf(successCount + failCount));
                paramMap.put("response", responseMap);
                eventMap.put("param", new JSONObject(paramMap));
                // Each event is followed by a line separator, and the trim below removes the last
                // one.
                stringBuffer.append(new JSONObject(eventMap).toString() + System.lineSeparator());
            }
        }
        String report = stringBuffer.toString().trim();
        this.reportJson = report.endsWith(System.lineSeparator()) ? StringUtils2.trimTail(report, 1, 0) : report;
    }

    @Override
    public String getType() {
        // Reading the report deletes the stored rows, once through the kept collector and once
        // through the current singleton. A second call returns the same report even though the
        // rows are already gone.
        this.statsCollector.delete();
        HiLinkEventLogInfoManager.getInstance().delete();
        return this.reportJson;
    }
}
