/*
 * On click, opens DeviceListActivity from the family-care motion details activity, then dismisses
 * the popup window passed in at construction.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.laboratory.activity.DeviceListActivity;
import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;
import com.huawei.smarthome.laboratory.view.DeviceListPopupWindow;

/**
 * 设备列表点击监听
 *
 */
public class DeviceListClickListener implements View.OnClickListener {
    public final DeviceListPopupWindow mPopupWindow;

    public final FamilyCareMotionDetailsActivity mActivity;

    public DeviceListClickListener(FamilyCareMotionDetailsActivity mActivity, DeviceListPopupWindow popupWindow) {
        this.mActivity = mActivity;
        this.mPopupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        String tag = FamilyCareMotionDetailsActivity.TAG;
        Intent intent = new Intent(mActivity, DeviceListActivity.class);
        // The list type extra is fixed at owned_list for every click from this listener.
        intent.putExtra("device_list_type", "owned_list");
        mActivity.startActivity(intent);
        // Dismissal comes after the start call, so the popup closes once the new activity has been
        // requested.
        mPopupWindow.dismiss();
    }
}
