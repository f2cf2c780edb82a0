package com.huawei.wisescenario.bean;

import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlgItem;

import java.util.List;
import java.util.Locale;

/**
 * How a dialog page (or a radio choice) named in a dialog spec's "transform" is reshaped before it
 * shows. NONE, the only transform this app knows, shows the page as it is and lets any checked
 * choice be confirmed; a spec naming any other transform gets NONE.
 */
public enum Transform {
    NONE;

    /**
     * The transform named by the spec (case does not matter), or NONE.
     */
    public static Transform toTransform(String name) {
        for (Transform transform : values()) {
            if (transform.name().equals(name == null ? "" : name.toUpperCase(Locale.ROOT))) {
                return transform;
            }
        }
        return NONE;
    }

    /**
     * Reshapes the items of the page before it shows.
     */
    public void prepare(List<UIDlgItem> drawableItems, UIDlg dlg) {
    }

    /**
     * Whether the checked choice of the page's single group may be confirmed.
     */
    public boolean canBeConfirmed(UIDlgItem group) {
        return true;
    }
}
