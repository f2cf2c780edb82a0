package cafebabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Converts a decoded resource of one type into a resource of another type.
 */
public interface ResourceConverter<Z, R> {
    @Nullable
    DecodedResource<R> convert(@NonNull DecodedResource<Z> resource, @NonNull EncodeOptions encodeOptions);
}
