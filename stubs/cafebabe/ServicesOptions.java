// Stand-in for the AGConnect SDK's services config (the first commit folds the SDK into cafebabe;
// not served as a jar): only what this app calls.
package cafebabe;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The options of the default instance, read from the app's assets/agconnect-services.json.
 * Without that file every value is null.
 */
public class ServicesOptions implements InstanceOptions {
    private static final String CONFIG_FILE = "agconnect-services.json";

    private final JSONObject config;

    public ServicesOptions(Context context) {
        config = load(context);
    }

    private static JSONObject load(Context context) {
        try (InputStream input = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return new JSONObject(new String(output.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException exception) {
            return new JSONObject();
        }
    }

    /**
     * The value at a slash-separated path of the config, e.g. "client/app_id"; null when absent.
     */
    public String getString(String path) {
        String[] keys = path.split("/");
        JSONObject node = config;
        for (int index = 0; index < keys.length - 1 && node != null; index++) {
            node = node.optJSONObject(keys[index]);
        }
        String key = keys[keys.length - 1];
        return node == null || !node.has(key) ? null : node.optString(key);
    }

    @Override
    public String getIdentifier() {
        return "DEFAULT_INSTANCE";
    }
}
