package cafebabe;

/**
 * Dialog window layout of the add-device pages: the same rules as WindowUtils.setWindowLayout.
 */
public final class NaturalWindowUtils extends WindowUtils {
    private NaturalWindowUtils() {
    }
}
