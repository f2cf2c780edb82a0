package cafebabe;

/**
 * Switches of the push client's environment: disableMiuiCheck skips the look-up of the system push
 * service, so the client always uses its own.
 */
public class PushEnvironment {
    public static volatile boolean disableMiuiCheck = false;

    private PushEnvironment() {
    }
}
