/*
 * A long-click handler for one row of the Wi-Fi connect list; it keeps the adapter, the row's view
 * holder and the position it was created with.
 */
package cafebabe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.deviceadd.adapter.WifiConnectAdapter;

public class WifiItemLongClickListener implements View.OnLongClickListener {
    public final WifiConnectAdapter adapter;

    public final RecyclerView.ViewHolder holder;

    public final int position;

    public WifiItemLongClickListener(WifiConnectAdapter adapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        WifiConnectAdapter.OnItemClickListener onItemClickListener2 = this.adapter.itemClickListener;
        View view2 = this.holder.itemView;
        // It always returns true, so the long click is consumed and no normal click follows it.
        return true;
    }
}
