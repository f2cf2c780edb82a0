package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.perrier.ota.fiji.activity.OTAActivity;
import com.huawei.perrier.ota.fiji.activity.OtaCheckActivity;

/**
 * The new-version row of the earbuds' update check page: opens the update page for the version
 * the update server offered.
 */
public class NewVersionClickListener implements View.OnClickListener {
    private final OtaCheckActivity activity;

    public NewVersionClickListener(OtaCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OTAActivity.class);
        intent.putExtra("hota_Find_New_Version", AppUtils.getCloudVersion());
        // Request code 1: the check page closes when the update page answers 3.
        activity.startActivityForResult(intent, 1);
    }
}
