package cafebabe;

/**
 * The statistics callback last registered with a DeviceCacheManager, process-wide; the air
 * detector page clears it when it closes, so no answer reaches a destroyed page.
 */
public final class CallbackHolder {
    public static StatDataSetRepository.StatCallback listener;

    private CallbackHolder() {
    }
}
