package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.ClientManager;

public class ClientSupport {
    /**
     * Returns true when the client's core kit version is at least the required feature version; an
     * unknown client counts as version -1.
     */
    public static boolean isClientSupport(int i, int i2) {
        ClientInfoEntity clientInfo = ClientManager.getInstance().getClientInfo(i);
        // -1 makes an unregistered pid fail any feature version of 0 or above.
        int coreKitVersion = clientInfo == null ? -1 : clientInfo.getCoreKitVersion();
        Object[] objArr = new Object[6];
        objArr[0] = "isClientSupport, client pid: ";
        objArr[1] = Integer.valueOf(i);
        objArr[2] = ", version: ";
        objArr[3] = Integer.valueOf(coreKitVersion);
        objArr[4] = ", featureVersion: ";
        objArr[5] = Integer.valueOf(i2);
        Log.info(true, "sp1", objArr);
        return coreKitVersion >= i2;
    }
}
