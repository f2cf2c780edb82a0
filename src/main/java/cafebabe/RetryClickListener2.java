package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.H5CommonWebViewActivity;

/**
 * The no-network view of the H5 web page: loads the page again.
 */
public class RetryClickListener2 implements View.OnClickListener {
    public final H5CommonWebViewActivity activity;

    public RetryClickListener2(H5CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNetworkRetry();
    }
}
