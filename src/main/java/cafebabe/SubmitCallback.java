package cafebabe;

import com.huawei.perrier.nps.adapter.NpsAdapter;

/**
 * Result of an NPS survey submit of the adapter's page (AnswerSubmitTask hands it on, on OkHttp's
 * thread): once the answers are taken, the snapshot sent (DeviceIdUtils.mNpsAnswerList) is cleared;
 * a failure is logged and keeps it.
 */
public class SubmitCallback implements NpsResultCallback {
    private static final String TAG = "SubmitCallback";

    public final NpsAdapter adapter;

    public SubmitCallback(NpsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        OtaLogger.info(TAG, new String[]{"nps answers submitted"});
        DeviceIdUtils.mNpsAnswerList = null;
    }

    @Override
    public void onFailure(int errorCode) {
        OtaLogger.info(TAG, new String[]{"nps answers submit failed: " + errorCode});
    }
}
