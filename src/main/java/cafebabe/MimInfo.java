package cafebabe;

import android.content.Context;

import java.util.Map;

/**
 * The anonymous device ids (OAID, VAID, UDID, AAID) that the phone maker's identifier service
 * hands to the push client for its registration. How that service is bound is not in the
 * sources, so no id is known: the summary is empty and no id is added to a request.
 */
public class MimInfo {
    private static volatile MimInfo instance;

    public static MimInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (MimInfo.class) {
                if (instance == null) {
                    instance = new MimInfo();
                }
            }
        }
        return instance;
    }

    /**
     * The ids known, for the log.
     */
    public String getMim() {
        return "";
    }

    /**
     * Adds the known ids to the request parameters.
     */
    public void appendParams(Map<String, String> params) {
        ErrorReporter.logDebug("no anonymous device id to add");
    }
}
