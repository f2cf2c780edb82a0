package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;

/**
 * popup window bubble with card
 *
 */
public class ArrowCardPopup extends BubblePositioner {
    /**
     * constructor
     *
     * @param anchoredView anchored view
     * @param contentView content view
     */
    public ArrowCardPopup(View anchoredView, View contentView) {
        // The bubble layout is located inside the content view before being passed to the
        // positioner.
        super(anchoredView, BubblePositioner.findBubbleLayout(contentView));
    }

    /**
     * update hint width
     */
    @Override
    public void updateHintWidth() {
        // Width follows the card width of the current screen column layout.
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
        // Zero gap places the bubble flush with the anchor.
        return 0;
    }
}
