/*
 * Decorates the rows of a scene-detail list that it reads directly by index, with no header shift.
 * getItemOffsets gives each known row a bottom gap. onDraw puts a top-and-bottom border background
 * on shown rows of bordered types. onDrawOver applies each row's hidden flag and enabled state to
 * its view by collapsing or restoring its size, visibility and alpha. All three look rows up
 * through getItem and skip a position when it returns null.
 */
package com.huawei.hiscenario.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

import java.util.List;

public class SceneDetailDividerItemDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;

    public List<ShowData> items;

    public SceneDetailDividerItemDecoration(Context context, List<ShowData> list) {
        this.items = list;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setColor(-1);
    }

    public final ShowData getItem(int position) {
        // Positions outside the list give FindBugs.nullRef() instead of an index error. Callers
        // treat a null result as a missing row.
        return (position >= this.items.size() || position < 0) ? (ShowData) FindBugs.nullRef() : this.items.get(position);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        ShowData item = getItem(childLayoutPosition);
        if (item == null) {
            return;
        }
        // Default bottom gap is 12dp. Type 3 rows get 40dp, and a type 2 row directly followed by
        // a type 1 row gets 48dp.
        int dpToPx = ScenarioUtils.dpToPx(12.0f);
        if (item.getItemType() == 3) {
            dpToPx = ScenarioUtils.dpToPx(40.0f);
        } else if (item.getItemType() == 2) {
            ShowData item2 = getItem(childLayoutPosition + 1);
            if (item2 != null && item2.getItemType() == 1) {
                dpToPx = ScenarioUtils.dpToPx(48.0f);
            }
        }
        rect.bottom = dpToPx;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        // Skips drawing while the RecyclerView's count and this list disagree, so a stale list is
        // not read with new positions.
        if (state.getItemCount() != this.items.size()) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childLayoutPosition = recyclerView.getChildLayoutPosition(childAt);
            if (getItem(childLayoutPosition) == null) {
                continue;
            }
            boolean hasBorder = true;
            // Hidden rows and types 3, 6, 8, 13, 1 and 17 get no border. Their backgrounds are
            // left as they are, not cleared.
            if (this.items.get(childLayoutPosition).isHide() || this.items.get(childLayoutPosition).getItemType() == 3 || this.items.get(childLayoutPosition).getItemType() == 6 || this.items.get(childLayoutPosition).getItemType() == 8 || this.items.get(childLayoutPosition).getItemType() == 13 || this.items.get(childLayoutPosition).getItemType() == 1|| this.items.get(childLayoutPosition).getItemType() == 17) {
                hasBorder = false;
            }
            if (hasBorder) {
                childAt.setBackgroundResource(R.drawable.hiscenario_item_detail_action_background_border_top_bottom);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = recyclerView.getChildAt(i);
            int childLayoutPosition = recyclerView.getChildLayoutPosition(childAt);
            if (getItem(childLayoutPosition) == null) {
                i++;
                continue;
            }
            // The same params object is edited in place for both row types below.
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (RecyclerView.LayoutParams) FindBugs.cast(childAt.getLayoutParams());
            if (this.items.get(childLayoutPosition).getItemType() == 2) {
                if (this.items.get(childLayoutPosition).getActionItem() == null) {
                    i++;
                    continue;
                } else {
                    // Rows whose action cannot be changed, or is shown gray and sunk, are drawn at
                    // 38% opacity; others are fully opaque.
                    childAt.setAlpha((!this.items.get(childLayoutPosition).getActionItem().isEnableChange() || this.items.get(childLayoutPosition).getActionItem().isGrayAndSink()) ? 0.38f : 1.0f);
                    // Hidden rows become GONE with zero width and height. Shown rows get
                    // WRAP_CONTENT height and MATCH_PARENT width and become VISIBLE.
                    if (this.items.get(childLayoutPosition).isHide()) {
                        childAt.setVisibility(8);
                        marginLayoutParams2.height = 0;
                        marginLayoutParams2.width = 0;
                    } else {
                        marginLayoutParams2.height = -2;
                        marginLayoutParams2.width = -1;
                        childAt.setVisibility(0);
                    }
                }
            }
            // Type 1 rows follow the same hide and show rule, without the alpha change and without
            // needing an action item.
            if (this.items.get(childLayoutPosition).getItemType() == 1) {
                if (this.items.get(childLayoutPosition).isHide()) {
                    childAt.setVisibility(8);
                    marginLayoutParams2.height = 0;
                    marginLayoutParams2.width = 0;
                } else {
                    marginLayoutParams2.height = -2;
                    marginLayoutParams2.width = -1;
                    childAt.setVisibility(0);
                }
            }
            i++;
        }
    }
}
