package cafebabe;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;

import java.util.List;

/**
 * Thumbnails of the pictures and videos offered for a feedback: read from the media store (a
 * video without one gets a frame of the file), kept in the album's cache and set on the grid's
 * image views off the main thread. Once isDestroyed is set, pending loads set nothing.
 */
public class ThumbnailLoader {
    public static volatile boolean isDestroyed;

    private final Context context;

    private final LruCache<String, Bitmap> cache;

    public ThumbnailLoader(Context context, LruCache<String, Bitmap> cache) {
        this.context = context;
        this.cache = cache;
        isDestroyed = false;
    }

    public static Bitmap loadImageThumbnail(Context context, long id) {
        ContentResolver resolver = context.getContentResolver();
        return MediaStore.Images.Thumbnails.getThumbnail(resolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    public static Bitmap loadVideoThumbnail(long id, String path, Context context) {
        ContentResolver resolver = context.getContentResolver();
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, id, MediaStore.Video.Thumbnails.MINI_KIND,
                null);
        if (bitmap == null && path != null) {
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        }
        return bitmap;
    }

    public static Bitmap getVideoThumbnail(long id, String path, Context context) {
        return loadVideoThumbnail(id, path, context);
    }

    /**
     * Shows the thumbnail of items[position] in imageView, from the cache or loaded in the
     * background; a view reused for another item in the meantime is left alone.
     */
    public void loadThumbnail(List<LocalImageHelper.LocalImageItem> items, int position, ImageView imageView) {
        if (items == null || position < 0 || position >= items.size() || imageView == null) {
            return;
        }
        LocalImageHelper.LocalImageItem item = items.get(position);
        String key = item.fileType + "_" + item.id;
        imageView.setTag(key);
        Bitmap cached = cache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageBitmap(null);
        ThreadHelper.getInstance().executeInWorkerThread(() -> {
            Bitmap bitmap = item.fileType == LocalImageHelper.FileType.FILE_TYPE_VIDEO
                    ? loadVideoThumbnail(item.id, item.path, context) : loadImageThumbnail(context, item.id);
            if (bitmap == null || isDestroyed) {
                return;
            }
            cache.put(key, bitmap);
            imageView.post(() -> {
                if (!isDestroyed && key.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }
}
