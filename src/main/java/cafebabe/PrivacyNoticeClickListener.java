/*
 * Handles clicks on the privacy change notice page. Clicks that ViewHelper reports as repeated are
 * ignored; otherwise the activity's resultIntent is returned with code 5008 and the activity
 * finishes.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOnePrivacyChangeNoticeActivity;

/**
 * 点击后以结果码5008关闭隐私变更通知页面
 *
 */
public class PrivacyNoticeClickListener implements View.OnClickListener
{
    public final ThreeInOnePrivacyChangeNoticeActivity activity;

    public PrivacyNoticeClickListener(ThreeInOnePrivacyChangeNoticeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (ViewHelper.isRepeatedClick()) {
            return;
        }
        activity.setResult(5008, activity.resultIntent);
        activity.finish();
    }
}
