package cafebabe;

/**
 * The manager argument is ignored. The callback only logs the status code and takes no further
 * action.
 */
public class DeleteCloudCallback implements RequestCallback4 {
    public DeleteCloudCallback(CloudAssetManager cloudAssetManager) {
    }

    @Override
    public void onRequestSuccess(int i, Object obj) {
        Logger3.info(true, CloudAssetManager.TAG, "deleteFromCloud onRequestSuccess status ", Integer.valueOf(i));
    }

    @Override
    public void onRequestFailure(int i, Object obj) {
        Logger3.error(true, CloudAssetManager.TAG, "deleteFromCloud onRequestFailure status ", Integer.valueOf(i));
    }
}
