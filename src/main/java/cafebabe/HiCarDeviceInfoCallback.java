package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

/**
 * 获取已连接车机设备信息的回调
 *
 */
public class HiCarDeviceInfoCallback implements ResultCallback2 {
    public final HiCarDeviceManager owner;

    public HiCarDeviceInfoCallback(HiCarDeviceManager hiCarDeviceManager) {
        this.owner = hiCarDeviceManager;
    }

    /**
     * Only a zero code with a JSONObject payload is acted on. Any other result is logged and
     * ignored.
     */
    @Override
    public void onResult(int code, String str, @Nullable Object obj) {
        Object[] objArr = {" getConnectedCarDeviceInfo errorCode = ", Integer.valueOf(code)};
        Logger2.info(true, "m80", objArr);
        if (code == 0 && (obj instanceof JSONObject)) {
            JSONObject parseObject = (JSONObject) obj;
            final String udId = parseObject.getString("hiCarDeviceUdId");
            final String productId = parseObject.getString("hiCarProductId");
            HiCarDeviceManager manager = this.owner;
            // The car UDID is stored and announced before product registration, so it is set even
            // if registration never calls back.
            manager.mDeviceTag = udId;
            manager.onCarUdIdUpdated(udId);
            // Registration is reported to the manager whatever code it returns, because the inner
            // callback ignores its result code.
            HiCarBleRegister.getInstance().register(productId, new ResultCallback2() {
                @Override // cafebabe.ResultCallback2
                public void onResult(int code, String str, @Nullable Object obj) {
                    HiCarDeviceManager.onProductRegistered(HiCarDeviceInfoCallback.this.owner, productId, udId);
                }
            });
        }
    }
}
