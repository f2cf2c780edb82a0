package cafebabe;

import android.content.Intent;

/**
 * Intents with two string extras, as StringUtils2 builds them.
 */
public class IntentHelper {
    public static Intent createWithExtras(String key, String value, String key2, String value2) {
        return StringUtils2.createIntentWithExtras(key, value, key2, value2);
    }
}
