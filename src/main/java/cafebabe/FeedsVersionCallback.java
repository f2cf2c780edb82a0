package cafebabe;

/**
 * Hands the answer of the feeds version file download to its callback as {@link AppVersionCallback} does.
 */
public class FeedsVersionCallback extends AppVersionCallback {
    public FeedsVersionCallback(BaseResultCallback callback) {
        super(callback, "feeds version file");
    }
}
