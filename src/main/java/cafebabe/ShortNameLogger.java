package cafebabe;

/**
 * {@link AppLogger} with the short tag-first names (d, i, w, e) that ported device code uses.
 */
public class ShortNameLogger extends AppLogger {
    public static void d(String tag, Object... msgs) {
        debug(false, tag, msgs);
    }

    public static void i(String tag, Object... msgs) {
        info(false, tag, msgs);
    }

    public static void w(String tag, Object... msgs) {
        warn(false, tag, msgs);
    }

    public static void e(String tag, Object... msgs) {
        error(false, tag, msgs);
    }

    public static void infoLines(String tag, Object... lines) {
        info(false, tag, lines);
    }

    public static void logException(String tag, String msg, Throwable throwable) {
        error(false, tag, msg, throwable == null ? "" : throwable.getClass().getSimpleName());
    }
}
