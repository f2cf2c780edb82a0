/*
 * Callback contract for a Picasso image load: preparation with a placeholder drawable, the loaded
 * bitmap with its source, or failure with the error and a drawable.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

public interface PicassoImageTarget {
    void onBitmapFailed(Exception exc, Drawable drawable);

    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom);

    void onPrepareLoad(Drawable drawable);
}
