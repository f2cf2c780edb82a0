package cafebabe;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Small image helpers: a bitmap's memory size, and a drawable resource shown in an image view,
 * optionally at a square size in dp.
 */
public class ImageUtil {
    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    public static void loadImage(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void loadImageWithSize(ImageView view, int resId, int sizeDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int size = DeviceLayoutUtils.dpToPx(sizeDp);
            params.width = size;
            params.height = size;
            view.setLayoutParams(params);
        }
        view.setImageResource(resId);
    }
}
