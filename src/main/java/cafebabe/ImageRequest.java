package cafebabe;

import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * What one image load asks for: the source (uri or resource id), the target size and crop, the
 * bitmap config, the priority and the transformations.
 */
public class ImageRequest {
    public final Uri uri;
    public final int resourceId;
    public int targetWidth;
    public int targetHeight;
    public boolean centerCrop;
    public boolean centerInside;
    public Bitmap.Config config;
    public Picasso.Priority priority = Picasso.Priority.NORMAL;
    public final List<BitmapTransformation> transformations = new ArrayList<>();
    public String key;

    public ImageRequest(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public boolean hasSize() {
        return targetWidth != 0 || targetHeight != 0;
    }

    public ImageRequest resize(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    public void setPriority(Picasso.Priority priority) {
        this.priority = priority;
    }

    /**
     * The memory-cache key: the MD5 hex of the source (what ImageLoader.clearCache is given),
     * then every option that changes the bitmap.
     */
    public String createKey() {
        String source = uri != null ? uri.toString() : "res:" + resourceId;
        StringBuilder builder = new StringBuilder(okio.ByteString.encodeUtf8(source).md5().hex());
        if (hasSize()) {
            builder.append("\nresize:").append(targetWidth).append('x').append(targetHeight);
        }
        if (centerCrop) {
            builder.append("\ncenterCrop");
        } else if (centerInside) {
            builder.append("\ncenterInside");
        }
        if (config != null) {
            builder.append("\nconfig:").append(config);
        }
        for (BitmapTransformation transformation : transformations) {
            builder.append('\n').append(transformation.key());
        }
        key = builder.toString();
        return key;
    }
}
