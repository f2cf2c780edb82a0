/*
 * Popup factory used when the device is not HarmonyOS. It mirrors the Harmony factory with its own
 * popup classes, and each layout getter returns the non-Harmony resource.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;

/**
 * 非鸿蒙平台弹窗工厂
 *
 */
public final class NonHarmonyPopupFactory extends PopupFactory {
    @Override
    public PopupListener createMenuPopup(View anchor, View parent) {
        return new TextArrowPopup(anchor, parent);
    }

    @Override
    public PopupListener createDeletePopup(View anchor, View parent) {
        return new CardPopup(anchor, parent);
    }

    @Override
    public PopupListener createFirstGuidancePopup(View anchor, View parent) {
        return new SizedPopup(anchor, parent);
    }

    @Override
    public PopupListener createManualPopup(View anchor, View parent) {
        // Here the manual popup receives parent directly, while the Harmony factory passes the
        // bubble layout found inside it.
        return new BubblePopup(anchor, parent);
    }

    @Override
    public int getPopupWindowLayout() {
        return R.layout.hiscenario_layout_popup_window_non_harmony;
    }

    @Override
    public int getCountRangeLayout() {
        return R.layout.hiscenario_count_range_pop_common;
    }

    @Override
    public int getDeleteWindowLayout() {
        return R.layout.hiscenario_layout_popup_delete_window_non_harmony;
    }

    @Override
    public int getFirstGuidanceLayout() {
        return R.layout.hiscenario_layout_popup_first_guidance_non_harmony;
    }

    @Override
    public int getManualPopLayout() {
        return R.layout.hiscenario_manual_pop_non_harmony;
    }
}
