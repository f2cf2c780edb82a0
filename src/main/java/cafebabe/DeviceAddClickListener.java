/*
 * Handles the dialog's positive button. For a product that AiLifeRetryHelper.isNfcProduct accepts,
 * it opens NfcDeviceAddDialogActivity with the product id, plus the helper's pendingProductId as
 * "tagUid". For any other product that has help data, it opens the device setting guide marked
 * with start type "jumpFromOneStep". Invalid input only logs a warning. The host activity is
 * finished after either branch.
 */
package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.ui.activity.StartDeviceSettingGuideActivityIntent;
import com.huawei.smarthome.nfc.activity.NfcDeviceAddDialogActivity;

public class DeviceAddClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final OneStepDialogManager helper;
    public final MainHelpEntity helpEntity;
    public final String prodId;

    public DeviceAddClickListener(OneStepDialogManager helper, String prodId, Activity activity, MainHelpEntity helpEntity) {
        this.helper = helper;
        this.prodId = prodId;
        this.activity = activity;
        this.helpEntity = helpEntity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        AppLogger.info(true, "gh5", new Object[]{"click PositiveButton"});
        if (AiLifeRetryHelper.isNfcProduct(this.prodId)) {
            OneStepDialogManager manager = this.helper;
            Activity activity = this.activity;
            String prodId = this.prodId;
            // pendingProductId is read from the helper at click time, not when the listener was
            // built.
            final String pendingProductId = manager.pendingProductId;
            if (manager == null) {
                throw null;
            }
            // All three values must be present. If any is missing no activity starts, but the host
            // is still finished below.
            if (activity == null || TextUtils.isEmpty(prodId) || TextUtils.isEmpty(pendingProductId)) {
                AppLogger.warn(true, "gh5", new Object[]{"jumpToDeviceAddDialogActivity: input params invalid"});
            } else {
                Intent intent = new Intent(activity, NfcDeviceAddDialogActivity.class);
                intent.addFlags(872415232);
                intent.putExtra("prodId", prodId);
                intent.putExtra("tagUid", pendingProductId);
                activity.startActivity(intent);
            }
        } else {
            MainHelpEntity helpEntity = this.helpEntity;
            // For a non-NFC product without help data, the click starts nothing and only finishes
            // the host.
            if (helpEntity != null) {
                OneStepDialogManager manager = this.helper;
                Activity activity = this.activity;
                if (manager == null) {
                    throw null;
                }
                AppLogger.info(true, "gh5", new Object[]{"jumpToDeviceSettingGuideActivity"});
                if (activity == null || helpEntity == null) {
                    AppLogger.warn(true, "gh5", new Object[]{"jumpToDeviceSettingGuideActivity: input params invalid"});
                } else {
                    StartDeviceSettingGuideActivityIntent guideIntent = new StartDeviceSettingGuideActivityIntent(activity);
                    guideIntent.addFlags(603979776);
                    guideIntent.putDeviceExtras(helpEntity);
                    guideIntent.putExtra("startType", "jumpFromOneStep");
                    activity.startActivity(guideIntent);
                }
            }
        }
        // Closes the host whether or not a new screen was started.
        this.activity.finish();
    }
}
