package com.huawei.hiscenario;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.huawei.hiscenario.bean.scene.upload.UpLoadReq;
import com.huawei.hiscenario.bean.scene.upload.UploadInfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/**
 * Uploads a recording: first the request that asks the cloud for an upload slot, then the file
 * itself to the slot's URL. The handler gets message 2 when the file is stored, 3 otherwise.
 */
public final class UploadStarter {
    private UploadStarter() {
    }

    /**
     * The slot request for a file: its name, size and SHA-256 (hex).
     */
    public static UpLoadReq buildRequest(String resourceId, File file) {
        String sha256 = null;
        try {
            sha256 = AppSignatureUtils.sha256Hex(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            RecordUtils.LOG.error("read record file failed");
        }
        return new UpLoadReq(resourceId, file.getName(), sha256, file.length());
    }

    /**
     * Sends the file to the slot with the slot's method and headers, off the main thread.
     */
    public static void start(UploadInfo uploadInfo, File file, Handler handler) {
        AsyncTask.execute(() -> {
            Message message = Message.obtain();
            message.what = upload(uploadInfo, file) ? 2 : 3;
            handler.sendMessage(message);
        });
    }

    private static boolean upload(UploadInfo uploadInfo, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uploadInfo.getUrl()).openConnection();
            connection.setRequestMethod(uploadInfo.getMethod() == null ? "PUT" : uploadInfo.getMethod());
            connection.setDoOutput(true);
            if (uploadInfo.getHeaders() != null) {
                for (Map.Entry<String, String> header : uploadInfo.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(file.toPath(), out);
            }
            int code = connection.getResponseCode();
            RecordUtils.LOG.info("upload record file, responseCode={}", code);
            return code >= 200 && code < 300;
        } catch (IOException e) {
            RecordUtils.LOG.error("upload record file failed");
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
