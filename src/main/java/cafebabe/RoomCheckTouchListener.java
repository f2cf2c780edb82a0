package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.adapter.RoomManageAdapter;

/**
 * The check box of a room row in the room picking list: a room holding a device group is shown
 * dimmed and cannot be checked, so touches on its check box are taken here.
 */
public class RoomCheckTouchListener implements View.OnTouchListener {
    public final RoomManageAdapter adapter;
    public final boolean isDeviceGroup;

    public RoomCheckTouchListener(RoomManageAdapter adapter, boolean isDeviceGroup) {
        this.adapter = adapter;
        this.isDeviceGroup = isDeviceGroup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return isDeviceGroup;
    }
}
