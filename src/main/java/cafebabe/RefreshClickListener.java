package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.ailife.service.kit.model.HiLinkDeviceInfo;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.PushPluginEntity;
import com.huawei.smarthome.homeskill.security.view.PageRecyclerView;
import com.huawei.smarthome.localplugin.utils.LocalPluginUtil;

/**
 * Click handler for the refresh control of one item in the paged device list. It either starts a
 * plugin download or reloads the item.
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
        DeviceItem item = adapter.items.get(position);
        HomeSkillLogger.info(true, PageRecyclerView.TAG, "click refresh position = ", position, ", status = ",
                item.status);
        int status = item.status;
        // Status 202 skips the checks and goes straight to reloading, the same as 9001 and 9002.
        // Any other status is only logged.
        if (status != 202) {
            // 插件未就绪时下载插件
            if (status == 400 || status == 401) {
                // The item is marked as downloading and its plugin as not ready before the context
                // and device are checked. These flags stay set even when no download starts.
                adapter.downloadingItem = item;
                item.isPluginReady = false;
                HiLinkDeviceInfo deviceInfo = item.deviceInfo;
                Context context = adapter.context;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (deviceInfo == null) {
                        Logger3.w(true, "ua5", "downloadPluginProcess deviceInfo is null");
                        return;
                    }
                    AppContextHelper.setCurrentActivity(activity);
                    AiLifeDeviceEntity deviceEntity = DeviceEntityConverter.toAiLifeDeviceEntity(
                            DataBaseApiBase.getSingleDevice(deviceInfo.getDeviceId()));
                    PluginDownloadState downloadState = PluginDownloadState.INSTANCE;
                    // A download already in progress blocks a second start, and so does a device
                    // missing from the local database.
                    if (deviceEntity != null && !downloadState.isDownloading()) {
                        PushPluginEntity pushPluginEntity = new PushPluginEntity();
                        pushPluginEntity.setIsFromMainCard(false);
                        pushPluginEntity.setIsFromSecuritySkill(true);
                        LocalPluginUtil.initDefaultPluginInfo(deviceEntity.getProdId());
                        PluginUtil.initPlugin(deviceEntity, pushPluginEntity);
                    }
                }
                return;
            }
            if (status != 9001 && status != 9002) {
                HomeSkillLogger.warn(true, PageRecyclerView.TAG, "other status");
                return;
            }
        }
        // The status text is hidden and the loading views are shown before the item is reloaded.
        adapter.this$0.showStatus(holder, View.GONE, "", "");
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.loadingTextView.setVisibility(View.VISIBLE);
        adapter.refreshItem(item);
    }
}
