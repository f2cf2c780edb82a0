package cafebabe;

/**
 * Guards banner and button clicks against repeats; the click timing is that of
 * NetworkStateHelper.
 */
public class ClickGuard extends NetworkStateHelper {
    /**
     * Whether a click now comes too soon after the last one and is to be ignored.
     */
    public static boolean isBlocked() {
        return isFastClick();
    }
}
