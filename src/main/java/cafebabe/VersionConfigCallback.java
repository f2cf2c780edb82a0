package cafebabe;

/**
 * Hands the answer of the download of the configuration version file (version.json of the branch)
 * to its callback as {@link AppVersionCallback} does.
 */
public class VersionConfigCallback extends AppVersionCallback {
    public VersionConfigCallback(BaseResultCallback callback) {
        super(callback, "config version file");
    }
}
