package cafebabe;

/**
 * Hands the answer of the device ifttt configuration download to its callback as {@link AppVersionCallback} does.
 */
public class IftttConfigCallback extends AppVersionCallback {
    public IftttConfigCallback(ResultCallback2 callback) {
        super(callback, "device ifttt configuration");
    }
}
