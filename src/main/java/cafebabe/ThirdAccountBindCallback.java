/*
 * Forwards a submitted auth code to the bind activity, together with that activity's mIsFirstAuth
 * flag as read at submit time.
 */
package cafebabe;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

/**
 * 三方账号绑定回调类
 */
public class ThirdAccountBindCallback implements AuthCodeListener {
    public final ThirdAccountBindActivity activity;

    public ThirdAccountBindCallback(ThirdAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String authCode) {
        activity.onAuthCodeReceived(authCode, activity.mIsFirstAuth);
    }
}
