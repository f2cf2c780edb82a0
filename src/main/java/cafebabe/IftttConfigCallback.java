package cafebabe;

/**
 * Hands the answer of the device ifttt configuration download to its callback as {@link AppVersionCallback} does.
 */
public class IftttConfigCallback extends AppVersionCallback {
    public IftttConfigCallback(BaseResultCallback callback) {
        super(callback, "device ifttt configuration");
    }
}
