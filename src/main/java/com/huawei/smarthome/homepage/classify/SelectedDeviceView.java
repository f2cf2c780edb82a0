package com.huawei.smarthome.homepage.classify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Dialog that lets the user tick the devices of a card group. The caller fills deviceList and the
 * initially ticked selectedDeviceIds, and the title; titleTemplate (with "%d/%d") is reformatted
 * with the ticked and total counts as the selection changes. OK passes the ticked ids to the
 * listener; cancel passes null.
 */
public class SelectedDeviceView extends DialogFragment {
    public List<DeviceItem> deviceList = new ArrayList<>(0);

    public Set<String> selectedDeviceIds = new LinkedHashSet<>();

    public String titleTemplate;

    public String title;

    public String dialogTitle;

    public OnDeviceSelectedListener onDeviceSelectedListener;

    /**
     * Told the ticked device ids on OK, or null when the dialog is cancelled.
     */
    public interface OnDeviceSelectedListener {
        void onSelectedDevices(Set<String> deviceIds);
    }

    /**
     * One device row; isSubDevice is "true" for a device already in the group.
     */
    public static class DeviceItem {
        public String deviceId;

        public String deviceName;

        public String roomName;

        public String iconUri;

        public String isSubDevice;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[deviceList.size()];
        boolean[] checked = new boolean[deviceList.size()];
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceItem item = deviceList.get(i);
            String name = item == null ? "" : item.deviceName;
            names[i] = item == null || TextUtils.isEmpty(item.roomName) ? name : name + " (" + item.roomName + ")";
            checked[i] = item != null && selectedDeviceIds.contains(item.deviceId);
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMultiChoiceItems(names, checked, (dialogInterface, which, isChecked) -> onItemChecked(
                (AlertDialog) dialogInterface, which, isChecked))
            .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> notifySelected(selectedDeviceIds))
            .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> notifySelected(null))
            .create();
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifySelected(null);
    }

    private void onItemChecked(AlertDialog dialog, int position, boolean isChecked) {
        DeviceItem item = deviceList.get(position);
        if (item == null) {
            return;
        }
        if (isChecked) {
            selectedDeviceIds.add(item.deviceId);
        } else {
            selectedDeviceIds.remove(item.deviceId);
        }
        if (titleTemplate != null) {
            title = String.format(Locale.ENGLISH, titleTemplate, selectedDeviceIds.size(), deviceList.size());
            dialogTitle = title;
            dialog.setTitle(title);
        }
    }

    private void notifySelected(Set<String> deviceIds) {
        if (onDeviceSelectedListener != null) {
            onDeviceSelectedListener.onSelectedDevices(deviceIds);
        }
    }
}
