package cafebabe;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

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
        ObjectUploader.sendStorageRequest(bridge, response, resultCode, "handleDownloadResponse", connection -> {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            try (InputStream inputStream = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    content.write(buffer, 0, count);
                }
            }
            String data = Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP);
            bridge.evaluateScript(FileTransferHelper.buildJavascriptCall(resultCode, data));
        });
    }
}
