package cafebabe;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Starts an image request for a page: the app's shared image loader serves every context.
 */
public class ImageRequestManager {
    public static Picasso with(Context context) {
        return Picasso.get();
    }
}
