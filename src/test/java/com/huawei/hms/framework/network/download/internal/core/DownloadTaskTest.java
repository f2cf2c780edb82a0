/*
 * Exercises DownloadTask's own arithmetic and bookkeeping without any network: progress rounding,
 * the net query parameter, the temp path, the reset between attempts and cloning.
 */
package com.huawei.hms.framework.network.download.internal.core;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.download.DownloadException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DownloadTaskTest {
    /**
     * Every task here shares the path /data/log.zip and the hash "ab"; only the size and the URLs
     * vary.
     */
    private static DownloadTask task(long size, String... urls) {
        return new DownloadTask("log.zip", new ArrayList<>(Arrays.asList(urls)), size, "/data/log.zip", "ab");
    }

    private static int progress(long done, long size) {
        DownloadTask task = task(size, "https://example.org/f");
        task.setAlreadDownloadSize(done);
        return task.calculateProgress();
    }

    @Test
    public void progressIsTheRoundedShareOfTheFileAndNeverPassesAHundred() {
        // 512 / 2048 is exactly 25%. 1 / 2048 is about 0.05% and rounds to 0, and 2047 / 2048 is
        // about 99.95% and rounds to 100. 3000 bytes of a 2048-byte file is capped at 100, and a
        // zero size gives 0 instead of dividing by zero.
        assertEquals(25, progress(512, 2048));
        assertEquals(0, progress(1, 2048));
        assertEquals(100, progress(2047, 2048));
        assertEquals(100, progress(3000, 2048));
        assertEquals(0, progress(0, 0));
    }

    @Test
    public void theNetworkParameterReplacesATrailingOneOnTheFirstUrlOnly() {
        DownloadTask task = task(10, "https://example.org/f?x=1&net=9", "https://backup.org/f?net=9");
        // The method is called twice, yet the first URL still ends with a single net value made of
        // digits, possibly negative. The backup URL is left exactly as it was.
        task.addStatisticsParam();
        task.addStatisticsParam();
        assertTrue(task.getUrls().get(0), task.getUrls().get(0).matches("https://example\\.org/f\\?x=1&net=-?\\d+"));
        assertEquals("https://backup.org/f?net=9", task.getUrls().get(1));
        // The temp path is the target path with ".tmp" appended.
        assertEquals("/data/log.zip.tmp", task.getTmpFilePath());
    }

    @Test
    public void aResetForRetryClearsTheAttemptButKeepsTheTask() {
        DownloadTask task = task(2048, "https://example.org/f");
        task.setProgress(40);
        task.setStatus(2);
        task.setAlreadDownloadSize(800);
        task.setDownloadException(new DownloadException(5, "broken"));
        task.downloadUrls.add("https://example.org/f");
        task.downloadSliceList.add(new DownloadSlice(1, 1, 0, 1023));

        // Clears the exception, progress, status, downloaded size, the URLs used and the slice
        // list. It keeps the file size and the configured URLs, so the task can run again.
        task.reset();

        assertFalse(task.hasException());
        assertEquals(0, task.getProgress());
        assertEquals(0, task.getStatus());
        assertEquals(0, task.getAlreadDownloadSize());
        assertTrue(task.downloadUrls.isEmpty());
        assertTrue(task.downloadSliceList.isEmpty());
        assertEquals(2048, task.getFileSize());
        assertEquals(1, task.getUrls().size());
    }

    @Test
    public void aCloneForResumeStartsWithoutHeadersAndLeavesTheOriginalsAlone() throws Exception {
        DownloadTask task = task(10, "https://example.org/f");
        task.getRequestHeaders().put("Range", "bytes=0-");
        // The copy starts with no request headers, while the original keeps its Range header.
        DownloadTask copy = (DownloadTask) task.clone();
        assertTrue(copy.getRequestHeaders().isEmpty());
        assertEquals("bytes=0-", task.getRequestHeaders().get("Range"));
    }
}
