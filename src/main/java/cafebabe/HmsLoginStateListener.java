/*
 * Tracks the signed-in HMS user for its controller. loadLoginState takes a snapshot of the state
 * and login info from the database, and onLoginStateChanged compares that snapshot with the
 * controller's currentUid to send a logout or login notice. loadLoginState has to run first;
 * otherwise state is 0 and counts as logged out.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;

/**
 * 监听HMS登录状态的变化
 *
 */
public class HmsLoginStateListener implements LoginManager.LoginListener {
    public int state;
    public HmsLoginInfoTable loginInfo;
    public final HmsLoginController owner;

    public HmsLoginStateListener(HmsLoginController owner) {
        this.owner = owner;
    }

    /**
     * 登陆状态改变触发的函数
     */
    @Override
    public void onLoginStateChanged() {
        String userId;
        // 未登录时清除记录的用户
        if (state != 1) {
            // The logout notice fires once: afterwards currentUid is "" and later calls return
            // silently.
            if (!TextUtils.equals(owner.currentUid, "")) {
                HmsLoginController.notifyLogout(owner);
                owner.currentUid = "";
                return;
            }
            return;
        }

        // 已登录且用户变化时更新记录的用户
        if (loginInfo == null) {
            return;
        }
        userId = loginInfo.getUid();
        // A repeat call for the same user changes nothing, so each new uid triggers exactly one
        // login notice.
        if (!TextUtils.equals(owner.currentUid, userId)) {
            HmsLoginController.notifyLogin(owner);
            owner.currentUid = userId;
        }
    }

    @Override
    public void loadLoginState() {
        state = DataBaseApi.getHmsLoginState();
        loginInfo = DataBaseApi.getHmsLoginInfo();
    }
}
