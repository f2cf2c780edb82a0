package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;

/**
 * Cancel of the delete-device dialog of the eyewear page: only closes the dialog.
 */
public class EyewearDeleteCancelListener implements DialogInterface.OnClickListener {
    public final EyewearMainActivity activity;

    public EyewearDeleteCancelListener(EyewearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
