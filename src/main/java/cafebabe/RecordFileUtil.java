package cafebabe;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The voice recording files of the device H5 pages: the recording handed to the page as Base64
 * text (empty when it cannot be read), and the removal of the files once sent.
 */
public final class RecordFileUtil {
    private static final String TAG = "RecordFileUtil";

    private RecordFileUtil() {
    }

    public static String readFileContent(String filePath) {
        if (filePath == null) {
            return "";
        }
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(filePath).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            AppLogger.warn(true, TAG, "read record file failed");
            return "";
        }
    }

    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.delete();
    }
}
