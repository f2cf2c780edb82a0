/*
 * Handles clicks that redraw the room rows of the home and room picker, using the activity's
 * current "showing more" state.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.nfc.activity.HomeAndRoomSelectDialogActivity;

public class HomeRoomSelectClickListener implements View.OnClickListener {
    public final HomeAndRoomSelectDialogActivity activity;

    public HomeRoomSelectClickListener(HomeAndRoomSelectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 获取回调源对象
        HomeAndRoomSelectDialogActivity activity = this.activity;
        // The state is read at click time, so each click uses the latest value and not one
        // captured when the listener was made.
        activity.updateRoomRows(HomeAndRoomSelectDialogActivity.isShowingMore(activity));
    }
}
