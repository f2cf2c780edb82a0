package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.activity.TransferDeviceActivity;

/**
 * Swallows every touch on the view while the activity's flag (mSortComplete, the only boolean the
 * page keeps; it is set false when the list loads) is true, and lets them through otherwise.
 */
public class TransferTouchListener implements View.OnTouchListener {
    public final TransferDeviceActivity activity;

    public TransferTouchListener(TransferDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 标志位为true时消费触摸事件
        return this.activity.mSortComplete;
    }
}
