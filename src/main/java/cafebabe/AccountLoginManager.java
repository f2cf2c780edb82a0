package cafebabe;

import android.app.Activity;

/**
 * The account sign-in state and actions of {@link AccountLoginHelper}, under the names part of the
 * code uses.
 */
public class AccountLoginManager extends AccountLoginHelper {
    /**
     * The category-sort listener registered by the room data page; it declares no callbacks.
     */
    public static CategorySortListener categorySortListener;

    public interface CategorySortListener {
    }

    public static boolean isHmsLogin() {
        return isHmsLoggedIn();
    }

    public static boolean isAccountLoggedIn() {
        return isLoggedIn();
    }

    /**
     * Starts a sign-in so that the sign-in result events report the current state.
     */
    public static void refreshLoginState(Activity activity, boolean isForced) {
        login(activity, isForced);
    }
}
