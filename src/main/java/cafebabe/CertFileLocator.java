package cafebabe;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Finds the root certificate store that an update left in the app's files, which takes the place of
 * the bundled asset.
 */
public class CertFileLocator {
    /**
     * The name of the updated store in the app's files directory (the name of the bundled asset).
     */
    public static final String CERT_FILE_NAME = "hmsrootcas.bks";

    private static final String TAG = NotificationUtils.withSecurityPrefix("CertFileLocator");

    /**
     * The updated store, or null when there is none (the caller then opens the bundled asset).
     */
    public static InputStream getCertInputStream(Context context) {
        File file = new File(context.getFilesDir(), CERT_FILE_NAME);
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            AppLogger.logWarn(true, TAG, "updated certificate store not readable");
            return null;
        }
    }
}
