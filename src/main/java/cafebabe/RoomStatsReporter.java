package cafebabe;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the whole report in the constructor from the ledger's current entries; one JSON event per
 * line.
 */
public class RoomStatsReporter extends BaseStatsTask {
    public StatsLedger statsCollector;
    public String reportJson;

    public RoomStatsReporter() {
        this.statsCollector = StatsLedger.getInstance();
        ArrayList<StatsMessageEntry> entries = this.statsCollector.getEntries();
        StringBuffer stringBuffer = new StringBuffer(2048);
        for (StatsMessageEntry statsMessageEntry : entries) {
            if (statsMessageEntry != null) {
                HashMap<String, Object> eventMap = StringUtils2.newMapWithEntries(10, "eventid", "980000001", "etype", "statics");
                eventMap.put("happentime", statsMessageEntry.happenTime);
                long messageNo;
                try {
                    // An unparsable number becomes 0, which falls into the error branch and leaves
                    // the interface type empty.
                    messageNo = Long.parseLong(statsMessageEntry.messageNo);
                } catch (NumberFormatException e) {
                    ErrorLogUtil.error(false, "d93", "get message number failed");
                    messageNo = 0L;
                }
                String interfaceType = "";
                // Each type owns a range of 1000 with the low end excluded: 1001..2000 is R1-DEV,
                // 2000 itself too; 1000 is not.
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
                String devTypeId = statsMessageEntry.devTypeId;
                if (!TextUtils.isEmpty(devTypeId)) {
                    paramMap.put("devtypeid", devTypeId);
                    paramMap.put("devnet", statsMessageEntry.devNet);
                }
                HashMap<String, Object> responseMap = new HashMap<>(10);
                long successCount = statsMessageEntry.successCount;
                long timeoutCount = statsMessageEntry.timeoutCount;
                String failTimes = DateFormatter.getFailTimes(statsMessageEntry);
                // Failures are timeouts plus the sum of per-code counts, e.g. 2 timeouts with
                // {"500":3,"404":1} gives 6.
                long failCount = timeoutCount;
                if (!TextUtils.isEmpty(failTimes)) {
                    try {
                        JSONObject failTimesJson = new JSONObject(failTimes);
                        Iterator keys = failTimesJson.keys();
                        int i = 0;
                        long errorSum = 0;
                        while (keys.hasNext()) {
                            i++;
                            String errorCode = (String) keys.next();
                            long errorCount = failTimesJson.getLong(errorCode);
                            // Error codes are numbered errcd1, errcd2, ... in the order the JSON
                            // keys iterate.
                            responseMap.put("errcd" + i, errorCode);
                            responseMap.put("errcd_n" + i, Long.valueOf(errorCount));
                            errorSum += errorCount;
                        }
                        failCount += errorSum;
                    } catch (JSONException e) {
                        ErrorLogUtil.error(true, "d93", "get failTimes failed");
                        // Bad JSON zeroes the whole fail count, dropping the timeouts too; codes
                        // already written stay in the response map.
                        failCount = 0;
                    }
                }
                responseMap.put("sucnum", Long.valueOf(successCount));
                responseMap.put("failnum", Long.valueOf(failCount));
                responseMap.put("timeout", Long.valueOf(timeoutCount));
                // Sent count is success plus fail, with timeouts already inside fail.
                paramMap.put("sndnum", Long.valueOf(successCount + failCount));
                paramMap.put("response", responseMap);
                eventMap.put("param", new JSONObject(paramMap));
                stringBuffer.append(new JSONObject(eventMap).toString() + System.lineSeparator());
            }
        }
        // trim() already strips the trailing line separator, so the tail check below is for
        // separators trim would keep.
        String report = stringBuffer.toString().trim();
        this.reportJson = report.endsWith(System.lineSeparator()) ? StringUtils2.trimTail(report, 1, 0) : report;
    }

    @Override
    public String getType() {
        // Reading the report empties the ledger, so each entry is reported once; a second call
        // returns the same text with nothing left to collect.
        this.statsCollector.clearEntries();
        StatsLedger.getInstance().clearEntries();
        return this.reportJson;
    }
}
