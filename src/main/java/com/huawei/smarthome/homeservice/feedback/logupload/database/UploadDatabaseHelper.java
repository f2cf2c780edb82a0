/*
 * Opens the SQLite database feedback_upload.db at schema version 2 and defines its one table,
 * feedback_log_upload, which records log-upload tasks by file path, feedback package name,
 * transaction id and task creation time. SQLiteOpenHelper calls onCreate for a new database and
 * onUpgrade when the stored version is lower. Both methods log any SQLException instead of
 * throwing it.
 */
package com.huawei.smarthome.homeservice.feedback.logupload.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

/**
 * 日志上传跟踪表管理类
 *
 */
public class UploadDatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "feedback_upload.db";

    /**
     * 构造方法
     *
     * @param context 上下文参数
     */
    public UploadDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The fragments join in order into a create-if-not-exists statement with _id as an
        // autoincrement key, then filePath, feedBackPackageName, transactionId and taskCreateTime;
        // each comma sits inside the type fragment before the next name, so a new column needs its
        // own type fragment with that separator.
        StringBuilder sb = SharedHelpers.newBuilder(10, "create table if not exists ", "feedback_log_upload", "(", "_id");
        SharedHelpers.appendAll(sb, " integer primary key autoincrement,", "filePath", " NVARCHAR(256),", "feedBackPackageName");
        SharedHelpers.appendAll(sb, " NVARCHAR(256),", "transactionId", " Long,", "taskCreateTime");
        sb.append(" Long");
        sb.append(")");
        if (sqLiteDatabase != null) {
            try {
                sqLiteDatabase.execSQL(sb.toString());
            } catch (SQLException exception) {
                AppLogger.error(true, "LoguploadTable", new Object[]{"create table error"});
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (sqLiteDatabase != null) {
            // The four ALTER statements share one try block and do not look at oldVersion, so if
            // one fails, for example because its column already exists, the statements after it
            // are skipped and the failure is only logged.
            try {
                sqLiteDatabase.execSQL(
                        "alter table feedback_log_upload ADD COLUMN filePath NVARCHAR(256);");
                sqLiteDatabase.execSQL(
                        "alter table feedback_log_upload ADD COLUMN taskCreateTime Long;");
                sqLiteDatabase.execSQL(
                        "alter table feedback_log_upload ADD COLUMN feedBackPackageName NVARCHAR(256);");
                sqLiteDatabase.execSQL(
                        "alter table feedback_log_upload ADD COLUMN transactionId Long;");
            } catch (SQLException exception) {
                AppLogger.error(true, DATABASE_NAME, new Object[]{"onUpgrade:invalid table feedback_log_upload"});
            }
        }
    }
}
