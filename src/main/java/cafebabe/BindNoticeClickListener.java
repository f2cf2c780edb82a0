/*
 * Forwards a dialog button click to the bind activity by sending message 998 to its mHandler. The
 * message's obj holds mIsFirstAuth as read at click time.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

/**
 * 绑定弹窗按钮点击
 *
 */
public class BindNoticeClickListener implements PromptDialogParams.ButtonClickListener {
    public final ThirdAccountBindActivity activity;

    public BindNoticeClickListener(ThirdAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        activity.mHandler
                .obtainMessage(998,
                        activity.mIsFirstAuth)
                .sendToTarget();
    }
}
