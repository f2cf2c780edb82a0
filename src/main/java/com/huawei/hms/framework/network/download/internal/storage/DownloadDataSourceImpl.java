/*
 * Stores download tasks and their slices as rows in the download_task and download_slice tables of
 * one SQLite database, and getInstance hands out a single shared instance. The constructor opens
 * the writable handle once, first moving the database file into device-protected storage on API 24
 * and above. Every other method checks that handle first, so if opening failed, writes do nothing
 * and queries return an empty list or null. Each write compiles a statement, binds values inside a
 * transaction and ends the transaction in finally; SQL errors are logged and swallowed, never
 * thrown. Domain objects pass through StorageUtil to and from row beans before binding and after
 * reading, and close() nulls the handle so later calls act as if the database were unavailable.
 */
package com.huawei.hms.framework.network.download.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.download.internal.utils.StorageUtil;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理器
 *
 */
public class DownloadDataSourceImpl extends DownloadDataSource {
    public static final String TAG = "DownloadDataSourceImpl";

    /**
     * Name of the SharedPreferences file that records the move. The key is the database file name,
     * and it is set to true only after a successful move, so the move is attempted until it
     * succeeds once.
     */
    public static final String MOVE_TO_DE_RECORDS = "download_move2DE_records";

    /**
     * Version passed to DownloadDataDbHelper when the database is opened.
     */
    public static int dataBaseVersion = 1;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    public static volatile DownloadDataSourceImpl sDownloadDataSourceImpl;

    /**
     * The only database handle the methods use. It is null when the context was null, when opening
     * threw, or after close().
     */
    public SQLiteDatabase dbWrite;

    /**
     * With a null context the constructor returns early and dbWrite stays null, so every method on
     * this instance takes its unavailable branch.
     */
    public DownloadDataSourceImpl(Context context) {
        if (context == null) {
            Logger.e(TAG, "context is null, must call init method to set context");
            return;
        }
        Context localContext = context;
        // Device-protected storage and createDeviceProtectedStorageContext exist only from API 24,
        // so older devices keep the database in the normal credential-protected location.
        if (Build.VERSION.SDK_INT >= 24) {
            Context deContext = context.createDeviceProtectedStorageContext();
            //copy to the user_de
            SharedPreferences moveFileSp = deContext.getSharedPreferences(MOVE_TO_DE_RECORDS, 0);
            boolean isMoved = moveFileSp.getBoolean("DownloadData.db", false);
            if (!isMoved) {
                // If moveDatabaseFrom returns false, no flag is written and localContext stays the
                // original context, so the database opens at its old location and the move is
                // tried again on the next construction.
                if (deContext.moveDatabaseFrom(context, "DownloadData.db")) {
                    SharedPreferences.Editor editor = moveFileSp.edit();
                    editor.putBoolean("DownloadData.db", true);
                    // apply() writes the flag asynchronously; the database has already been moved,
                    // so only the record of it is deferred.
                    editor.apply();
                    HiAppLog.i(TAG, "the package file has moved to user_de");
                    localContext = deContext;
                }
            } else {
                HiAppLog.i(TAG, "the db has moved!");
                localContext = deContext;
            }
        } else {
            HiAppLog.i(TAG, "the version is smaller than 24");
        }

        // getWritableDatabase can throw SQLiteException, for example when the file cannot be
        // opened; the exception is logged and dbWrite is left null rather than failing
        // construction.
        try {
            DownloadDataDbHelper sqLiteOpenHelper = new DownloadDataDbHelper(localContext, "DownloadData.db", null, dataBaseVersion);
            dbWrite = sqLiteOpenHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            HiAppLog.w(TAG, "the sqlite is not available! and exception name =" + e.getClass()
                    .getSimpleName());
            HiAppLog.i(TAG, "this time for dbWriting, dbWrite == null");
        }
    }

    /**
     * Double-checked locking: the context is used only by the call that creates the instance, and
     * contexts passed on later calls are ignored.
     */
    public static DownloadDataSourceImpl getInstance(Context context) {
        if (sDownloadDataSourceImpl == null) {
            synchronized (DownloadDataSourceImpl.class) {
                if (sDownloadDataSourceImpl == null) {
                    sDownloadDataSourceImpl = new DownloadDataSourceImpl(context);
                }
            }
        }
        return sDownloadDataSourceImpl;
    }

    private boolean checkAvailableForDB() {
        if (dbWrite == null) {
            return false;
        }
        return true;
    }

    @Override
    public void close() {
        // Closing an unavailable database is skipped. After close, dbWrite is set to null, so
        // later calls fail the availability check and return early.
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        IoUtils.closeSecure(dbWrite);
        dbWrite = null;
    }

    /**
     * Deletes the single slice row matching both ids. Matching no rows is not an error.
     */
    @Override
    public void deleteSlice(long mTaskId, long mSliceId) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        try {
            sqLiteStatement = dbWrite.compileStatement("delete from download_slice where taskId =? AND sliceId =?");
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();
            sqLiteStatement.bindLong(1, mTaskId);
            sqLiteStatement.bindLong(2, mSliceId);
            sqLiteStatement.execute();
            // Without setTransactionSuccessful, endTransaction in finally rolls the delete back,
            // so a failed execute leaves the table unchanged.
            dbWrite.setTransactionSuccessful();
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            // The statement is closed before the transaction ends here. Some other methods use the
            // opposite order, and both orders release the same resources.
            IoUtils.closeSecure(sqLiteStatement);
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is deleteSlice");
            }
        }
    }

    /**
     * Removes only the task row. Its slice rows stay until deleteSlice(long) or destroySlice
     * removes them.
     */
    @Override
    public void deleteTask(long mTaskId) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        try {
            sqLiteStatement = dbWrite.compileStatement("delete from download_task where taskId =?");
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();
            sqLiteStatement.bindLong(1, mTaskId);
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLException e) {
            HiAppLog.i(TAG, "deleteTask is failed!");
        } finally {
            IoUtils.closeSecure(sqLiteStatement);
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is delete");
            }
        }
    }

    /**
     * A null or empty manager selects the unfiltered statement, so destroySlice("") clears every
     * slice of every manager, while destroySlice("a") deletes only rows whose manager is "a".
     */
    @Override
    public void destroySlice(final String manager) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        String sql = StringUtils.isEmpty(manager) ? "delete from download_slice" : "delete from download_slice where manager =?";
        try {
            sqLiteStatement = dbWrite.compileStatement(sql);
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();
            // Binding happens only when the filtered SQL is used, because the unfiltered statement
            // has no placeholder at index 1.
            if (!StringUtils.isEmpty(manager)) {
                sqLiteStatement.bindString(1, manager);
            }
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(sqLiteStatement);
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is deleteSlice");
            }
        }
    }

    /**
     * Same selection rule as destroySlice: an empty or null manager deletes every task row,
     * otherwise only rows of that manager. Unlike destroySlice, it ends the transaction before
     * closing the statement.
     */
    @Override
    public void destroyTask(final String manager) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        String sql = StringUtils.isEmpty(manager) ? "delete from download_task" : "delete from download_task where manager =?";
        try {
            sqLiteStatement = dbWrite.compileStatement(sql);
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();
            if (!StringUtils.isEmpty(manager)) {
                sqLiteStatement.bindString(1, manager);
            }
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is destroy");
            }
            IoUtils.closeSecure(sqLiteStatement);
        }
    }

    /**
     * Returns the filePath of each task row, filtered by manager only when manager is non-empty.
     * Rows come back in the order the query yields them, and a failed query returns whatever was
     * collected before the error.
     */
    @Override
    public List<String> queryFilePath(final String manager) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return new ArrayList<>();
        }
        Cursor cursor = null;
        List<String> filePaths = new ArrayList<>();
        String[] projection = {"filePath"};
        String selection = null;
        String[] selectionArgs = null;
        if (!StringUtils.isEmpty(manager)) {
            selection = "manager =?";
            selectionArgs = new String[] {
                manager
            };
        }
        try {
            cursor = dbWrite.query("download_task", projection, selection, selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is filePath because the projection holds only that column.
                    filePaths.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(cursor);
        }
        return filePaths;
    }

    /**
     * Binds the bean into the fifteen-column insert; StorageUtil.toRecord must fill indices 1 to
     * 15 in the column order written in the SQL. A constraint failure is caught apart from other
     * SQL errors, logged under its own tag, and the row is not inserted.
     */
    public void insertTask(TmpDownloadTask downloadTask) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        try {
            sqLiteStatement = dbWrite.compileStatement("insert into download_task ( taskId,name,progress,fileSize,bakFileSize,alreadyDownloadSize,filePath,downloadRate,comment,status,isInterrupt,interruptReason,fileSha256,startPostition,manager ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();
            StorageUtil.toRecord(sqLiteStatement, downloadTask);
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            HiAppLog.i(" SQLiteTask", e.toString());
        } catch (SQLException e) {
            HiAppLog.i("SQLiteTask", e.toString());
        } finally {
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error!,this time is insert");
            }
            IoUtils.closeSecure(sqLiteStatement);
        }
    }

    /**
     * Unlike queryFilePath and the destroy methods, this always filters by manager and has no
     * branch for an empty manager.
     */
    @Override
    public List<DownloadTask> queryTask(final String manager) {
        Cursor cursor = null;
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return new ArrayList<>();
        }
        List<DownloadTask> downloadTasks = new ArrayList<>();
        String[] projection = null;
        String selection = "manager =?";
        String[] selectionArgs = new String[] {
            manager
        };
        try {
            TmpDownloadTask tmpDownloadTask = null;
            // A null projection reads every column, which StorageUtil.toBean needs to fill the
            // whole bean.
            cursor = dbWrite.query("download_task", projection, selection, selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    tmpDownloadTask = new TmpDownloadTask();
                    StorageUtil.toBean(cursor, tmpDownloadTask);
                    // Each row is read into a fresh TmpDownloadTask and converted immediately, so
                    // no bean is shared between rows.
                    downloadTasks.add(StorageUtil.changeToTask(tmpDownloadTask));
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(cursor);
        }
        return downloadTasks;
    }

    /**
     * Rewrites every column of the row whose taskId equals the converted bean's id. When no row
     * matches, nothing is written; the method does not insert a missing task.
     */
    @Override
    public void updateTask(DownloadTask downloadTask) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        TmpDownloadTask tmpDownloadTask = StorageUtil.changeToTaskDB(downloadTask);
        try {
            sqLiteStatement = dbWrite.compileStatement("update download_task set taskId =?,name =?,progress =?,fileSize =?,bakFileSize =?,alreadyDownloadSize =?,filePath =?,downloadRate =?,comment =?,status =?,isInterrupt =?,interruptReason =?,fileSha256 =?,startPostition =?,manager =? where taskId =?");
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();
            StorageUtil.toRecord(sqLiteStatement, tmpDownloadTask);
            // Index 16 is the WHERE placeholder; indices 1 to 15 were filled by toRecord, so the
            // row is keyed by the bean's own id and taskId is rewritten to that same value.
            sqLiteStatement.bindLong(16, tmpDownloadTask.getId());
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLException e) {
            HiAppLog.i(TAG, "updateTask is failed!");
        } finally {
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is update");
            }
            IoUtils.closeSecure(sqLiteStatement);
        }
    }

    /**
     * Returns null when the database is unavailable, when no row has this taskId, or when the
     * query throws. Only the first matching row is read.
     */
    @Override
    public DownloadTask getTask(long tmpTaskId) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return null;
        }
        HiAppLog.i(TAG, "get task from DB!");
        Cursor cursor = null;
        TmpDownloadTask tmpDownloadTask = null;
        String[] projection = null;
        String selection = "taskId =?";
        String[] selectionArgs = new String[] {
            Long.toString(tmpTaskId)
        };
        try {
            cursor = dbWrite.query("download_task", projection, selection, selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                tmpDownloadTask = new TmpDownloadTask();
                StorageUtil.toBean(cursor, tmpDownloadTask);
            }
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(cursor);

        }
        // Conversion runs after the cursor is closed, because the bean already holds all values
        // read from the row.
        if (tmpDownloadTask != null) {
            return StorageUtil.changeToTask(tmpDownloadTask);
        } else {
            return null;
        }
    }

    /**
     * Returns every slice row of the task as DownloadSlice objects, or an empty list when the
     * database is unavailable or nothing matches.
     */
    @Override
    public List<DownloadSlice> querySlice(long tmpTaskId) {
        Cursor cursor = null;
        List<DownloadSlice> downloadSlices = new ArrayList<>();
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return downloadSlices;
        }

        String selection = "taskId =?";
        String[] selectionArgs = new String[] {
            Long.toString(tmpTaskId)
        };
        try {
            cursor = dbWrite.query("download_slice", null, selection, selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    TmpDownloadSlice tmpDownloadSlice = new TmpDownloadSlice();
                    // The slice bean reads its own columns from the cursor, whereas task beans are
                    // filled through StorageUtil.toBean.
                    tmpDownloadSlice.toBean(cursor);
                    downloadSlices.add(StorageUtil.changeToSlice(tmpDownloadSlice));
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(cursor);
        }
        return downloadSlices;
    }

    /**
     * Inserts the six slice columns, which the bean's toRecord binds at indices 1 to 6. A
     * constraint failure is swallowed without any log line, and other SQL errors are logged.
     */
    @Override
    public void inserSlice(DownloadSlice downloadSlice) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        TmpDownloadSlice tmpDownloadSlice = StorageUtil.changeToSliceDB(downloadSlice);
        SQLiteStatement sqLiteStatement = null;

        try {
            sqLiteStatement = dbWrite.compileStatement("insert into download_slice ( taskId,sliceId,start,end,finished,manager ) VALUES (?,?,?,?,?,?)");
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();

            tmpDownloadSlice.toRecord(sqLiteStatement);
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            e.toString();
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is inserSlice");
            }
            IoUtils.closeSecure(sqLiteStatement);
        }
    }

    /**
     * Updates the slice matched by taskId and sliceId to the bean's values. When no row matches,
     * nothing is inserted.
     */
    @Override
    public void updateSlice(DownloadSlice downloadSlice) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        TmpDownloadSlice tmpDownloadSlice = StorageUtil.changeToSliceDB(downloadSlice);
        try {
            sqLiteStatement = dbWrite.compileStatement("update download_slice set taskId =?,sliceId =?,start=?,end =?,finished =?,manager =? where taskId =? AND sliceId =?");
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();

            tmpDownloadSlice.toRecord(sqLiteStatement);
            // Indices 7 and 8 are the WHERE placeholders and take the key from the same bean, so a
            // slice can be updated but never moved to another key this way.
            sqLiteStatement.bindLong(7, tmpDownloadSlice.getTaskId());
            sqLiteStatement.bindLong(8, tmpDownloadSlice.getSliceId());
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(sqLiteStatement);
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is deleteSlice");
            }
        }
    }

    /**
     * Returns the first slice with both ids, or null when the database is unavailable, nothing
     * matches or the query throws. Conversion runs after the cursor is closed.
     */
    @Override
    public DownloadSlice getSlice(final long mTaskId, final long sliceId) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return null;
        }
        Cursor cursor = null;
        TmpDownloadSlice tmpDownloadSlice = null;
        String selection = "taskId =? and sliceId =?";
        String[] selectionArgs = new String[] {
            Long.toString(mTaskId), Long.toString(sliceId)
        };
        try {
            cursor = dbWrite.query("download_slice", null, selection, selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                tmpDownloadSlice = new TmpDownloadSlice();
                tmpDownloadSlice.toBean(cursor);
            }
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(cursor);
        }
        DownloadSlice downloadSlice = null;
        if (tmpDownloadSlice != null) {
            downloadSlice = StorageUtil.changeToSlice(tmpDownloadSlice);
        }
        return downloadSlice;
    }

    /**
     * Converts to the row bean and delegates, so each task is inserted in its own transaction.
     */
    @Override
    public void insertTask(DownloadTask downloadTask) {
        insertTask(StorageUtil.changeToTaskDB(downloadTask));
    }

    /**
     * Inserts one task at a time, each in its own transaction. A task that fails to insert is
     * logged and skipped, and the loop continues with the rest.
     */
    @Override
    public void insertTask(List<DownloadTask> downloadTasks) {
        for (DownloadTask downloadTask : downloadTasks) {
            insertTask(downloadTask);
        }
    }

    /**
     * Deletes every slice row of the task in one statement. It pairs with deleteTask, which
     * removes only the task row.
     */
    @Override
    public void deleteSlice(long tmpTaskId) {
        if (!checkAvailableForDB()) {
            HiAppLog.i(TAG, "the db is not available and return it");
            return;
        }
        SQLiteStatement sqLiteStatement = null;
        try {
            sqLiteStatement = dbWrite.compileStatement("delete from download_slice where taskId =?");
            dbWrite.beginTransaction();
            sqLiteStatement.clearBindings();
            sqLiteStatement.bindLong(1, tmpTaskId);
            sqLiteStatement.execute();
            dbWrite.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            HiAppLog.w(" SQLiteSlice ", e.toString());
        } catch (SQLException e) {
            HiAppLog.i(TAG, "queryTask is failed!");
        } finally {
            IoUtils.closeSecure(sqLiteStatement);
            try {
                dbWrite.endTransaction();
            } catch (SQLiteException e) {
                HiAppLog.i(TAG, "when endTransaction has error! this time is deleteSlice");
            }
        }
    }
}
