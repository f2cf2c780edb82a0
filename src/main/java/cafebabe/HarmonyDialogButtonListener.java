/*
 * Turns a view click into a DialogInterface.OnClickListener call, passing the builder's dialog and
 * the fixed which value given at construction. The dialog is read from the builder at click time,
 * so the listener gets whatever dialog the builder holds at that moment.
 */
package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;

public class HarmonyDialogButtonListener implements View.OnClickListener {
    public final HarmonyStyleDialog.Builder dialogBuilder;
    public final DialogInterface.OnClickListener listener;
    public final int which;

    public HarmonyDialogButtonListener(HarmonyStyleDialog.Builder builder, DialogInterface.OnClickListener onClickListener, int which) {
        this.dialogBuilder = builder;
        this.listener = onClickListener;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(this.dialogBuilder.dialog, this.which);
    }
}
