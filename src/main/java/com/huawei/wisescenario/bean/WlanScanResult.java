package com.huawei.wisescenario.bean;

import android.net.wifi.ScanResult;

import cafebabe.ListItem;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One network of the WLAN list dialog: the scan result and whether it is the chosen one. Type 0
 * is a network row; rows of type 1 cannot be chosen.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WlanScanResult implements ListItem {
    public ScanResult scanResult;

    public Boolean isSelected;

    public int type;

    @Override
    public int getItemType() {
        return type;
    }
}
