// Stand-in for the AGConnect SDK's app config (the first commit folds the SDK into cafebabe; not
// served as a jar): only what this app calls.
package cafebabe;

import android.content.Context;

/**
 * The app's services config, as the push plugin reads it.
 */
public class AppConfig extends ServicesOptions {
    public AppConfig(Context context) {
        super(context);
    }
}
