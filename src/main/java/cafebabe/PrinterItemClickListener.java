package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.PrinterSelectActivity;

/**
 * Printer rows of the printer selection list. The page's instance is the adapter's printer click
 * listener; each row's instance (adapter and row position) hands a click to that page.
 */
public class PrinterItemClickListener implements DeviceListAdapter.PrinterClickListener, View.OnClickListener {
    public final PrinterSelectActivity activity;
    public final DeviceListAdapter adapter;
    public final int position;

    public PrinterItemClickListener(PrinterSelectActivity activity) {
        this.activity = activity;
        this.adapter = null;
        this.position = -1;
    }

    public PrinterItemClickListener(DeviceListAdapter adapter, int position) {
        this.activity = null;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter == null) {
            return;
        }
        DeviceListAdapter.PrinterClickListener listener = adapter.printerClickListener;
        if (listener instanceof PrinterItemClickListener && ((PrinterItemClickListener) listener).activity != null) {
            PrinterSelectActivity.deviceClickProcess(((PrinterItemClickListener) listener).activity, position);
        }
    }
}
