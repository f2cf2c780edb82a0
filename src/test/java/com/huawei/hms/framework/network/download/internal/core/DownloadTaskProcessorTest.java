/*
 * Checks the static isHttpDownload test. It accepts http and https in any letter case, and refuses
 * a file URL, a bare path that merely contains "http", and null.
 */
package com.huawei.hms.framework.network.download.internal.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DownloadTaskProcessorTest {
    @Test
    public void onlyHttpSchemesInAnyCaseCountAsHttpDownloads() {
        assertTrue(DownloadTaskProcessor.isHttpDownload("http://cdn.example/pkg.zip"));
        assertTrue(DownloadTaskProcessor.isHttpDownload("HTTPS://cdn.example/pkg.zip"));
        assertFalse(DownloadTaskProcessor.isHttpDownload("file:///sdcard/pkg.zip"));
        assertFalse(DownloadTaskProcessor.isHttpDownload("/data/local/http/pkg.zip"));
        assertFalse(DownloadTaskProcessor.isHttpDownload(null));
    }
}
