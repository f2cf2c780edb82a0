package cafebabe;

import java.util.Locale;

/**
 * Writes a log line that a device H5 page sends through the bridge into the app's log, at the
 * level the page names (error, warn, debug, otherwise info); the page's type and extra text go
 * with the line.
 */
public class H5LogPrinter {
    private static final String TAG = "H5Log";

    public static void printLog(String level, String tag, String content, int type, String extra) {
        String levelName = level == null ? "" : level.toLowerCase(Locale.ROOT);
        String logTag = tag == null ? TAG : TAG + "-" + tag;
        if (levelName.startsWith("e")) {
            AppLogger.error(true, logTag, content, " type=", type, " ", extra);
        } else if (levelName.startsWith("w")) {
            AppLogger.warn(true, logTag, content, " type=", type, " ", extra);
        } else if (levelName.startsWith("d")) {
            AppLogger.debug(true, logTag, content, " type=", type, " ", extra);
        } else {
            AppLogger.info(true, logTag, content, " type=", type, " ", extra);
        }
    }
}
