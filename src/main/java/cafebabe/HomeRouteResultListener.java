/*
 * Callback that picks the host's next fragment, home or login, from the result object, and may
 * clear the host's logged-in flag.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.smarthome.cust.CustCommUtil;

/**
 * 根据结果切换到首页或登录页
 */
public class HomeRouteResultListener implements BaseCallback {
    /**
     * Router owner whose fragmentRouter and loggedIn field this callback changes.
     */
    public final HomeRouter host;

    public HomeRouteResultListener(HomeRouter host) {
        this.host = host;
    }

    /**
     * Home is chosen whenever CustCommUtil.isInGlobalRegion() is true; otherwise a positive Integer flag leads
     * home, and anything else leads to login.
     */
    @Override
    public void onResult(int isLogined, String source, @Nullable Object isHomeFlag) {
        if (isHomeFlag instanceof Integer) {
            int integerResult = (Integer) isHomeFlag;
            if (CustCommUtil.isInGlobalRegion()) {
                this.host.fragmentRouter.navigateTo("fragment_tag_home");
            } else if (integerResult > 0) {
                this.host.fragmentRouter.navigateTo("fragment_tag_home");
            } else {
                this.host.fragmentRouter.navigateTo("fragment_tag_login");
            }
        } else {
            if (CustCommUtil.isInGlobalRegion()) {
                this.host.fragmentRouter.navigateTo("fragment_tag_home");
            } else {
                // loggedIn is cleared only when no Integer arrives outside the global region; an
                // Integer flag of 0 goes to login without touching it.
                this.host.loggedIn = false;
                this.host.fragmentRouter.navigateTo("fragment_tag_login");
            }
        }
    }
}
