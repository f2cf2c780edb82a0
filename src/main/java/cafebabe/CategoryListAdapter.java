/*
 * Backs the category list with plain TextViews built in code: getView reuses a recycled TextView,
 * sets gravity and height only on a new one, and marks the row at selectedPosition as selected and
 * bold. Rows change only when getView runs again, so a new selectedPosition appears only once the
 * list redraws.
 */
package cafebabe;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.zhixuan.vmalldata.network.response.CategoryInfoResponse;

import java.util.List;

/**
 * The store category page's left list: one row per category name; the row at selectedPosition
 * (the category the pager shows) is drawn selected.
 */
public class CategoryListAdapter extends BaseAdapter {
    private static final int ROW_HEIGHT_DP = 56;

    /**
     * Starts at 0, so the first row shows as selected until a caller sets another position.
     */
    public int selectedPosition;

    private final Context context;

    private final List<CategoryInfoResponse.CategoryInfo> categories;

    public CategoryListAdapter(Context context, List<CategoryInfoResponse.CategoryInfo> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CategoryInfoResponse.CategoryInfo getItem(int position) {
        // A null list or an out-of-range position gives null, which getView shows as an empty row.
        return categories == null || position < 0 || position >= categories.size() ? null : categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // True only for a newly built row; recycled rows keep the gravity and height they were
        // given when built.
        if (convertView != row) {
            row.setGravity(Gravity.CENTER);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceLayoutUtils.dp2px(ROW_HEIGHT_DP)));
        }
        CategoryInfoResponse.CategoryInfo category = getItem(position);
        row.setText(category == null ? "" : category.getName());
        boolean isSelected = position == selectedPosition;
        row.setSelected(isSelected);
        // Both typefaces are set on each bind because a recycled row may have been the bold
        // selected one.
        row.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
