/*
 * Screen that lists local album folders and takes camera photos as feedback attachments. onCreate
 * binds an AlbumFolderAdapter to folderNames and folderImages, resets the shared LocalImageHelper
 * folder map when no scan is running, and queues an ImageScanTask and a VideoScanTask with an
 * AlbumLoadCallback. The camera button first checks how many selected items share this imageType
 * against maxImageNum. It then either requests the camera permission, after which
 * onRequestPermissionsResult launches the camera, or launches the camera directly with request
 * code 1. onActivityResult turns the photo into a LocalImageItem with its EXIF rotation, adds it
 * to the helper's selectedFiles and closes the screen. onDestroy clears the helper's loading
 * flags.
 */
package com.huawei.smarthome.local.feedback.ui.filechoose.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AlbumItemClickListener;
import cafebabe.AlbumLoadCallback;
import cafebabe.FileUtils;
import cafebabe.ImageScanTask;
import cafebabe.Logger;
import cafebabe.PathUtils;
import cafebabe.PicassoRequestBuilder;
import cafebabe.ThreadUtil;
import cafebabe.ThumbnailLoader;
import cafebabe.VideoScanTask;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper.LocalImageItem;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalAlbum extends BaseActivity implements View.OnClickListener {
    public static final String TAG = LocalAlbum.class.getSimpleName();
    public ImageView backButton;
    public ListView listView;
    public View cameraButton;
    public ThumbnailLoader thumbnailLoader;
    /**
     * Default of 9, replaced in onCreate by the "showMaxImgNum" extra.
     */
    public int maxImageNum = 9;
    public LinearLayout rootLayout;
    public int imageSize;
    /**
     * Read from the "imageType" extra (default 0); tags camera photos and scopes the selection
     * limit to items of this type.
     */
    public int imageType;
    public ImageView progressBar;
    public List<String> folderNames;
    /**
     * Passed by reference to the adapter, so the adapter rows read these same map and list
     * objects.
     */
    public Map<String, List<LocalImageItem>> folderImages;
    public LocalImageHelper imageHelper;
    public AlbumFolderAdapter folderAdapter;

    /**
     * Any non-domestic build counts as global here, so BaseActivity.onCreate closes this screen on
     * such builds.
     */
    @Override
    public boolean isGlobalRegion() {
        return !CustCommUtil.isDomesticVersion();
    }

    public final void updatePadding() {
        // Pad-landscape layout gets 32dp side margins and the "normal" layout gets none;
        // WindowUtils picks the entry for the current display, and onConfigurationChanged calls
        // this again after rotation.
        int[] padLandMargins = WindowUtils.createIntArray(WindowUtils.dpToPxWithContext(this, 32f), 0,
            WindowUtils.dpToPxWithContext(this, 32f), 0);
        int[] normalMargins = WindowUtils.createIntArray(0, 0, 0, 0);
        HashMap<String, int[]> marginsMap = new HashMap<String, int[]>(4);
        marginsMap.put("pad_land", padLandMargins);
        marginsMap.put("normal", normalMargins);
        WindowUtils.setMarginsFromMap(rootLayout, this, marginsMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results error
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 1 is the camera capture started from onClick or onRequestPermissionsResult.
        if (requestCode != 1) {
            return;
        }

        // The capture path lives on the singleton helper, so it is still available when the result
        // arrives.
        String path = imageHelper.cameraImagePath;
        if (PathUtils.isEmptyPath(path)) {
            ToastUtil.showToast(this, R.string.faq_get_pic_failed);
            return;
        }
        File imgFile = new File(path);
        if (!imgFile.exists()) {
            ToastUtil.showToast(this, R.string.faq_get_pic_failed);
            return;
        }
        Uri uri = Uri.fromFile(imgFile);

        LocalImageItem item = new LocalImageItem();
        item.fileType = LocalImageHelper.FileType.FILE_TYPE_IMAGE;
        item.path = path;
        item.imageType = imageType;
        item.uri = uri.toString();

        // Maps the EXIF orientation to a rotation, e.g. ORIENTATION_ROTATE_270 gives 270; a
        // missing tag, any other value or an unreadable file leaves 0.
        int bitDegree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitDegree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException exception) {
            Logger.error(true, TAG, "getBitmapDegree(): IOException");
        }
        item.degree = bitDegree;
        // The helper is shared, so the caller sees the new selection through selectedFiles and
        // the isResultUpdated flag.
        imageHelper.selectedFiles.add(item);
        imageHelper.isResultUpdated = true;
        // Created on the main thread, so finish() runs on the main thread one second (1000 ms)
        // after the item is added.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000L);
        // 关闭页面
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger.warn(true, TAG, "onclick view is null");
            return;
        }
        if (view.getId() == R.id.loacal_album_camera) {
            // The limit here is maxImageNum from the intent, for the pictures of this imageType.
            int selectedOfType = 0;
            for (LocalImageItem selected : imageHelper.selectedFiles) {
                if (selected != null && selected.imageType == imageType) {
                    selectedOfType++;
                }
            }
            if (selectedOfType >= maxImageNum) {
                ToastUtil.showToast(this, getString(R.string.feedback_max_pictures_hit, maxImageNum));
                return;
            } else {
                // Without camera permission the method always returns here; on API 23 and above it
                // requests the permission with code 4099, which onRequestPermissionsResult
                // handles, and on older APIs it does nothing further.
                if (!FileUtils.hasCameraPermission()) {
                    if (Build.VERSION.SDK_INT > 22) {
                        String permission = "android.permission.CAMERA";
                        if (!TextUtils.isEmpty(permission)) {
                            Activity activity = new WeakReference<Activity>(this).get();
                            if (activity != null
                                && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                Logger.warn(true, "vs4", permission, " is not granted");
                                activity.requestPermissions(new String[] {permission}, 4099);
                            }
                        }
                    }
                    return;
                }
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String filePath = imageHelper.createCameraImagePath();
                File file = new File(filePath);
                // If getCanonicalPath fails, the row is inserted with no DATA column.
                ContentValues values = new ContentValues(1);
                String picPath;
                try {
                    picPath = file.getCanonicalPath();
                    values.put(MediaStore.Images.Media.DATA, picPath);
                } catch (IOException exception) {
                    Logger.error(true, TAG, "get path IOException");
                }
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Above API 23 the camera writes to the MediaStore content URI; older versions get
                // a plain file URI.
                if (Build.VERSION.SDK_INT > 23) {
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                }
                try {
                    // Goes through BaseActivity's gate, so a repeated tap before onResume launches
                    // nothing.
                    startActivityForResult(camera, 1);
                } catch (ActivityNotFoundException error) {
                    Logger.error(true, TAG, "open camera error");
                } catch (SecurityException exception) {
                    Logger.error(true, TAG, "open camera error");
                }
            }
        } else if (view.getId() == R.id.album_back) {
            // UI上返回按钮处理
            finish();
        } else {
            Logger.info(true, TAG, "onClick do nothing");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(ContextCompat.getColor(this, R.color.emui_color_bg));
        setContentView(R.layout.local_album_local);
        listView = (ListView) findViewById(R.id.local_album_list);
        // An empty, selectable footer with no divider adds a blank row after the last folder.
        View view = new View(this);
        listView.addFooterView(view, null, true);
        listView.setFooterDividersEnabled(false);
        cameraButton = findViewById(R.id.loacal_album_camera);
        // Kept hidden until the intent extras are read, then shown again below.
        cameraButton.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.album_back);
        rootLayout = (LinearLayout) findViewById(R.id.album_root);
        imageHelper = LocalImageHelper.getInstance(this);
        // The row thumbnail size in pixels, handed to the helper before the loader is built on its
        // thumbnail cache.
        imageSize = (int) getResources().getDimension(R.dimen.size_100);
        progressBar = (ImageView) findViewById(R.id.progress_bar);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        progressBar.startAnimation(animation);
        imageHelper.setThumbnailSize(imageSize);
        thumbnailLoader = new ThumbnailLoader(this, imageHelper.thumbnailCache);
        cameraButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            maxImageNum = safeIntent.getIntExtra("showMaxImgNum", 9);
            imageType = safeIntent.getIntExtra("imageType", 0);
        }
        cameraButton.setVisibility(View.VISIBLE);
        folderImages = new HashMap<String, List<LocalImageItem>>(16);
        folderNames = new ArrayList<String>(16);
        // The adapter is created once per instance and bound to the same folderImages and
        // folderNames objects.
        if (folderAdapter == null) {
            folderAdapter = new AlbumFolderAdapter(this, folderImages, folderNames);
        }
        listView.setAdapter(folderAdapter);
        listView.setOnItemClickListener(new AlbumItemClickListener(this));

        LocalImageHelper helper = imageHelper;
        AlbumLoadCallback loadCallback = new AlbumLoadCallback(this);
        String allPictures = helper.context.getString(R.string.feedback_all_pictures);
        String allVideos = helper.context.getString(R.string.feedback_all_videos);
        // Reset the folder data only while no scan is running
        if (!helper.isImageLoading && !helper.isVideoLoading) {
            Map<String, List<LocalImageItem>> folderMap = helper.folderMap;
            if (folderMap == null) {
                helper.folderMap = new ConcurrentHashMap<String, List<LocalImageItem>>(16);
            } else {
                folderMap.clear();
            }
        }
        // Both tasks get the same helper, callback and "all pictures" and "all videos" labels.
        ThreadUtil.getInstance().execute(new ImageScanTask(helper, loadCallback, allPictures, allVideos));
        ThreadUtil.getInstance().execute(new VideoScanTask(helper, loadCallback, allPictures, allVideos));
        updatePadding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 因为是单例，防止一些异步操作数据错乱，此处初期标志位
        if (imageHelper != null) {
            imageHelper.isImageLoading = false;
            imageHelper.isVideoLoading = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 4099 is the request code used in onClick.
            case 4099:
                // 请求权限通过
                if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String filePath = imageHelper.createCameraImagePath();
                    File file = new File(filePath);
                    if (!file.exists()) {
                        Logger.warn(true, TAG, "File is not exist");
                        try {
                            file.createNewFile();
                        } catch (IOException exception) {
                            Logger.error(true, TAG, "Create new file: IOException");
                        }
                    }

                    ContentValues values = new ContentValues(1);
                    String picPath;
                    try {
                        picPath = file.getCanonicalPath();
                        values.put(MediaStore.Images.Media.DATA, picPath);
                    } catch (IOException exception) {
                        Logger.error(true, TAG, "get path IOException");
                    }
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (Build.VERSION.SDK_INT > 23) {
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    } else {
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    }
                    try {
                        startActivityForResult(camera, 1);
                    } catch (ActivityNotFoundException error) {
                        Logger.error(true, TAG, "open camera error");
                    } catch (SecurityException exception) {
                        Logger.error(true, TAG, "open camera error");
                    }
                } else {
                    // On denial nothing is launched.
                    Logger.error(true, TAG, "WRITE_EXTERNAL_STORAGE Permission denied.");
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adapter of LocalAlbum
     *
     */
    public class AlbumFolderAdapter extends BaseAdapter {
        public Map<String, List<LocalImageItem>> folderMap;
        public List<String> folderNames;
        public List<LocalImageItem> currentImages;
        public LocalImageItem coverImage;
        public Context context;
        public String currentFolder;

        /**
         * AlbumFolderAdapter
         *
         * @param context 上下文
         * @param map 文件夹下图片与文件列表
         * @param list 文件夹名称
         */
        public AlbumFolderAdapter(Context context, Map<String, List<LocalImageItem>> map,
                                  List<String> list) {
            super();
            // If either argument is null, both fall back to new empty collections that are not
            // linked to the activity's data.
            if (map == null || list == null) {
                folderMap = new HashMap<String, List<LocalImageItem>>(16);
                folderNames = new ArrayList<String>(9);
            } else {
                folderMap = map;
                folderNames = list;
            }

            this.context = context;
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no item object or id; row clicks go to the AlbumItemClickListener set in
            // onCreate.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return folderNames == null ? 0 : folderNames.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled view is reused through its ViewHolder tag; a view whose tag is some other
            // object is returned unchanged.
            if (convertView == null || convertView.getTag() == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_albumfoler, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(viewHolder);
            } else {
                if (!(convertView.getTag() instanceof ViewHolder)) {
                    return convertView;
                }
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Positions out of range, and folders with no list in the map, return the view without
            // filling it.
            if (folderMap == null || folderNames == null || position < 0
                || position >= folderNames.size()) {
                return convertView;
            }

            // These fields are overwritten on every call and hold the row drawn most recently.
            currentFolder = folderNames.get(position);
            currentImages = folderMap.get(currentFolder);

            if (currentImages == null) {
                return convertView;
            }

            // 阿拉伯语稍微特殊处理
            if (LanguageUtil.isRtlLanguage()) {
                // The name is wrapped as right-to-left text so the count suffix keeps its place,
                // e.g. a folder name plus "(12)".
                BidiFormatter bidiFormatter = BidiFormatter.getInstance(true);
                String wrapedString = bidiFormatter.unicodeWrap(currentFolder);
                viewHolder.textView.setText(wrapedString + "(" + currentImages.size() + ")");
            } else {
                viewHolder.textView.setText(currentFolder + "(" + currentImages.size() + ")");
            }

            if (!currentImages.isEmpty()) {
                // 找到第一个存在的文件来
                int pos = 0;
                coverImage = currentImages.get(pos);
                if (null != currentImages && null != coverImage && null != coverImage.path) {
                    for (int index = 1; index < currentImages.size() && !new File(coverImage.path).exists();
                        index++) {
                        coverImage = currentImages.get(index);
                        pos = index;
                    }
                }
                // The loader gets the whole list and the chosen index.
                thumbnailLoader.loadThumbnail(currentImages, pos, viewHolder.imageView);
            } else if (coverImage != null) {
                // No image to load here, so only the placeholder is shown
                PicassoRequestBuilder requestBuilder = Picasso.get().load((String) null);
                requestBuilder.placeholder(R.drawable.dangkr_no_picture_small);
                requestBuilder.config(Bitmap.Config.RGB_565);
                requestBuilder.into(viewHolder.imageView, null);
            } else {
                // Reached for an empty folder before any cover has been chosen.
                Logger.error(true, TAG, "locFile is null");
            }
            return convertView;
        }

        /**
         * ViewHolder of AlbumFolderAdapter
         *
         */
        public class ViewHolder {
            public ImageView imageView;
            public TextView textView;
        }
    }
}
