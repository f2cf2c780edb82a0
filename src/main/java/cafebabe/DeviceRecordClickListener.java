package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.adapter.securitygateway.DeviceRecordAdapter;

/**
 * Row click of the device record list: hands the record at this position to the adapter's
 * listener.
 */
public class DeviceRecordClickListener implements View.OnClickListener {
    public final DeviceRecordAdapter adapter;
    public final int position;

    public DeviceRecordClickListener(DeviceRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null && position >= 0 && position < adapter.records.size()) {
            adapter.listener.onRecordClick(adapter.records.get(position));
        }
    }
}
