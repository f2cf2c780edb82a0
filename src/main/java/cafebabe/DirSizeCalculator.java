/*
 * Recursively adds up file lengths below a path; a null or missing path counts as 0.
 */
package cafebabe;

import java.io.File;

/**
 * Sums the length of every file under a folder.
 */
public class DirSizeCalculator {
    private DirSizeCalculator() {
    }

    public static long calculate(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        // listFiles returns null when the folder can't be read, so such a folder adds nothing.
        if (children != null) {
            for (File child : children) {
                size += calculate(child);
            }
        }
        return size;
    }
}
