package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.common.SecuritySessionManager;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.io.UnsupportedEncodingException;

/**
 * Device Registration Helper: support device register
 *
 */

public class DeviceRegistrationHelper {
    public DeviceRegistrationHelper(RegistrationContext context) {
    }

    /**
     * Get instance of device register manager.
     *
     * @return instance
     */
    public static DeviceRegistrationHelper getInstance() {
        // The holder class defers creating the instance until first use, and the JVM's class
        // initialization makes that thread-safe.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Handles the response of the clear registration request.
     *
     * @param sessionManager session manager
     * @param entity         HiLink Device Entity
     * @param callback       callback from call
     * @param code           result code
     * @param response       response info
     */
    public void clearRegInfo(final SecuritySessionManager sessionManager, final HiLinkDeviceEntity entity,
                             final BaseCallback callback, int code, final StringFromBytesReader response) {
        Log.info(true, "eh1", new Object[]{"clearRegInfo code is:", Integer.valueOf(code)});
        // A null response still reaches the callback, as an error model with code -1.
        if (response == null) {
            Log.warn(true, "eh1", new Object[]{"clearRegInfo response is null"});
            // entity must be non-null here; its product id is needed to decrypt the response.
            parseResponse(new AdvBleEntityModel(-1, "resp is null", ""), sessionManager, entity.getProdId(), callback);
            return;
        }
        AdvServiceInfo serviceInfo = response.serviceInfo;
        String deviceId = "";
        if (serviceInfo != null) {
            // The advertised service name is used as the device id; without service info the id
            // stays empty.
            deviceId = serviceInfo.serviceName;
        }
        AdvBleEntityModel entityModel = new AdvBleEntityModel(code, deviceId, response.getDecodedString());
        entityModel.setPayload(response.getPayload());
        parseResponse(entityModel, sessionManager, entity.getProdId(), callback);
    }

    /**
     * Passes the result to the callback when there is one.
     *
     * @param helper   helper instance
     * @param callback callback from call
     * @param code     result code
     * @param msg      result message
     * @param data     result data
     */
    public static void notifyResult(DeviceRegistrationHelper helper, BaseCallback callback, int code, String msg,
                                    String data) {
        if (helper == null) {
            // A null helper throws NullPointerException even when there is no callback.
            throw null;
        }
        if (callback != null) {
            callback.onResult(code, msg, data);
        }
    }

    public final void parseResponse(BaseEntityModel response, SecuritySessionManager sessionManager, String prodId, BaseCallback<String> callback) {
        // Without a callback there is nobody to report to, so nothing is decoded.
        if (callback == null) {
            return;
        }
        if (response == null) {
            Log.error("eh1", new Object[]{"parseResponse response is null"});
            callback.onResult(-1, "response is null", "");
            return;
        }
        String decryptedData = "";
        // Decryption happens only for error code 0 with non-empty data; in every other case the
        // callback gets an empty string with the original code.
        if (response.getErrorCode() == 0) {
            Log.info("eh1", new Object[]{"parseResponse"});
            try {
                if (!TextUtils.isEmpty(response.getResponseData())) {
                    decryptedData = sessionManager.decryptDataByGcm(response.getResponseData().getBytes("UTF-8"), prodId);
                }
            } catch (UnsupportedEncodingException e) {
                Log.error("eh1", new Object[]{"unsupported encoding exception"});
            }
        }
        // The error code is forwarded as received, so a caller sees a code of 0 with empty data
        // when the encoding failed.
        callback.onResult(response.getErrorCode(), "response data", decryptedData);
    }

    /**
     * Converts the response into an entity model and passes it to the listener.
     *
     * @param listener model listener
     * @param code     result code
     * @param response response info
     */
    public static void replyWithResponse(EntityModelListener listener, int code, final StringFromBytesReader response) {
        // listener must be non-null; a null response is reported as an error model with code -1.
        if (response == null) {
            Log.warn(true, "eh1", new Object[]{"rsp is null"});
            listener.onEntityModelReceived(new AdvBleEntityModel(-1, "rsp is null", ""));
            return;
        }
        AdvServiceInfo serviceInfo = response.serviceInfo;
        String deviceId = "";
        if (serviceInfo != null) {
            deviceId = serviceInfo.serviceName;
        }
        AdvBleEntityModel entityModel = new AdvBleEntityModel(code, deviceId, response.getDecodedString());
        entityModel.setPayload(response.getPayload());
        listener.onEntityModelReceived(entityModel);
    }

    public static final class InstanceHolder {
        public static final DeviceRegistrationHelper INSTANCE = new DeviceRegistrationHelper(null);
    }
}
