/*
 * Forwards each click to the static onSettingClick of the settings activity given at construction;
 * the clicked view is not used.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.social.activity.WeChatMsgSettingActivity;

public class WeChatMsgClickListener implements View.OnClickListener {
    public final WeChatMsgSettingActivity activity;

    public WeChatMsgClickListener(WeChatMsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WeChatMsgSettingActivity.onSettingClick(activity);
    }
}
