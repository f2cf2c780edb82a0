package cafebabe;

import android.graphics.Bitmap;

/**
 * A notification icon loaded by {@link ListUtil2#loadIcon}: the picture, from the cache or the
 * download, and the number of bytes downloaded for it (0 for a cached one).
 */
public class IconResult {
    public Bitmap bitmap;

    public long size;

    public IconResult(Bitmap bitmap, long size) {
        this.bitmap = bitmap;
        this.size = size;
    }
}
