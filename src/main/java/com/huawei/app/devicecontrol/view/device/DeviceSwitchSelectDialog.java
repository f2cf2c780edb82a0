package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

public class DeviceSwitchSelectDialog extends BaseDeviceSingleButtonDialog {
    /**
     * DeviceSwitchSelectDialog
     *
     * @param context context
     * @param style   style
     */
    public DeviceSwitchSelectDialog(@NonNull Context context, int style) {
        super(context, style);
    }

    public interface OnSwitchSelectListener {
    }

    /**
     * Holds the context, adapter and listener for the single-button dialog. This builder sets none
     * of them up itself.
     */
    public static class Builder extends BaseDeviceSingleButtonDialog.Builder {
        public Context context6;
        public BaseAdapter adapter;
        public OnSwitchSelectListener listener4;

        public Builder(Context context) {
            super(context);
            this.context6 = context;
        }
    }
}
