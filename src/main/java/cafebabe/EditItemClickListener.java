/*
 * Toggles one device row of the group edit list on tap. It flips the adapter's selection for the
 * captured position, mirrors the new state on the row's check box when the holder has one, and
 * then asks the adapter to update its toolbar.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.devicegroup.adapter.DeviceGroupEditAdapter;
import com.huawei.app.devicecontrol.devicegroup.holder.DeviceGroupListEditHolder;

/**
 * A tap on a row of the group edit list selects or unselects that device.
 */
public class EditItemClickListener implements View.OnClickListener {
    public final DeviceGroupEditAdapter adapter;

    public final int position;

    public final DeviceGroupListEditHolder holder;

    public EditItemClickListener(DeviceGroupEditAdapter adapter, int position, DeviceGroupListEditHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured when the listener was built. If rows shift without
        // being bound again, the tap toggles the old index.
        boolean isSelected = !adapter.isSelected(position);
        adapter.selectedStates.put(position, isSelected);
        if (holder.selectCheckBox != null) {
            holder.selectCheckBox.setChecked(isSelected);
        }
        adapter.updateToolbar();
    }
}
