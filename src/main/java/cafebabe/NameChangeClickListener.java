package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * The button of the oversea main page's name change notice: the notice closes and the stored
 * marker is reset, so it is not shown again.
 */
public class NameChangeClickListener implements BaseCustomDialog.OnDialogClickListener {
    public final OverseaMainActivity activity;

    public NameChangeClickListener(OverseaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        if (activity.nameChangeDialog != null) {
            activity.nameChangeDialog.dismiss();
        }
        DataBaseApi.setInternalStorage("need_notify_name_change", "");
    }
}
