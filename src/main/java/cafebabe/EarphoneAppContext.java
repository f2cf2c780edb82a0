package cafebabe;

import android.app.Activity;

/**
 * The app-wide state under the name the earphone pages use; it is the state of AppContext2, plus
 * the page those callers keep.
 */
public class EarphoneAppContext extends AppContext2 {
    public static Activity activity;
}
