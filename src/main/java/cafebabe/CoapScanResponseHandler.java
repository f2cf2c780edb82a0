/*
 * Turns CoAP discovery responses into the one network-config result that a NetworkConfigManager
 * scan is waiting for. Each response is checked against the scanner's product id, and outside
 * config mode 3 also against its serial number parsed by mScanInfoParser. On the first match it
 * sets the scanner's mCoapFindFlag, removes any queued message 1000 and posts message 207 carrying
 * a NetworkConfigResult built from the response's base URL. The flag is shared with the scanner,
 * so later matching responses are ignored until something clears it.
 */
package cafebabe;

import android.os.Message;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.NetworkConfigResult;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDiscoverDeviceEntityModel;

/**
 * CoAP扫描设备的响应处理
 */
public class CoapScanResponseHandler implements EntityModelListener {
    public final NetworkConfigManager scanner;

    public CoapScanResponseHandler(NetworkConfigManager scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel bem) {
        Log.info(true, "d", "startScanDeviceCoap: onResponse");
        // The serial and product id are read again from the scanner on each response, so changes
        // the scanner makes between responses take effect.
        String mSn = scanner.mSn;
        String mProductId = scanner.mProductId;
        if (!(bem instanceof CoapDiscoverDeviceEntityModel)) {
            Log.warn(true, "d", "startScanDeviceCoap: response is invalid");
            return;
        }
        CoapDiscoverDeviceEntityModel coapDiscoverDeviceEntityModel = (CoapDiscoverDeviceEntityModel) bem;
        Log.debug(true, "d", "mConfigMode:", scanner.mConfigMode, ", startScanDeviceCoap: response:",
            CommonLibUtil.fuzzyData(coapDiscoverDeviceEntityModel.toString()));
        // Mode 3 matches on product id alone, taken straight from the response's device info
        // without parsing it.
        if (scanner.mConfigMode == 3) {
            CoapDiscoverDeviceEntityModel.DeviceInfo deviceInfo = coapDiscoverDeviceEntityModel.getDeviceInfo();
            if (deviceInfo == null || deviceInfo.getProductId() == null) {
                Log.error(true, "d", "deviceInfo or productId is null");
                return;
            }
            if (!TextUtils.equals(mProductId, deviceInfo.getProductId())) {
                return;
            }
            // A match has already been posted, so a second response for the same product is
            // dropped here.
            if (scanner.mCoapFindFlag) {
                return;
            }
            Log.debug(true, "d", "productId:", mProductId, ", mCoapFindFlag:", scanner.mCoapFindFlag);
            scanner.mCoapFindFlag = true;
            // Clears pending message 1000 on the shared handler before the 207 result is queued.
            scanner.mHandler.removeMessages(1000);
            Message msg = Message.obtain();
            msg.what = 207;
            msg.obj = new NetworkConfigResult(coapDiscoverDeviceEntityModel.getBaseUrl(), false);
            scanner.mHandler.sendMessage(msg);
        } else {
            AddDeviceInfo info = scanner.mScanInfoParser.parseDeviceInfo(coapDiscoverDeviceEntityModel);
            // A registered device id is only logged; it does not stop the match.
            if (!TextUtils.isEmpty(info.getDeviceId())) {
                Log.debug(true, "d", "device has been registered, deviceId is\uff1a",
                    CommonLibUtil.fuzzyData(info.getDeviceId()), ", scan device info is:",
                    CommonLibUtil.fuzzyData(info.toString()));
            }
            // Parsed info without a type name or serial never matches. Because of this, a null mSn
            // can never match either, even though TextUtils.equals treats two nulls as equal.
            if (info.getDeviceTypeName() == null || info.getDeviceSn() == null) {
                return;
            }
            Log.info(true, "d", "baseUrl is ", CommonLibUtil.fuzzyData(info.getBaseUrl()), ", sn ",
                CommonLibUtil.fuzzyData(mSn), ", info.getDeviceSn() ",
                CommonLibUtil.fuzzyData(info.getDeviceSn()), ", find productId ",
                info.getProductId());
            if (!TextUtils.equals(mSn, info.getDeviceSn())
                || !TextUtils.equals(mProductId, info.getProductId())
                || scanner.mCoapFindFlag) {
                return;
            }
            scanner.mCoapFindFlag = true;
            scanner.mHandler.removeMessages(1000);
            Message msg = Message.obtain();
            msg.what = 207;
            msg.obj = new NetworkConfigResult(info.getBaseUrl(), false);
            scanner.mHandler.sendMessage(msg);
        }
    }
}
