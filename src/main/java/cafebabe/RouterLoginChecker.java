package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Whether the app is logged in to the local router (HiLink), as the router login stored it.
 */
public final class RouterLoginChecker {
    private RouterLoginChecker() {
    }

    public static boolean isRouterLoggedIn() {
        return DataBaseApi.getHilinkLoginState();
    }
}
