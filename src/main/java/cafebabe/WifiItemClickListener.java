/*
 * Forwards a click on one Wi-Fi row to the adapter's item click listener, passing the access point
 * of the item at the position captured when this listener was created.
 */
package cafebabe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.deviceadd.adapter.WifiConnectAdapter;

/**
 * Click on a Wi-Fi row of WifiConnectAdapter, bound with the row's holder and position.
 */
public class WifiItemClickListener implements View.OnClickListener {
    public final WifiConnectAdapter adapter;

    public final RecyclerView.ViewHolder holder;

    public final int position;

    public WifiItemClickListener(WifiConnectAdapter adapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        WifiConnectAdapter.AccessPointItem item = adapter.getItem(position);
        // Nothing happens when the captured position yields no item or when the adapter has no
        // item click listener set.
        if (item != null && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(item.accessPoint);
        }
    }
}
