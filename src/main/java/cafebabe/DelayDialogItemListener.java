/*
 * List click handler that copies the adapter item at the clicked position into the activity's
 * switchParam, then asks the activity to show content state 2. The parameter is stored before the
 * state change, so the activity holds the chosen item when that call runs.
 */
package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.app.devicecontrol.activity.time.DeviceDelayDialogActivity;

/**
 * class for click list item
 *
 */
public class DelayDialogItemListener implements AdapterView.OnItemClickListener {
    public final DeviceDelayDialogActivity activity;
    public final DelaySwitchAdapter adapter;

    /**
     * constructor
     *
     * @param activity activity context
     * @param adapter  adapter
     */
    public DelayDialogItemListener(DeviceDelayDialogActivity activity, DelaySwitchAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.switchParam = adapter.getItem(position);
        activity.showContentState(2);
    }
}
