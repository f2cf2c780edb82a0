package cafebabe;

/**
 * The tag-first logger of {@link Logger4}, under the name the device OTA code uses.
 */
public class Log2 extends Logger4 {
    public static void log(String tag, Object... msgs) {
        info(false, tag, msgs);
    }
}
