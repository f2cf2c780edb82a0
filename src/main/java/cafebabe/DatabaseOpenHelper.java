/*
 * Bridges Android's SQLiteOpenHelper to greenDAO's Database type. The create, upgrade and
 * writable-database paths each wrap the platform SQLiteDatabase in a new StandardDatabase.
 * Subclasses override only the Database overloads, which do nothing by default.
 */
package cafebabe;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * 数据库打开帮助类: 把 SQLiteDatabase 包装成 Database 交给 onCreate / onUpgrade
 */
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
    public DatabaseOpenHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * 获取可写数据库
     */
    public Database getWritableDb() {
        // Returns a new wrapper on each call; SQLiteOpenHelper opens, creates or upgrades the
        // database on first use, so the Database overloads of onCreate and onUpgrade run from
        // here.
        return new StandardDatabase(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreate(new StandardDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(new StandardDatabase(db), oldVersion, newVersion);
    }

    /**
     * 创建数据表
     */
    public void onCreate(Database db) {
    }

    /**
     * 升级数据表
     */
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }
}
