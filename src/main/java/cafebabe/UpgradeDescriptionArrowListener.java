package cafebabe;

import android.view.View;

import com.huawei.app.about.R;
import com.huawei.smarthome.about.adapter.UpgradeRecyclerViewAdapter;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

/**
 * The unfold arrow of an upgrade row: shows or hides the row's version description and turns the
 * arrow, as the adapter draws a row in either state.
 */
public class UpgradeDescriptionArrowListener implements View.OnClickListener {
    public final UpgradeRecyclerViewAdapter adapter;

    public final UpgradeRecyclerViewAdapter.DeviceViewHolder holder;

    public final DeviceUpgradeItem item;

    public UpgradeDescriptionArrowListener(UpgradeRecyclerViewAdapter adapter, UpgradeRecyclerViewAdapter.DeviceViewHolder holder,
        DeviceUpgradeItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item == null || holder == null) {
            return;
        }
        boolean isShown = !item.isShowDescription();
        item.setIsShowDescription(isShown);
        if (isShown) {
            holder.unfoldArrow.setImageResource(R.drawable.icon_arrow_scene_up);
            holder.descriptionLayout.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionLayout.setVisibility(View.GONE);
            holder.unfoldArrow.setImageResource(R.drawable.icon_arrow_down);
        }
    }
}
