// Stand-in for the HMS download SDK CollectUtil (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.utils;

/**
 * The statistics of one download; as for uploads, under the SDK name "Download".
 */
public class CollectUtil extends com.huawei.hms.framework.network.upload.internal.utils.CollectUtil {
    public CollectUtil() {
        setSdkName("Download");
    }
}
