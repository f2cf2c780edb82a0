package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.activity.CategoryManageActivity;

/**
 * Swallows touches on the room list while the activity swaps the adapter data, and lets them
 * through otherwise.
 */
public class RoomListTouchListener implements View.OnTouchListener {
    public final CategoryManageActivity activity;

    public RoomListTouchListener(CategoryManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.activity.isUpdating;
    }
}
