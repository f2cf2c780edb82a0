/*
 * Click handler for the privacy change notice: a click hands result code 5009 and the activity's
 * resultIntent back, then closes the activity.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOnePrivacyChangeNoticeActivity;

/**
 * 三合一隐私变更通知页的点击监听
 *
 */
public class PrivacyNoticeCloseListener implements View.OnClickListener {
    public final ThreeInOnePrivacyChangeNoticeActivity activity;

    /**
     * PrivacyNoticeCloseListener构造函数
     *
     * @param activity ThreeInOnePrivacyChangeNoticeActivity
     */
    public PrivacyNoticeCloseListener(ThreeInOnePrivacyChangeNoticeActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // The result is set before finish(), since Android delivers the result held when the
        // activity finishes.
        activity.setResult(5009, activity.resultIntent);
        activity.finish();
    }
}
