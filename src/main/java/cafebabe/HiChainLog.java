package cafebabe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app logger of {@link AppLogger}, under the name the HiChain credential code uses; it also
 * holds that code's credential JSON helpers.
 */
public class HiChainLog extends AppLogger {
    private static final String TAG = "CredentialDataParser--boom";

    /**
     * The request of a group manager credential operation: the operation name and its JSON data
     * (the native side's request layout is not in the tree; this names both parts).
     */
    public static String buildRequest(String content, String operation) {
        JSONObject request = new JSONObject();
        try {
            request.put("operation", operation);
            Object data = content;
            if (content != null && content.trim().startsWith("[")) {
                data = new JSONArray(content);
            } else if (content != null && content.trim().startsWith("{")) {
                data = new JSONObject(content);
            }
            request.put("data", data);
        } catch (JSONException e) {
            error(TAG, "buildRequest: build request failed!");
        }
        return request.toString();
    }

    /**
     * The "devId" of each object of a JSON array; entries without one are skipped.
     */
    public static JSONArray extractDeviceIds(String content) {
        JSONArray deviceIds = new JSONArray();
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null && object.has("devId")) {
                    deviceIds.put(object.optString("devId"));
                }
            }
        } catch (JSONException | NullPointerException e) {
            error(TAG, "getDeviceIds: Get device id failed!");
        }
        return deviceIds;
    }

    /**
     * The credentials of a JSON array of credential objects; an unreadable text gives none.
     */
    public static List<DeviceCredential> parseCredentials(String content) {
        List<DeviceCredential> credentials = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                DeviceCredential credential = new DeviceCredential();
                credential.credentialType = object.optInt("credentialType");
                credential.devId = object.optString("devId");
                credential.udid = object.has("udid") ? object.optString("udid") : null;
                Object authCodeInfo = object.opt("authCodeInfo");
                credential.authCodeInfo = authCodeInfo == null || authCodeInfo == JSONObject.NULL
                        ? null : authCodeInfo.toString();
                credential.pkInfoSignature = object.optString("pkInfoSignature");
                credential.ownerUserId = object.optString("ownerUserId");
                credential.pkInfo = object.optString("pkInfo");
                credentials.add(credential);
            }
        } catch (JSONException | NullPointerException e) {
            error(TAG, "parseCredentials: parse credentials failed!");
        }
        return credentials;
    }

    /**
     * A hex hash in the upper-case form of the owner ids.
     */
    public static String formatHash(String hash) {
        return hash == null ? "" : hash.toUpperCase(Locale.ROOT);
    }
}
