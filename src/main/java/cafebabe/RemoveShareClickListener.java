package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;

/**
 * The remove button of a home shared with the user (entry "FamilyMember"): asks for confirmation
 * (the page's first dialog); the confirm leaves that home, and on success the page closes with the
 * result its caller reloads the received list on. Cancel only closes the dialog.
 */
public class RemoveShareClickListener implements View.OnClickListener {
    private final FamilyAndShareDeviceActivity activity;

    public RemoveShareClickListener(FamilyAndShareDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewHelper.isFastClick()) {
            return;
        }
        CommCustomDialog.Builder builder = new CommCustomDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setContent(R.string.smarthome_family_remove_share);
        builder.setOkButton(R.string.smarthome_family_remove_share, (dialog, okView, value) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            HomeRepository.getInstance().handleHomeAction(HomeRepository.ACTION_QUIT, activity.homeId,
                (errorCode, message, obj) -> {
                    if (errorCode == 0) {
                        activity.handler.sendEmptyMessage(6);
                    }
                }, activity);
        });
        builder.setCancelButton(R.string.IDS_common_cancel, new FamilyShareDialogCallback(activity));
        activity.firstDialog = builder.createCommDialog();
        activity.firstDialog.show();
    }
}
