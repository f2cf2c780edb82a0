package cafebabe;

import android.view.View;

import com.huawei.smarthome.laboratory.adapter.MotionIndicatorAdapter;

/**
 * Click on an indicator item: marks its position as the selected one, redraws the indicator and
 * tells the adapter's listener (the page turns its pager to that room).
 */
public class IndicatorItemClickListener implements View.OnClickListener {
    private final MotionIndicatorAdapter adapter;

    private final int position;

    public IndicatorItemClickListener(MotionIndicatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onIndicatorClick(position);
        }
    }
}
