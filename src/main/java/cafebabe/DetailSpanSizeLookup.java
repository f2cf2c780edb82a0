package cafebabe;

import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDevicesDetailActivity;

/**
 * Spans of the third-party device detail grid: the footer row (view type 1) fills the row at the
 * page's current column count, every device takes one column.
 */
public class DetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ThirdDevicesDetailActivity activity;

    public DetailSpanSizeLookup(ThirdDevicesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter.getItemViewType(position) == 1 ? activity.spanCount : 1;
    }
}
