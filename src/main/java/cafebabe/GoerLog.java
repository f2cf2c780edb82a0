package cafebabe;

/**
 * The logger of the eyewear (Goer) code; the same as LogUtil.
 */
public class GoerLog extends LogUtil {
}
