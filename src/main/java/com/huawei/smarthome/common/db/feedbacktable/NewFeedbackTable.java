/*
 * Defines the SQLite schema for stored feedback records: the table name, one constant per column
 * and the create statement built from them. NewFeedbackTableAdvanced imports these constants for
 * its inserts, updates and queries, so renaming a column here renames it there too, but changes
 * nothing in a table already on disk.
 */
package com.huawei.smarthome.common.db.feedbacktable;

import android.database.sqlite.SQLiteDatabase;

/**
 * 反馈记录表: the columns of one NewFeedbackInfo row.
 */
public final class NewFeedbackTable {
    public static final String TABLE_NAME = "new_feedback";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TASK_ID = "taskId";
    public static final String COLUMN_ROOT_QUESTION_ID = "rootQuestionId";
    public static final String COLUMN_QUESTION_ID = "questionId";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_APP_ID = "appId";
    public static final String COLUMN_IS_LOGCAT = "isLogcat";
    public static final String COLUMN_SCORE = "score";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_QUESTION_DATE = "questionDate";
    public static final String COLUMN_FREQUENCY = "frequency";
    public static final String COLUMN_QUESTION_TYPE = "questionType";
    public static final String COLUMN_FILE_PATH = "filePath";
    public static final String COLUMN_RECORD_TYPE = "recordType";
    public static final String COLUMN_IS_REPORT = "isReport";
    public static final String COLUMN_QUESTION_TYPE_FROM_OTHERS = "questionTypeFromOthers";

    /**
     * Because of if not exists, running this on a database that already has the table keeps the
     * old table and its rows unchanged. isLogcat and isReport are integer columns that hold 1 or 0
     * for a boolean.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_TASK_ID + " text," + COLUMN_ROOT_QUESTION_ID + " text," + COLUMN_QUESTION_ID + " text,"
        + COLUMN_STATUS + " text," + COLUMN_CONTENT + " text," + COLUMN_EMAIL + " text,"
        + COLUMN_APP_ID + " text," + COLUMN_IS_LOGCAT + " integer," + COLUMN_SCORE + " integer,"
        + COLUMN_TYPE + " integer," + COLUMN_QUESTION_DATE + " text," + COLUMN_FREQUENCY + " text,"
        + COLUMN_QUESTION_TYPE + " text," + COLUMN_FILE_PATH + " text," + COLUMN_RECORD_TYPE + " integer,"
        + COLUMN_IS_REPORT + " integer," + COLUMN_QUESTION_TYPE_FROM_OTHERS + " text)";

    /**
     * Holds only constants and a static method, so it is never instantiated.
     */
    private NewFeedbackTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // A null database is skipped without error.
        if (db != null) {
            db.execSQL(CREATE_TABLE_SQL);
        }
    }
}
