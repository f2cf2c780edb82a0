/*
 * Decides whether the client process with the given pid has a core kit version of at least
 * featureVersion, and logs the pid and both versions.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.ClientManager;

public class ClientSupport {
    public static boolean isClientSupport(int pid, int featureVersion) {
        ClientInfoEntity clientInfo = ClientManager.getInstance().getClientInfo(pid);
        // An unknown pid maps to -1, so any featureVersion of 0 or more returns false. For
        // example, version 5 against feature 3 returns true.
        int coreKitVersion = clientInfo == null ? -1 : clientInfo.getCoreKitVersion();
        Object[] logArgs = new Object[6];
        logArgs[0] = "isClientSupport, client pid: ";
        logArgs[1] = Integer.valueOf(pid);
        logArgs[2] = ", version: ";
        logArgs[3] = Integer.valueOf(coreKitVersion);
        logArgs[4] = ", featureVersion: ";
        logArgs[5] = Integer.valueOf(featureVersion);
        Log.info(true, "sp1", logArgs);
        return coreKitVersion >= featureVersion;
    }
}
