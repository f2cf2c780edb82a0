package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.huawei.ailife.service.kit.model.HiLinkDevice;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.homeskill.security.view.PageRecyclerView;
import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

/**
 * Click handler for the button of one camera card in the paged device list. A card whose device is
 * not active (400/401) starts the plugin download; a failed play (202, 9001, 9002) is prepared and
 * played again.
 */
public class RefreshClickListener implements View.OnClickListener {
    public final PageRecyclerView.PageAdapter adapter;

    public final PageRecyclerView.ViewHolder holder;

    public final int position;

    public RefreshClickListener(PageRecyclerView.PageAdapter adapter, PageRecyclerView.ViewHolder holder,
        int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when the listener is created, so the adapter's item list must not have
        // moved since then.
        SecurityCameraCard item = adapter.devices.get(position);
        AppLogger.info(true, PageRecyclerView.TAG, "click refresh position = ", position, ", status = ",
                item.status);
        int status = item.status;
        // 插件未就绪时下载插件
        if (status == 400 || status == 401) {
            // The item is remembered as the one being handled before the context and device are
            // checked, even when no download starts.
            adapter.deviceItem = item;
            HiLinkDevice device = item.device;
            Context context = adapter.context;
            if (!(context instanceof Activity)) {
                return;
            }
            if (device == null) {
                AppLogger.warn(true, PageRecyclerView.TAG, "downloadPluginProcess device is null");
                return;
            }
            AppContextHelper.setCurrentActivity((Activity) context);
            AiLifeDeviceEntity deviceEntity = DeviceEntityConverter.toAiLifeDeviceEntity(
                    DataBaseApiBase.getSingleDevice(device.getDeviceId()));
            // A download already in progress blocks a second start, and so does a device missing
            // from the local database.
            if (deviceEntity != null && !MbbDeviceChecker.isPluginDownloading(deviceEntity)) {
                PushPluginEntity pushPluginEntity = new PushPluginEntity();
                pushPluginEntity.setIsFromMainCard(false);
                pushPluginEntity.setIsFromSecuritySkill(true);
                LocalPluginUtil.initDefaultPluginInfo(deviceEntity.getProdId());
                PluginUtil.initPlugin(deviceEntity, pushPluginEntity);
            }
            return;
        }
        if (status != 202 && status != 9001 && status != 9002) {
            AppLogger.warn(true, PageRecyclerView.TAG, "other status");
            return;
        }
        // The status text is hidden and the loading views are shown before the item is played
        // again.
        ViewParent parent = holder.itemView.getParent();
        if (parent instanceof PageRecyclerView) {
            PageRecyclerView pageView = (PageRecyclerView) parent;
            pageView.setInformationVisibility(holder, View.GONE, "", "");
            pageView.setLoadingVisibility(holder, View.VISIBLE);
        }
        adapter.dispatchPrepare(item);
    }
}
