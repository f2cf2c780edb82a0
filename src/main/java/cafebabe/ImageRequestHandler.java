package cafebabe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;

import java.io.IOException;

import okio.Source;

/**
 * Loads the image of one kind of source (network, asset, content uri...) for an ImageRequest.
 */
public abstract class ImageRequestHandler {
    public abstract boolean canHandleRequest(ImageRequest request);

    public abstract Result load(ImageRequest request, int networkPolicy) throws IOException;

    public int getRetryCount() {
        return 0;
    }

    public boolean supportsRetry() {
        return false;
    }

    public boolean supportsNetworkState(boolean isAirplaneMode, NetworkInfo info) {
        return false;
    }

    /**
     * Options for decoding the request's bitmap: its config, and bounds-only decoding when the
     * request has a target size.
     */
    public static BitmapFactory.Options createBitmapOptions(ImageRequest request) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = request.hasSize();
        if (request.config != null) {
            options.inPreferredConfig = request.config;
        }
        return options;
    }

    /**
     * Sets the sample size that keeps the image at least as large as the target (a 0 target side
     * is left free; centerInside fits it inside instead), and ends the bounds-only decode.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
        BitmapFactory.Options options, ImageRequest request) {
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = Math.max(sampleSize, 1);
        options.inJustDecodeBounds = false;
    }

    /**
     * A loaded image: either a decoded bitmap or a source of its bytes, and where it came from.
     */
    public static class Result {
        public final Bitmap bitmap;
        public final Source source;
        public final Picasso.LoadedFrom loadedFrom;
        public final int exifOrientation;

        public Result(Source source, Picasso.LoadedFrom loadedFrom) {
            this(null, source, loadedFrom, 0);
        }

        public Result(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom, int exifOrientation) {
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = loadedFrom;
            this.exifOrientation = exifOrientation;
        }
    }

    public static class LoadResult extends Result {
        public LoadResult(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom, int exifOrientation) {
            super(bitmap, source, loadedFrom, exifOrientation);
        }
    }
}
