package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * A row of the custom dialog's list: passes the click to the builder's item listener, then
 * closes the dialog unless the builder keeps it open.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final CustomDialog.Builder builder;

    public ListItemClickListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (builder.itemClickListener != null) {
            builder.itemClickListener.onItemClick(parent, view, position, id);
        }
        if (builder.autoDismiss && builder.dialog != null) {
            builder.dialog.dismiss();
        }
    }
}
