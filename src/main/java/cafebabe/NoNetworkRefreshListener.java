package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.AfterSalesServiceActivity;

/**
 * The refresh button of the after-sales page's no-network view: it loads the service page again.
 */
public class NoNetworkRefreshListener implements View.OnClickListener {
    public final AfterSalesServiceActivity activity;

    public NoNetworkRefreshListener(AfterSalesServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AfterSalesServiceActivity.reloadPage(activity);
    }
}
