/*
 * Passes an image through unchanged: transform returns the given resource and adds nothing to the
 * disk cache key, so the shared INSTANCE can serve any type.
 */
package cafebabe;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * image transformation
 */
public final class UnitTransformation<T> implements ImageTransformation<T> {
    public static final ImageTransformation<?> INSTANCE = new UnitTransformation();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public DecodedResource<T> transform(@NonNull Context context, @NonNull DecodedResource<T> resource, int i, int i2) {
        return resource;
    }
}
