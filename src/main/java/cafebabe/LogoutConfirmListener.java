package cafebabe;

import android.app.Dialog;
import android.content.DialogInterface;

import com.huawei.smarthome.about.AboutActivity;
import com.huawei.smarthome.laboratory.activity.LaboratoryAboutActivity;

/**
 * The stop button of the "stop service" dialogs: on the about page it runs the page's own reject
 * service flow; on the laboratory about page it closes the dialog and signs the account out.
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final AboutActivity aboutActivity;

    public final LaboratoryAboutActivity laboratoryActivity;

    public LogoutConfirmListener(AboutActivity activity) {
        this.aboutActivity = activity;
        this.laboratoryActivity = null;
    }

    public LogoutConfirmListener(LaboratoryAboutActivity activity) {
        this.aboutActivity = null;
        this.laboratoryActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (aboutActivity != null) {
            aboutActivity.positiveClickListener.onDialogClick(dialog instanceof Dialog ? (Dialog) dialog : null,
                null, null);
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (laboratoryActivity != null) {
            LaboratoryAboutActivity.logout(laboratoryActivity);
        }
    }
}
