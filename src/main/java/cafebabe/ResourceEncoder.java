/*
 * Adds to the decoded-resource encoder a choice of Glide EncodeStrategy based on the encode
 * options.
 */
package cafebabe;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder<T> extends ResourceEncoderBase<DecodedResource<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull EncodeOptions encodeOptions);
}
