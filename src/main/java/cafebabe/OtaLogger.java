package cafebabe;

/**
 * The tag-first logger of {@link ShortNameLogger}, under the name the device OTA code uses.
 */
public class OtaLogger extends ShortNameLogger {
    public static void log(String tag, Object... msgs) {
        info(false, tag, msgs);
    }
}
