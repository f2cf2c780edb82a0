package cafebabe;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Copies a YUV_420_888 camera frame into one byte array for the QR decoders.
 */
public class ImageUtils {
    /** Y plane, then the U plane, then the V plane. */
    public static final int COLOR_FORMAT_I420 = 1;

    /** Y plane, then V and U interleaved. */
    public static final int COLOR_FORMAT_NV21 = 2;

    private static final String TAG = ImageUtils.class.getSimpleName();

    /**
     * The frame's pixels in the given color format (I420 or NV21); the image is closed afterwards.
     * An unknown format gives an empty array.
     */
    public static byte[] imageToBytes(Image image, int colorFormat) {
        try {
            if (colorFormat != COLOR_FORMAT_I420 && colorFormat != COLOR_FORMAT_NV21) {
                AppLogger.warn(true, TAG, "unsupported color format");
                return new byte[0];
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int lumaSize = width * height;
            byte[] data = new byte[lumaSize * 3 / 2];
            Image.Plane[] planes = image.getPlanes();
            for (int i = 0; i < planes.length; i++) {
                int offset;
                int step;
                if (i == 0) {
                    offset = 0;
                    step = 1;
                } else if (colorFormat == COLOR_FORMAT_I420) {
                    offset = i == 1 ? lumaSize : lumaSize * 5 / 4;
                    step = 1;
                } else {
                    offset = i == 1 ? lumaSize + 1 : lumaSize;
                    step = 2;
                }
                int shift = i == 0 ? 0 : 1;
                copyPlane(planes[i], width >> shift, height >> shift, data, offset, step);
            }
            return data;
        } finally {
            image.close();
        }
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int pos = offset;
        for (int row = 0; row < height; row++) {
            int base = row * rowStride;
            for (int col = 0; col < width; col++) {
                out[pos] = buffer.get(base + col * pixelStride);
                pos += step;
            }
        }
    }
}
