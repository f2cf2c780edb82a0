package cafebabe;

import java.util.LinkedHashMap;

/**
 * Reports the events of a call or alarm push (VoIP page, HMS code) with the push fields kept from
 * the last push.
 */
public class HmsBiReporter {
    public static final String TAG = "HmsBiReporter";

    private static final HmsBiReporter INSTANCE = new HmsBiReporter();

    public String deviceId = "";

    public String pushNo = "";

    public String pushBiId = "";

    public String alarmId = "";

    public static HmsBiReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the event with the push fields to the analytics service.
     *
     * @param eventId event id
     * @param result  result code of the event
     */
    public void reportEvent(int eventId, int result) {
        AnalyticsReporter.reportEvent(String.valueOf(eventId), result, getFields());
    }

    /**
     * Records the event with the push fields in the local log.
     *
     * @param eventId event id
     * @param result  result code of the event
     */
    public void recordEvent(int eventId, int result) {
        ErrorLogger.log(true, TAG, "event ", eventId, " result ", result, " ", getFields());
    }

    private LinkedHashMap<String, String> getFields() {
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        fields.put("deviceId", deviceId);
        fields.put("pushNo", pushNo);
        fields.put("pushBiId", pushBiId);
        fields.put("alarmId", alarmId);
        return fields;
    }
}
