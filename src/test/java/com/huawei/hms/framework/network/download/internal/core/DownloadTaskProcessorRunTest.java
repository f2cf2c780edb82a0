/*
 * Runs whole downloads end to end through DownloadTaskProcessor. A local RangeServer stands in for
 * the network, a real DownloadDataSourceImpl holds saved task and slice rows, and a map serves as
 * the shared task cache. The task helper registers a callback that records each outcome as "code
 * status N", saves the task row and caches it under id 42. run drives the processor on the test
 * thread and then waits for the callback executor to drain, so events is complete when the
 * assertions read it. The tests cover range splitting, hash and length checks, backup URLs,
 * resuming from saved slices, early rejection, pause and cancel.
 */
package com.huawei.hms.framework.network.download.internal.core;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadManagerBean;
import com.huawei.hms.framework.network.download.DownloadTaskBean;
import com.huawei.hms.framework.network.download.DownloadTaskHandler;
import com.huawei.hms.framework.network.download.internal.storage.DownloadDataSourceImpl;
import com.huawei.hms.framework.network.download.internal.transporter.DownloadUtils;
import com.huawei.hms.framework.network.util.ContextUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DownloadTaskProcessorRunTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final RangeServer server = new RangeServer();

    /**
     * This store is backed by the application's database and is closed after each test along with
     * the server.
     */
    private final DownloadDataSourceImpl store = new DownloadDataSourceImpl(RuntimeEnvironment.getApplication());

    /**
     * The list is synchronized because callbacks run on the calls executor, not on the test
     * thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * The cache is handed to the processor. Tests expect id 42 to be gone after success, an HTTP
     * failure, a rejection or a cancel, and to stay after a network failure; assertForgotten
     * checks the removal.
     */
    private final Map<Long, DownloadTask> cache = new ConcurrentHashMap<>();

    /**
     * The callback thread writes this field and the test thread reads it, hence volatile. It holds
     * the last exception message.
     */
    private volatile String message;

    public DownloadTaskProcessorRunTest() throws IOException {
        ContextUtil.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.close();
        store.close();
    }

    private DownloadTask task(long size, String sha256, String url, String backupUrl) {
        DownloadTaskBean bean = new DownloadTaskBean();
        bean.setCallback(new DownloadTaskHandler() {
            @Override
            public void onProgress(DownloadTaskBean task) {
            }

            @Override
            public void onException(DownloadTaskBean task, DownloadException exception) {
                // Each exception adds one entry, so a test that expects a single event also shows
                // that no second callback fired.
                events.add(exception.getErrorCode() + " status " + task.getStatus());
                message = exception.getErrorMessage();
            }

            @Override
            public void onCompleted(DownloadTaskBean task) {
                events.add("completed status " + task.getStatus());
            }

            @Override
            public void updateTaskBean(DownloadTaskBean task) {
            }
        });
        DownloadTask task = new DownloadTask("lib.so", new ArrayList<>(Collections.singletonList(url)), size,
            new File(dir.getRoot(), "lib.so").getPath(), sha256);
        // Every task gets one backup URL. Several tests pass the primary URL again, so the second
        // round fetches the same file.
        task.setBackupUrls(new ArrayList<>(Collections.singletonList(backupUrl)));
        task.setId(42);
        task.setManagerName("scenario");
        task.setTaskBean(bean);
        // The row and the cache entry exist before the run, so the tests can see whether the
        // processor removed or kept them.
        store.insertTask(task);
        cache.put(42L, task);
        return task;
    }

    private void run(DownloadTask task) throws InterruptedException {
        // Two slice threads let the two ranges of a large file be fetched at once, and callbacks
        // go through their own single thread.
        ExecutorService slices = Executors.newFixedThreadPool(2);
        ExecutorService calls = Executors.newSingleThreadExecutor();
        DownloadTaskProcessor processor = new DownloadTaskProcessor(slices, task, cache, calls,
            new DownloadUtils(new DownloadManagerBean(), null));
        processor.setDataSource(store);
        // The processor runs on the test thread. Afterwards the slice threads are stopped
        // outright, while calls is shut down gently and awaited, so queued callbacks still land in
        // events before any assertion.
        processor.run();
        slices.shutdownNow();
        calls.shutdown();
        assertTrue(calls.awaitTermination(5, TimeUnit.SECONDS));
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Builds the expected hash as upper-case hex of the SHA-256 digest, two digits per byte.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format(Locale.ROOT, "%02X", b));
        }
        return hex.toString();
    }

    private static byte[] read(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    /**
     * A task that has ended for good must leave no temp file, no task row, no slice rows and no
     * cache entry.
     */
    private void assertForgotten(DownloadTask task) {
        assertFalse(new File(task.getTmpFilePath()).exists());
        assertNull(store.getTask(42));
        assertTrue(store.querySlice(42).isEmpty());
        assertFalse(cache.containsKey(42L));
    }

    @Test
    public void aFileOfTwoMegabytesOrMoreComesInTwoRangesIsVerifiedAndRenamed() throws Exception {
        // The 3,000,001 bytes are split into halves: 3,000,001 / 2 = 1,500,000, which gives the
        // ranges 0-1499999 and 1500000-3000000.
        byte[] data = RangeServer.content(3_000_001);
        server.files.put("/lib.so", data);
        DownloadTask task = task(data.length, sha256(data), server.url("/lib.so"), server.url("/backup.so"));

        run(task);

        // The requests are sorted because the two slices run on separate threads and may reach the
        // server in either order.
        Collections.sort(server.requests);
        assertEquals(Arrays.asList("/lib.so bytes=0-1499999", "/lib.so bytes=1500000-3000000"), server.requests);
        assertEquals(Collections.singletonList("completed status 4"), events);
        assertTrue(task.isSha256Checked());
        // The finished data is read from the final path, not from the temp path.
        assertArrayEquals(data, read(task.getFilePath()));
        assertForgotten(task);
    }

    @Test
    public void aBadHashIsRetriedOnceFromTheBackupUrl() throws Exception {
        byte[] data = RangeServer.content(5000);
        // The primary URL serves zeros, so the hash check fails there. The expected hash is passed
        // in lower case, and the backup round still succeeds, so the comparison accepts either
        // case.
        server.files.put("/lib.so", new byte[5000]);
        server.files.put("/backup.so", data);
        DownloadTask task = task(data.length, sha256(data).toLowerCase(Locale.ROOT), server.url("/lib.so"),
            server.url("/backup.so"));

        run(task);

        assertEquals(Arrays.asList("/lib.so bytes=0-4999", "/backup.so bytes=0-4999"), server.requests);
        assertEquals(Collections.singletonList("completed status 4"), events);
        assertArrayEquals(data, read(task.getFilePath()));
        // The switch to the backup URL counts as one connect retry.
        assertEquals(1, task.getCollectUtil().getConnectRetry());
    }

    @Test
    public void anHttpErrorOnBothUrlsFailsTheTaskAndDropsItsFileAndRecords() throws Exception {
        // Neither path is registered on the server, so both answer 404. The task ends with code
        // 404 and status 5, and nothing of it is kept.
        DownloadTask task = task(5000, null, server.url("/lib.so"), server.url("/backup.so"));

        run(task);

        assertEquals(Arrays.asList("/lib.so bytes=0-4999", "/backup.so bytes=0-4999"), server.requests);
        assertEquals(Collections.singletonList("404 status 5"), events);
        assertForgotten(task);
    }

    @Test
    public void aNetworkFailureLeavesTheTaskPausedWithItsRecordsForAResume() throws Exception {
        // The server is closed before the run, so the URL points at a port with no listener and
        // the connection itself fails.
        RangeServer gone = new RangeServer();
        String url = gone.url("/lib.so");
        gone.close();
        DownloadTask task = task(5000, null, url, url);

        run(task);

        // Unlike the HTTP error case, the task row is kept with status 2, its one slice row stays
        // saved and the cache keeps the task.
        assertEquals(Collections.singletonList("110206 status 2"), events);
        assertEquals(2, store.getTask(42).getStatus());
        assertEquals(1, store.querySlice(42).size());
        assertTrue(cache.containsKey(42L));
    }

    @Test
    public void aSavedSliceResumesWhereItsWrittenBytesEnd() throws Exception {
        byte[] data = RangeServer.content(5000);
        server.files.put("/lib.so", data);
        DownloadTask task = task(data.length, sha256(data), server.url("/lib.so"), server.url("/lib.so"));
        // The temp file already holds 1200 bytes, which matches the slice's finished count, so
        // only bytes 1200-4999 are requested.
        Files.write(new File(task.getTmpFilePath()).toPath(), Arrays.copyOf(data, 1200));
        DownloadSlice saved = new DownloadSlice(42, 0, 0, 4999);
        saved.setFinished(1200);
        store.inserSlice(saved);

        run(task);

        assertEquals(Collections.singletonList("/lib.so bytes=1200-4999"), server.requests);
        assertArrayEquals(data, read(task.getFilePath()));
    }

    @Test
    public void aSavedSliceThatIsAlreadyCompleteIsNotAskedForAgain() throws Exception {
        byte[] data = RangeServer.content(5000);
        server.files.put("/lib.so", data);
        DownloadTask task = task(data.length, sha256(data), server.url("/lib.so"), server.url("/lib.so"));
        Files.write(new File(task.getTmpFilePath()).toPath(), Arrays.copyOf(data, 2600));
        // Slice 0 covers 0-2499 and has all 2500 bytes, so it is skipped. Slice 1 starts at 2500
        // with 100 bytes done, so the only request runs from 2500 + 100 = 2600 to 4999, which is
        // also where the 2600-byte temp file ends.
        DownloadSlice done = new DownloadSlice(42, 0, 0, 2499);
        done.setFinished(2500);
        store.inserSlice(done);
        DownloadSlice partial = new DownloadSlice(42, 1, 2500, 4999);
        partial.setFinished(100);
        store.inserSlice(partial);

        run(task);

        assertEquals(Collections.singletonList("/lib.so bytes=2600-4999"), server.requests);
        assertEquals(Collections.singletonList("completed status 4"), events);
        assertArrayEquals(data, read(task.getFilePath()));
    }

    @Test
    public void aLongerStaleTempFileFailsTheLengthCheckAndTheBackupRoundStartsFromAFreshFile() throws Exception {
        byte[] data = RangeServer.content(5000);
        server.files.put("/lib.so", data);
        DownloadTask task = task(data.length, null, server.url("/lib.so"), server.url("/lib.so"));
        // The 6000-byte temp file is longer than the 5000-byte task. The first round writes the
        // right bytes into it, but the length check fails. The second round starts from a fresh
        // file, so the same range is requested twice.
        Files.write(new File(task.getTmpFilePath()).toPath(), new byte[6000]);

        run(task);

        assertEquals(Arrays.asList("/lib.so bytes=0-4999", "/lib.so bytes=0-4999"), server.requests);
        assertEquals(Collections.singletonList("completed status 4"), events);
        assertArrayEquals(data, read(task.getFilePath()));
    }

    @Test
    public void savedSlicesWithoutTheirFileOrOutsideTheFileStartAgainFromZero() throws Exception {
        byte[] data = RangeServer.content(5000);
        server.files.put("/lib.so", data);
        DownloadTask task = task(data.length, sha256(data), server.url("/lib.so"), server.url("/lib.so"));
        // First run: the saved slice claims 1200 bytes done, but no temp file exists, so the
        // download starts again at 0.
        DownloadSlice saved = new DownloadSlice(42, 0, 0, 4999);
        saved.setFinished(1200);
        store.inserSlice(saved);

        run(task);

        // Second run: the task is now 4000 bytes and a temp file exists, but the saved slice
        // 0-4999 reaches past that size. The download starts at 0 again and asks only for 0-3999.
        // The slice has to be saved again because the first run's success removed the records.
        DownloadTask again = task(4000, null, server.url("/lib.so"), server.url("/lib.so"));
        Files.write(new File(again.getTmpFilePath()).toPath(), new byte[1200]);
        store.inserSlice(saved);

        run(again);

        assertEquals(Arrays.asList("/lib.so bytes=0-4999", "/lib.so bytes=0-3999"), server.requests);
        assertArrayEquals(Arrays.copyOf(data, 4000), read(again.getFilePath()));
    }

    @Test
    public void aTaskWithABadAddressOrSizeIsRejectedBeforeAnyRequest() throws Exception {
        String url = server.url("/lib.so");
        // Each case lists the primary URL, the backup URL, the size and the exact message
        // expected.
        String[][] cases = {
            {"ftp://127.0.0.1/lib.so", url, "10", "url is not http or https"},
            {url, " ", "10", "dispatchbakUrl is null"},
            {url, url, "-1", "fileSize is wrong [fileSize=-1, backupFileSize=0, alreadyDownloadSize=0, roundCount=0]"},
        };
        for (String[] c : cases) {
            events.clear();
            DownloadTask task = task(Long.parseLong(c[2]), null, c[0], c[1]);
            task.getDownloadUrls().add(url); // as left by an earlier round; the statistics read it
            run(task);
            // Every case ends with code 1103 and status 5, leaves no task row and sends no
            // request.
            assertEquals(Collections.singletonList("1103 status 5"), events);
            assertEquals(c[3], message);
            assertNull(store.getTask(42));
        }
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void aPauseKeepsTheTaskForAResumeAndACancelDropsIt() throws Exception {
        String url = server.url("/lib.so");
        DownloadTask paused = task(5000, null, url, url);
        paused.getDownloadUrls().add(url); // as left by an earlier round; the statistics read it
        Files.write(new File(paused.getTmpFilePath()).toPath(), new byte[10]);
        // With setInterrupt(true, 1) set before the run, no request is made. The task stops with
        // code 1101 and status 2, its row keeps status 2, and the temp file stays for a resume.
        paused.setInterrupt(true, 1);

        run(paused);

        assertEquals(Collections.singletonList("1101 status 2"), events);
        assertEquals(2, store.getTask(42).getStatus());
        assertTrue(new File(paused.getTmpFilePath()).exists());

        events.clear();
        // Running the same task again with setInterrupt(true, 2) ends with status 3 and removes
        // the file, the rows and the cache entry.
        paused.setInterrupt(true, 2);

        run(paused);

        assertEquals(Collections.singletonList("1101 status 3"), events);
        assertForgotten(paused);
        assertTrue(server.requests.isEmpty());
    }
}
