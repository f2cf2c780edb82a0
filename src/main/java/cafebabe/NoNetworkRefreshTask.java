/*
 * Refreshes the network banner of the no-device fragment: it is styled when NetworkUtil says to
 * show no-network, its text is hidden otherwise, and nothing happens if the fragment has no
 * networkView.
 */
package cafebabe;

import com.huawei.smarthome.commoversea.ui.fragment.NoDeviceFragment;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

public class NoNetworkRefreshTask implements Runnable {
    public final NoDeviceFragment fragment;

    public NoNetworkRefreshTask(NoDeviceFragment noDeviceFragment) {
        this.fragment = noDeviceFragment;
    }

    @Override
    public void run() {
        if (this.fragment.networkView != null) {
            if (NetworkUtil.isShowNoNetwork(AppContextHelper.getAppContext())) {
                this.fragment.networkView.setStyle();
            } else {
                this.fragment.networkView.setTextInvisiable();
            }
        }
    }
}
