package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.adapter.DeviceSharedSelectAdapter;

/**
 * A shareable device row of the share-select list: flips its selection, redraws the row and the
 * select-all and count views.
 */
public class OnDeviceClickListener implements View.OnClickListener {
    public final DeviceSharedSelectAdapter adapter;
    public final int position;

    public OnDeviceClickListener(DeviceSharedSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedStates.put(position, !adapter.isSelected(position));
        adapter.notifyItemChanged(position);
        adapter.refreshSelectState();
    }
}
