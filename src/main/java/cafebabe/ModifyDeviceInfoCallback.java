/*
 * Result callback for one step of a multi-property device update driven by the handler's
 * propertyIndex. For every property but the last, it reports success once, the first time one
 * succeeds (tracked by loop), then advances the index and posts message -1 to infoHandler for the
 * next step. On the last property it sends UI message 6 and reports that result only if no earlier
 * success was reported. It then resets the bridge's pending lists, multiControlling, the index and
 * the loop flag.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

/**
 * 修改设备回调函数
 *
 */
public class ModifyDeviceInfoCallback implements BaseResultCallback {
    public final DeviceWebBridge.DeviceInfoHandler handler;
    public final String callbackId;

    /**
     * 构造函数
     *
     * @param handler DeviceInfoHandler
     * @param callbackId String
     */
    public ModifyDeviceInfoCallback(DeviceWebBridge.DeviceInfoHandler handler, String callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(int errCode, String message, @Nullable Object extra) {
        AppLogger.info(true, DeviceWebBridge.getLogTag(), "modifyDeviceInfo() errorCode = ", errCode);
        if (handler.propertyIndex == handler.properties.size() - 1) {
            // 完成最后一个服务属性更新
            handler.bridge().uiHandler.sendEmptyMessage(6);
            if (errCode == 0 && !handler.loop) {
                handler.bridge().sendErrorCallback(0, callbackId);
            } else if (!handler.loop) {
                handler.bridge().sendErrorCallback(errCode, callbackId);
            }

            handler.bridge().multiControlling = false;
            handler.propertyIndex = 0;
            handler.loop = false;
            handler.bridge().pendingServices.clear();
            handler.bridge().pendingProperties.clear();
        } else {
            // A failure before the last property is not reported; the sequence still moves on.
            if (errCode == 0) {
                if (!handler.loop) {
                    handler.loop = true;
                    handler.bridge().sendErrorCallback(0, callbackId);
                }
            }

            handler.propertyIndex++;
            Message msg = handler.bridge().infoHandler.obtainMessage();
            msg.what = -1;
            handler.bridge().infoHandler.sendMessage(msg);
        }
    }
}
