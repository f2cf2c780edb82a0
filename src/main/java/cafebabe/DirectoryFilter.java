package cafebabe;

import java.io.File;
import java.io.FileFilter;

/**
 * Fulfill interface FileFilter to choose directory
 */
public final class DirectoryFilter implements FileFilter {
    /**
     * Accepts only directories, so File.listFiles with this filter skips plain files.
     */
    @Override
    public boolean accept(File paramFile) {
        return paramFile.isDirectory();
    }
}
