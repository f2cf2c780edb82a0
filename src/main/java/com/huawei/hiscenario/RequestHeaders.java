/*
 * Holds the common HTTP headers that AuthInterceptor copies onto every request, in one
 * process-wide instance. The constructor fills in device, app and OS-version fields once.
 * addAuthHeaders later inserts or overwrites the Authorization and uid headers after a successful
 * token refresh. newTraceId produces the trace ids for requests that lack one.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * the headers of request
 */
public class RequestHeaders {

    public static final Logger LOG = LoggerFactory.getLogger(RequestHeaders.class);

    /**
     * Built when the class is initialized; its constructor reads AppContext.getContext(), so that
     * context must be available first.
     */
    public static final RequestHeaders INSTANCE = new RequestHeaders();

    /**
     * common http request headers
     */
    public final ConcurrentHashMap<String, String> headers;

    public RequestHeaders() {
        this.headers = new ConcurrentHashMap<>();
        headers.put("x-os", DeviceInfo2.isHarmonyOs() ? "harmony" : "android");
        headers.put("x-language", "zh_CN");
        headers.put("x-is-gray", "0");
        headers.put("x-appid", AppContext.getContext().getPackageName());

        String appVersionName = AppUtils.getVersionName(AppContext.getContext());
        // A null version name is stored as an empty string, because the map rejects null values.
        headers.put("x-client-version", appVersionName == null ? "" : appVersionName);
        headers.put("x-deviceid", DeviceIds.getDeviceId());
        headers.put("Content-Type", "application/json");

        // Prefers the display-id version. If that is empty, it falls back to the last
        // underscore-separated part of the OS version, so PREFIX_11.0.0 gives 11.0.0.
        String emuiVer = DeviceInfo2.getOsDisplayVersion();
        if (TextUtils.isEmpty(emuiVer)) {
            LOG.info("Cannot get specific EMUI version. Try to get the equivocal version.");
            String[] versions = DeviceInfo2.getOsVersion().split("_");
            // An empty OS version splits into a single empty part, so emuiVer stays empty in that
            // case.
            if (versions.length > 0) {
                emuiVer = versions[versions.length - 1];
            } else {
                emuiVer = "";
            }
        }
        if (TextUtils.isEmpty(emuiVer)) {
            LOG.info("Can't get EMUI version. Might be 3rd Party Devices. Bonjour!");
        }
        // Both version headers carry the same value, which may be empty.
        headers.put("x-emui-version", emuiVer);
        headers.put("x-eos-version", emuiVer);
        headers.put("x-model", DeviceInfo2.getModel());
        headers.put("x-brand", DeviceInfo2.getBrand());
        headers.put("x-device-hardware", DeviceInfo2.getHardware());
        LOG.debug("X_EMUI_VERSION={}", emuiVer);
        LOG.debug("X_DEVICE_HARDWARE={}", DeviceInfo2.getHardware());
        LOG.debug("X_MODEL={}", DeviceInfo2.getModel());
        LOG.debug("X_BRAND={}", DeviceInfo2.getBrand());

        headers.put("x-app-version", appVersionName == null ? "" : appVersionName);
        headers.put("x-hilink-version", "");
        headers.put("x-eca-app-version", "131073");
        headers.put("x-max-version", "2");
        headers.put("isFresh", "0");
    }

    /**
     * header setting
     *
     * @param key the key of header
     * @param value the value of header
     */
    public void addHeader(String key, String value) {
        // A null key or value is never stored; only a null value is logged, so a null key with a
        // non-null value is dropped without a message.
        if (value != null && key != null) {
            headers.put(key, value);
        } else if (value == null) {
            LOG.error("value of key(={}) is null", key);
        }
    }

    /**
     * auth header setting
     *
     * @param config the auth data
     */
    public void addAuthHeaders(IAuthHuaweiId config) {
        // Overwrites any earlier Authorization value, so every later request carries the refreshed
        // token.
        addHeader("Authorization", new StringBuilder("Bearer ")
                .append(config.getAccessToken())
                .toString());
        addHeader("x-uid", config.getUid());
    }

    public String newTraceId() {
        // A fixed prefix followed by a random UUID string, so each call gives a new id.
        return new StringBuilder("hiscenario-").append(UUID.randomUUID().toString()).toString();
    }
}
