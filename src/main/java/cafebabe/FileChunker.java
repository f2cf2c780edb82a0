package cafebabe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a recorded voice clip into the fragments ("fragData") that the security gateway's
 * "voiceMessage" property takes, one per request.
 */
public final class FileChunker {
    private static final String TAG = "FileChunker";

    private FileChunker() {
    }

    /**
     * The fragments of the file, in order; empty when the file is missing or empty. The
     * gateway's fragment size and text encoding are not in the sources, so no fragment is made:
     * the caller shows its upload failure.
     */
    public static List<String> splitFile(File file) {
        List<String> fragments = new ArrayList<>();
        if (file == null || !file.isFile() || file.length() <= 0) {
            AppLogger.warn(true, TAG, "splitFile no file");
            return fragments;
        }
        AppLogger.warn(true, TAG, "splitFile gateway fragment format not available");
        return fragments;
    }
}
