/*
 * Forwards every click to OTAActivity.openFileChooser for the activity captured at construction;
 * the clicked view is ignored.
 */
package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.OTAActivity;

public class OtaClickListener implements View.OnClickListener {
    public final OTAActivity activity;

    public OtaClickListener(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OTAActivity.openFileChooser(this.activity);
    }
}
