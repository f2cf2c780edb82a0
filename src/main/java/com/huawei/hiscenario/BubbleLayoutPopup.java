/*
 * Positions a bubble found by the bubble_layout id inside the given root view, and measures
 * guidance text with the same routine used for count text.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class BubbleLayoutPopup extends BubblePositioner {
    public BubbleLayoutPopup(View mAnchorView, View viewRoot) {
        super(mAnchorView, (HwBubbleLayout) viewRoot.findViewById(R.id.bubble_layout));
    }

    @Override
    public int measureGuidanceTextWidth(HwTextView hwTextView) {
        return measureCountTextWidth(hwTextView);
    }
}
