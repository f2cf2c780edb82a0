package com.huawei.smarthome.deviceadd.homevision;

import android.content.Context;
import android.content.Intent;

/**
 * The intent used to start the QR code scan activity.
 *
 */
public class QrCodeScanIntent extends Intent {
    public QrCodeScanIntent(Context context) {

    }
}
