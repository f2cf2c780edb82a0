// Stand-in for AndroidX PatternsCompat (not served as a jar): the platform's patterns.
package androidx.core.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public final class PatternsCompat {
    public static final Pattern IP_ADDRESS = Patterns.IP_ADDRESS;
}
