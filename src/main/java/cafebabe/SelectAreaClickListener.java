package cafebabe;

import android.content.DialogInterface;
import android.content.Intent;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.mine.CountrySelectActivity;

/**
 * "Select area" button of the region dialog: closes it and opens the country page with the
 * current country, as the settings page does.
 */
public class SelectAreaClickListener implements DialogInterface.OnClickListener {
    public final AuthorizingState owner;

    public SelectAreaClickListener(AuthorizingState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dismissGrsDisagreeDialog();
        MainActivity activity = owner.activity;
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), CountrySelectActivity.class.getName());
        intent.putExtra("country_code", CustCommUtil.getCountryCode(activity));
        activity.startActivity(intent);
    }
}
