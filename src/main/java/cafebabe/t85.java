package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.OverseaCloudSettingActivity;
import com.huawei.smarthome.mine.plugin.activity.MobileDataDownloadSelectActivity;

/**
 * The "mobile data download plugin" row of the overseas settings page, as SettingsActivity's
 * MobileDataSelectClickListener: opens the download-type choice for result 1111, which the
 * page's onActivityResult reads back.
 */
public class t85 implements View.OnClickListener {
    public final OverseaCloudSettingActivity activity;

    public t85(OverseaCloudSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), MobileDataDownloadSelectActivity.class.getName());
        activity.startActivityForResult(intent, 1111);
    }
}
