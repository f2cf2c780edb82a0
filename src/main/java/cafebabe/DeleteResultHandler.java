package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * Second step of the H5 delete (twin of ObjectUploader): the cloud's answer to the delete request
 * names the url, method and headers of the storage request; a 2xx answer tells the page's
 * callback 0, an error answer goes to it as its text.
 */
public final class DeleteResultHandler implements Runnable {
    public final JSONObject response;
    public final DeviceWebBridge bridge;
    public final String resultCode;

    public DeleteResultHandler(JSONObject response, DeviceWebBridge bridge, String resultCode) {
        this.response = response;
        this.bridge = bridge;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        ObjectUploader.sendStorageRequest(bridge, response, resultCode, "handleDeleteResponse",
            connection -> bridge.sendCallback(0, resultCode));
    }
}
