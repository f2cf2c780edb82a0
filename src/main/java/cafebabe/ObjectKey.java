/*
 * Key wrapping a non-null object: equality and hash come from the wrapped object, and the disk
 * cache digest is fed with its toString bytes in Key.CHARSET.
 */
package cafebabe;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * <p>对象的key</p>
 *
 */
public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(@NonNull Object key) {
        // Null is rejected when the key is built, so equals, hashCode and the digest can
        // dereference key without checks.
        Objects.requireNonNull(key, "Argument must not be null");
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return key.equals(((ObjectKey) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = SharedHelpers.newBuilderFrom("ObjectKey{object=");
        builder.append(this.key);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two unequal objects whose toString text matches feed identical bytes into the digest.
        messageDigest.update(key.toString().getBytes(Key.CHARSET));
    }
}
