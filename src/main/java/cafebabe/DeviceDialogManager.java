package cafebabe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.family.activity.FamilyActivity;

import java.util.List;

/**
 * The dialogs of the main page under the name the main page uses; they are those of
 * AuthorizingState.
 */
public class DeviceDialogManager extends AuthorizingState {
    public static final Handler sMainHandler = mainHandler;

    /**
     * The main page; the same as {@link #activity}.
     */
    public final MainActivity mActivity;

    /**
     * The router version last announced by the automatic check, so it is announced once.
     */
    public String mRouterAutoCheckNewVerText;

    /**
     * The dialog messages waiting for a slot (the queue of AuthorizingState), where a device's
     * pending authorisation dialog is dropped when its authorisation is interrupted.
     */
    public final List<Message> mAuthDevices = dialogQueue;

    public DeviceDialogManager(MainActivity mainActivity, DeviceActionController deviceAction) {
        super(mainActivity, deviceAction);
        this.mActivity = mainActivity;
    }

    /**
     * Dismisses the dialog when it is showing; the main page calls it for each of its dialogs.
     */
    public void dismissDialog2(Dialog dialog) {
        dismissDialog(dialog);
    }

    /**
     * "Cancel" of the family group new-feature guide: the guide closes.
     */
    public void onNewFeatureCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * "Experience" of the family group new-feature guide: the guide closes and the family group
     * page opens, as the home management page's family group row opens it.
     */
    public void onNewFeatureConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity != null && !activity.isFinishing()) {
            FamilyActivity.launch(activity, "launcher_from_main");
        }
    }
}
