/*
 * Checks how DownloadDataSourceImpl opens its database. savedInCredentialStorage writes a task row
 * straight into DownloadData.db at the application's ordinary database path. The first store built
 * with a context is expected to move those rows into device-protected storage and delete the old
 * file, and later stores read only the moved copy. A store built with a null context is expected
 * to accept every call and answer empty.
 */
package com.huawei.hms.framework.network.download.internal.storage;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;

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
public class DownloadDataSourceImplSetupTest {
    private static DownloadTask task(long id, String path) {
        DownloadTask task = new DownloadTask(path, new ArrayList<>(Collections.singletonList("https://example.org/f")),
            2048, path, "ab");
        task.setId(id);
        task.setManagerName("scenario");
        return task;
    }

    /** Writes a task row the way builds before the move did: into credential-protected storage. */
    private static void savedInCredentialStorage(Context app, DownloadTask task) {
        DownloadDataSourceImpl legacy = new DownloadDataSourceImpl(null);
        // Sets dbWrite directly to a database opened at the context's ordinary path with version
        // 1, bypassing the location the constructor would choose.
        legacy.dbWrite = new DownloadDataDbHelper(app, "DownloadData.db", null, 1).getWritableDatabase();
        legacy.insertTask(task);
        legacy.close();
    }

    @Test
    public void savedDownloadsMoveToDeviceProtectedStorageOnceAndAreFoundThereAfterwards() {
        Context app = RuntimeEnvironment.getApplication();
        savedInCredentialStorage(app, task(7, "/data/a.zip"));

        // Opening a store with the context moves task 7 across and deletes the old file.
        DownloadDataSourceImpl moved = new DownloadDataSourceImpl(app);
        assertEquals("/data/a.zip", moved.getTask(7).getFilePath());
        assertFalse(app.getDatabasePath("DownloadData.db").exists());
        moved.insertTask(task(8, "/data/b.zip"));
        moved.close();

        // A row written to the old location after the move is not picked up, so the reopened store
        // lists only a and b, not c.
        savedInCredentialStorage(app, task(9, "/data/c.zip"));
        DownloadDataSourceImpl reopened = new DownloadDataSourceImpl(app);
        assertEquals(Arrays.asList("/data/a.zip", "/data/b.zip"), reopened.queryFilePath("scenario"));
        reopened.close();
    }

    @Test
    public void withoutAContextTheStoreKeepsNothingAndAnswersEmpty() {
        // Every write below must finish without throwing, and every read afterwards must return
        // null or an empty list.
        DownloadDataSourceImpl store = new DownloadDataSourceImpl(null);
        DownloadSlice slice = new DownloadSlice(7, 0, 0, 99);
        store.insertTask(task(7, "/data/a.zip"));
        store.insertTask(Collections.singletonList(task(8, "/data/b.zip")));
        store.updateTask(task(7, "/data/a.zip"));
        store.inserSlice(slice);
        store.updateSlice(slice);
        store.deleteSlice(7, 0);
        store.deleteSlice(7);
        store.deleteTask(7);
        store.destroySlice("scenario");
        store.destroyTask("scenario");
        store.close();

        assertNull(store.getTask(7));
        assertNull(store.getSlice(7, 0));
        assertTrue(store.querySlice(7).isEmpty());
        assertTrue(store.queryTask("scenario").isEmpty());
        assertTrue(store.queryFilePath(null).isEmpty());
    }
}
