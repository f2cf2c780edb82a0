/*
 * Passes a decoded resource through unchanged, for places that need a ResourceConverter but no
 * conversion.
 */
package cafebabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTranscoder<Z> implements ResourceConverter<Z, Z> {
    /**
     * Holds no state, so this one shared instance can serve any Z.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Override // cafebabe.ResourceConverter
    @Nullable
    public DecodedResource<Z> convert(@NonNull DecodedResource<Z> resource2, @NonNull EncodeOptions encodeOptions) {
        return resource2;
    }
}
