/*
 * Key-to-bitmap cache contract with lookup, insertion, current size and capacity.
 */
package cafebabe;

import android.graphics.Bitmap;

/**
 * bitmap缓存
 *
 */
public interface BitmapCache {
    Bitmap get(String key);

    void put(String key, Bitmap value);

    int size();

    int maxSize();
}
