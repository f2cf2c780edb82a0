package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOneDialogActivity;

/**
 * The disagree button of the three-in-one privacy dialog: it returns result code 5009, as the
 * back key does.
 */
public class ThreeInOneDialogCancelListener implements View.OnClickListener {
    public final ThreeInOneDialogActivity activity;

    public ThreeInOneDialogCancelListener(ThreeInOneDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(5009, activity.resultIntent);
        activity.finish();
    }
}
