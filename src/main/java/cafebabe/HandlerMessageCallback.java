/*
 * AddDeviceCallback that turns an add result into a message on the owner's mHandler: failure posts
 * 1007, success posts 1006, and onStatus only logs. Both pending 1006 and 1007 messages are
 * removed before each post, so only the latest outcome stays queued.
 */
package cafebabe;

import android.os.Handler;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * 添加设备结果回调，通过Handler发送结果消息
 *
 */
public class HandlerMessageCallback implements AddDeviceCallback {
    public final WifiNetworkConfigurator owner;

    public HandlerMessageCallback(WifiNetworkConfigurator configurator) {
        this.owner = configurator;
    }

    @Override // cafebabe.AddDeviceCallback
    public void onStatus(int i) {
        Log.info(true, "e", new Object[]{"onStatus status:", Integer.valueOf(i)});
    }

    @Override // cafebabe.AddDeviceCallback
    public void onFailure(Object obj) {
        Log.warn(true, "e", new Object[]{"onFailure"});
        Handler timerHandler = this.owner.mHandler;
        // With no handler on the owner, the outcome is only logged and no message is sent.
        if (timerHandler != null) {
            timerHandler.removeMessages(1007);
            this.owner.mHandler.removeMessages(1006);
            this.owner.mHandler.sendEmptyMessage(1007);
        }
    }

    @Override // cafebabe.AddDeviceCallback
    public void onSuccess(Object obj) {
        Log.info(true, "e", new Object[]{"onSuccess"});
        Handler timerHandler = this.owner.mHandler;
        if (timerHandler != null) {
            timerHandler.removeMessages(1007);
            this.owner.mHandler.removeMessages(1006);
            this.owner.mHandler.sendEmptyMessage(1006);
        }
    }
}
