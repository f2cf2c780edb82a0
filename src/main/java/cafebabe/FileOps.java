package cafebabe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File steps of the push client's report and lock files.
 */
public class FileOps {
    private FileOps() {
    }

    /**
     * Creates the file and its missing parent folders; true when the file exists afterwards.
     */
    public static boolean ensureFile(File file) {
        if (file == null) {
            return false;
        }
        try {
            FileUtils2.createFile(file);
            return true;
        } catch (IOException | SecurityException e) {
            ErrorReporter.logException(e);
            return false;
        }
    }

    /**
     * Moves the file to the target: renamed when the file system allows, otherwise copied and the
     * source deleted.
     */
    public static void moveFile(File source, File target) throws IOException {
        if (source.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        if (!source.delete()) {
            throw new IOException("delete source fail");
        }
    }
}
