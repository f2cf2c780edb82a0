package cafebabe;

/**
 * The log of request results under the name some callers use: that of AppLogger, and a failure
 * line that leads with its error code.
 */
public class ReportLogger extends AppLogger {
    public static void logWithCode(boolean toFile, String tag, int code, Object... msgs) {
        Object[] line = new Object[msgs.length + 2];
        line[0] = "code=";
        line[1] = Integer.valueOf(code);
        System.arraycopy(msgs, 0, line, 2, msgs.length);
        error(toFile, tag, line);
    }
}
