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
    DecodedResource<T> transform(@NonNull Context context, @NonNull DecodedResource<T> resource, int width, int height);
}
