/*
 * Holds the cloud service base URLs and a static table of OkHttp clients, and runs blocking
 * requests through those clients. applyConfig copies the URLs from a BLE configuration, mirrors
 * three of them into backup fields, and rebuilds the client table. executeRequest then picks a
 * client by its type key and returns the response body as text. The manager is a lazily created
 * singleton, but the client table is static and so shared by every caller. Until applyConfig has
 * filled the table, executeRequest finds no client and returns an empty string.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CertificateUtil;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * CloudHttpManager
 *
 */
public class CloudHttpManager {
    /**
     * Monitor that getInstance locks while it creates the first instance.
     */
    public static final Object INSTANCE_LOCK = new Object();

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile CloudHttpManager instance;

    /**
     * skill, iot, baidu httpClient
     */
    public static Map<String, OkHttpClient> httpClients = new HashMap<>(4);

    /**
     * iot URL
     */
    public String iotUrl;

    /**
     * iot backup URL
     */
    public String iotUrlBackup;

    /**
     * voice URL
     */
    public String voiceUrl;

    /**
     * voice device URL
     */
    public String voiceDeviceUrl;

    /**
     * voice device backup URL
     */
    public String voiceDeviceUrlBackup;

    /**
     * voice URL backup
     */
    public String voiceUrlBackup;

    /**
     * iom URL
     */
    public String iomUrl;

    /**
     * baidu URL
     */
    public String baiduUrl;

    /**
     * Apply the URLs from the BLE configuration
     *
     * @param info info
     */
    public void applyConfig(BleConfigInfo info) {
        // A null config leaves every URL field and the current client table unchanged.
        if (info == null) {
            return;
        }

        iotUrl = info.getIotUrl();
        iomUrl = info.getIomUrl();
        voiceUrl = info.getVoiceUrl();
        voiceDeviceUrl = info.getVoiceDeviceUrl();
        baiduUrl = info.getBaiduUrl();

        // Each backup is set equal to the primary URL just read, so after this call each backup
        // matches its primary; iomUrl and baiduUrl get no backup.
        iotUrlBackup = iotUrl;
        voiceUrlBackup = voiceUrl;
        voiceDeviceUrlBackup = voiceDeviceUrl;

        // After changing the URL, the client needs to be updated as well
        httpClients.clear();
        // The keys written here are the only type values executeRequest can resolve; any other
        // type gets an empty result.
        httpClients.put("skill", createHttpClient(voiceUrl));
        httpClients.put("iot", createHttpClient(iotUrl));
        httpClients.put("baidu", createHttpClient(baiduUrl));
    }

    /**
     * getInstance
     *
     * @return CloudHttpManager
     */
    public static CloudHttpManager getInstance() {
        // The unlocked check skips the lock once an instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new CloudHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Create the default httpClient
     *
     * @param url url
     * @return httpClient
     */
    public static OkHttpClient createHttpClient(String url) {
        // Connect, read and write are each limited to 20 seconds; a stalled call surfaces as an
        // IOException from execute.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS);

        SSLSocketFactory sslSocketFactory = CertificateUtil.getSslSocketFactory();
        X509TrustManager x509TrustManager = CertificateUtil.getX509TrustManager();
        // The custom TLS settings are applied only when both the socket factory and the trust
        // manager are available, because this OkHttp overload takes them as a pair; otherwise the
        // builder keeps its defaults.
        if (sslSocketFactory != null && x509TrustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        }
        HostnameVerifier hostnameVerifier = CertificateUtil.getHostnameVerifier();
        // A null verifier leaves OkHttp's default hostname verification in place.
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }

        return builder.build();
    }

    /**
     * Execute Http Request
     *
     * @param type type
     * @param request request
     * @return String
     * @throws IOException IO exception
     */
    public String executeRequest(String type, Request request) throws IOException {
        // A blank type, a null request, or a type with no client all give an empty string rather
        // than an exception, so callers cannot tell these cases from an empty body.
        if (TextUtils.isEmpty(type) || request == null) {
            return "";
        }
        OkHttpClient httpClient = httpClients.get(type);
        if (httpClient == null) {
            return "";
        }
        String result = "";
        boolean isReadFailed = false;
        // execute blocks the calling thread and throws IOException itself on connection or timeout
        // failure; that happens before the try, when no response exists yet.
        Response response = httpClient.newCall(request).execute();
        ResponseBody body = response.body();
        // A read failure is only recorded here and rethrown after the finally has closed the
        // response, so the connection is released on both paths; a null body yields an empty
        // string.
        try {
            if (body != null) {
                result = body.string();
            }
        } catch (IOException exception) {
            isReadFailed = true;
        } finally {
            response.close();
        }
        if (isReadFailed) {
            throw new IOException("read data exception.");
        }
        return result;
    }

}
