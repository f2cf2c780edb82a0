package cafebabe;

/**
 * Hands the answer of the domains file download (domains.json) to its callback, as the other
 * version file downloads do.
 */
public class DomainsFileCallback extends AppVersionCallback {
    public DomainsFileCallback(BaseResultCallback callback) {
        super(callback, "domains file");
    }
}
