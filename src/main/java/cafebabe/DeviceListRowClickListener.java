/*
 * Forwards a click on a device list row to the adapter's bind listener as a router click, passing
 * the row position fixed when the listener was created.
 */
package cafebabe;

import android.view.View;

public class DeviceListRowClickListener implements View.OnClickListener {

    public final DeviceListAdapter adapter;

    public final int position;

    public DeviceListRowClickListener(DeviceListAdapter deviceListAdapter, int position) {
        this.adapter = deviceListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.bindListener.onRouterClick(this.position);
    }
}
