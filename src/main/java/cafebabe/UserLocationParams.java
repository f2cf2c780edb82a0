/*
 * Holds a user id and a phone location and exports them as a two-entry map under the keys
 * key_user_id and key_phone_location.
 */
package cafebabe;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class UserLocationParams {
    public String userId = "";

    public String phoneLocation = "";

    public UserLocationParams(@NonNull String userId, @NonNull String phoneLocation) {
        this.userId = userId;
        this.phoneLocation = phoneLocation;
    }

    public Map<String, String> toMap() {
        // Each call returns a new map.
        HashMap<String, String> params = new HashMap<>(10);
        params.put("key_user_id", this.userId);
        params.put("key_phone_location", this.phoneLocation);
        return params;
    }
}
