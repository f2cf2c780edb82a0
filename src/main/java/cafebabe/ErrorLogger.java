package cafebabe;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs failures together with their error code. Lines go through {@link AppLogger}; those with a code
 * are marked "errorCode=" so they can be found in the uploaded log files.
 */
public class ErrorLogger {
    private static final String CODE_PREFIX = "errorCode=";

    /**
     * Callers pass either plain parts or an error code followed by the parts; a nested argument
     * array is spread so the line reads the same either way.
     */
    public static void log(boolean toFile, String tag, Object... msgs) {
        AppLogger.warn(toFile, tag, flatten(msgs));
    }

    public static void e(boolean toFile, String tag, Object... msgs) {
        AppLogger.error(toFile, tag, flatten(msgs));
    }

    public static void reportError(boolean toFile, String tag, Object... msgs) {
        AppLogger.error(toFile, tag, flatten(msgs));
    }

    public static void logWithCode(boolean toFile, String tag, int errorCode, Object... msgs) {
        AppLogger.error(toFile, tag, withCode(errorCode, msgs));
    }

    public static void logError(boolean toFile, String tag, int errorCode, Object... msgs) {
        AppLogger.error(toFile, tag, withCode(errorCode, msgs));
    }

    public static void logWithErrorCode(boolean toFile, String tag, int errorCode, Object... msgs) {
        AppLogger.error(toFile, tag, withCode(errorCode, msgs));
    }

    public static void errorWithCode(boolean toFile, String tag, int errorCode, Object... msgs) {
        AppLogger.error(toFile, tag, withCode(errorCode, msgs));
    }

    public static void report(boolean toFile, String tag, int errorCode, Object... msgs) {
        AppLogger.error(toFile, tag, withCode(errorCode, msgs));
    }

    public static void logEventWithCode(boolean toFile, String tag, int errorCode, Object... msgs) {
        AppLogger.info(toFile, tag, withCode(errorCode, msgs));
    }

    public static void infoWithCode(boolean toFile, String tag, int errorCode, Object... msgs) {
        AppLogger.info(toFile, tag, withCode(errorCode, msgs));
    }

    private static Object[] withCode(int errorCode, Object[] msgs) {
        List<Object> parts = new ArrayList<>(16);
        parts.add(CODE_PREFIX);
        parts.add(errorCode);
        parts.add(" ");
        addAll(parts, msgs);
        return parts.toArray();
    }

    private static Object[] flatten(Object[] msgs) {
        List<Object> parts = new ArrayList<>(16);
        addAll(parts, msgs);
        return parts.toArray();
    }

    private static void addAll(List<Object> parts, Object[] msgs) {
        if (msgs == null) {
            return;
        }
        for (Object msg : msgs) {
            if (msg instanceof Object[]) {
                addAll(parts, (Object[]) msg);
            } else {
                parts.add(msg);
            }
        }
    }
}
