package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.laboratory.adapter.SelectHubDialogAdapter;

/**
 * 选择Hub点击事件
 */
public class HubSelectClickListener implements View.OnClickListener {
    public final AiLifeDeviceEntity entity;
    public final SelectHubDialogAdapter adapter;

    /**
     * 构造函数
     *
     * @param adapter 适配器
     * @param entity  选中的Hub设备
     */
    public HubSelectClickListener(SelectHubDialogAdapter adapter, AiLifeDeviceEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The selection is saved globally before the adapter refreshes, so the new item draws as
        // selected.
        DeviceCommandManager.INSTANCE.setSelectedHubId(entity.getDeviceId());
        adapter.notifyDataSetChanged();
        SelectHubDialogAdapter.OnHubSelectedListener listener = adapter.listener;
        if (listener != null) {
            entity.getDeviceId();
            // Assumes the listener is always a HubSelectAdapterListener, otherwise the cast throws
            // ClassCastException.
            HubSelectAdapterListener hubSelectedCallback = (HubSelectAdapterListener) listener;
            HarmonyStyleDialog hubDialog = hubSelectedCallback.host.hubDialog;
            if (hubDialog != null) {
                hubDialog.dismiss();
            }
            // Reloads the family-care data of the chosen hub and redraws the cards and hub name.
            DeviceListRepository.INSTANCE.preload();
            hubSelectedCallback.host.updateCards();
        }
    }
}
