/*
 * Abstract statistics task that holds a JSON payload; each subclass supplies its type string.
 */
package cafebabe;

import org.json.JSONObject;

public abstract class BaseStatsTask {
    public JSONObject json;

    public abstract String getType();
}
