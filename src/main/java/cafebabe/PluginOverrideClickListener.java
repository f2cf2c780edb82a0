package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.AboutActivity;

/**
 * The "override plugin" row of the about page: installs the plugin apk from external storage over
 * the installed plugin (off the UI thread, as it reads the apk).
 */
public class PluginOverrideClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public PluginOverrideClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TaskExecutor.execute(() -> AboutActivity.installLocalPlugin(activity));
    }
}
