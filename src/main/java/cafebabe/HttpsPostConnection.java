/*
 * Sends a form-encoded HTTPS POST and reads its text reply. The intended order is connect, then
 * writeBytes, then closeOutput, then readResponse. connect opens the output stream and returns
 * 100, or 101 on any failure. readResponse disconnects the connection when it finishes, so each
 * connection serves one request.
 */
package cafebabe;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;

import javax.net.ssl.HttpsURLConnection;

/**
 * Https post请求管理类
 */
public class HttpsPostConnection extends BaseHttpConnection {
    private static final String TAG = "sv4";
    private static final int BUFFER_SIZE = 1024;
    /**
     * Set by connect; readResponse disconnects it but keeps the reference.
     */
    public HttpsURLConnection mHttpsConnection;
    public InputStream mInputStream = null;
    public OutputStream mOutputStream;

    @Override
    public boolean writeBytes(byte[] data, int offset, int longth) {
        if (data == null) {
            return false;
        }

        if (mOutputStream != null) {
            try {
                mOutputStream.write(data, offset, longth);
                return true;
            } catch (IOException e) {
                AppLogger.error(true, TAG, "write fail");
            }
        }

        return false;
    }

    @Override
    public boolean writeBytes(byte[] data) {
        // Writes the whole array from offset 0.
        return writeBytes(data, 0, data.length);
    }

    @Override
    public String readResponse() {
        // The body is read in 1024-byte chunks, gathered as bytes and decoded once as UTF-8.
        if (mHttpsConnection == null) {
            // Returns an empty string if connect never produced a connection.
            return "";
        }

        StringBuilder sb = new StringBuilder(BUFFER_SIZE);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(BUFFER_SIZE);
        try {
            // 获取输入流
            mInputStream = mHttpsConnection.getInputStream();
            if (mInputStream != null) {
                byte[] inByteArray = new byte[BUFFER_SIZE];
                int length = mInputStream.read(inByteArray);
                while (length != -1) {
                    bos.write(inByteArray, 0, length);
                    length = mInputStream.read(inByteArray);
                }
            }
        } catch (IOException exp) {
            AppLogger.error(false, TAG, "response fail");
        } finally {
            try {
                if (mInputStream != null) {
                    mInputStream.close();
                }
            } catch (IOException exp) {
                AppLogger.error(false, TAG, "close fail");
            }

            // Closing and disconnecting happen on every path, whether the read succeeded or
            // failed.
            mInputStream = null;
            mHttpsConnection.disconnect();
        }

        return sb.append(new String(bos.toByteArray(), StandardCharsets.UTF_8)).toString();
    }

    @Override
    public void closeOutput() {
        try {
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        } catch (IOException ex) {
            AppLogger.error(true, TAG, "sendOut fail");
        }

        // After this, writeBytes returns false until connect opens a new stream.
        mOutputStream = null;
    }

    @Override
    public int connect(LogUploadInfo params) {
        if (params == null) {
            return 101;
        }

        try {
            String initUrl = params.initUrl;
            if (TextUtils.isEmpty(initUrl)) {
                return 101;
            }
            // NFKC folds compatibility characters, for example full-width "ｈｔｔｐｓ" into "https",
            // before the URL is parsed.
            initUrl = Normalizer.normalize(initUrl, Normalizer.Form.NFKC);

            URL url = new URL(initUrl);
            URLConnection conn = url.openConnection();
            if (!(conn instanceof HttpsURLConnection)) {
                return 101;
            }

            mHttpsConnection = (HttpsURLConnection) conn;
            CertificateUtil2.configureConnection(mHttpsConnection);

            mHttpsConnection.setRequestMethod("POST");
            // Both the read and connect timeouts are 20 seconds.
            mHttpsConnection.setReadTimeout(20000);
            mHttpsConnection.setConnectTimeout(20000);
            mHttpsConnection.setRequestProperty("Charset", "UTF-8");
            mHttpsConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String authorization = Normalizer.normalize(params.authorization, Normalizer.Form.NFKC);
            mHttpsConnection.setRequestProperty("Authorization", authorization);
            mHttpsConnection.setDoOutput(true);

            // Post 请求不能使用缓存
            mHttpsConnection.setUseCaches(false);
            // With doOutput set, asking for the output stream opens the connection, so network
            // failures surface here as IOException.
            mOutputStream = mHttpsConnection.getOutputStream();

            return 100;
        } catch (IOException | ClassCastException exp) {
            AppLogger.error(true, TAG, "connect fail");
        }

        return 101;
    }
}
