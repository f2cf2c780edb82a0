/*
 * Adapts an Android SQLiteDatabase to the DatabaseAdapter interface by forwarding each call
 * unchanged; the one exception is that compiled statements are wrapped in a StatementWrapper.
 */
package cafebabe;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * 封装 SQLiteDatabase 的数据库实现类
 */
public class SqliteDatabaseWrapper implements DatabaseAdapter {
    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * 执行sql语句
     */
    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    /**
     * 编译sql语句
     */
    @Override
    public StatementAdapter compileStatement(String sql) {
        return new StatementWrapper(database.compileStatement(sql));
    }

    /**
     * 查询得到游标
     */
    @Override
    public Cursor rawQuery(String sql, String[] params) {
        // The returned Cursor stays open until the caller closes it.
        return database.rawQuery(sql, params);
    }

    /**
     * 获取原始数据库对象
     */
    @Override
    public Object getRawDatabase() {
        // Returns the wrapped SQLiteDatabase itself as an Object, so callers must cast it back
        // before using it.
        return database;
    }

    /**
     * 执行开启事务
     */
    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    /**
     * 设定事务操作已经成功
     */
    @Override
    public void setTransactionSuccessful() {
        // Under SQLiteDatabase rules, the transaction commits at endTransaction only if this was
        // called after beginTransaction; otherwise it is rolled back.
        database.setTransactionSuccessful();
    }

    /**
     * 判断是否已经被锁
     */
    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    /**
     * 结束事务操作
     */
    @Override
    public void endTransaction() {
        database.endTransaction();
    }
}
