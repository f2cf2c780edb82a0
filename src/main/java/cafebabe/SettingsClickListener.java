package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.CustomSettingsActivity;

/**
 * Save button callback for the custom settings dialog.
 */
public class SettingsClickListener implements DialogParams2.ButtonClickListener {
    public final CustomSettingsActivity activity;

    public SettingsClickListener(CustomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        // Passes the click to the activity's save handler.
        CustomSettingsActivity.onSaveClicked(this.activity);
    }
}
