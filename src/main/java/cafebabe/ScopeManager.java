package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Scope check of an open-service caller: the package behind the calling uid must hold all of
 * the given scopes in its client config (ClientAppManager.checkAllScope). Each scope also names
 * the features of the service ({@link FeatureSwitches} bits) that a client holding it uses.
 */
public class ScopeManager {
    private static final ScopeManager INSTANCE = new ScopeManager();

    /**
     * The feature bits of each scope; local control uses none of the counted features.
     */
    public final Map<String, Integer> scopeFlags = Collections.unmodifiableMap(createScopeFlags());

    private ScopeManager() {
    }

    public static ScopeManager getInstance() {
        return INSTANCE;
    }

    private static Map<String, Integer> createScopeFlags() {
        Map<String, Integer> flags = new HashMap<>();
        flags.put("com.huawei.ailife.RequestCloud",
            FeatureSwitches.LOGIN | FeatureSwitches.ACCOUNT | FeatureSwitches.CLOUD);
        flags.put("com.huawei.ailife.CloudControl",
            FeatureSwitches.LOGIN | FeatureSwitches.ACCOUNT | FeatureSwitches.CLOUD | FeatureSwitches.MQTT);
        flags.put("com.huawei.ailife.E2eSecurity", FeatureSwitches.SECURITY);
        flags.put("com.huawei.ailife.DeviceAdd", FeatureSwitches.DEVICE_ADD);
        return flags;
    }

    public boolean hasScope(int uid, String... scopes) {
        String packageName = PackageUtil.getPackageNameByUid(uid);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return ClientAppManager.getInstance().checkAllScope(packageName, scopes);
    }
}
