package cafebabe;

import android.text.TextUtils;

/**
 * File path checks of the feedback album.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * A path that is null, empty or only blanks names no file.
     */
    public static boolean isEmptyPath(String path) {
        return TextUtils.isEmpty(path) || TextUtils.isEmpty(path.trim());
    }
}
