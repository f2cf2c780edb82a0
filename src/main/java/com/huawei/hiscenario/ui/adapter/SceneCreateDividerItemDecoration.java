/*
 * Sets spacing and backgrounds for a scene-creation list whose adapter may put one header row
 * before the data. Callers set the data list and the header flag. Both hooks then map a layout
 * position to a data row, taking one off when a header exists. They do nothing while the list is
 * null or while the RecyclerView's item count differs from data plus header. getItemOffsets picks
 * top and bottom gaps from the row's type and its neighbours' types. onDraw sets a
 * selection-indicator background on shown rows of most types.
 */
package com.huawei.hiscenario.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

import java.util.List;

public class SceneCreateDividerItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;

    public List<ShowData> items;

    /**
     * True when the adapter shows one header row ahead of the data, which shifts every data index
     * by one.
     */
    public boolean hasHeader = false;

    public SceneCreateDividerItemDecoration(Context context) {
        this.context = context;
    }

    /**
     * Adapter item count this decoration expects; for example, 5 data rows with a header gives 6.
     */
    public final int getItemCountWithHeader() {
        return this.hasHeader ? this.items.size() + 1 : this.items.size();
    }

    public final ShowData getItem(int position) {
        if (this.hasHeader) {
            position--;
        }
        // This check runs against the data list size, so any index past the last data row returns
        // null. Callers guard by position first.
        if (position >= this.items.size() || position < 0) {
            return null;
        }
        return this.items.get(position);
    }

    /**
     * Unlike getItem, this does no range check, so the header position itself maps to -1.
     */
    public final int getDataIndex(int position) {
        return this.hasHeader ? position - 1 : position;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setDataList(List<ShowData> dataList) {
        this.items = dataList;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int i;
        // A count mismatch means this list and the adapter are out of step, so no offset is
        // applied.
        if (this.items == null || state.getItemCount() != getItemCountWithHeader()) {
            return;
        }
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        if (childLayoutPosition >= getItemCountWithHeader()) {
            return;
        }
        ShowData item = getItem(childLayoutPosition);
        if (item != null) {
            int itemType = item.getItemType();
            // A type 9 row after a type 11 row loses its gap. After type 14, 12 or 10 it gets only
            // a 12dp bottom gap. After any other type the rect stays as the superclass left it.
            if (itemType == 9) {
                ShowData item3 = getItem(childLayoutPosition - 1);
                if (item3 != null) {
                    int itemType2 = item3.getItemType();
                    if (itemType2 == 11) {
                        rect.setEmpty();
                        return;
                    } else {
                        if (itemType2 == 14 || itemType2 == 12 || itemType2 == 10) {
                            rect.set(0, 0, 0, ScenarioUtils.dpToPx(12.0f));
                            return;
                        }
                        return;
                    }
                }
                // Reached only when there is no previous data row, such as for the first data row
                // or the row just after the header. A large font scale gets a 36dp top gap instead
                // of 28dp.
                if (AppSignatureUtils.isLargeFontScale()) {
                    i = 36;
                } else {
                    i = 28;
                }
                rect.set(0, ScenarioUtils.dpToPx(i), 0, ScenarioUtils.dpToPx(12.0f));
            } else if (itemType == 10) {
                ShowData item4 = getItem(childLayoutPosition - 1);
                if (item4 != null) {
                    int itemType3 = item4.getItemType();
                    if (itemType3 == 12 || itemType3 == 15 || itemType3 == 9) {
                        rect.set(0, 0, 0, ScenarioUtils.dpToPx(12.0f));
                    }
                }
            } else if (itemType == 14 || itemType == 15) {
                rect.set(0, itemType == 14 ? ScenarioUtils.dpToPx(10.0f) : ScenarioUtils.dpToPx(12.0f), 0, 0);
            } else if (itemType == 11 || itemType == 16) {
                rect.set(0, 0, 0, ScenarioUtils.dpToPx(12.0f));
            } else if (itemType == 12) {
                // A run of type 12 rows keeps 12dp between them, but the last one before a
                // different type gets no gap. At the end of the list the next row is null, so the
                // gap stays.
                ShowData item5 = getItem(childLayoutPosition + 1);
                if (item5 != null && item5.getItemType() != 12) {
                    rect.setEmpty();
                    return;
                }
                rect.set(0, 0, 0, ScenarioUtils.dpToPx(12.0f));
            } else if (itemType == 7) {
                // Only the bottom is set; the other sides keep what the superclass set.
                rect.bottom = ScenarioUtils.dpToPx(12.0f);
            } else if (itemType == 13) {
                rect.set(0, ScenarioUtils.dpToPx(25.0f), 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Drawable drawable;
        int childCount = recyclerView.getChildCount();
        if (this.items == null || state.getItemCount() != getItemCountWithHeader()) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childLayoutPosition = recyclerView.getChildLayoutPosition(childAt);
            // Ends the whole loop, not just this child, once a child lies past the expected count.
            if (childLayoutPosition >= getItemCountWithHeader()) {
                return;
            }
            ShowData item = getItem(childLayoutPosition);
            if (item != null) {
                int itemType = item.getItemType();
                // getDataIndex is in range here because getItem already returned a row. Hidden
                // rows and types 3, 6, 8 and 13 keep their own background.
                if (!this.items.get(getDataIndex(childLayoutPosition)).isHide() && itemType != 3 && itemType != 6 && itemType != 8 && itemType != 13) {
                    if (itemType != 15 && itemType != 14) {
                        drawable = this.context.getResources().getDrawable(R.drawable.hiscenario_item_selected_actionorevent_indicator, null);
                        drawable.setAlpha(255);
                    } else {
                        // Types 14 and 15 have their background cleared rather than left as it
                        // was.
                        drawable = null;
                    }
                    childAt.setBackground(drawable);
                }
            }
        }
    }
}
