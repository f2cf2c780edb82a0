/*
 * Base class for greenDAO query objects. It holds the DAO, the raw SQL, its parameter array and an
 * InternalQueryDaoAccess built from the DAO, all fixed at construction.
 */
package cafebabe;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.InternalQueryDaoAccess;

/**
 * 查询数据的基类
 *
 */
public abstract class PooledObject<T> {
    public final String sql;
    public final String[] parameters;
    public final AbstractDao<T, ?> dao;
    public final InternalQueryDaoAccess<T> queryBuilder;
    public final Thread ownerThread;

    /**
     * 构造方法
     *
     * @param dao dao
     * @param sql sql
     * @param parameters parameters
     */
    public PooledObject(AbstractDao<T, ?> dao, String sql, String[] parameters) {
        this.dao = dao;
        this.queryBuilder = new InternalQueryDaoAccess<>(dao);
        this.sql = sql;
        this.parameters = parameters;
        // The thread that ran the constructor is kept as ownerThread for the object's lifetime.
        this.ownerThread = Thread.currentThread();
    }
}
