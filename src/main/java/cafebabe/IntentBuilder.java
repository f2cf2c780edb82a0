package cafebabe;

import android.content.Intent;

/**
 * Small intent builders: the bind intent of a plugin's service (see BindIntentFactory) and an
 * intent carrying two string extras.
 */
public class IntentBuilder {

    public static Intent createIntent(String firstKey, String firstValue, String secondKey, String secondValue) {
        Intent intent = new Intent();
        intent.putExtra(firstKey, firstValue);
        intent.putExtra(secondKey, secondValue);
        return intent;
    }
}
