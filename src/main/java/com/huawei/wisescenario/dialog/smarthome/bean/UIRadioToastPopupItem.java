/*
 * Static checks run before a popup opens. The popup runs onPop only when its sub-dialog is a radio
 * dialog with at least one choice; otherwise a toast built from the given string resource id is
 * shown.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.FindBugs;

/**
 * 单选内容的预检测
 */
public final class UIRadioToastPopupItem {
    public static boolean hasRadioItem(UIPopupItem dlgItem) {
        UIDlg subDlg = dlgItem.getSubDlg();
        if (subDlg instanceof UIRadioDlg) {
            UIRadioDlg uiRadioDlg = FindBugs.cast(subDlg);
            return uiRadioDlg.mRadioGroup.mRadioItems.size() > 0;
        }

        // A sub-dialog of any other type, or a null one, counts as having no choices.
        return false;
    }

    /**
     * 有单选项时执行onPop，否则提示
     *
     * @param dlgItem     {@link UIPopupItem}
     * @param onPop       {@link Runnable}
     * @param noDevPrompt int
     */
    public static void onClick(UIPopupItem dlgItem, Runnable onPop, int noDevPrompt) {
        if (hasRadioItem(dlgItem)) {
            onPop.run();
        } else {
            ToastUtils.showTextToast(dlgItem.getContext().getString(noDevPrompt), 1);
        }
    }
}
