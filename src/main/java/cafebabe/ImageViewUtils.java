/*
 * Every three-argument method, whatever its name, passes its arguments unchanged to setBackground,
 * so loadRoundedImage and loadToImageView also set the view's background, with no rounding. The
 * two-argument loadImage and setImageResource delegate to setImage(ImageView, int). A null view
 * makes every method return without doing anything.
 */
package cafebabe;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts drawable resources on views. The three-argument forms set a view's background and take the
 * SDK level (16, Jelly Bean) from which View.setBackground is used instead of the older
 * setBackgroundDrawable; the two-argument forms set an ImageView's picture.
 */
public class ImageViewUtils {
    public static void setBackground(View view, int resId, int minSdk) {
        if (view == null) {
            return;
        }
        // The drawable is resolved once, through the view's own context, before the SDK check, so
        // both branches apply the same drawable.
        Drawable drawable = view.getContext().getDrawable(resId);
        // Example: minSdk 16 on a device at level 21 gives 21 >= 16, so setBackground is used; a
        // minSdk above the device level falls back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= minSdk) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void loadBackground(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void loadDrawable(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void setDrawable(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void setImage(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void loadImage(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void setBackgroundCompat(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void setViewBackground(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void setButtonBackground(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void setBackgroundImage(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void loadToView(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void loadToImageView(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void loadRoundedImage(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void loadRoundedImageForView(View view, int resId, int minSdk) {
        setBackground(view, resId, minSdk);
    }

    public static void setImage(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /**
     * Overloads are chosen by argument count: loadImage(view, id) sets an ImageView's picture,
     * while loadImage(view, id, minSdk) sets the background, even when the view is an ImageView.
     */
    public static void loadImage(ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        setImage(view, resId);
    }
}
