package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.fiji.activity.OtaCheckActivity;

/**
 * The current-version row of the earbuds' update check page: shows the update record of the
 * version the device runs in the page's info dialog.
 */
public class CurrentVersionClickListener implements View.OnClickListener {
    private final OtaCheckActivity activity;

    public CurrentVersionClickListener(OtaCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HOTAService service = activity.hotaService;
        String changeLog = "";
        // The server's change log is that of the version it offered, which is the device's own
        // only when the device already runs it.
        if (service != null && !TextUtils.isEmpty(activity.currentVersion)
            && TextUtils.equals(service.getFirmwareVersion(), activity.currentVersion)) {
            changeLog = service.getChangeLogText();
        }
        activity.showAlertDialog(activity.getString(R.string.fiji_ota_update_record_title),
            TextUtils.isEmpty(changeLog) ? activity.getString(R.string.fiji_no_changelog) : changeLog);
    }
}
