package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;

/**
 * Whether a calling app may use the open service: its package must be one of the configured
 * client apps and its signing digest one of that client's digests.
 */
public class OpenServiceCallerChecker {
    public static final OpenServiceCallerChecker instance = new OpenServiceCallerChecker();

    public boolean hasPermission(int uid) {
        String packageName = PackageUtil.getPackageNameByUid(uid);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        ClientAppManager manager = ClientAppManager.getInstance();
        return manager.getClientConfig(packageName) != null && manager.checkSignatureDigest(packageName);
    }
}
