/*
 * Shows candidate devices on the security guard add-device page, each row with an icon, the name
 * plus room, and an add button. The page fills the public devices list and sets listener, which
 * must be the activity's DeviceAddClickListener. A tap records the device as the activity's
 * selectedDevice. Then, by trust circle state, it opens trust circle setup, sends a request to the
 * device, or calls addDevice directly. The request path reads the device back from selectedDevice,
 * so that field is written before the branch.
 */
package com.huawei.smarthome.mine.securityguard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AddRequestListener;
import cafebabe.AddRequestResultCallback;
import cafebabe.AddTrustCircleCallback;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceHelper;
import cafebabe.AppLogger;
import cafebabe.SecurityGuardRequestHelper;
import cafebabe.SecurityGuardUtils;
import cafebabe.TrustCircleHelper;
import cafebabe.ViewHelper;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import cafebabe.StringUtils2;

/**
 * 安全卫士添加设备页设备列表适配器
 */
public class DeviceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 面板设备列表上下文
     */
    public Context context;

    /**
     * 设备列表
     */
    public List<AiLifeDeviceEntity> devices = new ArrayList<>(10);

    /**
     * 添加事件回调监听器
     */
    public AddClickListener listener;

    public DeviceItemAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows devices live; the page must notify the adapter after changing the
        // list.
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof DeviceItemAdapter.DeviceItemViewHolder)) {
            // 异常场景，返回
            return;
        }
        // Out-of-range positions are skipped instead of throwing from get.
        if (position < 0 || position >= devices.size()) {
            return;
        }
        // 当前要显示的设备
        final AiLifeDeviceEntity device = devices.get(position);
        // Null entries, or entries without device info, are not bound, since the icon needs the
        // product ID from that info.
        if (device == null || device.getDeviceInfo() == null) {
            return;
        }
        DeviceItemAdapter.DeviceItemViewHolder deviceViewHolder = (DeviceItemAdapter.DeviceItemViewHolder) viewHolder;
        // 设备图标
        DeviceGroupChecker.setDeviceIcon(deviceViewHolder.icon, device.getDeviceInfo().getProductId());
        // Despite the local name, this holds getRoomName's result; when it is non-empty it is
        // added in parentheses, e.g. name Lamp and room Bedroom show as Lamp(Bedroom).
        String deviceName = DeviceHelper.getRoomName(device);
        String deviceDescription = device.getDeviceName();

        if (!TextUtils.isEmpty(deviceName)) {
            deviceDescription = StringUtils2.concat(deviceDescription, "(", deviceName, ")");
        }
        // 设备名
        deviceViewHolder.description.setText(deviceDescription);
        // Offline devices get a half-transparent button that still takes taps, and the handler
        // answers those taps with a toast. Alpha is set on both branches, so a recycled row never
        // keeps the other value.
        if (!DeviceHelper.isDeviceOnline(device)) {
            deviceViewHolder.addButton.setAlpha(0.5f);
        } else {
            deviceViewHolder.addButton.setAlpha(1f);
        }
        // 设备添加按钮监听
        deviceViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewHelper.isFastClick()) {
                    return;
                }
                if (!DeviceHelper.isDeviceOnline(device)) {
                    ToastUtil.showToast(R.string.security_guard_add_offline_device_toast);
                    return;
                }
                // 添加设备
                AddClickListener currentListener = listener;
                // The listener is read at tap time; the cast below throws ClassCastException for
                // any implementation other than the activity's DeviceAddClickListener.
                if (currentListener != null) {
                    SecurityGuardAddDeviceActivity.DeviceAddClickListener addListener =
                            (SecurityGuardAddDeviceActivity.DeviceAddClickListener) currentListener;
                    addListener.activity.selectedDevice = device;
                    // 按安全模式和设备状态决定弹框、先发送请求或直接添加
                    boolean isTrustCircleEnabled = SecurityGuardUtils.isTrustCircleEnabled();
                    // Trust circle on but not ready: setup is opened with a callback that holds
                    // the listener and this device.
                    if (isTrustCircleEnabled && !TrustCircleHelper.isTrustCircleReady(true)) {
                        TrustCircleHelper.openTrustCircle(addListener.activity,
                                new AddTrustCircleCallback(addListener, device));
                    } else if (!isTrustCircleEnabled
                            && !SecurityGuardUtils.isTrustPeer(addListener.activity.selectedDevice.getDeviceId())) {
                        // Trust circle off and the device not a trust peer: a request is sent for
                        // selectedDevice, which is the device just stored above.
                        AppLogger.debug(true, SecurityGuardAddDeviceActivity.TAG, new Object[]{"send request"});
                        SecurityGuardRequestHelper.INSTANCE.sendRequest(new AddRequestListener(addListener),
                                addListener.activity.selectedDevice, new AddRequestResultCallback(addListener));
                    } else {
                        // Trust circle ready, or off with the device already a trust peer: the
                        // device is added at once.
                        addListener.addDevice(device);
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            return null;
        }
        // Inflating against parent without attaching lets the row root keep its layout_ attributes
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.security_guard_device_list_item, parent, false);
        return new DeviceItemAdapter.DeviceItemViewHolder(view);
    }

    /**
     * 设备列表项ViewHolder
     */
    public class DeviceItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * 设备图标
         */
        public ImageView icon;
        /**
         * 设备名称
         */
        public TextView description;
        /**
         * 添加按钮
         */
        public HwButton addButton;

        public DeviceItemViewHolder(View deviceItemView) {
            super(deviceItemView);
            icon = deviceItemView.findViewById(R.id.device_icon);
            description = deviceItemView.findViewById(R.id.device_description);
            addButton = deviceItemView.findViewById(R.id.device_add);
        }
    }

    /**
     * 添加事件回调监听器
     */
    public interface AddClickListener {
    }
}
