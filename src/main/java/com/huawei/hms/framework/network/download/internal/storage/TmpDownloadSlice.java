/*
 * Row form of one download slice for SQLite storage: taskId, sliceId, the start and end of its
 * range, the finished amount and the owning manager name. toBean reads a Cursor whose first six
 * columns follow that order, and toRecord binds the same six values to statement parameters 1 to
 * 6. Any query or insert statement used with it must list its columns in this exact sequence, or
 * values land in the wrong fields.
 */
package com.huawei.hms.framework.network.download.internal.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class TmpDownloadSlice {
    public long taskId = 0L;

    public long sliceId = 0L;

    public long start = 0L;

    public long end = 0L;

    public long finished = 0L;

    public String managerName = "";

    public TmpDownloadSlice() {
    }

    /**
     * The int arguments are widened to long; managerName is not a parameter and keeps its field
     * default.
     */
    public TmpDownloadSlice(int tmpTaskId, int tmpSliceId, int tmpStart, int tmpEnd, int tmpFinished) {
        taskId = tmpTaskId;
        sliceId = tmpSliceId;
        start = tmpStart;
        end = tmpEnd;
        finished = tmpFinished;
    }

    public long getEnd() {
        return end;
    }

    public long getFinished() {
        return finished;
    }

    public String getManagerName() {
        return managerName;
    }

    public long getSliceId() {
        return sliceId;
    }

    public long getStart() {
        return start;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setSliceId(long sliceId) {
        this.sliceId = sliceId;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * Reads by column index, not name, so the cursor must already be on a row and its columns 0 to
     * 5 must be in the order above.
     */
    public void toBean(Cursor cursor) {
        this.setTaskId(cursor.getLong(0));
        this.setSliceId(cursor.getLong(1));
        this.setStart(cursor.getLong(2));
        this.setEnd(cursor.getLong(3));
        this.setFinished(cursor.getLong(4));
        this.setManagerName(cursor.getString(5));
    }

    /**
     * Binds (taskId, sliceId, start, end, finished, managerName) to the statement.
     *
     * @param sqLiteStatement {@link SQLiteStatement}
     */
    public void toRecord(SQLiteStatement sqLiteStatement) {
        sqLiteStatement.bindLong(1, this.getTaskId());
        sqLiteStatement.bindLong(2, this.getSliceId());
        sqLiteStatement.bindLong(3, this.getStart());
        sqLiteStatement.bindLong(4, this.getEnd());
        sqLiteStatement.bindLong(5, this.getFinished());
        // SQLiteStatement.bindString rejects null, so managerName must be non-null at this point;
        // its field default is non-null, but setManagerName and toBean can replace it.
        sqLiteStatement.bindString(6, this.getManagerName());
    }

    @Override
    public String toString() {
        // managerName is left out of this text.
        return "TmpDownloadSlice taskId: " + taskId + " sliceId: " + sliceId + " start: " + start + " end: " + end + " finished: " + finished;
    }
}
