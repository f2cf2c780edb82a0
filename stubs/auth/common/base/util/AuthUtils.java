// Stand-in for the auth common SDK's AuthUtils (not served as a jar): only what this app calls.
package auth.common.base.util;

/**
 * Small text helpers of the auth SDK.
 */
public final class AuthUtils {
    private AuthUtils() {
    }

    /**
     * Joins four values with dots, the way the SDK writes a four-part value such as an address or
     * a version: 1, 2, 0, 5 gives "1.2.0.5".
     */
    public static String formatValue(int first, int second, int third, int fourth) {
        return first + "." + second + "." + third + "." + fourth;
    }
}
