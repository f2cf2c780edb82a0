/*
 * Tracks a host's weight over a window of up to 30 traffic samples and converts itself to and from
 * JSON under the keys tt, wt, host and ah. addSample adjusts the weight for each sample and drops
 * the oldest one past 30, and compareTo orders heavier hosts first. The methods that touch samples
 * are synchronized on the instance.
 */
package cafebabe;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活跃域名权重信息
 */
public class HostStats implements Comparable {
    public String host;
    public int weight;
    public final LinkedList<TrafficSample> samples = new LinkedList<>();
    public long timestamp = 0;

    public HostStats() {
        this(null, 0);
    }

    public HostStats(String host, int weight) {
        this.host = host;
        this.weight = weight;
    }

    /**
     * Samples are appended to any already held.
     */
    public synchronized HostStats parseJson(JSONObject jSONObject) throws JSONException {
        this.timestamp = jSONObject.getLong("tt");
        this.weight = jSONObject.getInt("wt");
        this.host = jSONObject.getString("host");
        JSONArray jSONArray = jSONObject.getJSONArray("ah");
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject item = jSONArray.getJSONObject(i);
            TrafficSample trafficSample = new TrafficSample(0, 0L, 0L, null);
            trafficSample.parseJson(item);
            this.samples.add(trafficSample);
        }
        return this;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("tt", this.timestamp);
        jSONObject.put("wt", this.weight);
        jSONObject.put("host", this.host);
        JSONArray jSONArray = new JSONArray();
        for (TrafficSample trafficSample : this.samples) {
            jSONArray.put(trafficSample.toJson());
        }
        jSONObject.put("ah", jSONArray);
        return jSONObject;
    }

    public synchronized void addSample(TrafficSample trafficSample) {
        if (trafficSample != null) {
            this.samples.add(trafficSample);
            int negativeCount = 0;
            int delta = trafficSample.delta;
            // A zero delta takes the else branch, but the new sample ends the negative run at
            // once, so the weight is unchanged.
            if (delta > 0) {
                this.weight += trafficSample.delta;
            } else {
                // consecutive negative samples at the tail weigh more
                for (int size = this.samples.size() - 1; size >= 0 && this.samples.get(size).delta < 0; size--) {
                    negativeCount++;
                }
                // Example: with weight 10, one negative sample already at the tail and a new delta
                // of -3, the run is 2, so the weight becomes 10 - 6 = 4.
                this.weight = (delta * negativeCount) + this.weight;
            }
            if (this.samples.size() > 30) {
                // Only the evicted sample's raw delta is subtracted, not any multiplied amount it
                // added.
                this.weight -= this.samples.remove().delta;
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.host + ":" + this.weight;
    }

    @Override
    public int compareTo(Object obj) {
        HostStats hostStats = (HostStats) obj;
        // Sorting with this comparison puts larger weights first; a null argument compares as 1.
        return hostStats == null ? 1 : hostStats.weight - this.weight;
    }
}
