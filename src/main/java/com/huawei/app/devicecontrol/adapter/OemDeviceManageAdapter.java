/*
 * Lists OEM devices in a RecyclerView as one flat list in which two marker rows, with device ids
 * "device_to_add" and "device_added", act as section headers and all other rows are devices.
 * getItemViewType records the index of the "to add" header in addItemPosition, and
 * onBindViewHolder uses it to give rows after that header an add button and rows before it a
 * delete button. AddDeviceClickListener moves addItemPosition, records the device id in deviceIds
 * and asks the owning OemDeviceManageActivity, when the context is one, to refresh its lists.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceImageLoader;
import cafebabe.Logger;
import cafebabe.OemDeviceRemoveListener;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;

/**
 * OEM device management adapter.
 *
 */
public class OemDeviceManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OemDeviceManageActivity activity;

    /**
     * Replaced by the list passed to the constructor, which may be null; getItemCount then reports
     * zero.
     */
    public List<DeviceInfoTable> devices = new ArrayList<>(10);

    public Context context;

    /**
     * Index of the "to add" header, starting at Integer.MAX_VALUE so that no row counts as after
     * it until getItemViewType has seen the header.
     */
    public int addItemPosition = Integer.MAX_VALUE;

    /**
     * Ids of devices added through AddDeviceClickListener, in click order; duplicates are kept if
     * a device is added twice.
     */
    public List<String> deviceIds = new ArrayList<>(18);

    public OemDeviceManageAdapter(@NonNull Context context, List<DeviceInfoTable> deviceList) {
        this.context = context;
        // activity is set only when the context is an OemDeviceManageActivity, otherwise it stays
        // null and add clicks trigger no refresh.
        if (context instanceof OemDeviceManageActivity) {
            this.activity = (OemDeviceManageActivity) context;
        }
        this.devices = deviceList;
    }

    @Override
    public int getItemCount() {
        if (devices == null) {
            return 0;
        } else {
            return devices.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2, a device row, is also the fallback for bad positions and null entries.
        if (position < 0 || devices == null || position >= devices.size()) {
            Logger.debug(false, "OemDeviceManageAdapter", "getItemViewType : position invalid or mDeviceList is null");
            return 2;
        }
        DeviceInfoTable deviceInfoTable = devices.get(position);
        if (deviceInfoTable == null) {
            Logger.debug(false, "OemDeviceManageAdapter", "getItemViewType : deviceInfoTable is null");
            return 2;
        }
        String deviceId = deviceInfoTable.getDeviceId();
        if (TextUtils.equals(deviceId, "device_to_add")) {
            // Recorded here as a side effect, so addItemPosition reflects the header's index from
            // the last time its type was queried.
            addItemPosition = position;
            return 0;
        } else if (TextUtils.equals(deviceId, "device_added")) {
            return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0 || devices == null || position >= devices.size()) {
            Logger.debug(false, "OemDeviceManageAdapter", "onBindViewHolder : position invalid or mDeviceList is null");
            return;
        }

        DeviceInfoTable deviceInfoTable = devices.get(position);
        if (deviceInfoTable == null) {
            Logger.debug(false, "OemDeviceManageAdapter", "onBindViewHolder : deviceInfoTable is null");
            return;
        }

        if (holder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
            deviceHolder.deviceName.setText(deviceInfoTable.getDeviceName());
            deviceHolder.roomName.setText(deviceInfoTable.getRoomName());
            ImageView deviceImageView = deviceHolder.deviceImage;
            String productId = deviceInfoTable.getProductId();
            if (context != null) {
                // An empty product id gets the default drawable directly; otherwise the icon URL
                // is built from the product id with "iconB.png" and the same default is shown if
                // loading fails.
                if (TextUtils.isEmpty(productId) && deviceImageView != null) {
                    deviceImageView.setImageDrawable(context.getDrawable(R.drawable.device_img_default));
                } else {
                    // Loading device icons based on the product ID
                    DeviceImageLoader.loadSquareImage(deviceImageView,
                            DeviceImageLoader.getDeviceIconUrlByRegion(productId, null,
                                    "iconB.png"), R.drawable.device_img_default);
                }
            }
            // With the header at 3, row 5 gets "add" and row 1 gets delete; while addItemPosition
            // is still Integer.MAX_VALUE every device row gets delete.
            if (position > addItemPosition) {
                deviceHolder.addButton.setText(context.getString(R.string.add));
                deviceHolder.addButton.setOnClickListener(new AddDeviceClickListener(this, deviceInfoTable));
            } else {
                deviceHolder.addButton.setText(context.getString(R.string.remove_share_device_delete));
                deviceHolder.addButton.setOnClickListener(new OemDeviceRemoveListener(this, deviceInfoTable));
            }

        }

        // A title row's text depends only on its marker id; a title holder bound to any other id
        // just logs a warning.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            String deviceId = deviceInfoTable.getDeviceId();
            if (TextUtils.equals(deviceId, "device_to_add")) {
                titleHolder.titleText.setText(context.getString(R.string.oem_device_to_add));
            } else if (TextUtils.equals(deviceId, "device_added")) {
                titleHolder.titleText.setText(context.getString(R.string.oem_device_added));
            } else {
                Logger.warn(true, "OemDeviceManageAdapter", "bindTitleViewHolder invalid");
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Types 0 and 1 both use the single-line subheader layout; every other type gets the
        // device layout.
        if (viewType == 0 || viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_subheader_singleline,
                    parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_oem_device_manage,
                    parent, false);
            return new DeviceViewHolder(view);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The subheader background is made transparent for every title row.
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            titleText = itemView.findViewById(R.id.hwsubheader_title_left);
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView deviceImage;

        public TextView deviceName;

        public TextView roomName;

        public HwButton addButton;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceImage = itemView.findViewById(R.id.deviceImage);
            deviceName = itemView.findViewById(R.id.deviceName);
            roomName = itemView.findViewById(R.id.roomName);
            addButton = itemView.findViewById(R.id.addDeviceBtn);
        }
    }

    /**
     * Adds the clicked device to the selection; the counterpart of OemDeviceRemoveListener.
     */
    public static class AddDeviceClickListener implements View.OnClickListener {
        /**
         * Shared with the adapter so the click can update its addItemPosition and deviceIds
         * directly.
         */
        public final OemDeviceManageAdapter adapter;

        public final DeviceInfoTable deviceTable;

        public AddDeviceClickListener(OemDeviceManageAdapter adapter, DeviceInfoTable table) {
            this.adapter = adapter;
            this.deviceTable = table;
        }

        @Override
        public void onClick(View view) {
            // The first added device also brings the "added" header row, so the "to add" header
            // moves two places down from 0; otherwise one place for the new row.
            if (adapter.addItemPosition == 0) {
                adapter.addItemPosition = 2;
            } else {
                adapter.addItemPosition++;
            }
            // Only the id is recorded; moving the row between sections is left to the activity
            // refresh.
            adapter.deviceIds.add(deviceTable.getDeviceId());
            OemDeviceManageActivity activity = adapter.activity;
            if (activity != null) {
                activity.refreshDeviceLists();
            }
        }
    }
}
