package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;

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
        DeleteMemberClickListener.showFirstDialog(activity, R.string.smarthome_family_remove_share,
            R.string.smarthome_family_remove_share, (dialog, okView, value) -> {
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
    }
}
