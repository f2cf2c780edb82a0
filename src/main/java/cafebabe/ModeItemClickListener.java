package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.adapter.ReadingLampModeAdapter;

/**
 * A tap on a mode of the reading lamp's mode list: the adapter's listener is asked to set that
 * mode.
 */
public class ModeItemClickListener implements View.OnClickListener {
    private final ReadingLampModeAdapter adapter;
    private final ModeItem item;

    public ModeItemClickListener(ReadingLampModeAdapter adapter, ModeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onModeSelected(item.mode);
        }
    }
}
