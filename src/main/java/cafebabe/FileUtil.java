package cafebabe;

import java.io.File;

/**
 * Deletes a folder with everything in it; see FileStreamUtils.deleteRecursive.
 */
public class FileUtil {
    public static void deleteDirectory(File directory) {
        FileStreamUtils.deleteRecursive(directory);
    }
}
