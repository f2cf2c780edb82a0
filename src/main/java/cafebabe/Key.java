package cafebabe;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Identifies a loaded image or file in the caches: equal keys share an entry, and the disk cache
 * names the entry by the bytes the key adds to a digest.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
