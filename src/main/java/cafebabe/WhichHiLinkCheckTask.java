package cafebabe;

import android.os.Handler;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;

/**
 * Checks which HiLink router the phone is on: one of the user's own devices (type 3) or another
 * one (type 5), as the smart connection check types them, and writes that type to the network
 * check through message 2.
 */
public class WhichHiLinkCheckTask implements Runnable {
    private static final String TAG = "WhichHiLinkCheckTask";
    public final NetworkCheckManager manager;
    public final String deviceId;

    public WhichHiLinkCheckTask(NetworkCheckManager networkCheckManager, String deviceId) {
        this.manager = networkCheckManager;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        // The device table of the home base holds the user's devices by device id.
        boolean isOwnDevice = DeviceManager.getInstance().isExist(this.deviceId);
        Log.debug(true, TAG, " checkWhichHiLink deviceId : ", CommonLibUtil.fuzzyData(this.deviceId), " isOwn : ", Boolean.valueOf(isOwnDevice));
        Handler handler = NetworkCheckManager.handler;
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = Integer.valueOf(isOwnDevice ? 3 : 5);
        handler.sendMessage(message);
    }
}
