package cafebabe;

/**
 * Goes on with the NPS check once the interval policy is stored: the batch of today is found from
 * the stored policy and checked, as the check does at once when a fresh policy was already stored.
 * A failed policy request ends the check with -1.
 */
public class IntervalCallback implements BaseResultCallback {
    private final NpsCheckManager manager;

    public IntervalCallback(NpsCheckManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0) {
            AppLogger.warn(true, NpsCheckManager.TAG, new Object[] {"getInterval failed ", errorCode});
            if (manager.mCallback != null) {
                manager.mCallback.onResult(-1, "", null);
            }
            return;
        }
        int batch = manager.getBatch();
        if (batch == -1) {
            AppLogger.warn(true, NpsCheckManager.TAG, new Object[] {"doRun not have batch"});
            return;
        }
        manager.sendCheckMessage(batch);
    }
}
