package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.EnvironmentSettingsActivity;

/**
 * The confirm button of the environment page's restart dialog: applies the chosen cloud.
 */
public class CloudIndexDialogListener implements PromptDialogParams.ButtonClickListener {
    private final EnvironmentSettingsActivity activity;

    private final int which;

    public CloudIndexDialogListener(EnvironmentSettingsActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onButtonClick(View view) {
        activity.applyCloudSelection(which);
    }
}
