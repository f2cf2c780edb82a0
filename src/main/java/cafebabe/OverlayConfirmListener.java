package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * "Not now" on the overlay permission dialog: remembers the choice for the device, so the dialog
 * is not shown for it again, and goes on with the plugin launch.
 */
public class OverlayConfirmListener implements PromptDialogParams.ButtonClickListener {
    private final PluginLauncher launcher;
    private final AiLifeDeviceEntity entity;
    private final PluginInfoTable tableEntry;
    private final Activity activity;
    private final String accessId;
    private final Intent intent;

    public OverlayConfirmListener(PluginLauncher launcher, AiLifeDeviceEntity entity, PluginInfoTable tableEntry,
        Activity activity, String accessId, Intent intent) {
        this.launcher = launcher;
        this.entity = entity;
        this.tableEntry = tableEntry;
        this.activity = activity;
        this.accessId = accessId;
        this.intent = intent;
    }

    @Override
    public void onButtonClick(View view) {
        PreferenceUtil.putBoolean(activity, "plugin_manage_overlay" + entity.getDeviceId(), true);
        launcher.launchPluginActivity(tableEntry, activity, accessId, intent, entity);
    }
}
