/*
 * Handles the start-use button by reading the activity's selectedIndex, deviceId, context,
 * rootView and activity fields directly.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.nfc.activity.CustomNfcPlayAddDialogActivity;
import com.huawei.smarthome.nfc.activity.HomeAndRoomSelectDialogActivity;

/**
 * Opens the custom NFC play page once a room has been selected.
 */
public class UseButtonClickListener implements View.OnClickListener {
    public final HomeAndRoomSelectDialogActivity mActivity;

    public UseButtonClickListener(HomeAndRoomSelectDialogActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.info(true, HomeAndRoomSelectDialogActivity.TAG, "click start use button");
        // A selectedIndex of -1 means no room is chosen: a toast asks for a room and the dialog
        // stays open.
        if (mActivity.selectedIndex == -1) {
            ToastUtil.showToast(mActivity.context, R.string.please_select_room);
        } else {
            Log.info(true, HomeAndRoomSelectDialogActivity.TAG, "startCustomNfcPlayAdd");
            Intent intent = new Intent();
            intent.setClass(mActivity, CustomNfcPlayAddDialogActivity.class);
            // Only the device id is put into the intent for the next page.
            intent.putExtra("deviceId", mActivity.deviceId);
            mActivity.startActivity(intent);
            // The dialog is finished after startActivity, so the new page has already been
            // requested when this one closes.
            mActivity.finishWithoutBackground(mActivity.rootView, mActivity.activity);
        }
    }
}
