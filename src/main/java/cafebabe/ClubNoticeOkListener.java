package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.ClubNoticeActivity;

/**
 * 点击同意按钮
 */
public class ClubNoticeOkListener implements View.OnClickListener {
    /**
     * activity
     */
    public final ClubNoticeActivity activity;

    public ClubNoticeOkListener(ClubNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reports result code 3997 (the user agreed to the club notice) to the caller before closing.
        activity.setResult(3997);
        activity.finish();
    }
}
