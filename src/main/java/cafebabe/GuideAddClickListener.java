package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.securityguard.SecurityGuardGuideActivity;

/**
 * The add-device button of the security guard guide: opens the device picker and closes the guide.
 */
public class GuideAddClickListener implements View.OnClickListener {
    public final SecurityGuardGuideActivity activity;

    public GuideAddClickListener(SecurityGuardGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SecurityGuardGuideActivity.openAddDevicePage(activity);
    }
}
