package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;

/**
 * Scope check of an open-service caller: the package behind the calling uid must hold all of
 * the given scopes in its client config (ClientAppManager.checkAllScope).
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
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return ClientAppManager.getInstance().checkAllScope(packageName, scopes);
    }
}
