package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;

/**
 * Scope check of an open-service caller: the package behind the calling uid must hold one of
 * the given scopes in its client config.
 */
public class ScopeManager {
    private static final ScopeManager INSTANCE = new ScopeManager();

    private ScopeManager() {
    }

    public static ScopeManager getInstance() {
        return INSTANCE;
    }

    public boolean hasScope(int uid, String... scopes) {
        String packageName = PackageUtil.getPackageNameByUid(uid);
        for (String scope : scopes) {
            if (ClientAppManager.getInstance().checkScope(packageName, scope)) {
                return true;
            }
        }
        return false;
    }
}
