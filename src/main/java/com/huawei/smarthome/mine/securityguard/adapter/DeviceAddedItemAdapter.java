/*
 * Shows a list of device IDs as rows, each with the device's icon, its name and a delete button,
 * on the security guard result page. The owning page fills the public deviceIds list and sets
 * listener. Each bind looks the ID up through DeviceGroupChecker and puts a click handler on the
 * delete button. A delete tap is dropped if it comes too fast or the device is offline. Otherwise
 * it takes one of three paths: open the trust circle when it is enabled but not ready, send a
 * request to the device when the circle is off and the device is not a trust peer, or show the
 * page's delete dialog.
 */
package com.huawei.smarthome.mine.securityguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeleteRequestListener;
import cafebabe.DeleteRequestResultCallback;
import cafebabe.DeleteTrustCircleCallback;
import cafebabe.SecurityGuardItemClickListener;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceHelper;
import cafebabe.AppLogger;
import cafebabe.SecurityGuardRequestHelper;
import cafebabe.SecurityGuardUtils;
import cafebabe.TrustCircleHelper;
import cafebabe.ViewHelper;

import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全卫士模式执行成功结果页设备列表适配器
 */
public class DeviceAddedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 面板设备列表上下文
     */
    public Context context;

    /**
     * 设备ID列表
     */
    public List<String> deviceIds = new ArrayList<>(10);

    /**
     * 删除事件回调监听器
     */
    public DeleteListener listener;

    /**
     * The context is used only to inflate rows; onCreateViewHolder returns null if this public
     * field is later set to null.
     */
    public DeviceAddedItemAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count reads deviceIds live, so changes the page makes to that list show on screen
        // only after it notifies the adapter.
        return deviceIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only DeviceViewHolder rows, the type onCreateViewHolder makes, are bound.
        if (!(viewHolder instanceof DeviceViewHolder)) {
            // 异常场景，返回
            return;
        }
        // A position outside the list, such as 3 when deviceIds holds three IDs, is skipped
        // instead of throwing from get.
        if (position < 0 || position >= deviceIds.size()) {
            return;
        }
        // 当前要显示的设备ID
        String deviceId = deviceIds.get(position);
        // Rows whose device entity or device info cannot be found are cleared, so a recycled row
        // does not keep an earlier device and its delete handler.
        final AiLifeDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceId);
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
            // 设备图标
            DeviceGroupChecker.setDeviceIcon(deviceViewHolder.icon, deviceEntity.getDeviceInfo().getProductId());

            // 设备名
            deviceViewHolder.description.setText(deviceEntity.getDeviceName());

            // 设备删除按钮监听
            deviceViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that ViewHelper.isFastClick reports as too quick are dropped, so a
                    // double tap does not start two delete flows.
                    if (ViewHelper.isFastClick()) {
                        return;
                    }
                    // Online state is read from the entity captured at bind time, and an offline
                    // device gets a toast instead of any delete path.
                    if (!DeviceHelper.isDeviceOnline(deviceEntity)) {
                        ToastUtil.showToast(R.string.security_guard_delete_offline_device_toast);
                        return;
                    }
                    // 删除设备
                    DeleteListener currentListener = listener;
                    // The listener is read when tapped, not when bound, so one set after binding
                    // still applies; with none set, the tap does nothing after the checks above.
                    if (currentListener != null) {
                        // The page's SecurityGuardItemClickListener is the only DeleteListener; any
                        // other implementation fails here with a ClassCastException.
                        SecurityGuardItemClickListener deleteListener = (SecurityGuardItemClickListener) currentListener;
                        // 按安全模式和设备状态决定弹框、先发送请求或直接删除
                        boolean isTrustCircleEnabled = SecurityGuardUtils.isTrustCircleEnabled();
                        // Trust circle on but not ready: setup is opened on the page's activity,
                        // with a callback that holds the page listener and this device ID.
                        if (isTrustCircleEnabled && !TrustCircleHelper.isTrustCircleReady(true)) {
                            TrustCircleHelper.openTrustCircle(deleteListener.activity,
                                    new DeleteTrustCircleCallback(deleteListener, deviceId));
                        } else if (!isTrustCircleEnabled && !SecurityGuardUtils.isTrustPeer(deviceId)) {
                            // Trust circle off and the device not a trust peer: a request goes to
                            // the device first, with a DeleteRequestResultCallback that carries
                            // the ID.
                            AppLogger.debug(true, SecurityGuardDeviceResultActivity.TAG, new Object[]{"send request"});
                            // The request entity comes from the stored device record, not from
                            // deviceEntity above; when there is no record, the tap only logs.
                            DeviceInfoTable device = DeviceInfoManager.getDevice(deviceId);
                            if (device == null) {
                                AppLogger.info(true, SecurityGuardDeviceResultActivity.TAG,
                                        new Object[]{"current device is null"});
                            } else {
                                // The record's device info text is parsed as JSON into a new
                                // AiLifeDeviceEntity for the request.
                                AiLifeDeviceEntity entity = JsonUtil.parseObject(device.getDeviceInfo(),
                                        AiLifeDeviceEntity.class);
                                SecurityGuardRequestHelper.INSTANCE.sendRequest(
                                        new DeleteRequestListener(deleteListener), entity,
                                        new DeleteRequestResultCallback(deleteListener, deviceId));
                            }
                        } else {
                            // Trust circle ready, or off with the device already authorized: the
                            // page's delete confirmation is shown at once.
                            SecurityGuardDeviceResultActivity.showDeleteDialog(deleteListener.activity, deviceId);
                        }
                    }
                }
            });
        } else {
            // The cast holds because the holder type was checked at the top of the method.
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
            deviceViewHolder.icon.setImageDrawable(null);
            deviceViewHolder.description.setText("");
            deviceViewHolder.deleteButton.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            return null;
        }
        // Each call inflates a new row from security_guard_device_added_list_item without
        // attaching it to parent.
        View view = LayoutInflater.from(context).inflate(R.layout.security_guard_device_added_list_item, null);
        return new DeviceViewHolder(view);
    }

    /**
     * 面板控制设备列表项ViewHolder
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * 设备图标
         */
        public ImageView icon;
        /**
         * 设备名称
         */
        public TextView description;
        /**
         * 删除按钮
         */
        public FrameLayout deleteButton;

        /**
         * Child views are looked up once here, so each bind reuses the same references.
         */
        public DeviceViewHolder(View deviceItemView) {
            super(deviceItemView);
            icon = deviceItemView.findViewById(R.id.device_icon);
            description = deviceItemView.findViewById(R.id.device_description);
            deleteButton = deviceItemView.findViewById(R.id.rl_delete);
        }
    }

    /**
     * 删除事件回调监听器
     */
    public interface DeleteListener {
    }
}
