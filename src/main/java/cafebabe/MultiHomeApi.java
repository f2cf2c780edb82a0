package cafebabe;

/**
 * The home list query of the multi-home events, run off the calling thread (the list comes from
 * the cloud's home list, see HomeApi2.getAllHome).
 */
public final class MultiHomeApi {
    private MultiHomeApi() {
    }

    public static void queryAllHomes(final int isFromCloud, final ResultCallback2 callback, final boolean isNeedRoom) {
        TaskExecutor2.execute(() -> HomeApi2.getAllHome(isFromCloud, callback, isNeedRoom));
    }
}
