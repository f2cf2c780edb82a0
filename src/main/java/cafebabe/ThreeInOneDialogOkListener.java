package cafebabe;

import android.view.View;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOneDialogActivity;

/**
 * The agree button of the three-in-one privacy dialog: it returns result code 5008 (agreed) with
 * the terms type and the user-experience choice.
 */
public class ThreeInOneDialogOkListener implements View.OnClickListener {
    public final ThreeInOneDialogActivity activity;

    public ThreeInOneDialogOkListener(ThreeInOneDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(5008, activity.resultIntent);
        activity.finish();
    }
}
