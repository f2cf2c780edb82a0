package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.adapter.CustomSettingsListAdapter;

/**
 * Tap on a settings row: hands the row's item and position to the adapter's item listener.
 */
public class CustomSettingsClickListener implements View.OnClickListener {
    public final CustomSettingsListAdapter adapter;

    public final CustomSettingsItem item;

    public final int position;

    public CustomSettingsClickListener(CustomSettingsListAdapter adapter, CustomSettingsItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(item, position);
        }
    }
}
