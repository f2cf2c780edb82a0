package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;

/**
 *  tip popup bubble
 *
 */

public class SmallPopup extends BubblePositioner {
    /**
     * constructor
     *
     * @param anchoredView anchored view
     * @param contentView content view
     */
    public SmallPopup(View anchoredView, View contentView) {
        super(anchoredView, BubblePositioner.findBubbleLayout(contentView));
    }

    /**
     * update hint width
     */
    @Override
    public void updateHintWidth() {
        View popupContainer = bubbleLayout.findViewById(R.id.popup_container);
        // Same fixed 160dp × 48dp size as SizedPopup.
        popupContainer.getLayoutParams().width = ScenarioUtils.dpToPx(160.0F);
        popupContainer.getLayoutParams().height = ScenarioUtils.dpToPx(48.0F);
    }

    /**
     * get vertical gap
     *
     * @return vertical gap
     */
    @Override
    public int getVerticalGap() {
        // Zero gap keeps the bubble flush with the anchor.
        return 0;
    }
}
