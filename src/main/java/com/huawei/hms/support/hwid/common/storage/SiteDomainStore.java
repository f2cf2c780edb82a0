/*
 * Keeps one process-wide preference store named "SiteDomain", created lazily with double-checked
 * locking on the volatile instance field.
 */
package com.huawei.hms.support.hwid.common.storage;

import android.content.Context;

public class SiteDomainStore extends PreferenceStore {
    public static volatile SiteDomainStore instance;

    public SiteDomainStore(Context context, String name) {
        super(context, name);
    }

    /**
     * Only the first caller's Context is used; later calls return the existing instance and ignore
     * the Context they pass.
     */
    public static SiteDomainStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SiteDomainStore.class) {
                if (instance == null) {
                    instance = new SiteDomainStore(context, "SiteDomain");
                }
            }
        }
        return instance;
    }
}
