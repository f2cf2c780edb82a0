package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;

/**
 * the popup which with custom width and height
 */

public class SizedPopup extends BubblePopup {

    /**
     * constructor
     *
     * @param anchoredView anchored view
     * @param layout layout view
     */
    public SizedPopup(View anchoredView, View layout) {
        super(anchoredView, layout);
    }

    /**
     * update hint width
     */
    @Override
    public void updateHintWidth() {
        View popupContainer = bubbleLayout.findViewById(R.id.popup_container);
        // Fixed size of 160dp × 48dp, converted to pixels for the current density.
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
        // Zero gap keeps the popup flush with the anchor.
        return 0;
    }
}
