package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.fragment.FamilyFragment;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * The "later" buttons: on the survey bubble it closes the bubble (its callback hears -1); in the
 * add-member share prompt of the family page it only closes the dialog.
 */
public class LaterClickListener implements View.OnClickListener, BaseCustomDialog.OnDialogClickListener {
    public final NpsCheckManager npsManager;

    public final FamilyFragment fragment;

    public LaterClickListener(NpsCheckManager manager) {
        this.npsManager = manager;
        this.fragment = null;
    }

    public LaterClickListener(FamilyFragment fragment) {
        this.npsManager = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (npsManager != null) {
            npsManager.dismissWithCallback();
        }
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String tag) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
