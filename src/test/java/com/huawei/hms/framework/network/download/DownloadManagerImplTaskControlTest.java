/*
 * Runs DownloadManagerImpl end to end against a local RangeServer that serves 5000 bytes at
 * /icon.png and logs each request path with its Range header. The manager gets a real
 * DownloadDataSourceImpl store and its own task, slice and callback executors, so downloads run
 * off the test thread. Each task's callback records one outcome string and releases the done latch
 * that assertDownloaded waits on.
 */
package com.huawei.hms.framework.network.download;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;
import com.huawei.hms.framework.network.download.internal.core.RangeServer;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DownloadManagerImplTaskControlTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final RangeServer server = new RangeServer();

    private final byte[] data = RangeServer.content(5000);

    private final DownloadDataSourceImpl store = new DownloadDataSourceImpl(RuntimeEnvironment.getApplication());

    private final DownloadManagerImpl manager = new DownloadManagerImpl();

    private final CountDownLatch done = new CountDownLatch(1);

    /**
     * The callback writes this on a manager thread, and the test thread reads it after the latch.
     */
    private volatile String outcome;

    public DownloadManagerImplTaskControlTest() throws IOException {
        ContextUtil.setContext(RuntimeEnvironment.getApplication());
        server.files.put("/icon.png", data);
        // This name matches the manager name given to saved tasks, and tasks stored under another
        // name are not restored by this manager.
        manager.name = "scenario";
        manager.setDataSource(store);
        manager.taskExecutor = Executors.newSingleThreadExecutor();
        // There is one task thread, two slice threads and one callback thread. Because the task
        // thread is single, shutting it down is how assertDownloaded waits for the task's cleanup.
        manager.sliceExecutor = Executors.newFixedThreadPool(2);
        manager.callExecutor = Executors.newSingleThreadExecutor();
        manager.downloadUtils = new DownloadUtils(new DownloadManagerBean(), null);
    }

    @After
    public void stop() {
        manager.close();
        server.close();
        store.close();
    }

    private String path(String name) {
        return new File(dir.getRoot(), name).getPath();
    }

    /** A bean as LibDownloader.createDownloadTask builds it: one address, repeated as the failover. */
    private DownloadTaskBean bean(String file) {
        DownloadTaskBean bean = new DownloadTaskBean();
        bean.setName(file);
        bean.setUrls(new ArrayList<>(Collections.singletonList(server.url("/icon.png"))));
        bean.setFailoverUrls(new ArrayList<>(bean.getUrls()));
        bean.setFilePath(path(file));
        bean.setCallback(new DownloadTaskHandler() {
            @Override
            public void onProgress(DownloadTaskBean task) {
            }

            @Override
            public void onException(DownloadTaskBean task, DownloadException exception) {
                outcome = "exception " + exception.getErrorCode();
                done.countDown();
            }

            @Override
            public void onCompleted(DownloadTaskBean task) {
                outcome = "completed " + task.getId() + " status " + task.getStatus();
                done.countDown();
            }

            @Override
            public void updateTaskBean(DownloadTaskBean task) {
            }
        });
        return bean;
    }

    private DownloadTask saved(long id, int status, String file) throws IOException {
        // The saved address points at a path the server has no file for, so a resume that succeeds
        // must be using the bean's address instead.
        DownloadTask task = new DownloadTask(file, new ArrayList<>(Collections.singletonList(server.url("/moved"))),
            5000, path(file), null);
        task.setId(id);
        task.setStatus(status);
        task.setManagerName("scenario");
        store.insertTask(task);
        // This single slice covers bytes 0 to 4999, the whole 5000-byte body, and its request
        // shows up as bytes=0-4999.
        DownloadSlice slice = new DownloadSlice(id, 0, 0, 4999);
        slice.setManagerName("scenario");
        store.inserSlice(slice);
        // Ten bytes make the tmp file exist, so it can be seen whether cancel or destroy deletes
        // it.
        Files.write(new File(task.getTmpFilePath()).toPath(), new byte[10]);
        return task;
    }

    private void assertDownloaded(String file) throws Exception {
        assertTrue(done.await(10, TimeUnit.SECONDS));
        manager.taskExecutor.shutdown(); // the task thread clears its records after the callback
        assertTrue(manager.taskExecutor.awaitTermination(10, TimeUnit.SECONDS));
        assertArrayEquals(data, Files.readAllBytes(new File(path(file)).toPath()));
        // The downloaded file must equal the served bytes, and the cache must be empty once the
        // task thread has finished.
        assertTrue(manager.tasksCacheMap.isEmpty());
    }

    @Test
    public void aCreatedTaskOfUnknownSizeIsDownloadedOnTheManagersThreadsAndLeavesNoRecord() throws Exception {
        DownloadTaskBean bean = bean("icon.png");

        long id = manager.createTask(bean);

        assertEquals(id, bean.getId());
        assertDownloaded("icon.png");
        assertEquals("completed " + id + " status 4", outcome);
        // The bean sets no size, so the single request asks for an open-ended range starting at
        // byte 0.
        assertEquals(Collections.singletonList("/icon.png bytes=0-"), server.requests);
        assertNull(store.getTask(id));
    }

    @Test
    public void aPausedTaskIsResumedAsACloneFromTheNewAddress() throws Exception {
        DownloadTask running = saved(5, 1, "radio.bin");
        running.setTaskBean(new DownloadTaskBean());
        running.getRequestHeaders().put("X-Old", "1");
        FutureTask<Void> future = new FutureTask<>(() -> null);
        running.setTaskFuture(future);
        // Caching the task by hand with a future gives pauseTask something to cancel without a
        // real download.
        manager.tasksCacheMap.put(5L, running);

        manager.pauseTask(5);

        assertTrue(future.isCancelled());
        assertEquals(2, running.getStatus());
        assertEquals(1, running.getInterruptReason());
        assertEquals(2, store.getTask(5).getStatus());
        // pauseTask returns code 1 for an id that is not in the cache.
        assertEquals(1, manager.pauseTask(6).getCode());

        DownloadTaskBean bean = bean("radio.bin");
        bean.setId(5);
        bean.getRequestHeaders().put("X-Trace", "7");
        Result result = manager.resumeTask(bean);

        assertEquals(0, result.getCode());
        assertDownloaded("radio.bin");
        assertEquals("completed 5 status 4", outcome);
        // The resumed download asks the bean's address for the saved slice's range, 0 to 4999, not
        // the saved /moved address.
        assertEquals(Collections.singletonList("/icon.png bytes=0-4999"), server.requests);
        assertTrue(running.isInterrupt());
        // The cached object keeps its interrupt flag and its old headers without X-Trace, so the
        // resume ran on a clone rather than on the original task.
        assertEquals(Collections.singletonMap("X-Old", "1"), running.getRequestHeaders());

        bean.setId(6);
        assertEquals("task is no exist", manager.resumeTask(bean).getMessage());
        manager.tasksCacheMap.put(7L, saved(7, 1, "busy.bin"));
        bean.setId(7);
        // Resume rejects an id with no task. It also rejects a cached task still at status 1
        // instead of the status 2 that pauseTask sets.
        assertEquals("task status isn't DOWNLOAD_PAUSED", manager.resumeTask(bean).getMessage());
    }

    @Test
    public void cancelOnlyReachesCachedTasksAndDestroyRestoresAndCancelsTheRest() throws Exception {
        DownloadTask first = saved(7, 2, "a.so");
        saved(8, 1, "b.so");

        // Before restoreAllTasks the task exists only in the store, so cancelTask returns -1 and
        // leaves the record in place.
        assertEquals(-1, manager.cancelTask(7).getCode());
        assertNotNull(store.getTask(7));

        manager.restoreAllTasks();
        FutureTask<Void> future = new FutureTask<>(() -> null);
        manager.tasksCacheMap.get(7L).setTaskFuture(future);

        // Once the task is cached, cancel stops its future and removes the task record, its
        // slices, its tmp file and its cache entry.
        assertEquals(0, manager.cancelTask(7).getCode());
        assertTrue(future.isCancelled());
        assertNull(store.getTask(7));
        assertTrue(store.querySlice(7).isEmpty());
        assertFalse(new File(first.getTmpFilePath()).exists());
        assertFalse(manager.tasksCacheMap.containsKey(7L));

        // destoryTasks clears every cached task, task 8 included, and deletes its record and its
        // name.tmp file.
        manager.destoryTasks();
        assertTrue(manager.tasksCacheMap.isEmpty());
        assertNull(store.getTask(8));
        assertFalse(new File(path("b.so.tmp")).exists());
    }
}
