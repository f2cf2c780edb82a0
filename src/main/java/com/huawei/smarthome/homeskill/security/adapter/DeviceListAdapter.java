package com.huawei.smarthome.homeskill.security.adapter;

import android.content.Context;

import java.util.List;

/**
 * Device rows of a security skill page, one per given name.
 */
public class DeviceListAdapter extends TextRowAdapter {
    public DeviceListAdapter(Context context, List<String> names) {
        super(context, names);
    }
}
