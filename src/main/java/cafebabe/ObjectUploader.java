package cafebabe;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Second step of the H5 upload: the cloud's answer to the upload request names the url, method
 * and headers of the storage request (as FileTransferHelper.createConnection reads them); the
 * page's base64 data is sent there and the answer goes to the page's callback.
 */
public final class ObjectUploader {
    private ObjectUploader() {
    }

    public static void handleUploadResponse(DeviceWebBridge bridge, JSONObject response, String base64Data,
            String resultCode) {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        try {
            connection = FileTransferHelper.createConnection(response);
            if (connection == null) {
                bridge.sendCallback(12, resultCode);
                return;
            }
            connection.setDoOutput(true);
            outputStream = connection.getOutputStream();
            outputStream.write(Base64.decode(base64Data, Base64.DEFAULT));
            int responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                bridge.sendCallback(0, resultCode);
            } else {
                FileTransferHelper.loadUrl(bridge, connection, resultCode);
            }
        } catch (IOException | IllegalArgumentException exception) {
            LogUtil.error(true, "gb0", "handleUploadResponse failed");
            bridge.sendCallback(12, resultCode);
        } finally {
            LocalStateManager.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
