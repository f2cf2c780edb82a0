/*
 * Lists the devices returned by SecurityGuardUtils.getSecurityCenterDevices() as hub choices, each
 * row with a radio button. Each bind reads the saved hub id from internal storage, decrypts it
 * when it is not empty, and checks the row whose device id equals the result. Online rows get a
 * click listener built with this adapter and the device, while offline rows are dimmed and lose
 * their listener. The device list is copied once at construction.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SecurityGuardUtils;
import cafebabe.CryptoTextUtil;
import cafebabe.HubSelectClickListener;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.laboratory.R;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于RecyclerView的选择hub对话框adapter
 */
public class SelectHubDialogAdapter extends RecyclerView.Adapter {
    /**
     * hub选择回调接口
     */
    public interface OnHubSelectedListener {}

    public List<AiLifeDeviceEntity> devices = new ArrayList<>();
    public Context context;

    /**
     * Kept as passed in; the interface it is typed with declares no methods.
     */
    public OnHubSelectedListener listener;

    public SelectHubDialogAdapter(@NonNull Context context, OnHubSelectedListener listener) {
        this.devices.addAll(SecurityGuardUtils.getSecurityCenterDevices());
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectHubViewHolder viewHolder = (SelectHubViewHolder) holder;
        // A position past the list, or a null entry, leaves the holder as it was.
        if (position < devices.size()) {
            AiLifeDeviceEntity device = devices.get(position);
            if (device != null) {
                viewHolder.nameText.setText(device.getDeviceName());
                // The status line is the room name, a "|" separator, then the offline or online
                // string; any status other than "offline", including null, counts as online.
                viewHolder.statusText.setText(
                    device.getRoomName()
                        + "|"
                        + ("offline".equals(device.getStatus()) ? context.getString(R.string.control_offline)
                            : context.getString(R.string.control_online)));
                // 与已保存的hub id比较决定选中状态
                String savedHubId = DataBaseApi.getInternalStorage("family_care_current_hub_id");
                boolean isChecked = TextUtils.equals(
                    !TextUtils.isEmpty(savedHubId) ? CryptoTextUtil.decrypt(savedHubId) : savedHubId,
                    device.getDeviceId());
                // Set on every bind, so a recycled holder never keeps the previous row's check
                // state.
                viewHolder.radioButton.setChecked(isChecked);
                // Offline hubs are dimmed to half opacity and any listener from an earlier
                // online row on a recycled holder is cleared.
                if (!"offline".equals(device.getStatus())) {
                    viewHolder.itemView.setAlpha(1);
                    viewHolder.itemView.setOnClickListener(new HubSelectClickListener(this, device));
                } else {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.setOnClickListener(null);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.emui_list_twoline_with_right_radio_button, parent, false);
        return new SelectHubViewHolder(view);
    }

    /**
     * hub list viewholder
     */
    public class SelectHubViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView statusText;
        public HwRadioButton radioButton;

        /**
         * Looks up the name, status and radio button views once per holder.
         */
        public SelectHubViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.text);
            this.statusText = itemView.findViewById(R.id.summary);
            this.radioButton = itemView.findViewById(R.id.item_selector);
        }
    }
}
