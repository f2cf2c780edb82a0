package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlSystemGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlSystemView;

import java.util.List;

/**
 * Shows the data of a central control banner on the UI thread:
 * <ul>
 * <li>the group banner: its devices go to its card list;</li>
 * <li>the single banner: its title, the state of its device and the number of the device's
 * sub-devices (the sub-device row shows only when there are some).</li>
 * </ul>
 */
public class CenterControlUpdateTask implements Runnable {
    private final CenterControlSystemGroupView groupView;

    private final CenterControlSystemView systemView;

    private final List<AiLifeDeviceEntity> subDevices;

    public CenterControlUpdateTask(CenterControlSystemGroupView groupView) {
        this.groupView = groupView;
        this.systemView = null;
        this.subDevices = null;
    }

    public CenterControlUpdateTask(CenterControlSystemView systemView, List<AiLifeDeviceEntity> subDevices) {
        this.groupView = null;
        this.systemView = systemView;
        this.subDevices = subDevices;
    }

    @Override
    public void run() {
        if (groupView != null) {
            if (groupView.mAdapter != null) {
                groupView.mAdapter.mSubDeviceList = groupView.mDeviceList;
                groupView.mAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (systemView == null) {
            return;
        }
        if (systemView.bannerNameView != null && systemView.bannerTitle != null) {
            systemView.setAdaptiveText(systemView.bannerNameView, 16, 12, systemView.bannerTitle);
        }
        if (systemView.deviceStateView != null) {
            boolean isOnline = "online".equalsIgnoreCase(systemView.deviceStatus);
            systemView.deviceStateView.setText(AppContextHelper.getString(
                isOnline ? R.string.device_online : R.string.device_offline));
        }
        int count = subDevices == null ? 0 : subDevices.size();
        if (systemView.subDeviceView != null) {
            systemView.subDeviceView.setText(String.valueOf(count));
        }
        if (systemView.subDeviceLayout != null) {
            systemView.subDeviceLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
