// Stand-in for the hwidauth SiteDomainManager (not served as a jar): only what this app calls.
package com.huawei.hwidauth.site;

import android.content.Context;

import com.huawei.hwidauth.sitelist.SiteListStore;

/**
 * The account-server domain of each site, as kept in the site list store.
 */
public final class SiteDomainManager {
    private static final SiteDomainManager INSTANCE = new SiteDomainManager();

    private static final String KEY_PREFIX = "siteDomain_";

    private SiteDomainManager() {
    }

    public static SiteDomainManager getInstance() {
        return INSTANCE;
    }

    /**
     * "https://" followed by the stored domain of the site; just "https://" when none is stored.
     */
    public String getDomainUrl(Context context, int siteId) {
        return "https://" + SiteListStore.getInstance(context).getString(KEY_PREFIX + siteId, "");
    }
}
