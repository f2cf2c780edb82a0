package com.huawei.smarthome.local.feedback.ui.filechoose.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.LruCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State shared by the feedback page and its album pages: the scanned pictures and videos by
 * folder, the files the user selected, the photo path of a camera capture and the thumbnail
 * cache. One instance lives for the whole app.
 */
public class LocalImageHelper {
    /**
     * Album category chosen on the feedback page: 0 pictures and videos, 1 pictures, 2 videos.
     */
    public static int currentCategory;

    private static final int MAX_SELECTED = 9;

    private static volatile LocalImageHelper sInstance;

    public final Context context;

    /**
     * The user's choice across the album pages, read back by the feedback page.
     */
    public final List<LocalImageItem> selectedFiles = new ArrayList<>(MAX_SELECTED);

    /**
     * Set when the selection changed; the feedback page rebuilds its thumbnails and clears it.
     */
    public boolean isResultUpdated;

    /**
     * Set while the album detail page is closing.
     */
    public boolean isFinished;

    public List<LocalImageItem> pictureFiles;

    public List<LocalImageItem> videoFiles;

    /**
     * Folder name to its files, filled by the picture and video scans.
     */
    public Map<String, List<LocalImageItem>> folderMap;

    public boolean isImageLoading;

    public boolean isVideoLoading;

    public String cameraImagePath;

    /**
     * Thumbnails by file, an eighth of the heap in kilobytes.
     */
    public final LruCache<String, Bitmap> thumbnailCache =
        new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };

    /**
     * Side of a thumbnail in pixels.
     */
    public int thumbnailSize;

    private LocalImageHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocalImageHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocalImageHelper.class) {
                if (sInstance == null) {
                    sInstance = new LocalImageHelper(context);
                }
            }
        }
        return sInstance;
    }

    public void setThumbnailSize(int size) {
        this.thumbnailSize = size;
    }

    /**
     * A new file in the app's pictures folder for the camera to write, remembered in
     * cameraImagePath.
     */
    public String createCameraImagePath() {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraImagePath = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg").getPath();
        return cameraImagePath;
    }

    /**
     * Kind of a local file.
     */
    public enum FileType {
        FILE_TYPE_IMAGE,
        FILE_TYPE_VIDEO
    }

    /**
     * Told when a scan has filled the folder map.
     */
    public interface OnImagesLoadedListener {
        void onImagesLoaded(Map<String, List<LocalImageItem>> folderMap);
    }

    /**
     * One picture or video of the media store.
     */
    public static class LocalImageItem {
        /**
         * Media store id.
         */
        public long id;

        public String path;

        public String uri;

        public long size;

        public FileType fileType;

        /**
         * Which feedback attachment slot the file was picked for.
         */
        public int imageType;

        /**
         * Rotation of a picture from its EXIF orientation, in degrees.
         */
        public int degree;

        /**
         * Video frame shown in place of the file.
         */
        public Bitmap thumbnail;

        public void setThumbnail(Bitmap thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
