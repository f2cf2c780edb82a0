package cafebabe;

import com.huawei.wisescenario.dialog.smarthome.bean.UIRadioItem;

/**
 * Default bodies of UIRadioItem's methods for the items that keep them.
 */
public class RadioItemDefaults {
    /**
     * A radio item that shows nothing of its own checked state reacts to no check change (as
     * UIRadioAddMore).
     */
    public static void $default$onChecked(UIRadioItem item, boolean shouldCheck) {
    }
}
