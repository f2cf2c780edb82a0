package cafebabe;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Transforms a decoded image resource to the wanted width and height; as a Key it also adds itself
 * to the disk cache key.
 *
 * @param <T> resource type
 */
public interface ImageTransformation<T> extends Key {
    @NonNull
    Resource2<T> transform(@NonNull Context context, @NonNull Resource2<T> resource, int width, int height);
}
