package cafebabe;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of the feedback pages: creating a log file and zipping the files to upload; the
 * size and click helpers are those of {@link DeviceLayoutUtils} and {@link HomeAppUtils}.
 */
public class FileUtils2 {
    private static final String TAG = "FileUtils2";

    public static int dipToPx(Context context, float dip) {
        return DeviceLayoutUtils.dipToPx(context, dip);
    }

    public static boolean isFastClick() {
        return HomeAppUtils.isFastClick();
    }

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
            Logger3.error(true, TAG, "zip fail");
            return false;
        }
    }
}
