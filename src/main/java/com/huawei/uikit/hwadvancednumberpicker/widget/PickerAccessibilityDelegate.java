package com.huawei.uikit.hwadvancednumberpicker.widget;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * This class used to handle accessibility event.
 */
public class PickerAccessibilityDelegate extends View.AccessibilityDelegate {
    public final HwAdvancedNumberPicker picker;

    /**
     * The Constructor of PickerAccessibilityDelegate.
     *
     * @param advancedNumberPicker The picker this delegate belongs to.
     */
    public PickerAccessibilityDelegate(HwAdvancedNumberPicker advancedNumberPicker) {
        picker = advancedNumberPicker;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Without node info there is nothing to fill, so even the default setup is skipped.
        if (info == null) {
            return;
        }

        super.onInitializeAccessibilityNodeInfo(host, info);
        // The node is marked non-clickable and loses its click action, and it is always reported
        // as selected.
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        info.setSelected(true);
    }
}
