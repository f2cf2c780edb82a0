package cafebabe;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class UserLocationParams {
    public String userId = "";

    public String phoneLocation = "";

    public UserLocationParams(@NonNull String str, @NonNull String str2) {
        this.userId = str;
        this.phoneLocation = str2;
    }

    /**
     * Builds a new map on every call with two fixed keys, "key_user_id" and "key_phone_location",
     * taken directly from the fields.
     */
    public Map<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>(10);
        hashMap.put("key_user_id", this.userId);
        hashMap.put("key_phone_location", this.phoneLocation);
        return hashMap;
    }
}
