package cafebabe;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;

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
        HttpURLConnection connection = null;
        try {
            connection = FileTransferHelper.createConnection(response);
            if (connection == null) {
                bridge.sendCallback(12, resultCode);
                return;
            }
            int responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                bridge.sendCallback(0, resultCode);
            } else {
                FileTransferHelper.loadUrl(bridge, connection, resultCode);
            }
        } catch (IOException | IllegalArgumentException exception) {
            LogUtil.error(true, "gb0", "handleDeleteResponse failed");
            bridge.sendCallback(12, resultCode);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
