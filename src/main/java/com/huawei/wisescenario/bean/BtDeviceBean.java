package com.huawei.wisescenario.bean;

import android.bluetooth.BluetoothDevice;

import cafebabe.ListItem;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One row of the Bluetooth device lists: a device with its selection, a group header holding a
 * group of devices, or a text row; type tells the row kind.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BtDeviceBean implements ListItem {
    public BluetoothDevice bluetoothDevice;

    public Boolean isSelected;

    public BtGroupDeviceBean groupDeviceBean;

    public int type;

    public String description;

    @Override
    public int getItemType() {
        return type;
    }
}
