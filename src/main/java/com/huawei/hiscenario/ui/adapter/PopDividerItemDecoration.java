package com.huawei.hiscenario.ui.adapter;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.List;

/**
 * The type Pop divider item decoration.
 */
public class PopDividerItemDecoration extends RecyclerView.ItemDecoration {
    public List<String> titles;
    public List<Integer> checkedPositions;

    /**
     * Instantiates a new Pop divider item decoration.
     *
     * @param list            the list
     * @param checkedPositions the checked positions
     */
    public PopDividerItemDecoration(List<String> list, List<Integer> checkedPositions) {
        this.titles = list;
        this.checkedPositions = checkedPositions;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // An empty title list means there are no items and nothing to hide.
        int count = titles.size();
        if (count <= 0) {
            return;
        }
        if (parent != null) {
            // The last item does not need divider; found by adapter position, as a reused row
            // shows its divider again.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                HwImageView divider = child.findViewById(R.id.pop_divider);
                if (divider != null) {
                    divider.setVisibility(parent.getChildAdapterPosition(child) == count - 1 ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            HwTextView tv = child.findViewById(R.id.pop_item_text);
            // The check uses the adapter position of the child, so checked states line up
            // with the items shown on screen.
            if (!ScenarioUtils.isEmpty(checkedPositions)
                && checkedPositions.contains(parent.getChildAdapterPosition(child))) {
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.hiscenario_grey75));
            } else {
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.hiscenario_black90));
            }
            RecyclerView.LayoutParams lp =
                (RecyclerView.LayoutParams)FindBugs.cast(child.getLayoutParams());
            // Forces each item to full width on every draw pass, overriding whatever width the
            // layout inflated.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            child.setLayoutParams(lp);
        }
    }
}
