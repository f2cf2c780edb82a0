package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.about.AboutActivity;
import com.huawei.smarthome.about.CloudSettingsActivity;

/**
 * The cloud settings row of the about page: opens the cloud settings page.
 */
public class CloudSettingsClickListener implements View.OnClickListener {
    private final AboutActivity activity;

    public CloudSettingsClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), CloudSettingsActivity.class.getName());
        activity.startActivity(intent);
    }
}
