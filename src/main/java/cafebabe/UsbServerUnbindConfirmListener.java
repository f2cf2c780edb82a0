package cafebabe;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;

/**
 * The unbind button of the warning DeviceDeleteManager shows for a gateway whose USB server is in
 * use: the device served on the gateway's USB port (its "usbServer" devId) is deleted first, then
 * the gateway itself, as the plain delete button does.
 */
public class UsbServerUnbindConfirmListener implements DialogInterface.OnClickListener {
    private static final String TAG = "fq3";

    public final DeviceDeleteManager manager;

    public final Context context;

    public final String serviceDevId;

    public final DeviceInfoEntity deviceInfo;

    public UsbServerUnbindConfirmListener(DeviceDeleteManager manager, Context context, String serviceDevId,
        DeviceInfoEntity deviceInfo) {
        this.manager = manager;
        this.context = context;
        this.serviceDevId = serviceDevId;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        manager.unbindDialog = null;
        AppLogger.info(true, TAG, "unbind gateway with usb server, product = ",
            deviceInfo == null ? "" : deviceInfo.getProductId());
        if (TextUtils.isEmpty(serviceDevId)) {
            DeviceDeleteManager.deleteDevice(manager, context);
            return;
        }
        // The gateway is deleted on the main thread once the USB-served device's delete has
        // answered, whatever the answer, so the two requests do not overlap.
        DeviceController.getInstance().deleteDevice(serviceDevId, (errorCode, msg, data) -> {
            AppLogger.info(true, TAG, "delete usb server device result = ", errorCode);
            new Handler(Looper.getMainLooper()).post(() -> DeviceDeleteManager.deleteDevice(manager, context));
        });
    }
}
