package cafebabe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One access to a host as kept by HostStats: the weight change it brings (delta), how long it took,
 * how many bytes it moved, when it happened and the exception it ended with, if any.
 */
public class TrafficSample {
    public int delta;

    public long cost;

    public long size;

    public long timestamp;

    public String exception;

    public TrafficSample(int delta, long cost, long size, Exception exception) {
        this.delta = delta;
        this.cost = cost;
        this.size = size;
        this.timestamp = System.currentTimeMillis();
        if (exception != null) {
            this.exception = exception.getClass().getSimpleName();
        }
    }

    public TrafficSample parseJson(JSONObject jsonObject) throws JSONException {
        this.cost = jsonObject.getLong("cost");
        this.size = jsonObject.getLong("size");
        this.timestamp = jsonObject.getLong("ts");
        this.delta = jsonObject.getInt("wt");
        this.exception = jsonObject.optString("expt");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cost", this.cost);
        jsonObject.put("size", this.size);
        jsonObject.put("ts", this.timestamp);
        jsonObject.put("wt", this.delta);
        jsonObject.put("expt", this.exception);
        return jsonObject;
    }
}
