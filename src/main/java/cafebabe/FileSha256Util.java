package cafebabe;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-256 of a file's content as lower-case hex, to check a downloaded file against its
 * published hash; "" when the file cannot be read.
 */
public class FileSha256Util {
    private static final String TAG = "FileSha256Util";

    public static String getFileSha256(String filePath) {
        return filePath == null ? "" : computeFileSha256(new File(filePath));
    }

    public static String computeFileSha256(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return SecurityHelper.toHexString(digest.digest());
        } catch (IOException | NoSuchAlgorithmException exception) {
            AppLogger.error(true, TAG, "compute file sha256 failed");
            return "";
        }
    }
}
