/*
 * Builds a logger for the trust-circle SDK whose four level methods all pass to one append
 * routine. That routine writes a timestamped line into hichain.log under the given folder.
 */
package cafebabe;

import com.huawei.hichain.openapi.InterfaceLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the trust-circle SDK's log that appends its lines to a file in a given folder.
 */
public final class FileLogFactory {
    private static final String TAG = "FileLogFactory";

    private static final String FILE_NAME = "hichain.log";

    private FileLogFactory() {
    }

    public static InterfaceLog create(String folder) {
        // The path is resolved once and captured by the anonymous logger, so every line from this
        // logger goes to the same file; a missing folder makes each write fail.
        File file = new File(folder, FILE_NAME);
        return new InterfaceLog() {
            @Override
            public void i(String tag, String message) {
                write(file, "I", tag, message);
            }

            @Override
            public void d(String tag, String message) {
                write(file, "D", tag, message);
            }

            @Override
            public void w(String tag, String message) {
                write(file, "W", tag, message);
            }

            @Override
            public void e(String tag, String message) {
                write(file, "E", tag, message);
            }
        };
    }

    /**
     * Synchronized on the class, so lines from all loggers made here do not interleave. The file
     * is opened in append mode and closed again for every line, written as "<time> W Tag: text".
     */
    private static synchronized void write(File file, String level, String tag, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(time + " " + level + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            // A failed write is only logged, never thrown, so the SDK's log call cannot fail.
            AppLogger.error(false, TAG, "write log failed");
        }
    }
}
