package cafebabe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of a push message (for example its arrival or a failure): the part and event ids,
 * the event name, the message it belongs to, its status and time, a description, its category and
 * the client version. Stored as one JSON object per line, under the field names.
 */
public class MessageEvent extends ReportEvent {
    public int partId;

    public int eventId;

    public String eventName;

    public String messageId;

    public int status;

    public long time;

    public String description;

    public String category;

    public String version;

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("partId", partId);
        json.put("eventId", eventId);
        json.put("eventName", eventName);
        json.put("messageId", messageId);
        json.put("status", status);
        json.put("time", time);
        json.put("description", description);
        json.put("category", category);
        json.put("version", version);
        return json.toString();
    }
}
