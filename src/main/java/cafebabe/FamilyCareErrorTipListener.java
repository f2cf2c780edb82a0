package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * A tap on the error tip of the family care page opens the page the tip leads to (the device list
 * or the device install page, as the page built the intent).
 */
public class FamilyCareErrorTipListener implements View.OnClickListener {
    public final FamilyCareMainActivity activity;

    public final Intent intent;

    public FamilyCareErrorTipListener(FamilyCareMainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        SafeActivityStarter.instance.startActivitySafely(activity, intent);
    }
}
