/*
 * Logs the status code of a delete-from-cloud request, at info level on success and at error level
 * on failure; the CloudAssetManager passed in is not kept, and only its TAG is used.
 */
package cafebabe;

public class DeleteCloudCallback implements NetworkRequestCallback {
    public DeleteCloudCallback(CloudAssetManager cloudAssetManager) {
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, CloudAssetManager.TAG, "deleteFromCloud onRequestSuccess status ", Integer.valueOf(statusCode));
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.error(true, CloudAssetManager.TAG, "deleteFromCloud onRequestFailure status ", Integer.valueOf(statusCode));
    }
}
