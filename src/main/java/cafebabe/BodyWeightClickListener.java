/*
 * Forwards a click on one body-weight history row to the adapter's item-select listener. It passes
 * the row index and data captured at construction, and does nothing when the adapter has no
 * listener.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.utils.BodyWeightData;

public class BodyWeightClickListener implements View.OnClickListener {
    public final BodyWeightHistoryAdapter adapter;
    public final int index;
    public final BodyWeightData weightData;

    public BodyWeightClickListener(BodyWeightHistoryAdapter adapter, int index, BodyWeightData weightData) {
        this.adapter = adapter;
        this.index = index;
        this.weightData = weightData;
    }

    @Override
    public void onClick(View view) {
        String str = BodyWeightHistoryAdapter.TAG;
        // The listener is read from the adapter at click time, not at construction, so a listener
        // set after the row was bound still receives the click.
        WeightDataSelectListener listener = this.adapter.itemSelectListener;
        if (listener != null) {
            int i = this.index;
            BodyWeightData bodyWeightData = this.weightData;
            listener.onDataSelected(i, bodyWeightData);
        }
    }
}
