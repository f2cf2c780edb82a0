/*
 * Handles the reply to an object upload request for the device web bridge. Three replies are
 * logged and reported to the bridge as a failure for the object key: a nonzero code, a non-String
 * reply, or a reply that does not parse to JSON. A parsed reply is handed to ObjectUploader on the
 * background executor, together with the bucket name and object key.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

public final class UploadObjectResultHandler implements BaseResultCallback {
    public final DeviceWebBridge bridge;
    public final String bucketName;
    public final String objectKey;

    public UploadObjectResultHandler(DeviceWebBridge deviceWebBridge, String bucketName, String objectKey) {
        this.bridge = deviceWebBridge;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof String)) {
            Logger2.error(true, "gb0", new Object[]{"uploadObjectReq() failed"});
            // errorCode is passed as received, so a non-String reply with code 0 reports failure
            // with code 0.
            this.bridge.notifyFailure(errorCode, this.objectKey);
            return;
        }
        JSONObject jsonObject = CloudConfigManager.INSTANCE.parseJson((String) data);
        if (jsonObject != null) {
            // The response is processed on the background executor, so this callback returns
            // before the upload result is handled.
            BackgroundTaskExecutor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    UploadObjectResultHandler handler = UploadObjectResultHandler.this;
                    ObjectUploader.handleUploadResponse(handler.bridge, jsonObject, handler.bucketName, handler.objectKey);
                }
            });
        } else {
            Logger2.error(true, "gb0", new Object[]{"uploadObjectReq() failed"});
            this.bridge.notifyFailure(errorCode, this.objectKey);
        }
    }
}
