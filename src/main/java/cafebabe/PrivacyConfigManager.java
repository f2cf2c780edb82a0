package cafebabe;

/**
 * The privacy and brand settings that depend on the phone's brand: on an Honor phone the app
 * uses the Honor services, keeps the push notice, personal recommendation, lottery and
 * third-party device pushes off, and shows the Honor store agreements.
 */
public final class PrivacyConfigManager {
    private static final PrivacyConfigManager INSTANCE = new PrivacyConfigManager();

    private PrivacyConfigManager() {
    }

    public static PrivacyConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否为荣耀手机
     */
    public boolean isHonor() {
        return AppContextHelper.isHonorDevice();
    }

    public boolean isHonorBrand() {
        return isHonor();
    }

    /**
     * Whether the Honor services (fast app centre...) stand in for the app's usual ones.
     */
    public boolean isAlternateBrand() {
        return isHonor();
    }

    /**
     * Whether third-party device pushes are refused.
     */
    public boolean isRestricted() {
        return isHonor();
    }

    /**
     * Whether the push notice option is hidden and kept off.
     */
    public boolean isPrivacyLocked() {
        return isHonor();
    }

    public boolean isPersonalRecommendationDisabled() {
        return isHonor();
    }
}
