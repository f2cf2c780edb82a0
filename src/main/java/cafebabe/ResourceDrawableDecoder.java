/*
 * Adapts a decoder that yields a Bitmap into one that yields a BitmapDrawable. handles defers
 * entirely to the wrapped decoder. decode runs the wrapped decoder, then hands its result and the
 * stored resources to DrawableResourceHelper.obtain.
 */
package cafebabe;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public class ResourceDrawableDecoder<DataType> implements ResultListener<DataType, BitmapDrawable> {
    public final ResultListener<DataType, Bitmap> decoder;
    public final Resources resources;

    public ResourceDrawableDecoder(@NonNull Resources resources, @NonNull ResultListener<DataType, Bitmap> resultListener) {
        this.resources = Logger2.checkNotNull(resources);
        this.decoder = Logger2.checkNotNull(resultListener);
    }

    @Override
    public boolean handles(@NonNull DataType datatype, @NonNull EncodeOptions options) throws IOException {
        return this.decoder.handles(datatype, options);
    }

    @Override
    public DecodedResource<BitmapDrawable> decode(@NonNull DataType datatype, int i, int i2, @NonNull EncodeOptions options) throws IOException {
        // i and i2 pass unchanged to the wrapped decoder.
        return DrawableResourceHelper.obtain(this.resources, this.decoder.decode(datatype, i, i2, options));
    }
}
