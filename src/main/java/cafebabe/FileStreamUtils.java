/*
 * Thin wrappers over java.io that build File objects from paths and open file streams, plus
 * deletion helpers. The getters only build File objects and never touch the disk, while the delete
 * helpers do touch it. deleteRecursive walks a folder depth first and removes it through delete,
 * so every failure is logged in one place.
 */
package cafebabe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Opens files and streams from paths, and deletes files and folders.
 */
public class FileStreamUtils {
    private static final String TAG = "FileStreamUtils";

    public static File getFile(String path) {
        // A null path throws NullPointerException from the File constructor; whether the file
        // exists is not checked.
        return new File(path);
    }

    public static File readFile(String path) {
        return new File(path);
    }

    /**
     * The file under parent reached through the given path parts.
     */
    public static File newFile(File parent, String... parts) {
        // With null parts the parent comes back unchanged; e.g. parent "/a" with parts "b", "c"
        // gives "/a/b/c".
        File file = parent;
        if (parts != null) {
            for (String part : parts) {
                file = new File(file, part);
            }
        }
        return file;
    }

    public static File normalizeFile(File parent, String... parts) {
        // Returns exactly what newFile gives; no path is resolved or checked.
        return newFile(parent, parts);
    }

    public static FileInputStream openInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public static FileOutputStream openOutputStream(File file) throws FileNotFoundException {
        // Opening truncates an existing file; a missing file is created if its folder exists.
        return new FileOutputStream(file);
    }

    public static FileOutputStream newFileOutputStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }

    public static FileOutputStream openFileOutputStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }

    public static boolean delete(File file) {
        // A missing file counts as not deleted and returns false without a warning.
        if (file == null || !file.exists()) {
            return false;
        }
        boolean isDeleted = file.delete();
        if (!isDeleted) {
            AppLogger.warn(true, TAG, "delete fail");
        }
        return isDeleted;
    }

    /**
     * Deletes a folder with everything in it, or a single file.
     */
    public static void deleteRecursive(File file) {
        if (file == null) {
            return;
        }
        // listFiles is null for a plain file, which ends the recursion there; children go first
        // because a non-empty folder cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        delete(file);
    }
}
