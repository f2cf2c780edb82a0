/*
 * Wraps an already decoded Bitmap as a DecodedResource without doing any decoding. handles accepts
 * every source and options, and decode ignores the requested width, height and options, returning
 * a BitmapResource around the same bitmap instance. The wrapper reports Bitmap as its resource
 * class and works out its size through ImageUtil.getBitmapByteSize on each getSize call.
 */
package cafebabe;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * BitmapResource的解码器
 *
 */
public final class BitmapResourceDecoder implements ResultListener<Bitmap, Bitmap> {
    @Override
    public boolean handles(@NonNull Bitmap source, @NonNull EncodeOptions options) throws IOException {
        // Always true, so the options never cause a Bitmap source to be refused.
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(@NonNull Bitmap source, int width, int height,
                                    @NonNull EncodeOptions options) throws IOException {
        return new BitmapResource(source);
    }

    /**
     * BitmapResource Bitmap资源包装类
     *
     */
    public static final class BitmapResource implements DecodedResource<Bitmap> {
        public final Bitmap bitmap;

        /**
         * 构造方法
         *
         * @param bitmap bitmap
         */
        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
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
        }
    }
}
