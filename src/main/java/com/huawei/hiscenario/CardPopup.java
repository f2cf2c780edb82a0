/*
 * A BubblePopup whose popup container takes its card width from mAutoScreenColumn and whose zero
 * vertical gap puts the bubble directly against the anchor edge.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;

/**
 * card popup
 *
 */
public class CardPopup extends BubblePopup {
    public CardPopup(View anchoredView, View layout) {
        super(anchoredView, layout);
    }

    /**
     * update hint width
     */
    @Override
    public void updateHintWidth() {
        View popupContainer = bubbleLayout.findViewById(R.id.popup_container);
        popupContainer.getLayoutParams().width = mAutoScreenColumn.getCardWidth();
    }

    /**
     * get vertical gap
     *
     * @return vertical gap
     */
    @Override
    public int getVerticalGap() {
        return 0;
    }
}
