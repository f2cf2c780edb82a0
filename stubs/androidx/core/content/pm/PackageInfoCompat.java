// Stand-in for AndroidX PackageInfoCompat (not served as a jar): only what this app calls.
package androidx.core.content.pm;

import android.content.pm.PackageInfo;

public final class PackageInfoCompat {
    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
