/*
 * Adds vertical gaps to a scene list read directly by index. The first row gets 24dp above it. A
 * type 3 row gets 8dp above it unless the row before it is type 2. Positions outside the list,
 * including any position in an empty list, get no offset.
 */
package com.huawei.hiscenario.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private static final Logger LOGGER = LoggerFactory.getLogger(SpacesItemDecoration.class);

    public String sceneAuthorType;

    public List<ShowData> items;

    public final ShowData getItem(int position) {
        if (this.items.isEmpty() || position >= this.items.size() || position < 0) {
            // Empty lists and out-of-range positions give FindBugs.nullRef(), and getItemOffsets
            // treats a null result as no row.
            return (ShowData) FindBugs.nullRef();
        }
        return this.items.get(position);
    }

    public SpacesItemDecoration(String sceneAuthorType, List<ShowData> items, ScenarioDetail scenarioDetail) {
        this.sceneAuthorType = sceneAuthorType;
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        ShowData item = getItem(childLayoutPosition);
        if (item == null) {
            return;
        }
        // The first row returns early, so its type is never checked and it gets only the top gap.
        if (childLayoutPosition == 0) {
            rect.top = ScenarioUtils.dpToPx(24.0f);
            return;
        }
        // Checks the row before: a missing previous row or a type 2 row leaves the top gap unset.
        if (item.getItemType() == 3) {
            ShowData item2 = getItem(childLayoutPosition - 1);
            if (item2 != null && item2.getItemType() != 2) {
                rect.top = ScenarioUtils.dpToPx(8.0f);
            }
        }
        if (childLayoutPosition == this.items.size() - 2) {
            ShowData item3 = getItem(childLayoutPosition + 1);
            if (item3 != null && item3.getItemType() == 3) {
                view.getBottom();
            }
        }
    }
}
