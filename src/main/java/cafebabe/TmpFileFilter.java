package cafebabe;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the plain files of a folder that are to be moved, leaving out the ".lock" files that
 * guard each move.
 */
public class TmpFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file != null && file.isFile() && !file.getName().endsWith(".lock");
    }
}
