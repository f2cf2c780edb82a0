package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The check box of the custom dialog: passes its changes to the builder's listener.
 */
public class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomDialog.Builder builder;

    public ItemCheckedChangeListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (builder.checkedChangeListener != null) {
            builder.checkedChangeListener.onCheckedChanged(button, isChecked);
        }
    }
}
