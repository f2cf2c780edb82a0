/*
 * A BubblePopup that measures guidance text width with the inherited count-text measurement.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.uikit.hwtextview.widget.HwTextView;

public class TextArrowPopup extends BubblePopup {

    public TextArrowPopup(View mAnchorView, View viewRoot) {
        super(mAnchorView, viewRoot);
    }

    @Override
    public int measureGuidanceTextWidth(HwTextView hwTextView) {
        return measureCountTextWidth(hwTextView);
    }
}
