/*
 * Provides a device-classification view whose list uses a 420-span grid and gives every item 420
 * divided by the current column count, so the column count can change without replacing the layout
 * manager. createRecyclerView builds the list, installs gridLayoutManager2 and sets the first span
 * lookup from the screen type. onStateChanged later swaps in a lookup for a new column count, so
 * it relies on createRecyclerView having run first. getSubContent inflates the group sub-panel and
 * wires a tap that either ends editing of the name field or turns on shortcut and delete actions.
 */
package com.huawei.smarthome.homepage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnimationAndViewUtils;
import cafebabe.HomeGridUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.SubContentTitleEditText;
import com.huawei.smarthome.homepage.classify.WrapperGridLayoutManager;
import com.huawei.smarthome.homepage.classify.adapter.BaseMainAdapter;

/**
 * 设备首页组件-设备分类组件
 *
 */
public class DevicesClassifyView extends ClassifyView {
    /**
     * Reassigned on each getSubContent call; the panel's click handler reads it to decide between
     * clearing focus and enabling actions.
     */
    public SubContentTitleEditText groupNameEditText;
    /**
     * Created in createRecyclerView and reused by onStateChanged, which would throw
     * NullPointerException if called before it is set.
     */
    public WrapperGridLayoutManager gridLayoutManager2;

    public DevicesClassifyView(Context context) {
        super(context);
    }

    public DevicesClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DevicesClassifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DevicesClassifyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onStateChanged(int state) {
        // state is used as the column count: 4 gives 420 / 4 = 105 spans per item, so four items
        // fill a row; 8 gives 52, leaving 4 of the 420 spans empty; 0 throws ArithmeticException.
        int columnWidth = 420 / state;

        gridLayoutManager2.setSpanSizeLookup(new ColumnSpanSizeLookup(this, columnWidth));
    }

    @Override
    public View getSubContent() {
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied; the lint warning for that is suppressed.
        @SuppressLint("InflateParams") View deetailsViews = FrameLayout.inflate(getContext(),
                R.layout.smarthome_devices_1_sub_content, null);
        groupNameEditText = deetailsViews.findViewById(R.id.smarthome_devices_1_groupname_new);
        deetailsViews.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the name field has focus only ends editing; shortcut and delete
                // actions are enabled only by a tap when the field is not focused.
                if (groupNameEditText.isFocused()) {
                    // 手动关闭输入法
                    groupNameEditText.clearFocus();
                } else {
                    subDialogController.setShortcutAndDeleteEnabled(true);
                }
            }
        });
        return deetailsViews;
    }

    @NonNull
    @Override
    public SafeLayoutRecyclerView createRecyclerView(Context context, AttributeSet attributeSet) {
        SafeLayoutRecyclerView newRecyclerView = AnimationAndViewUtils.createRecyclerView(context, spanCount);

        // The layout manager set by the helper is replaced here, so all span sizing comes from
        // this 420-span grid.
        gridLayoutManager2 = new WrapperGridLayoutManager(getContext(), 420);
        newRecyclerView.setLayoutManager(gridLayoutManager2);
        updateMinimumHeight(newRecyclerView);

        // The starting column count comes from the screen type; for example 3 columns gives 420 /
        // 3 = 140 spans per item.
        int columnWidth = 420 / HomeGridUtils.getColumnCount(
                HomeGridUtils.getScreenType(context));
        gridLayoutManager2.setSpanSizeLookup(new ColumnSpanSizeLookup(this, columnWidth));

        return newRecyclerView;
    }

    /**
     * Returns columnWidth on every path, whether or not the main list has a BaseMainAdapter, so
     * each item takes the same span.
     */
    public static int checkItemViewType(DevicesClassifyView tmp, int columnWidth, int position) {
        final RecyclerView recyclerView = tmp.getMainRecyclerView();
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof BaseMainAdapter)) {
            return columnWidth;
        }
        ((BaseMainAdapter) recyclerView.getAdapter()).getItemViewType(position);
        return columnWidth;
    }

    /**
     * 返回每个条目在网格中占用的跨度
     *
     */
    private static class ColumnSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final DevicesClassifyView classifyView;
        private final int spanSize;
        ColumnSpanSizeLookup(DevicesClassifyView classifyView, int spanSize) {
            this.classifyView = classifyView;
            this.spanSize = spanSize;
        }

        @Override
        public int getSpanSize(int position) {
            return checkItemViewType(classifyView, spanSize, position);
        }
    }
}
