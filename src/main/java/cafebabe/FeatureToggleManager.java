package cafebabe;

/**
 * The app's feature toggles; the start only makes sure the instance exists (its answer is read
 * through CustCommUtil).
 */
public class FeatureToggleManager {
    private static final FeatureToggleManager INSTANCE = new FeatureToggleManager();

    public static FeatureToggleManager getInstance() {
        return INSTANCE;
    }
}
