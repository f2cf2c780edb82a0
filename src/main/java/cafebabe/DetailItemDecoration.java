package cafebabe;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDevicesDetailActivity;

/**
 * Spacing of the third-party device detail grid: a 12 dp gap between the columns at the page's
 * current column count (shared evenly by the cells of a row) and above every row but the first;
 * the footer row gets no gap.
 */
public class DetailItemDecoration extends RecyclerView.ItemDecoration {
    private final ThirdDevicesDetailActivity activity;

    public DetailItemDecoration(ThirdDevicesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = activity.spanCount;
        if (position < 0 || spanCount <= 0 || activity.adapter.getItemViewType(position) == 1) {
            return;
        }
        int gap = activity.getResources().getDimensionPixelSize(R.dimen.cs_12_dp);
        int column = position % spanCount;
        outRect.left = column * gap / spanCount;
        outRect.right = gap - (column + 1) * gap / spanCount;
        outRect.top = position < spanCount ? 0 : gap;
    }
}
