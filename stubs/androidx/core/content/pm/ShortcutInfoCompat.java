// Stand-in for AndroidX ShortcutInfoCompat (not served as a jar): wraps the platform ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    private final ShortcutInfo mInfo;

    ShortcutInfoCompat(ShortcutInfo info) {
        mInfo = info;
    }

    public ShortcutInfo toShortcutInfo() {
        return mInfo;
    }

    public static class Builder {
        private final ShortcutInfo.Builder mBuilder;

        public Builder(Context context, String id) {
            mBuilder = new ShortcutInfo.Builder(context, id);
        }

        public Builder setIcon(IconCompat icon) {
            mBuilder.setIcon(icon.toIcon());
            return this;
        }

        public Builder setShortLabel(CharSequence label) {
            mBuilder.setShortLabel(label);
            return this;
        }

        public Builder setIntent(Intent intent) {
            mBuilder.setIntent(intent);
            return this;
        }

        /**
         * Builds at once without the AndroidX checks, which throw IllegalArgumentException for an
         * empty label or no intent.
         */
        public ShortcutInfoCompat build() {
            return new ShortcutInfoCompat(mBuilder.build());
        }
    }
}
