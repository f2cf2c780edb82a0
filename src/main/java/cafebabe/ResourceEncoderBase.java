package cafebabe;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes a piece of image data to a file of the disk cache.
 */
public interface ResourceEncoderBase<T> {
    /**
     * @return whether the data was written
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull EncodeOptions options);
}
