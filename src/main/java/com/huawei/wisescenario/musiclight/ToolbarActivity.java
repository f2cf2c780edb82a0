/*
 * Leaves the toolbar without the base class's horizontal edge margins and instead gives the
 * content container start and end margins equal to the column grid's card margin.
 */
package com.huawei.wisescenario.musiclight;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;

public class ToolbarActivity extends AutoResizeToolbarActivity {
    @Override
    public void applyHorizontalEdgeMargins(RelativeLayout.LayoutParams layoutParams) {
        return;
    }

    @Override
    public void applyContentMargins() {
        LinearLayout.LayoutParams layoutParams = FindBugs.cast(containerLayout.getLayoutParams());
        layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
    }
}
