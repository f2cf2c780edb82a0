// Stand-in for AndroidX ShortcutManagerCompat (not served as a jar): answers from the platform ShortcutManager.
package androidx.core.content.pm;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.ShortcutManager;

public class ShortcutManagerCompat {
    /**
     * Only the platform path of API 26 on, while AndroidX also checks for the legacy
     * install-shortcut broadcast on older levels.
     */
    public static boolean isRequestPinShortcutSupported(Context context) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        return manager != null && manager.isRequestPinShortcutSupported();
    }

    public static boolean requestPinShortcut(Context context, ShortcutInfoCompat info, IntentSender callback) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        return manager != null && manager.requestPinShortcut(info.toShortcutInfo(), callback);
    }
}
