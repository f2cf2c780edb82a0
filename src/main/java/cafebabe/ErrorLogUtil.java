package cafebabe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The log's own error reporting and its file writes: an error line goes to the platform log (never
 * back into the log files being written); text is written to a log file, appended or replacing it.
 */
public class ErrorLogUtil {
    private static final String TAG = "ErrorLogUtil";

    public static void error(boolean isSensitive, String tag, Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
        }
        android.util.Log.e(tag, builder.toString());
    }

    /**
     * Writes the text to the file, after its content when append is set.
     *
     * @return whether the text was written
     */
    public static boolean writeToFile(File file, String text, boolean append) {
        if (file == null || text == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException exception) {
            error(true, TAG, "write log file failed");
            return false;
        }
    }
}
