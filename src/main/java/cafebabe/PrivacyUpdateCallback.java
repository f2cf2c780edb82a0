package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;
import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * Answer of the family care privacy update: once recorded (and the agreement query succeeded) the
 * main page opens in place of the home page; otherwise the start button takes taps again.
 */
public class PrivacyUpdateCallback implements BaseCallback<Object> {
    public final FamilyCareHomePageActivity activity;
    public final boolean result;

    public PrivacyUpdateCallback(FamilyCareHomePageActivity activity, boolean result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onResult(final int errorCode, String msg, Object data) {
        LogUtil.info(true, "FamilyCareHomePageActivity", new Object[] {"updatePrivacy result ", errorCode});
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadDialog.setVisibility(View.GONE);
                if (errorCode == 0 && result) {
                    Intent intent = new Intent();
                    intent.setClass(activity, FamilyCareMainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startExperienceButton.setOnClickListener(activity);
                }
            }
        });
    }
}
