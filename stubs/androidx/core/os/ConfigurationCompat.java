// Stand-in for AndroidX ConfigurationCompat (not served as a jar): only what this app calls.
package androidx.core.os;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationCompat {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
