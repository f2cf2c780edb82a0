/*
 * Decodes an ImageDecoder.Source into a bitmap on API 28 and later, and applies Glide decode
 * options before any pixels are decoded. decode reads the format, downsample strategy, hardware
 * flag and preferred color space from the options once. The header listener then uses them, with
 * the image's real dimensions, to pick the allocator, memory policy, target size and color space.
 * ImageDecoder.decodeBitmap drives the listener, and the resulting bitmap is wrapped in a
 * PooledBitmapResource that shares the HardwareConfigChecker singleton.
 */
package cafebabe;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.IOException;

/**
 * ImageDecoder的解码器
 *
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public abstract class ImageDecoderResourceDecoder<T> implements ResultListener<ImageDecoder.Source, T> {
    /**
     * Singleton that decides whether a hardware bitmap may be used for the requested size; it is
     * also handed to the returned resource.
     */
    public final HardwareConfigChecker bitmapPool = HardwareConfigChecker.getInstance();

    @Override
    public boolean handles(@NonNull ImageDecoder.Source source, @NonNull EncodeOptions options) throws IOException {
        return true;
    }

    @Nullable
    @Override
    public final DecodedResource<T> decode(@NonNull ImageDecoder.Source imageDecoderSource, int outWidth, int outHeight,
                               @NonNull EncodeOptions options) throws IOException {
        final DecodeFormat decodeFormat = options.get(DownsamplerOptions.DECODE_FORMAT);
        final DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing ALLOW_HARDWARE_CONFIG entry counts as false, and the null check avoids
        // unboxing a null Boolean.
        final boolean isHardwareConfigSet = options.get(DownsamplerOptions.ALLOW_HARDWARE_CONFIG) != null
            && options.get(DownsamplerOptions.ALLOW_HARDWARE_CONFIG);
        final PreferredColorSpace preferredColorSpace = options.get(DownsamplerOptions.PREFERRED_COLOR_SPACE);
        // Runs inside decodeBitmap after the header is read, so settings can depend on the
        // source's actual size before pixel memory is allocated.
        ImageDecoder.OnHeaderDecodedListener listener = new ImageDecoder.OnHeaderDecodedListener() {
            @Override
            @SuppressLint("Override")
            public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
                // Hardware memory is used only when the checker allows it for the requested output
                // size; in every other case software memory is used.
                if (bitmapPool.isHardwareConfigAllowed(outWidth, outHeight, isHardwareConfigSet, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }
                // A preference for RGB_565 maps to the low-RAM memory policy, which lets
                // ImageDecoder choose a smaller pixel format; other formats keep the default
                // policy.
                if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                // Returning false makes a truncated or corrupt image fail with its DecodeException
                // rather than yield a partially filled bitmap.
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException exception) {
                        return false;
                    }
                });
                Size size = info.getSize();
                // Integer.MIN_VALUE stands for the original dimension. For example, a 4000x3000
                // image requested at MIN_VALUE x 600 targets 4000x600 before the strategy runs.
                int targetWidth = outWidth == Integer.MIN_VALUE ? size.getWidth() : outWidth;
                int targetHeight = outHeight == Integer.MIN_VALUE ? size.getHeight() : outHeight;
                // One factor scales both sides, so the aspect ratio is kept and the rounded
                // results become the target size. Example: 4000x3000 fitted into 1000x1000 with a
                // fit-center strategy gives 0.25, which decodes to 1000x750.
                float scaleFactor = downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
                int deSampleWidth = Math.round(scaleFactor * size.getWidth());
                int deSampleHeight = Math.round(scaleFactor * size.getHeight());
                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    size.getWidth();
                    size.getHeight();
                }
                decoder.setTargetSize(deSampleWidth, deSampleHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Display P3 is chosen only when it is preferred and the source reports a
                    // non-null wide-gamut color space; otherwise output is set to sRGB.
                    boolean p3Enabled = preferredColorSpace == PreferredColorSpace.DISPLAY_P3 &&
                        info.getColorSpace() != null && info.getColorSpace().isWideGamut();
                    decoder.setTargetColorSpace(ColorSpace.get(p3Enabled ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        };
        ImageDecoderBitmapDecoder bitmapDecoder = (ImageDecoderBitmapDecoder) this;
        // Blocks until decoding finishes, and source or decode errors propagate as IOException.
        Bitmap bitmap = ImageDecoder.decodeBitmap(imageDecoderSource, listener);
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }

        // Unchecked cast: the concrete subclass must use Bitmap-compatible T.
        return (DecodedResource<T>) new PooledBitmapResource(bitmap, bitmapDecoder.bitmapPool);
    }
}
