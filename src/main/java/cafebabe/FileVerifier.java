package cafebabe;

import android.text.TextUtils;

import java.io.File;

/**
 * Checks a downloaded file against its published SHA-256 (hex, either case).
 */
public final class FileVerifier {
    private FileVerifier() {
    }

    public static boolean checkSha256(File file, String sha256) {
        return !TextUtils.isEmpty(sha256) && sha256.equalsIgnoreCase(FileSha256Util.computeFileSha256(file));
    }
}
