package com.huawei.smarthome.deviceadd.subdevice.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * Online gateways (bridges) to choose from: one row per device, showing its name; a tapped row is
 * passed to the listener.
 */
public class OnlineBridgeListAdapter extends RecyclerView.Adapter<OnlineBridgeListAdapter.BridgeHolder> {
    public final List<AiLifeDeviceEntity> devices;

    public OnBridgeSelectedListener onBridgeSelectedListener;

    public OnlineBridgeListAdapter(List<AiLifeDeviceEntity> devices) {
        this.devices = devices;
    }

    /**
     * Told the gateway the user picked.
     */
    public interface OnBridgeSelectedListener {
        void onBridgeSelected(AiLifeDeviceEntity aiLifeDeviceEntity);
    }

    @Override
    public BridgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f,
            context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BridgeHolder(textView);
    }

    @Override
    public void onBindViewHolder(BridgeHolder holder, int position) {
        AiLifeDeviceEntity device = devices.get(position);
        holder.nameView.setText(device == null ? "" : device.getDeviceName());
        holder.nameView.setOnClickListener(view -> {
            if (onBridgeSelectedListener != null && device != null) {
                onBridgeSelectedListener.onBridgeSelected(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * Holder of one gateway row.
     */
    public static class BridgeHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public BridgeHolder(TextView nameView) {
            super(nameView);
            this.nameView = nameView;
        }
    }
}
