package cafebabe;

import android.view.View;

import com.huawei.smarthome.nfc.adapter.SmartPlayAdapter;

/**
 * Click on a smart play row: passes the row's view and bound position to the adapter's item listener.
 */
public class SmartPlayItemClickListener implements View.OnClickListener {
    public final SmartPlayAdapter adapter;

    public final SmartPlayAdapter.SmartPlayViewHolder holder;

    public final int position;

    public SmartPlayItemClickListener(SmartPlayAdapter adapter, SmartPlayAdapter.SmartPlayViewHolder holder,
        int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder.itemView, position);
        }
    }
}
