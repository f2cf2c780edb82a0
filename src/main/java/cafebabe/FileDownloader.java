/*
 * Downloads a URL asynchronously with a shared OkHttp client and writes the body to a file in a
 * given directory. Progress, completion and failure are reported through DownloadCallback.
 * download takes the file name from the URL's last path segment and passes it to downloadFile,
 * which enqueues the request. The response callback streams the body to disk in 2 KB chunks. All
 * callbacks run on OkHttp's callback threads, not on the caller's thread.
 */
package cafebabe;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static FileDownloader instance;
    public final OkHttpClient client;

    /**
     * Receives a percentage while bytes arrive, then onComplete after the file is flushed, or
     * onFailure when the request, the response or the write fails.
     */
    public interface DownloadCallback {
        void onComplete();

        void onFailure();

        void onProgress(int progress);
    }

    public FileDownloader() {
        // Download calls are dispatched through their own dispatcher, created with a descriptive
        // name.
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        newBuilder.dispatcher(OkHttpDispatcherFactory.createDispatcher("DownloadUtil OkHttp Dispatcher"));
        SSLSocketFactory socketFactory = CertificateUtil2.getSocketFactory();
        X509TrustManager trustManager = CertificateUtil2.getTrustManager();
        // Custom TLS settings apply only when the socket factory and the trust manager are both
        // available; otherwise OkHttp's defaults stay in place.
        if (!(socketFactory == null || trustManager == null)) {
            newBuilder.sslSocketFactory(socketFactory, trustManager);
        }
        HostnameVerifier hostnameVerifier = CertificateUtil2.getHostnameVerifier();
        if (hostnameVerifier != null) {
            newBuilder.hostnameVerifier(hostnameVerifier);
        }
        this.client = newBuilder.build();
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void download(String url, String dirPath, DownloadCallback downloadCallback) {
        downloadFile(url, dirPath, getFileName(url), downloadCallback);
    }

    public void downloadFile(String url, final String dirPath, final String fileName, final DownloadCallback downloadCallback) {
        this.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException exception) {
                // Connection errors, timeouts and cancellation all end here.
                if (downloadCallback != null) {
                    downloadCallback.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // With no callback the response is closed without being read.
                if (downloadCallback != null) {
                    if (response == null) {
                        downloadCallback.onFailure();
                    } else if (!response.isSuccessful()) {
                        // The unread response is closed to release its connection before the
                        // failure is reported.
                        response.close();
                        downloadCallback.onFailure();
                    } else {
                        storeFile(fileName, dirPath, response.body(), downloadCallback);
                    }
                } else if (response != null) {
                    response.close();
                }
            }

            private void storeFile(String targetName, String targetDir, ResponseBody responseBody, DownloadCallback callback) {
                if (responseBody == null) {
                    callback.onFailure();
                    return;
                }
                byte[] buffer = new byte[2048];
                File file = new File(targetDir);
                // A failed mkdirs is only logged; opening the output file below then throws, and
                // that is reported as onFailure.
                if (!file.exists() && !file.mkdirs()) {
                    AppLogger.warn(true, "nm4", "isExistDir() create directory fail");
                }
                String canonicalPath;
                try {
                    canonicalPath = file.getCanonicalPath();
                } catch (IOException exception) {
                    AppLogger.error(true, "nm4", "isExistDir() exception| getCanonicalPath error");
                    canonicalPath = "";
                }
                FileOutputStream fileOutputStream = null;
                InputStream byteStream = null;
                try {
                    // The output file is opened before the body is checked, so even a failing
                    // empty body creates or truncates the target file.
                    fileOutputStream = new FileOutputStream(new File(canonicalPath, targetName));
                    byteStream = responseBody.byteStream();
                    long contentLength = responseBody.contentLength();
                    // A content length of 0 is reported as failure, while an unknown length of -1
                    // passes this check and is still written.
                    if (byteStream == null || contentLength == 0) {
                        callback.onFailure();
                        return;
                    }
                    long total = 0;
                    while (true) {
                        int read = byteStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        total += (long) read;
                        // Percentage of bytes so far, e.g. 1024 of 4096 gives 25; with length -1
                        // no progress is reported.
                        if (contentLength > 0) {
                            callback.onProgress((int) (total * 1.0f / contentLength * 100.0f));
                        }
                    }
                    fileOutputStream.flush();
                    // onComplete fires before the streams are closed in the finally block.
                    callback.onComplete();
                } catch (IOException exception) {
                    callback.onFailure();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException exception) {
                            AppLogger.error(true, "nm4", "fileOutputStream close failure");
                        }
                    }
                    if (byteStream != null) {
                        try {
                            byteStream.close();
                        } catch (IOException exception) {
                            AppLogger.error(true, "nm4", "inputStream close failure");
                        }
                    }
                    // The body is also closed on the early-return failure path inside the try,
                    // which releases the connection for every outcome that reaches storeFile.
                    responseBody.close();
                }
            }
        });
    }

    /**
     * Returns the text after the last slash: a/b/c.zip gives c.zip, a string without slashes is
     * returned whole, and a trailing slash or empty input gives an empty name.
     */
    public String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int lastIndexOf = url.lastIndexOf("/");
        if (lastIndexOf == -1) {
            return url;
        }
        return url.length() > lastIndexOf + 1 ? url.substring(lastIndexOf + 1, url.length()) : "";
    }
}
