package cafebabe;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pending statistic records of the cashier, by record id, oldest first; stored as one JSON
 * object.
 */
public class StatRecord {
    public final Map<String, String> records = new LinkedHashMap<>();

    public StatRecord() {
    }

    /**
     * Reads the records from their stored JSON form.
     */
    public StatRecord(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            records.put(key, object.getString(key));
        }
    }

    /**
     * The JSON form that the constructor reads back.
     */
    public String serialize() {
        return new JSONObject(records).toString();
    }
}
