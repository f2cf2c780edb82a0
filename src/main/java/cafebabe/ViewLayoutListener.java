package cafebabe;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;

/**
 * Fits the water page's content to the window's visible area, so the soft keyboard does not cover
 * it (as hiscenario's SoftInputResizer does): when the visible bottom changed since the last
 * layout, the content height becomes that bottom. The holder's layoutPasses keeps the last one.
 */
public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DeviceWaterActivity.ActivityViewHolder holder;

    public ViewLayoutListener(DeviceWaterActivity.ActivityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        if (holder.contentView == null || holder.activity == null || holder.activity.contentView == null) {
            return;
        }
        Rect visible = new Rect();
        holder.contentView.getWindowVisibleDisplayFrame(visible);
        if (visible.bottom != holder.layoutPasses) {
            DeviceWaterActivity.setContentHeight(holder.activity, visible.bottom);
            holder.layoutPasses = visible.bottom;
        }
    }
}
