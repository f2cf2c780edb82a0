/*
 * Touch listener for candidate items. When moving is disabled, it answers a finger lift with a
 * not-supported toast and consumes the event; otherwise the event passes through.
 */
package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.RemoveOrAddDeviceActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

public class MoveBlockTouchListener implements View.OnTouchListener {
    public final boolean disableMove;

    public MoveBlockTouchListener(RemoveOrAddDeviceActivity.CandidateAdapter candidateAdapter, boolean isMoveDisabled) {
        this.disableMove = isMoveDisabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so only the lift shows the toast. Returning false
        // leaves down and move events to other handlers.
        if (view == null || motionEvent == null || motionEvent.getAction() != 1 || !this.disableMove) {
            return false;
        }
        ToastUtil.showShortText(view.getContext().getString(R.string.not_support_move));
        return true;
    }
}
