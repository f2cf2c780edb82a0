/*
 * Takes the home's HiLink device list, delivered as a JSON string, and looks for the device that
 * SoftApNetworkConfigurator is adding. Each parsed entity is compared with the owner's
 * mAddDeviceInfo. The first match is stored in owner.hiLinkDeviceEntity, its device id is copied
 * into the add info, and message 9 is sent to the owner's handler. Error codes, non-string data,
 * null or empty lists and a missing handler or add info end the search with at most a log. If
 * nothing matches, no message is sent.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.homebase.ble.base.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.List;

/**
 * 家庭HiLink设备列表回调，用于匹配正在添加的设备
 */
public class HiLinkDeviceMatchCallback implements BaseCallback<Object> {
    /**
     * Shared with the configurator: this callback reads its handler and mAddDeviceInfo and writes
     * hiLinkDeviceEntity.
     */
    public final SoftApNetworkConfigurator owner;

    public HiLinkDeviceMatchCallback(SoftApNetworkConfigurator softApNetworkConfigurator) {
        owner = softApNetworkConfigurator;
    }

    @Override
    public void onResult(int errorCode, String errorString, Object obj) {
        if (errorCode != 0) {
            Log.error(true, "i", "getHomeHilinkDevices ERR, errorCode:", Integer.valueOf(errorCode));
            return;
        }
        if (!(obj instanceof String)) {
            Log.error(true, "i", "data is invalid");
            return;
        }
        // A null parse result ends processing without a log, unlike the empty-list case below.
        List<HiLinkDeviceEntity> hiLinkDeviceInfos = JsonUtil.parseArray((String) obj, HiLinkDeviceEntity.class);
        if (hiLinkDeviceInfos == null) {
            return;
        }
        Log.debug(true, "i", "getHomeHilinkDevices dev size:", Integer.valueOf(hiLinkDeviceInfos.size()));
        if (hiLinkDeviceInfos.isEmpty()) {
            Log.error(true, "i", "getOuthedDeviceFromCloud size == 0");
            return;
        }
        for (HiLinkDeviceEntity hiLinkDeviceInfoEntity : hiLinkDeviceInfos) {
            // Checked inside the loop, so a null handler or add info ends the whole search at the
            // first entity, not just skips it.
            if (owner.handler == null || owner.mAddDeviceInfo == null) {
                Log.error(true, "i", "getHomeHilinkDevices mHandler is null");
                return;
            }
            boolean isSameDevice = isSameDevice(owner.mAddDeviceInfo, hiLinkDeviceInfoEntity);
            Log.debug(true, "i", "isSame:", Boolean.valueOf(isSameDevice));
            if (isSameDevice) {
                // Only the first matching entity is used; later entries in the list are not
                // examined.
                owner.hiLinkDeviceEntity = hiLinkDeviceInfoEntity;
                owner.mAddDeviceInfo.setDeviceId(hiLinkDeviceInfoEntity.getDeviceId());
                owner.handler.sendEmptyMessage(9);
                return;
            }
        }
    }

    /**
     * Two devices count as the same when both product ids are non-empty and equal, and both serial
     * numbers are non-empty and end in the same character, ignoring case. Example: equal product
     * ids with serials ending in a and A match, while endings 1 and 2 do not. Only the last
     * character is compared, so different serials with the same ending also match.
     */
    private boolean isSameDevice(AddDeviceInfo addDeviceInfo, HiLinkDeviceEntity hiLinkDeviceInfoEntity) {
        boolean isSame = false;
        if (addDeviceInfo == null || hiLinkDeviceInfoEntity == null) {
            Log.debug(true, "i", " isSameDeivceByHilinkRegister() paremeter error！");
            return false;
        }
        DeviceInfoEntity deviceInfo = hiLinkDeviceInfoEntity.getDeviceInfo();
        if (deviceInfo != null) {
            String proId = addDeviceInfo.getProductId();
            String enterProdId = deviceInfo.getProductId();
            Log.debug(true, "i", " proId = ", proId, " enterProdId = ", enterProdId);
            if (!TextUtils.isEmpty(proId) && !TextUtils.isEmpty(enterProdId) && TextUtils.equals(proId, enterProdId)) {
                String sn = deviceInfo.getSn();
                String enterSn = addDeviceInfo.getDeviceSn();
                Log.debug(true, "i", "sn = ", CommonLibUtil.fuzzyData(sn), " enterSn = ", CommonLibUtil.fuzzyData(enterSn));
                if (!TextUtils.isEmpty(sn) && !TextUtils.isEmpty(enterSn)) {
                    // Both strings were checked as non-empty above, so length - 1 is at least 0
                    // and substring yields exactly one character.
                    String lastSnStr = sn.substring(sn.length() - 1, sn.length());
                    String lastenterSnStr = enterSn.substring(enterSn.length() - 1, enterSn.length());
                    Log.debug(true, "i", "lastSnStr len:", Integer.valueOf(lastSnStr.length()), "  lastenterSnStr len:", Integer.valueOf(lastenterSnStr.length()));
                    Log.debug(true, "i", " isSameDeivceByHilinkRegister() lastSnStr = ", CommonLibUtil.fuzzyData(lastSnStr), " lastenterSnStr = ", CommonLibUtil.fuzzyData(lastenterSnStr));
                    // equalsIgnoreCase makes a lowercase and an uppercase final character count as
                    // equal.
                    if (lastSnStr.equalsIgnoreCase(lastenterSnStr)) {
                        isSame = true;
                    }
                    return isSame;
                }
                return false;
            }
            return false;
        }
        Log.debug(true, "i", " isSameDeivceByHilinkRegister() deviceInfo = null!");
        return false;
    }
}
