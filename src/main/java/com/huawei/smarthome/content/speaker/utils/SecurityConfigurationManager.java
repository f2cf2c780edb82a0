/*
 * Looks up configuration values stored as string resources of the app's own package, by resource
 * name. A single shared instance, created lazily through the nested holder class, keeps a weak
 * reference to the Context given to init. init must run before getPreferredConfigValue, which
 * reports every missing piece (context, key, resources or resource id) by throwing
 * NoSuchConfigException.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.exception.NoSuchConfigException;

import java.lang.ref.WeakReference;

/**
 * SecurityConfigurationManager
 */
public class SecurityConfigurationManager {
    /**
     * Resources.getIdentifier returns 0 when no resource matches, so 0 marks a key that does not
     * exist.
     */
    public static final int INVALID_ID = 0;

    /**
     * Held weakly so the Context can be collected; once the reference is cleared, lookups throw
     * instead of using a stale Context.
     */
    public WeakReference<Context> mContext;

    private SecurityConfigurationManager() {
    }

    /**
     * getInstance
     *
     * @return SecurityConfigurationManager
     */
    public static SecurityConfigurationManager getInstance() {
        return SecurityConfigurationManagerHolder.INSTANCE;
    }

    /**
     * getPreferredConfigValue
     *
     * @param key key
     * @return String
     * @throws NoSuchConfigException NoSuchConfigException
     */
    public String getPreferredConfigValue(String key) throws NoSuchConfigException {
        if (this.mContext == null) {
            throw new NoSuchConfigException("context is null ,please init the SecurityConfigurationManager first");
        }
        if (TextUtils.isEmpty(key)) {
            throw new NoSuchConfigException("can't find the config value, the config key is null or empty");
        }
        Context context = this.mContext.get();
        if (context == null) {
            throw new NoSuchConfigException("mContext get is null, WeakReference have been cleared");
        }
        Resources resources = context.getResources();
        if (resources == null) {
            throw new NoSuchConfigException("can't find the config value, resources is null");
        }
        // Resolves the key as a string resource name in this package; for example, key "foo" maps
        // to R.string.foo if that resource exists, and to 0 otherwise.
        final int identifier = resources.getIdentifier(key, "string", context.getPackageName());
        if (identifier == INVALID_ID) {
            throw new NoSuchConfigException(
                    SharedHelpers.concatPair("can't find the config value, the config key is", key));
        }
        return context.getString(identifier);
    }

    /**
     * init
     * @param context Context
     */
    public void init(@NonNull Context context) {
        this.mContext = new WeakReference<>(context);
    }

    public static class SecurityConfigurationManagerHolder {
        public static final SecurityConfigurationManager INSTANCE = new SecurityConfigurationManager();
    }
}
