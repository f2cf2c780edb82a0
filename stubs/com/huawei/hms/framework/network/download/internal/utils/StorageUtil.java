// Stand-in for the HMS download SDK StorageUtil (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;
import com.huawei.hms.framework.network.download.internal.storage.TmpDownloadSlice;
import com.huawei.hms.framework.network.download.internal.storage.TmpDownloadTask;

/**
 * Moves tasks and slices between their working form and their table rows.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    /**
     * Binds the 15 task columns, in the order of the insert and update statements.
     */
    public static void toRecord(SQLiteStatement statement, TmpDownloadTask task) {
        statement.bindLong(1, task.getId());
        bindString(statement, 2, task.getName());
        statement.bindLong(3, task.getProgress());
        statement.bindLong(4, task.getFileSize());
        statement.bindLong(5, task.getBakFileSize());
        statement.bindLong(6, task.getAlreadyDownloadSize());
        bindString(statement, 7, task.getFilePath());
        statement.bindLong(8, task.getDownloadRate());
        bindString(statement, 9, task.getComment());
        statement.bindLong(10, task.getStatus());
        statement.bindLong(11, task.isInterrupt() ? 1 : 0);
        statement.bindLong(12, task.getInterruptReason());
        bindString(statement, 13, task.getFileSha256());
        statement.bindLong(14, task.getStartPostition());
        bindString(statement, 15, task.getManagerName());
    }

    private static void bindString(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public static void toBean(Cursor cursor, TmpDownloadTask task) {
        task.setId(cursor.getLong(cursor.getColumnIndexOrThrow("taskId")));
        task.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        task.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
        task.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("fileSize")));
        task.setBakFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("bakFileSize")));
        task.setAlreadyDownloadSize(cursor.getLong(cursor.getColumnIndexOrThrow("alreadyDownloadSize")));
        task.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("filePath")));
        task.setDownloadRate(cursor.getInt(cursor.getColumnIndexOrThrow("downloadRate")));
        task.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
        task.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
        task.setInterrupt(cursor.getInt(cursor.getColumnIndexOrThrow("isInterrupt")) != 0);
        task.setInterruptReason(cursor.getInt(cursor.getColumnIndexOrThrow("interruptReason")));
        task.setFileSha256(cursor.getString(cursor.getColumnIndexOrThrow("fileSha256")));
        task.setStartPostition(cursor.getLong(cursor.getColumnIndexOrThrow("startPostition")));
        task.setManagerName(cursor.getString(cursor.getColumnIndexOrThrow("manager")));
    }

    public static DownloadTask changeToTask(TmpDownloadTask row) {
        DownloadTask task = new DownloadTask();
        task.setId(row.getId());
        task.setName(row.getName());
        task.setProgress(row.getProgress());
        task.setFileSize(row.getFileSize());
        task.setBackupFileSize(row.getBakFileSize());
        task.setAlreadDownloadSize(row.getAlreadyDownloadSize());
        task.setFilePath(row.getFilePath());
        task.setDownloadRate(row.getDownloadRate());
        task.setComment(row.getComment());
        task.setStatus(row.getStatus());
        task.setInterrupt(row.isInterrupt(), row.getInterruptReason());
        task.setSha256(row.getFileSha256());
        task.setStartPostition(row.getStartPostition());
        task.setManagerName(row.getManagerName());
        return task;
    }

    public static TmpDownloadTask changeToTaskDB(DownloadTask task) {
        TmpDownloadTask row = new TmpDownloadTask();
        row.setId(task.getId());
        row.setName(task.getName());
        row.setProgress(task.getProgress());
        row.setFileSize(task.getFileSize());
        row.setBakFileSize(task.getBackupFileSize());
        row.setAlreadyDownloadSize(task.getAlreadDownloadSize());
        row.setFilePath(task.getFilePath());
        row.setDownloadRate(task.getDownloadRate());
        row.setComment(task.getComment());
        row.setStatus(task.getStatus());
        row.setInterrupt(task.isInterrupt());
        row.setInterruptReason(task.getInterruptReason());
        row.setFileSha256(task.getSha256());
        row.setStartPostition(task.getStartPostition());
        row.setManagerName(task.getManagerName());
        return row;
    }

    public static DownloadSlice changeToSlice(TmpDownloadSlice row) {
        DownloadSlice slice = new DownloadSlice(row.getTaskId(), row.getSliceId(), row.getStart(), row.getEnd());
        slice.setFinished(row.getFinished());
        slice.setManagerName(row.getManagerName());
        return slice;
    }

    public static TmpDownloadSlice changeToSliceDB(DownloadSlice slice) {
        TmpDownloadSlice row = new TmpDownloadSlice();
        row.setTaskId(slice.getTaskId());
        row.setSliceId(slice.getSliceId());
        row.setStart(slice.getStart());
        row.setEnd(slice.getEnd());
        row.setFinished(slice.getFinished());
        row.setManagerName(slice.getManagerName());
        return row;
    }
}
