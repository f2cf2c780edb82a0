package cafebabe;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayHlcReportActivity;

/**
 * Passes the touches on the HLC report list to the screen, which turns a pull up into a page load.
 */
public class HlcReportItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final SecurityHomeGatewayHlcReportActivity activity;

    public HlcReportItemTouchListener(SecurityHomeGatewayHlcReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        SecurityHomeGatewayHlcReportActivity.handleTouchEvent(activity, event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
