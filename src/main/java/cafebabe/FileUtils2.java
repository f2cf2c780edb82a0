package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;

import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of the feedback pages: creating, moving and deleting files, zipping the files to
 * upload, resolving a picked picture to its path, the storage permission check, the dialog that
 * leads to the app's settings page, and the picture picker; the
 * size and click helpers are those of {@link DeviceLayoutUtils} and {@link HomeAppUtils}.
 */
public class FileUtils2 {
    private static final String TAG = "FileUtils2";

    /**
     * Creates the file and its missing parent folders; an existing file is kept.
     */
    public static void createFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("mkdirs fail");
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("create file fail");
        }
    }

    /**
     * Zips the existing files of the list, each under its own name, into the zip file.
     */
    public static boolean zipFiles(File[] files, File zipFile) {
        if (files == null || zipFile == null) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            AppLogger.error(true, TAG, "zip fail");
            return false;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists() && !file.delete()) {
            AppLogger.warn(true, TAG, "delete file fail");
        }
    }

    /**
     * Copies the source file to the target path (made when missing); the source is deleted after
     * a successful copy only when deleteSource is set.
     */
    public static boolean moveFile(String sourcePath, String targetPath, boolean deleteSource) {
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        File target = new File(targetPath);
        byte[] buffer = new byte[8192];
        try {
            createFile(target);
            try (InputStream in = new FileInputStream(source);
                FileOutputStream out = new FileOutputStream(target)) {
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            AppLogger.error(true, TAG, "move file fail");
            return false;
        }
        if (deleteSource) {
            deleteFile(source);
        }
        return true;
    }

    /**
     * The file path of a picked picture: the path of a file uri, or the media data column of a
     * content uri; null when it cannot be resolved.
     */
    public static String getFilePath(Uri uri, Context context) {
        if (uri == null || context == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            AppLogger.error(true, TAG, "query picture path fail");
        }
        return null;
    }

    /**
     * Whether any of the permissions is not granted yet; if so they are requested under the caller's
     * request code.
     */
    public static boolean needRequestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, requestCode);
                return true;
            }
        }
        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && permissions != null) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Opens the local album to pick at most maxCount pictures of the image type; the result comes
     * back to the page with the request code.
     */
    public static void startPickImage(Activity activity, int requestCode, int maxCount, int imageType) {
        Intent intent = new Intent(activity, LocalAlbum.class);
        intent.putExtra("showMaxImgNum", maxCount);
        intent.putExtra("imageType", imageType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The storage permission was denied for good: a dialog asks the user to allow it in the app's
     * page of the system settings, which "allow" opens.
     */
    public static void showPermissionSettingDialog(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        PromptDialogParams params = new PromptDialogParams();
        params.title = activity.getString(R.string.app_permission_storage_reason_title);
        params.okText = activity.getString(R.string.app_allow);
        params.setNegativeText(activity.getString(R.string.app_refuse));
        params.confirmListener = view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppLogger.warn(true, TAG, "no app settings page");
            }
        };
        DialogHelper2.showDialog(activity, params);
    }

    /**
     * Tells the app that asked for a feedback log upload how the upload ended, with the broadcast
     * the upload sends for its progress (LogUploadTask.reportProgress, same action, permission and
     * extras): the upload's id, its state in "isPause" ("0" while it runs; here "3" done, "2"
     * failed) and the progress.
     */
    public static void reportUploadResult(long transactionId, String status, String progress) {
        Context context = AppContext2.getAppContext();
        String permission = CustCommUtil.getPermissionName(".permission.FEEDBACK");
        if (context == null || TextUtils.isEmpty(permission)) {
            return;
        }
        Intent intent = new Intent("com.example.logupload.progress");
        intent.putExtra("notificationId", transactionId);
        intent.putExtra("isPause", status);
        intent.putExtra("progress", progress);
        BroadcastSender.sendBroadcast(context.getApplicationContext(), intent, permission);
    }
}
