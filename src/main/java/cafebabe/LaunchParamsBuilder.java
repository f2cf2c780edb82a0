package cafebabe;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Launch parameters of a plugin page: a query such as "path=a&deviceId=b" read into a Bundle of
 * strings.
 */
public class LaunchParamsBuilder {
    private LaunchParamsBuilder() {
    }

    /**
     * Each "key=value" pair of the "&"-separated query becomes a string entry; a pair without "="
     * or with an empty key is skipped.
     */
    public static Bundle parseBundle(String query) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(query)) {
            return bundle;
        }
        for (String pair : query.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                bundle.putString(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return bundle;
    }
}
