package com.huawei.hiscenario;

import com.google.gson.JsonObject;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIParseCtx;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A step that may replace a main page holding a single item by the page that item leads to. A
 * step that does not apply returns INVALID (compared by identity).
 */
public abstract class DlgParseStep {
    public static final JsonObject INVALID = new JsonObject();

    /**
     * The steps in the order they are tried; the first page that is not INVALID wins.
     */
    public static final class StepRegistry {
        public static final List<DlgParseStep> steps = Collections.unmodifiableList(
            Arrays.asList(new EventRadioGroupParser(), new NextDlgResolver()));

        private StepRegistry() {
        }
    }

    /**
     * Only a page with exactly one top-level item can be collapsed into the page it leads to.
     */
    public static boolean isResolvable(UIDlg dlg) {
        return dlg.getTopLevelItemCount() == 1;
    }

    public abstract JsonObject resolve(UIParseCtx parseCtx, JsonObject dlgJson);
}
