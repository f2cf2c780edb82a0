/*
 * Finishes the club notice screen when the cancel view is clicked, first setting result code 3998
 * for the activity that started it.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.ClubNoticeActivity;

/**
 * 点击取消按钮
 *
 */
public class ClubNoticeCancelListener implements View.OnClickListener {
    /**
     * activity
     */
    public final ClubNoticeActivity activity;

    public ClubNoticeCancelListener(ClubNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(3998);
        activity.finish();
    }
}
