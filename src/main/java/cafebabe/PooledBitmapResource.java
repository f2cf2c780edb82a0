package cafebabe;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A decoded Bitmap as a resource, together with the pool of the decoder that made it. Unlike
 * BitmapResourceDecoder.BitmapResource, the decoder owns this bitmap, so recycle frees it.
 */
public final class PooledBitmapResource implements DecodedResource<Bitmap> {
    public final Bitmap bitmap;

    public final HardwareConfigChecker bitmapPool;

    public PooledBitmapResource(@NonNull Bitmap bitmap, HardwareConfigChecker bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return ImageUtil.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        bitmap.recycle();
    }
}
