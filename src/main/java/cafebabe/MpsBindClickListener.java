package cafebabe;

import android.view.View;

/**
 * Bind button of a mesh (MPS) router row: hands the row's position to the adapter's bind
 * listener.
 */
public class MpsBindClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;

    public final int position;

    public MpsBindClickListener(DeviceListAdapter adapter, int position) {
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
