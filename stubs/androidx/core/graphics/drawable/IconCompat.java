// Stand-in for AndroidX IconCompat (not served as a jar): wraps the platform Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Icon mIcon;

    private IconCompat(Icon icon) {
        mIcon = icon;
    }

    public static IconCompat createWithBitmap(Bitmap bitmap) {
        return new IconCompat(Icon.createWithBitmap(bitmap));
    }

    public static IconCompat createWithResource(Context context, int resId) {
        return new IconCompat(Icon.createWithResource(context, resId));
    }

    public Icon toIcon() {
        return mIcon;
    }
}
