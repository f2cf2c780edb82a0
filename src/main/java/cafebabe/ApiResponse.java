package cafebabe;

import android.os.Bundle;

/**
 * Answer of a host API call to a plugin: a result code, a message and the data as JSON text,
 * handed back in a Bundle under "code", "message" and "data".
 */
public class ApiResponse {
    public int code = 0;

    public String message = "success";

    public String data = "";

    /**
     * A new answer for one call (each call fills in its own data).
     */
    public static ApiResponse getInstance() {
        return new ApiResponse();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        bundle.putString("data", data);
        return bundle;
    }
}
