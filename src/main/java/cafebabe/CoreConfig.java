package cafebabe;

import java.util.function.BooleanSupplier;

/**
 * Settings the Application hands to the core at start: the call that deletes the scene module's
 * user data, true when all of it was deleted.
 */
public class CoreConfig {
    private static final CoreConfig INSTANCE = new CoreConfig();

    public BooleanSupplier deleteUserDataListener;

    public static CoreConfig getInstance() {
        return INSTANCE;
    }
}
