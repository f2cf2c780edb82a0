package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.adapter.UpgradeRecyclerViewAdapter;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

/**
 * Tap on a router row of the upgrade list: the row's item (read at tap time, as rows move) goes
 * to the adapter's item listener.
 */
public class UpgradeRowClickListener implements View.OnClickListener {
    public final UpgradeRecyclerViewAdapter adapter;

    public final UpgradeRecyclerViewAdapter.DeviceViewHolder holder;

    public UpgradeRowClickListener(UpgradeRecyclerViewAdapter adapter, UpgradeRecyclerViewAdapter.DeviceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position == -1 || adapter.itemClickListener == null) {
            return;
        }
        DeviceUpgradeItem item = adapter.getDeviceItem(position);
        if (item != null) {
            adapter.itemClickListener.onItemClick(view, item);
        }
    }
}
