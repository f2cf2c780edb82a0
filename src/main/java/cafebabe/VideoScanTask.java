package cafebabe;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper.LocalImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scans the media store for videos for the local album: fills the helper's video list and its
 * "all videos" folder, then tells the album's callback. It runs beside ImageScanTask; the scan that
 * ends last reports the folder map, so the album lists each folder once.
 */
public class VideoScanTask implements Runnable {
    private static final String TAG = VideoScanTask.class.getSimpleName();

    public final LocalImageHelper helper;

    public final LocalImageHelper.OnImagesLoadedListener callback;

    public final String allVideos;

    /**
     * allPictures names the image scan's folder; the video scan fills only allVideos.
     */
    public VideoScanTask(LocalImageHelper helper, LocalImageHelper.OnImagesLoadedListener callback,
        String allPictures, String allVideos) {
        this.helper = helper;
        this.callback = callback;
        this.allVideos = allVideos;
        // Marked from the time it is queued, so the image scan knows a video scan is still due.
        helper.isVideoLoading = true;
    }

    @Override
    public void run() {
        List<LocalImageItem> videos = new ArrayList<>(16);
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE};
        try (Cursor cursor = helper.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            columns, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                LocalImageItem item = new LocalImageItem();
                item.id = cursor.getLong(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id);
                item.uri = uri.toString();
                item.fileType = LocalImageHelper.FileType.FILE_TYPE_VIDEO;
                videos.add(item);
            }
        } catch (SecurityException | IllegalArgumentException exception) {
            Logger.error(true, TAG, "query videos failed");
        }

        Map<String, List<LocalImageItem>> folderMap;
        synchronized (helper) {
            helper.videoFiles = videos;
            if (helper.folderMap == null) {
                helper.folderMap = new ConcurrentHashMap<String, List<LocalImageItem>>(16);
            }
            if (!videos.isEmpty()) {
                helper.folderMap.put(allVideos, videos);
            }
            helper.isVideoLoading = false;
            if (helper.isImageLoading) {
                return;
            }
            folderMap = helper.folderMap;
        }
        if (callback != null) {
            callback.onImagesLoaded(folderMap);
        }
    }
}
