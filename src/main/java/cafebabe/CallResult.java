package cafebabe;

import android.os.Bundle;

/**
 * A failed answer of the app host provider to a plugin call ({@link ApiResponse}'s "code",
 * "message", "data" Bundle with code -1): the caller sets the message of its own failure;
 * {@link #createDefault()} is the answer to a path no handler serves.
 */
public class CallResult extends ApiResponse {
    public static CallResult create() {
        CallResult result = new CallResult();
        result.code = -1;
        result.message = "failure";
        return result;
    }

    public static CallResult createDefault() {
        CallResult result = create();
        result.message = "unsupported call";
        return result;
    }

    public Bundle build() {
        return toBundle();
    }
}
