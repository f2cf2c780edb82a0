package cafebabe;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Second step of the H5 download (twin of ObjectUploader): the cloud's answer to the download
 * request names the url, method and headers of the storage request; the object read from there
 * goes to the page's callback as base64 (the form the page hands to uploadObjectReq), an error
 * answer as its text.
 */
public final class DownloadResultHandler implements Runnable {
    public final JSONObject response;
    public final DeviceWebBridge bridge;
    public final String resultCode;

    public DownloadResultHandler(JSONObject response, DeviceWebBridge bridge, String resultCode) {
        this.response = response;
        this.bridge = bridge;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = FileTransferHelper.createConnection(response);
            if (connection == null) {
                bridge.sendCallback(12, resultCode);
                return;
            }
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                FileTransferHelper.loadUrl(bridge, connection, resultCode);
                return;
            }
            inputStream = connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, count);
            }
            String data = Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP);
            bridge.evaluateScript(FileTransferHelper.buildJavascriptCall(resultCode, data));
        } catch (IOException | IllegalArgumentException exception) {
            LogUtil.error(true, "gb0", "handleDownloadResponse failed");
            bridge.sendCallback(12, resultCode);
        } finally {
            DeviceIdUtils.closeQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
