/*
 * Image request handler for content URIs whose authority is MediaStore.AUTHORITY. load first reads
 * the orientation column, defaulting to 0. When a target size is set, it picks the smallest
 * thumbnail kind covering it and tries the MediaStore thumbnailer. If that is skipped or returns
 * null, it falls back to the raw content stream.
 */
package cafebabe;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class MediaStoreRequestHandler extends ContentUriRequestHandler
{
    public static final String[] ORIENTATION_COLUMNS = {MediaStore.Images.ImageColumns.ORIENTATION};

    public enum ThumbnailSize
    {
        /**
         * Widths and heights are the bounds each kind covers. FULL's -1 means no bound.
         */
        MICRO(MediaStore.Images.Thumbnails.MICRO_KIND, 96, 96),

        MINI(MediaStore.Images.Thumbnails.MINI_KIND, 512, 384),

        FULL(MediaStore.Images.Thumbnails.FULL_SCREEN_KIND, -1, -1);

        public final int androidKind;

        public final int width;

        public final int height;

        ThumbnailSize(int androidKind, int width, int height)
        {
            this.androidKind = androidKind;
            this.width = width;
            this.height = height;
        }
    }

    public MediaStoreRequestHandler(Context context)
    {
        super(context);
    }

    @Override
    public boolean canHandleRequest(ImageRequest data)
    {
        Uri uri = data.uri;
        return "content".equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    @Override
    public ImageRequestHandler.LoadResult load(ImageRequest data, int networkPolicy) throws IOException
    {
        ContentResolver contentResolver = context.getContentResolver();
        int exifOrientation = 0;
        Cursor cursor = null;

        // A failing or empty query is not fatal. The orientation stays 0 and the cursor is always
        // closed.
        try
        {
            cursor = contentResolver.query(data.uri, ORIENTATION_COLUMNS, null, null, null);
            if (cursor != null && cursor.moveToFirst())
            {
                exifOrientation = cursor.getInt(0);
            }
        }
        catch (RuntimeException ignored)
        {
            // Orientation stays 0 if the query fails.
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        String mimeType = contentResolver.getType(data.uri);
        boolean isVideoType = mimeType != null && mimeType.startsWith("video/");
        // Size selection, e.g. 200x100 exceeds MICRO (96x96) but fits MINI (512x384), so MINI is
        // used; 600x300 exceeds MINI's width, so FULL is used.
        if (data.hasSize())
        {
            ThumbnailSize size = ThumbnailSize.MICRO;
            if (data.targetWidth > size.width || data.targetHeight > size.height)
            {
                size = ThumbnailSize.MINI;
                if (data.targetWidth > size.width || data.targetHeight > size.height)
                {
                    size = ThumbnailSize.FULL;
                }
            }
            // Full-size images are read from the stream below; videos always go through the thumbnailer.
            if (isVideoType || size != ThumbnailSize.FULL)
            {
                long id = ContentUris.parseId(data.uri);
                BitmapFactory.Options options = ImageRequestHandler.createBitmapOptions(data);
                // The options are prepared with inJustDecodeBounds set, then handed to
                // calculateInSampleSize with the chosen kind's bounds.
                options.inJustDecodeBounds = true;
                ImageRequestHandler.calculateInSampleSize(data.targetWidth, data.targetHeight, size.width, size.height,
                    options, data);

                Bitmap bitmap;
                if (isVideoType)
                {
                    //noinspection deprecation
                    int videoKind = (size == ThumbnailSize.FULL)
                        ? MediaStore.Video.Thumbnails.MINI_KIND
                        : size.androidKind; // MICRO or MINI
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, videoKind, options);
                }
                else
                {
                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, size.androidKind, options);
                }
                // A null thumbnail falls through to the stream path below, as does a request
                // without a target size.
                if (bitmap != null)
                {
                    return new ImageRequestHandler.LoadResult(bitmap, null, Picasso.LoadedFrom.DISK, exifOrientation);
                }
            }
        }

        okio.Source source = okio.Okio.source(context.getContentResolver().openInputStream(data.uri));
        return new ImageRequestHandler.LoadResult(null, source, Picasso.LoadedFrom.DISK, exifOrientation);
    }
}
