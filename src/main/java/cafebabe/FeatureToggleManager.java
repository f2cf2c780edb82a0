package cafebabe;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * Answers whether the build's optional feature (the NFC shortcut) is on, from the customisation
 * the region set-up loads.
 */
public class FeatureToggleManager {
    private static final FeatureToggleManager INSTANCE = new FeatureToggleManager();

    public static FeatureToggleManager getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureEnable() {
        return CustCommUtil.isFeatureEnabled();
    }
}
