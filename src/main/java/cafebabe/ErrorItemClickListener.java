package cafebabe;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.app.devicecontrol.activity.devices.DeviceMalfunctionActivity;

/**
 * A tap on the fault row of the device malfunction page: where the maker gives a service phone,
 * the dialer opens with it (as the after-sales page opens tel: links).
 */
public class ErrorItemClickListener implements AdapterView.OnItemClickListener {
    private final DeviceMalfunctionActivity activity;

    public ErrorItemClickListener(DeviceMalfunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (TextUtils.isEmpty(activity.phone)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phone)));
    }
}
