/*
 * Saves bitmaps to the shared image collection through MediaStore. insertImage delegates to the
 * platform call. insertImageWithValues creates a row from the given ContentValues, writes the
 * bitmap into it as JPEG at quality 75 and returns the row's Uri, or null when any step fails.
 */
package cafebabe;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;

public class MediaImageSaver {
    @Nullable
    public static String insertImage(ContentResolver resolver, @NonNull Bitmap bitmap, String title, String description) {
        return MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
    }

    @Nullable
    public static Uri insertImageWithValues(ContentResolver resolver, Bitmap source, ContentValues cover) {
        if (resolver == null || source == null) {
            return null;
        }
        // The row is created before any data is written; a null Uri means nothing was stored.
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cover);
        if (insert == null) {
            return null;
        }
        try (OutputStream openOutputStream = resolver.openOutputStream(insert)) {
            source.compress(Bitmap.CompressFormat.JPEG, 75, openOutputStream);
            // The source bitmap is recycled after writing, so callers must not draw it again.
            source.recycle();
        } catch (IOException e) {
            AppLogger.error(true, "ub2", "insertImageDetail: error");
            // On a write error the half-created row is deleted and null is returned.
            resolver.delete(insert, null, null);
            return null;
        }
        return insert;
    }
}
