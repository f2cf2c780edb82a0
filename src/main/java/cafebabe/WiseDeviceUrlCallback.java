package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;

/**
 * Result of the GRS lookup of the wise device cloud address: a found address is kept in the domain
 * store under its GRS key.
 */
public class WiseDeviceUrlCallback implements GrsResultCallback {
    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Logger.logInfo(true, "gu4", new Object[] {"wiseDeviceClouldUrl result errorCode is ", Integer.valueOf(errorCode)});
        if (errorCode == 0 && data instanceof String) {
            DomainTableManager.setInternalStorage("wiseDeviceClouldUrl", (String) data);
        }
    }
}
