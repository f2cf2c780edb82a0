package cafebabe;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper.LocalImageItem;
import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbumDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scans the media store for pictures for the local album: fills the helper's picture list and its
 * "all pictures" folder, then tells the album's callback (the scan that ends last, see VideoScanTask).
 * Built with the album detail page, it loads that page's folder from the scanned folder map instead.
 */
public class ImageScanTask implements Runnable {
    private static final String TAG = ImageScanTask.class.getSimpleName();

    public final LocalImageHelper helper;

    public final LocalImageHelper.OnImagesLoadedListener callback;

    public final String allPictures;

    public final LocalAlbumDetail detailPage;

    /**
     * allVideos names the video scan's folder; the picture scan fills only allPictures.
     */
    public ImageScanTask(LocalImageHelper helper, LocalImageHelper.OnImagesLoadedListener callback,
        String allPictures, String allVideos) {
        this.helper = helper;
        this.callback = callback;
        this.allPictures = allPictures;
        this.detailPage = null;
        // Marked from the time it is queued, so the video scan knows a picture scan is still due.
        helper.isImageLoading = true;
    }

    public ImageScanTask(LocalAlbumDetail detailPage) {
        this.helper = detailPage.imageHelper;
        this.callback = null;
        this.allPictures = null;
        this.detailPage = detailPage;
    }

    @Override
    public void run() {
        if (detailPage != null) {
            loadFolder();
            return;
        }
        List<LocalImageItem> pictures = new ArrayList<>(16);
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = helper.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                LocalImageItem item = new LocalImageItem();
                item.id = cursor.getLong(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id);
                item.uri = uri.toString();
                item.fileType = LocalImageHelper.FileType.FILE_TYPE_IMAGE;
                pictures.add(item);
            }
        } catch (SecurityException | IllegalArgumentException exception) {
            Logger.error(true, TAG, "query images failed");
        }

        Map<String, List<LocalImageItem>> folderMap;
        synchronized (helper) {
            helper.pictureFiles = pictures;
            if (helper.folderMap == null) {
                helper.folderMap = new ConcurrentHashMap<String, List<LocalImageItem>>(16);
            }
            if (!pictures.isEmpty()) {
                helper.folderMap.put(allPictures, pictures);
            }
            helper.isImageLoading = false;
            if (helper.isVideoLoading) {
                return;
            }
            folderMap = helper.folderMap;
        }
        if (callback != null) {
            callback.onImagesLoaded(folderMap);
        }
    }

    /**
     * The detail page shows the files of its folder (folderName) in its grid.
     */
    private void loadFolder() {
        final List<LocalImageItem> files;
        synchronized (helper) {
            Map<String, List<LocalImageItem>> folderMap = helper.folderMap;
            List<LocalImageItem> folder = folderMap == null || detailPage.folderName == null
                ? null : folderMap.get(detailPage.folderName);
            files = folder == null ? new ArrayList<LocalImageItem>(0) : new ArrayList<>(folder);
        }
        detailPage.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detailPage.items = files;
                if (detailPage.titleView != null) {
                    detailPage.titleView.setText(detailPage.folderName);
                }
                detailPage.gridView.setAdapter(detailPage.new ImageAdapter(files));
                detailPage.updateFinishButton();
            }
        });
    }
}
