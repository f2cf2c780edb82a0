package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.H5CommonWebViewActivity;

/**
 * The no-network view of the H5 web page: loads the page again.
 */
public class H5NetworkRetryClickListener implements View.OnClickListener {
    public final H5CommonWebViewActivity activity;

    public H5NetworkRetryClickListener(H5CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNetworkRetry();
    }
}
