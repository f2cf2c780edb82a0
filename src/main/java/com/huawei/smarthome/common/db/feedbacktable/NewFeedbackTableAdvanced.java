/*
 * Moves NewFeedbackInfo records in and out of the new_feedback table: toValues turns a record into
 * column values for insert and update, and fromCursor builds a record back from each row a query
 * returns. Each public method taking a DatabaseHelper gets the database from it and calls
 * closeDatabase in a finally block, so the database is closed even when the statement throws. The
 * overload taking a SQLiteDatabase leaves opening and closing to its caller.
 */
package com.huawei.smarthome.common.db.feedbacktable;

import static com.huawei.smarthome.common.db.feedbacktable.NewFeedbackTable.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of NewFeedbackTable through the shared DatabaseHelper; every call
 * opens the database and closes it again.
 */
public final class NewFeedbackTableAdvanced {
    private NewFeedbackTableAdvanced() {
    }

    /**
     * For a caller that already holds an open database, which stays open afterwards.
     */
    public static void createTable(SQLiteDatabase db) {
        NewFeedbackTable.createTable(db);
    }

    public static void createTable(DatabaseHelper helper) {
        try {
            NewFeedbackTable.createTable(helper.getDatabase());
        } finally {
            helper.closeDatabase();
        }
    }

    public static void delete(DatabaseHelper helper) {
        try {
            // A null where clause deletes every row of the table.
            helper.getDatabase().delete(TABLE_NAME, null, null);
        } finally {
            helper.closeDatabase();
        }
    }

    /**
     * @return the new row id, or -1 when the insert failed
     */
    public static long insert(DatabaseHelper helper, NewFeedbackInfo info) {
        try {
            // toValues leaves out _id, so SQLite assigns the next key, which is the id this
            // returns.
            return helper.getDatabase().insert(TABLE_NAME, null, toValues(info));
        } finally {
            helper.closeDatabase();
        }
    }

    public static void updateNew(DatabaseHelper helper, NewFeedbackInfo info) {
        try {
            // The row is chosen by the record's database id; since _id is not among the values,
            // the key stays unchanged, and when no row has that id nothing is written.
            helper.getDatabase().update(TABLE_NAME, toValues(info), COLUMN_ID + " = ?",
                new String[]{String.valueOf(info.getDatabaseId())});
        } finally {
            helper.closeDatabase();
        }
    }

    /**
     * @return every stored record, newest first
     */
    public static List<NewFeedbackInfo> search(DatabaseHelper helper) {
        List<NewFeedbackInfo> list = new ArrayList<>();
        // Sorting by _id descending puts the most recently inserted record first, as the
        // autoincrement key only grows. The try-with-resources closes the cursor before the
        // finally block closes the database.
        try (Cursor cursor = helper.getDatabase().query(TABLE_NAME, null, null, null, null, null,
            COLUMN_ID + " desc")) {
            // A null cursor leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } finally {
            helper.closeDatabase();
        }
        return list;
    }

    private static ContentValues toValues(NewFeedbackInfo info) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TASK_ID, info.getTaskId());
        values.put(COLUMN_ROOT_QUESTION_ID, info.getRootQuestionId());
        values.put(COLUMN_QUESTION_ID, info.getQuestionId());
        values.put(COLUMN_STATUS, info.getStatus());
        values.put(COLUMN_CONTENT, info.getContent());
        values.put(COLUMN_EMAIL, info.getEmail());
        values.put(COLUMN_APP_ID, info.getFeedbackAppId());
        // Booleans are stored as 1 or 0 in the integer columns.
        values.put(COLUMN_IS_LOGCAT, info.isLogcat() ? 1 : 0);
        values.put(COLUMN_SCORE, info.getScore());
        values.put(COLUMN_TYPE, info.getType());
        values.put(COLUMN_QUESTION_DATE, info.getQuestionDate());
        values.put(COLUMN_FREQUENCY, info.getFrequency());
        values.put(COLUMN_QUESTION_TYPE, info.getQuestionType());
        values.put(COLUMN_FILE_PATH, info.getFilePath());
        values.put(COLUMN_RECORD_TYPE, info.getRecordType());
        values.put(COLUMN_IS_REPORT, info.isReport() ? 1 : 0);
        values.put(COLUMN_QUESTION_TYPE_FROM_OTHERS, info.getQuestionTypeFromOthers());
        return values;
    }

    private static NewFeedbackInfo fromCursor(Cursor cursor) {
        NewFeedbackInfo info = new NewFeedbackInfo();
        // Each column is found by name, so the order of columns in the table does not matter.
        info.setDbId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        info.setTaskId(cursor.getString(cursor.getColumnIndex(COLUMN_TASK_ID)));
        info.setRootQuestionId(cursor.getString(cursor.getColumnIndex(COLUMN_ROOT_QUESTION_ID)));
        info.setQuestionId(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_ID)));
        info.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_STATUS)));
        info.setContent(cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT)));
        info.setEmail(cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL)));
        info.setFeedbackAppId(cursor.getString(cursor.getColumnIndex(COLUMN_APP_ID)));
        // Only a stored 1 reads back as true; 0 or any other number gives false, the inverse of
        // the 1 or 0 that toValues writes.
        info.setLogcat(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_LOGCAT)) == 1);
        info.setScore(cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE)));
        info.setType(cursor.getInt(cursor.getColumnIndex(COLUMN_TYPE)));
        info.setQuestionDate(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_DATE)));
        info.setFrequency(cursor.getString(cursor.getColumnIndex(COLUMN_FREQUENCY)));
        info.setQuestionType(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_TYPE)));
        info.setFilePath(cursor.getString(cursor.getColumnIndex(COLUMN_FILE_PATH)));
        info.setRecordType(cursor.getInt(cursor.getColumnIndex(COLUMN_RECORD_TYPE)));
        info.setReport(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_REPORT)) == 1);
        info.setQuestionTypeFromOthers(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_TYPE_FROM_OTHERS)));
        return info;
    }
}
