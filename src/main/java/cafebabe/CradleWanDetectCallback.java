package cafebabe;

/**
 * Passes the cradle status answer (WAN detection of an MBB device on a cradle) to the caller: the
 * answer on success, -1 otherwise, as WanDetectCallback does for the plain WAN detection.
 */
public class CradleWanDetectCallback extends WanDetectCallback {
    public CradleWanDetectCallback(BaseResultCallback callback) {
        super(callback);
    }
}
