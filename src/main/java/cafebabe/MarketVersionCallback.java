package cafebabe;

/**
 * Told when the app market cannot give the version of a plugin package; a version it gives is
 * stored by MarketUpdateHelper itself.
 */
public interface MarketVersionCallback {
    void onFailure();
}
