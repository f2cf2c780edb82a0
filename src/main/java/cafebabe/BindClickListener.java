package cafebabe;

import android.view.View;

/**
 * Bind button of a router row of the found device list: hands the row's position to the
 * adapter's bind listener.
 */
public class BindClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;

    public final int position;

    public BindClickListener(DeviceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.bindListener != null) {
            adapter.bindListener.onRouterClick(position);
        }
    }
}
