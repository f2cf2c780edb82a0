// Stand-in for the HMS download SDK DownloadManagerBean (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download;

import com.huawei.hms.framework.network.upload.UploadManagerBean;

/**
 * The connection settings of a download manager; the same ones the upload manager uses.
 */
public class DownloadManagerBean extends UploadManagerBean {
}
