package cafebabe;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts every non-empty file name that does not end with ".lock".
 */
public final class NonLockFileFilter implements FilenameFilter {
    /**
     * Name check is case-insensitive, so ".LOCK" is rejected too; null or empty names are
     * rejected.
     */
    @Override
    public boolean accept(File file, String name) {
        return !TextUtils.isEmpty(name) && !name.toLowerCase().endsWith(".lock");
    }
}
