package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The negative button of the custom dialog's host list: the same as its plain negative button.
 */
public class ItemNegativeClickListener extends NegativeClickListener {
    public ItemNegativeClickListener(CustomDialog.Builder builder) {
        super(builder);
    }
}
