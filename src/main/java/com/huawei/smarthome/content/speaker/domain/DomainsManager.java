/*
 * Loads the bundled domains.json asset into a DomainsConfig and keeps it as a process-wide cache.
 * init reads the asset as UTF-8 text and parses it through JsonUtil. On success it stores the
 * result and hands it to the registered listener. getDomains then serves the cached url map, or an
 * empty map when no config has been stored. A failure at any step is logged and leaves the earlier
 * cache unchanged.
 */
package com.huawei.smarthome.content.speaker.domain;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;

/**
 * 服务域manager
 *
 */
public class DomainsManager {
    public static final String TAG = DomainsManager.class.getSimpleName();

    public static final String DEFAULT_DOMAINS_CONFIG = "domains.json";
    public static final String DEFAULT_FILE_ENCODE = "UTF-8";
    /**
     * InputStream.read returns -1 at end of stream, which ends the copy loop.
     */
    public static final int INVALID_READ_END_FLAG = -1;
    public static final int DEFAULT_BUFFER_SIZE = 2048;
    public static final int STREAM_READ_START_INDEX = 0;
    /**
     * 域名配置mode
     *
     */
    public volatile DomainsConfig mDomainsConfig;

    /**
     * Set only by init when a non-empty listener is given, so a later init without one keeps the
     * earlier listener.
     */
    public DomainsUpdateListener mDomainsUpdateListener;

    private DomainsManager() {
    }

    /**
     * The holder class is loaded on the first call here, which creates the single instance lazily
     * without explicit locking.
     */
    public static DomainsManager getInstance() {
        return DomainsManagerHolder.INSTANCE;
    }

    /**
     * 初始化
     *
     * @param context               上下文
     * @param domainsUpdateListener 更新的监听器
     */
    public void init(Context context, DomainsUpdateListener domainsUpdateListener) {
        // A null context leaves both the listener and the cache untouched.
        if (context == null) {
            return;
        }
        if (ObjectUtils.isDenyEmpty(domainsUpdateListener)) {
            this.mDomainsUpdateListener = domainsUpdateListener;
        }
        DomainsConfig domainsConfig = getLocalDomains(context);
        updateCache(domainsConfig);
    }

    /**
     * 获取当前域
     *
     * @return DomainsManager实例对象的瞬时状态
     */
    public Map<String, String> getDomains() {
        // Returns the config's own map rather than a copy, so callers see and share its contents.
        if (ObjectUtils.isDenyEmpty(mDomainsConfig)) {
            return mDomainsConfig.getUrls();
        }
        Log.warn(TAG, "urls is empty will return empty domains");
        return Collections.emptyMap();
    }

    private DomainsConfig getLocalDomains(Context context) {
        DomainsConfig domainsConfigTemp = null;
        try {
            String domainsJson = getDomainsConfigFile(context);
            // A failed asset read arrives here as an empty string; a JSONException yields null,
            // which updateCache then ignores.
            domainsConfigTemp = JsonUtil.fromJson(JsonUtil.normalize(domainsJson), DomainsConfig.class);
        } catch (JSONException e) {
            Log.error(TAG, "init failed, can't effect domains get");
        }
        return domainsConfigTemp;
    }

    private void updateCache(DomainsConfig domainsConfig) {
        // A null config keeps the previous cache and skips the listener callback.
        if (ObjectUtils.isEmpty(domainsConfig)) {
            Log.warn(TAG, "update cache failed ,config is null");
            return;
        }
        // The cache is assigned before the callback, so the listener and getDomains see the same
        // config.
        mDomainsConfig = domainsConfig;
        // 如果有使用，再做更新
        if (ObjectUtils.isDenyEmpty(mDomainsUpdateListener)) {
            Log.info(TAG, "execute listener callback");
            mDomainsUpdateListener.update(mDomainsConfig);
        }
    }

    /**
     * Returns an empty string on every failure path instead of throwing.
     */
    private String getDomainsConfigFile(Context context) {
        if (ObjectUtils.isEmpty(context)) {
            Log.warn(TAG, "getDomainsConfigFile failed, context is null");
            return "";
        }
        AssetManager assetManager = context.getAssets();
        if (ObjectUtils.isEmpty(assetManager)) {
            Log.warn(TAG, "getDomainsConfigFile failed, assetManager is null");
            return "";
        }
        // Try-with-resources closes both streams even when a read throws.
        try (InputStream inputStream = assetManager.open(DEFAULT_DOMAINS_CONFIG);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            int length = inputStream.read(buffer);
            while (length != INVALID_READ_END_FLAG) {
                // Only the first length bytes of the buffer are written, because the last read may
                // fill it only partly.
                outputStream.write(buffer, STREAM_READ_START_INDEX, length);
                length = inputStream.read(buffer);
            }
            // Decoding all bytes at once keeps multi-byte UTF-8 characters intact even when they
            // straddle a 2048-byte chunk boundary.
            return new String(outputStream.toByteArray(), Charset.forName(DEFAULT_FILE_ENCODE));
        } catch (IOException e) {
            Log.error(TAG, "getDomainsConfigFile failed, can't get domains file with error");
        }
        return "";
    }

    public static final class DomainsManagerHolder {
        public static final DomainsManager INSTANCE = new DomainsManager();
    }
}
