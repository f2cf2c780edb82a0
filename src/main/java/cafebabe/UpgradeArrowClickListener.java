package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.adapter.SoftwareUpgradeRecyclerViewAdapter;
import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;

/**
 * Arrow of an app row on the software upgrade page: shows or hides the version description. The
 * state is kept on the item, so a rebound row keeps it.
 */
public class UpgradeArrowClickListener implements View.OnClickListener {
    public final SoftwareUpgradeRecyclerViewAdapter adapter;

    public final SoftwareUpgradeRecyclerViewAdapter.AppUpgradeViewHolder holder;

    public final SoftwareUpgradeItem item;

    public UpgradeArrowClickListener(SoftwareUpgradeRecyclerViewAdapter adapter,
        SoftwareUpgradeRecyclerViewAdapter.AppUpgradeViewHolder holder, SoftwareUpgradeItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item == null) {
            return;
        }
        item.setIsShowDescription(!item.isShowDescription());
        int position = holder == null ? -1 : holder.getAdapterPosition();
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
