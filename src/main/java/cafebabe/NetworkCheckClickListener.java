/*
 * On click, refreshes the message detail page when a network is available, and otherwise only
 * shows a short network-error notice.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;
import com.huawei.smarthome.operation.R;

/**
 * Network check listener
 *
 */
public class NetworkCheckClickListener implements View.OnClickListener {
    public final MessageCenterDetailActivity activity;

    public NetworkCheckClickListener(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Checked first so no refresh starts without a network.
        if (!NetworkUtil.isNetworkAvailable(AppContext2.getAppContext())) {
            ToastUtil.showShortNotice(R.string.update_network_error);
            return;
        }
        // A static helper given the activity this listener was built with.
        MessageCenterDetailActivity.refreshDetail(activity);
    }
}
