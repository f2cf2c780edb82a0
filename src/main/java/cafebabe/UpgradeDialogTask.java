/*
 * Refreshes the red dots on a speaker activity's firmware-upgrade and UPnP cards, then decides
 * whether to show the auto-upgrade dialog. The dialog is built only when the activity's
 * autoUpgradeStatus is 0 and either the static upgrade-dot flag is 1 or the interval since the
 * time stored under "showUpgradeDialogTime" has elapsed. When it is built, the task stores the
 * current time, replaces any visible dialog, fills in localized text around a 3:00 to 5:00 window,
 * and then clears the upgrade-dot flag and the "isFirstShowUpgradeDialog" entry. The task reads
 * and writes the activity's fields and static flags directly.
 */
package cafebabe;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.DevicePhoenixSpeakerActivity;
import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.devicecontrol.R;

import java.text.NumberFormat;
import java.util.Locale;

public class UpgradeDialogTask implements Runnable {
    public final DevicePhoenixSpeakerActivity activity;

    public UpgradeDialogTask(DevicePhoenixSpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.firmwareUpgradeCard != null) {
            DevicePhoenixSpeakerActivity devicePhoenixSpeakerActivity = this.activity;
            LogUtil.info(false, DevicePhoenixSpeakerActivity.TAG,
                    new Object[]{"mIsNewPhoenixVersion = ", Boolean.valueOf(devicePhoenixSpeakerActivity.hasNewVersion)});
            DevicePhoenixSpeakerActivity devicePhoenixSpeakerActivity2 = this.activity;
            // Passes 0 when a new version exists and 8 otherwise.
            devicePhoenixSpeakerActivity2.firmwareUpgradeCard.setRedDotVisibly(devicePhoenixSpeakerActivity2.hasNewVersion ? 0 : 8);
        }
        if (this.activity.upnpCard != null) {
            // The UPnP dot is on only when the static flag is exactly 1.
            this.activity.upnpCard.setRedDotVisibly(DevicePhoenixSpeakerActivity.sShowUpnpDot == 1 ? 0 : 8);
        }
        LogUtil.info(true, DevicePhoenixSpeakerActivity.TAG,
                new Object[]{"auto upgrade status = ", Integer.valueOf(this.activity.autoUpgradeStatus)});
        String internalStorage = DataBaseApi.getInternalStorage("showUpgradeDialogTime");
        long lastShowTime = 0;
        // A missing or unparsable stored value leaves lastShowTime at 0. The current time minus 0
        // is far above 172800000, so the interval check then always passes and the dialog can
        // appear.
        if (internalStorage != null) {
            try {
                lastShowTime = Long.parseLong(internalStorage);
            } catch (NumberFormatException e) {
                LogUtil.error(true, DevicePhoenixSpeakerActivity.TAG, new Object[]{" NumberFormatException error"});
                lastShowTime = 0;
            }
        }
        LogUtil.info(true, DevicePhoenixSpeakerActivity.TAG, new Object[]{"lastShowTime = ", Long.valueOf(lastShowTime)});
        long currentTimeMillis = System.currentTimeMillis();
        // The dialog is shown again once two days have passed since the last time
        boolean intervalPassed = currentTimeMillis - lastShowTime >= 172800000L;
        // A nonzero auto-upgrade status blocks the dialog even when the dot flag is 1.
        if ((DevicePhoenixSpeakerActivity.sShowUpgradeDot == 1 || intervalPassed) && this.activity.autoUpgradeStatus == 0) {
            // The time is saved before the dialog is built, so the wait restarts even if the
            // window turns out to be null and nothing is shown.
            DataBaseApi.setInternalStorage("showUpgradeDialogTime", String.valueOf(currentTimeMillis));
            DevicePhoenixSpeakerActivity speakerActivity = this.activity;
            LogUtil.info(true, DevicePhoenixSpeakerActivity.TAG, new Object[]{" showAutoUpgradeDialog"});
            Dialog dialog = speakerActivity.autoUpgradeDialog;
            // Dismisses the old dialog before its reference is overwritten, so two dialogs never
            // stay on screen together.
            if (dialog != null && dialog.isShowing()) {
                speakerActivity.autoUpgradeDialog.dismiss();
            }
            speakerActivity.autoUpgradeDialog = new AutoUpgradeDialog(speakerActivity,
                    ScreenUtil.isTabletLayout(speakerActivity) || ScreenUtil.isExpandedLayout(speakerActivity));
            String startTime;
            String endTime;
            // For Arabic, each digit is formatted with the default-locale NumberFormat, and the
            // minutes suffix is built from two formatted zeros. The other branch uses fixed
            // strings.
            if (TextUtils.equals(PhoenixBaseActivity.getLanguageCode(), "ar")) {
                String zero = NumberFormat.getInstance().format(0L);
                String minutes = StringUtil.concat(":", zero, zero);
                startTime = NumberFormat.getInstance().format(3L) + minutes;
                endTime = NumberFormat.getInstance().format(5L) + minutes;
            } else {
                startTime = "3:00";
                endTime = "5:00";
            }
            // Locale.ROOT formats only the template. The times keep whatever digits were chosen
            // above.
            String question = String.format(Locale.ROOT,
                    speakerActivity.context.getString(R.string.speaker_autoupgrade_question), startTime, endTime);
            String hintOne = speakerActivity.buildHintText(
                    speakerActivity.context.getString(R.string.speaker_autoupgrade_hint_one), 1);
            String hintTwo = speakerActivity.buildHintText(
                    speakerActivity.context.getString(R.string.speaker_autoupgrade_hint_two), 2);
            speakerActivity.autoUpgradeDialog.setContent(question, hintOne, hintTwo);
            Window window = speakerActivity.autoUpgradeDialog.getWindow();
            // With no window, the listener is never attached and show is not called, yet the flags
            // below are still cleared.
            if (window == null) {
                LogUtil.info(true, DevicePhoenixSpeakerActivity.TAG, new Object[]{"window is null"});
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Moves the dialog 16 dp, converted to pixels, along the y axis.
                attributes.y = ScreenUtil.dipToPx(speakerActivity.context, 16.0F);
                window.setAttributes(attributes);
                speakerActivity.autoUpgradeDialog.listener = new AutoUpgradeDialogListener(speakerActivity);
                speakerActivity.autoUpgradeDialog.show();
            }
            // Once the flag is cleared, later runs show the dialog only after the interval has
            // passed again.
            DevicePhoenixSpeakerActivity.sShowUpgradeDot = 0;
            DataBaseApi.setInternalStorage("isFirstShowUpgradeDialog", String.valueOf(0));
        }
    }
}
