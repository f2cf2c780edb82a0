package cafebabe;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Second step of the H5 upload: the cloud's answer to the upload request names the url, method
 * and headers of the storage request (as FileTransferHelper.createConnection reads them); the
 * page's base64 data is sent there and the answer goes to the page's callback. The download and
 * delete steps send their storage requests through {@link #sendStorageRequest} too.
 */
public final class ObjectUploader {
    private ObjectUploader() {
    }

    /**
     * What one storage request sends before its answer, and what it does with a 2xx answer.
     */
    public interface StorageExchange {
        default void send(HttpURLConnection connection) throws IOException {
        }

        void receive(HttpURLConnection connection) throws IOException;
    }

    public static void handleUploadResponse(DeviceWebBridge bridge, JSONObject response, String base64Data,
            String resultCode) {
        sendStorageRequest(bridge, response, resultCode, "handleUploadResponse", new StorageExchange() {
            @Override
            public void send(HttpURLConnection connection) throws IOException {
                connection.setDoOutput(true);
                try (OutputStream outputStream = connection.getOutputStream()) {
                    outputStream.write(Base64.decode(base64Data, Base64.DEFAULT));
                }
            }

            @Override
            public void receive(HttpURLConnection connection) {
                bridge.sendCallback(0, resultCode);
            }
        });
    }

    /**
     * Sends the storage request the cloud's answer names: no connection or a failure tells the
     * page's callback 12, an error answer goes to the page as its text, a 2xx answer to the exchange.
     */
    public static void sendStorageRequest(DeviceWebBridge bridge, JSONObject response, String resultCode,
            String step, StorageExchange exchange) {
        HttpURLConnection connection = null;
        try {
            connection = FileTransferHelper.createConnection(response);
            if (connection == null) {
                bridge.sendCallback(12, resultCode);
                return;
            }
            exchange.send(connection);
            int responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                exchange.receive(connection);
            } else {
                FileTransferHelper.loadUrl(bridge, connection, resultCode);
            }
        } catch (IOException | IllegalArgumentException exception) {
            LogUtil.error(true, "gb0", step + " failed");
            bridge.sendCallback(12, resultCode);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
