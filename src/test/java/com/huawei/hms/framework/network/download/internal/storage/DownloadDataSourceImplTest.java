/*
 * Exercises slice and task rows in DownloadDataSourceImpl against the application's database. It
 * covers insert, update, lookup by task and slice id, deletion of one slice, and removal grouped
 * by manager name. Tasks and slices carry a manager name, and an empty or null name is expected to
 * act on every manager.
 */
package com.huawei.hms.framework.network.download.internal.storage;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DownloadDataSourceImplTest {
    /**
     * Each test instance gets its own store, which is closed after the test.
     */
    private final DownloadDataSourceImpl store = new DownloadDataSourceImpl(RuntimeEnvironment.getApplication());

    @After
    public void closeTheDatabase() {
        store.close();
    }

    private static DownloadSlice slice(long taskId, long sliceId, long start, long end, String manager) {
        DownloadSlice slice = new DownloadSlice(taskId, sliceId, start, end);
        slice.setManagerName(manager);
        return slice;
    }

    private static DownloadTask task(long id, String path, String manager) {
        DownloadTask task = new DownloadTask(path, new ArrayList<>(Collections.singletonList("https://example.org/f")),
            2048, path, "ab");
        task.setId(id);
        task.setManagerName(manager);
        return task;
    }

    /**
     * Renders a slice as taskId:sliceId:start-end/finished@manager, so one assertion checks every
     * stored field.
     */
    private static String range(DownloadSlice slice) {
        return slice.getTaskId() + ":" + slice.getSliceId() + ":" + slice.getStart() + "-" + slice.getEnd() + "/"
            + slice.getFinished() + "@" + slice.getManagerName();
    }

    @Test
    public void savedSlicesComeBackPerTaskWithTheirProgressForAResume() {
        store.inserSlice(slice(3, 0, 0, 1023, "scenario"));
        store.inserSlice(slice(3, 1, 1024, 2047, "scenario"));
        store.inserSlice(slice(2, 0, 0, 99, "icons"));

        DownloadSlice done = slice(3, 1, 1024, 2047, "scenario");
        // updateSlice matches on task id 3 and slice id 1 and stores finished = 512, which leaves
        // slice 0 at 0.
        done.setFinished(512);
        store.updateSlice(done);

        assertEquals(2, store.querySlice(3).size());
        assertEquals("3:1:1024-2047/512@scenario", range(store.getSlice(3, 1)));
        assertEquals("3:0:0-1023/0@scenario", range(store.getSlice(3, 0)));

        store.deleteSlice(3, 0);
        assertNull(store.getSlice(3, 0));
        assertEquals(1, store.querySlice(3).size());

        // Removing the icons manager's slices leaves task 3's remaining slice; the empty name then
        // removes the rest.
        store.destroySlice("icons");
        assertTrue(store.querySlice(2).isEmpty());
        assertEquals(1, store.querySlice(3).size());
        store.destroySlice("");
        assertTrue(store.querySlice(3).isEmpty());
    }

    @Test
    public void tasksAreKeptPerManagerAndAnEmptyManagerMeansAll() {
        // Inserts two tasks under two managers in one batch.
        store.insertTask(Arrays.asList(task(7, "/data/a.zip", "scenario"), task(8, "/data/b.png", "icons")));

        assertEquals(Collections.singletonList("/data/a.zip"), store.queryFilePath("scenario"));
        // A null manager returns the paths of both tasks.
        assertEquals(2, store.queryFilePath(null).size());
        assertEquals(1, store.queryTask("icons").size());
        assertEquals("/data/b.png", store.getTask(8).getFilePath());

        store.destroyTask("scenario");
        assertNull(store.getTask(7));
        // After the scenario tasks are dropped, an empty name lists what remains across all
        // managers.
        assertEquals(Collections.singletonList("/data/b.png"), store.queryFilePath(""));
    }
}
