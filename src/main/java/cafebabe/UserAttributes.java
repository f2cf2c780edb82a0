package cafebabe;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The signed-in user as the analytics collector attaches it to its events: the user id (stored or
 * encoded, as AnalyticsReporter builds it) and the login's extra info.
 */
public class UserAttributes {
    public final String userId;

    public final String extraInfo;

    public UserAttributes(String userId, String extraInfo) {
        this.userId = userId;
        this.extraInfo = extraInfo;
    }

    /**
     * The attributes as event fields; the extra info only when there is some.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("key_user_id", userId);
        if (!TextUtils.isEmpty(extraInfo)) {
            map.put("key_extra_info", extraInfo);
        }
        return map;
    }
}
