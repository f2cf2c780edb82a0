package cafebabe;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.activity.MainActivity;

/**
 * "Upgrade" of the new HiLink service version dialog: opens the software upgrade page, as the app
 * upgrade dialog's button does.
 */
public class HiLinkSvcUpgradeClickListener implements PromptDialogParams.ButtonClickListener {
    private final Context context;

    private final MainActivity activity;

    public HiLinkSvcUpgradeClickListener(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        AddDeviceHelper.moveToUpgradeActivity(context, activity);
    }
}
