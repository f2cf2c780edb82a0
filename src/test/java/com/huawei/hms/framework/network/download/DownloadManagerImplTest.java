/*
 * Checks how DownloadManagerImpl treats tasks already in the store, with no network involved. The
 * tests cover which saved tasks restoreAllTasks and getTask bring into the cache, which ones they
 * delete, and which new beans createTask refuses. Each test writes its tasks through saved and
 * binds a fresh manager named scenario to the shared store, which is closed after each test.
 */
package com.huawei.hms.framework.network.download;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;
import com.huawei.hms.framework.network.download.internal.storage.DownloadDataSourceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DownloadManagerImplTest {
    private final DownloadDataSourceImpl store = new DownloadDataSourceImpl(RuntimeEnvironment.getApplication());

    @After
    public void closeTheDatabase() {
        store.close();
    }

    /**
     * Each saved task is 2048 bytes long with one slice per finishedPerSlice entry. Slice i spans
     * i*1024 to i*1024+1023 and records that entry as finished, so the entries 100 and 200 give
     * two slices with 300 bytes done.
     */
    private void saved(long id, int status, String path, String manager, long... finishedPerSlice) {
        DownloadTask task = new DownloadTask(path, new ArrayList<>(Collections.singletonList("https://example.org/f")),
            2048, path, "ab");
        task.setId(id);
        task.setStatus(status);
        task.setManagerName(manager);
        store.insertTask(task);
        for (int i = 0; i < finishedPerSlice.length; i++) {
            DownloadSlice slice = new DownloadSlice(id, i, i * 1024L, i * 1024L + 1023);
            slice.setFinished(finishedPerSlice[i]);
            slice.setManagerName(manager);
            store.inserSlice(slice);
        }
    }

    private static void assertRejected(DownloadManagerImpl manager, DownloadTaskBean bean, String message) {
        try {
            manager.createTask(bean);
            // This error is thrown inside the try but is not a DownloadException, so an accepted
            // bean gets past the catch and fails the test.
            throw new AssertionError("accepted: " + message);
        } catch (DownloadException e) {
            // Every rejection here uses error code 1103 and differs only in its message.
            assertEquals(1103, e.getErrorCode());
            assertEquals(message, e.getErrorMessage());
        }
    }

    @Test
    public void restoredTasksArePausedWithTheirSavedBytesAndBrokenOnesAreDropped() {
        saved(7, 1, "/data/a.zip", "scenario", 100, 200);
        saved(8, 4, "/data/b.zip", "scenario", 50);
        saved(9, 1, "/data/c.zip", "icons");
        DownloadManagerImpl manager = new DownloadManagerImpl();
        manager.name = "scenario";
        manager.setDataSource(store);

        manager.restoreAllTasks();

        DownloadTask resumed = manager.tasksCacheMap.get(7L);
        assertEquals(2, resumed.getStatus());
        // Restore turns status 1 into status 2, both on the cached object and in the store. It
        // sets the downloaded size to the sum of the slices' finished bytes, 100 + 200 = 300.
        assertEquals(300, resumed.getAlreadDownloadSize());
        assertEquals(2, store.getTask(7).getStatus());
        assertFalse(manager.tasksCacheMap.containsKey(8L));
        assertNull(store.getTask(8));
        assertTrue(store.querySlice(8).isEmpty());
        // Task 9 is stored under the manager name icons, so this manager, named scenario, does not
        // restore it.
        assertFalse(manager.tasksCacheMap.containsKey(9L));

        manager.restoreAllTasks();
        // A second restore keeps the object already in the cache instead of loading a new one.
        assertSame(resumed, manager.tasksCacheMap.get(7L));
    }

    @Test
    public void aNewTaskNeedsAFileNotAlreadyBeingDownloaded() {
        saved(7, 2, "/data/a.zip", "scenario");
        DownloadManagerImpl manager = new DownloadManagerImpl();
        manager.name = "scenario";
        manager.setDataSource(store);
        manager.restoreAllTasks();

        assertRejected(manager, null, "task is null");
        DownloadTaskBean bean = new DownloadTaskBean();
        bean.setUrls(Collections.singletonList("https://example.org/f"));
        // A path of a single space counts as missing and gets the same message as no path at all.
        bean.setFilePath(" ");
        assertRejected(manager, bean, "task filePath is null");
        bean.setFilePath("/data/a.zip");
        // This path equals that of restored task 7, so the new bean is refused as a repeat.
        assertRejected(manager, bean, "task repeat: taskId or fileName repeat");
    }

    @Test
    public void aBrokenTaskLoadedOnDemandIsCancelledLikeOnRestore() {
        saved(8, 4, "/data/b.zip", "scenario", 50);
        DownloadManagerImpl manager = new DownloadManagerImpl();
        manager.name = "scenario";
        manager.setDataSource(store);

        // Task 8 is not cached, so getTask loads it from the store. Its status 4 gets it cancelled
        // just as restore would, deleting the record and its slices.
        manager.getTask(8);

        assertFalse(manager.tasksCacheMap.containsKey(8L));
        assertNull(store.getTask(8));
        assertTrue(store.querySlice(8).isEmpty());
    }
}
