/*
 * Forwards only the error code of a message setting result to
 * WeChatMsgSettingActivity.onSettingResult for the held activity; the description and data
 * arguments are not passed on.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.social.activity.WeChatMsgSettingActivity;

/**
 * 微信消息设置回调
 *
 */
public class WeChatMsgSettingCallback implements BaseResultCallback {
    public final WeChatMsgSettingActivity activity;

    public WeChatMsgSettingCallback(WeChatMsgSettingActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onResult(int errorCode, String description, @Nullable Object dataError) {
        WeChatMsgSettingActivity.onSettingResult(activity, errorCode);
    }
}
