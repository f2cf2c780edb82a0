/*
 * Popup factory for HarmonyOS. Each create method wraps the anchor and parent views in a bubble-
 * or arrow-style PopupListener. Each layout getter returns the Harmony variant of the resource.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;

/**
 * 鸿蒙平台弹窗工厂
 *
 */
public final class HarmonyPopupFactory extends PopupFactory {
    @Override
    public PopupListener createManualPopup(View anchor, View parent) {
        // Only the manual popup is handed the bubble layout found inside parent rather than parent
        // itself.
        return new BubblePositioner(anchor, BubblePositioner.findBubbleLayout(parent));
    }

    @Override
    public PopupListener createMenuPopup(View anchor, View parent) {
        return new BubbleLayoutPopup(anchor, parent);
    }

    @Override
    public PopupListener createDeletePopup(View anchor, View parent) {
        return new ArrowCardPopup(anchor, parent);
    }

    @Override
    public PopupListener createFirstGuidancePopup(View anchor, View parent) {
        return new SmallPopup(anchor, parent);
    }

    @Override
    public int getPopupWindowLayout() {
        return R.layout.hiscenario_layout_popup_window;
    }

    @Override
    public int getCountRangeLayout() {
        return R.layout.hiscenario_count_range_pop_harmony;
    }

    @Override
    public int getDeleteWindowLayout() {
        return R.layout.hiscenario_layout_popup_delete_window;
    }

    @Override
    public int getFirstGuidanceLayout() {
        return R.layout.hiscenario_layout_popup_first_guidance;
    }

    @Override
    public int getManualPopLayout() {
        return R.layout.hiscenario_manual_pop;
    }
}
