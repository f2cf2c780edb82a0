package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleOverseaDeviceController;

import java.util.List;
import java.util.Locale;

/**
 * GATT link of the oversea speaker's control channel (SpeakerConnector): one oversea controller at a
 * time, connected as BleSpekeConfigApi connects one. Its link events go to the connector's
 * BleCallback (link ready, notified data, close asked by the device), and the control packets are
 * queued on the controller's package sender, which exists once the link is ready.
 */
public class BleSessionManager3 {
    private static final String TAG = "BleSessionManager3";

    private static final BleSessionManager3 INSTANCE = new BleSessionManager3();

    public BleOverseaDeviceController controller;

    public static BleSessionManager3 getInstance() {
        return INSTANCE;
    }

    public synchronized void connectOverseaSpeakerDevice(DeviceInfoEntity device, BleCallback callback) {
        // A new connect replaces the link of an earlier one.
        stopConnect();
        if (AppContextHolder.context == null || device == null || TextUtils.isEmpty(device.getMac())) {
            Log.error(true, TAG, "connectOverseaSpeakerDevice, input is null.");
            callback.onInitBle(false);
            return;
        }
        BleConfigRequest request = new BleConfigRequest();
        request.mac = device.getMac().toUpperCase(Locale.ENGLISH);
        request.sn = device.getSn();
        request.productId = device.getProductId();
        BleTimeoutConfig timeoutConfig = new BleTimeoutConfig();
        timeoutConfig.connectTimeout = 10000;
        timeoutConfig.retryInterval = 1000;

        BleOverseaDeviceController overseaController = new BleOverseaDeviceController(AppContextHolder.context);
        overseaController.timeoutConfig = timeoutConfig;
        overseaController.configRequest = request;
        overseaController.isConnected = false;
        overseaController.isHandling = true;
        overseaController.isWriteCharacteristicFound = false;
        overseaController.isNotifyCharacteristicFound = false;
        overseaController.connectCallback = new OverseaConnectCallback() {
            @Override
            public void onInitBle(boolean isSuccess) {
                callback.onInitBle(isSuccess);
            }

            @Override
            public void onUpdate(byte[] data) {
                callback.onDataReceived(data);
            }

            @Override
            public void onCloseConnect() {
                // SpeakerConnector takes onReady as the device's request to close the link.
                callback.onReady();
            }
        };
        overseaController.gattConnector =
            new BleGattConnector(overseaController.context, overseaController.gattCallback);
        controller = overseaController;
        Log.info(true, TAG, "connectOverseaSpeakerDevice ", CommonLibUtil.fuzzyHalfData(request.mac));
        overseaController.handler.sendEmptyMessageDelayed(1002, timeoutConfig.connectTimeout);
        overseaController.gattConnector.connect(request.mac, request.connectMode);
    }

    /**
     * Queues the packets of one control message in order; nothing is sent before the link is ready.
     */
    public synchronized void sendOverseaSpeakerControlData(List<byte[]> packages) {
        BluetoothPackageSender sender = controller == null ? null : controller.packageSender;
        if (sender == null || sender.handler == null) {
            Log.warn(true, TAG, "send control data, link is not ready");
            return;
        }
        for (byte[] data : packages) {
            sender.handler.obtainMessage(1, data).sendToTarget();
        }
    }

    public synchronized void stopConnect() {
        if (controller != null) {
            Log.info(true, TAG, "stop connect");
            controller.stop();
            controller = null;
        }
    }
}
