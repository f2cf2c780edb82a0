package cafebabe;

import android.app.Dialog;
import android.os.Handler;

import com.huawei.smarthome.activity.MainActivity;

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
}
