package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.fragment.FamilyFragment;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * "I know" of the family page's notice dialog: closes it.
 */
public class IKnowClickListener implements BaseCustomDialog.OnDialogClickListener {
    public final FamilyFragment fragment;

    public IKnowClickListener(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        // A null dialog is skipped, so the tap then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
