package cafebabe;

/**
 * The cloud service entry under the name most callers use. Its one instance is the one
 * ConnectionModeManager keeps, so both names reach the same state.
 */
public class CloudServiceControl extends ConnectionModeManager {
    public static CloudServiceControl getInstance() {
        return (CloudServiceControl) ConnectionModeManager.getInstance();
    }
}
