package cafebabe;

/**
 * 查询数据的基类
 *
 */
public abstract class PooledObject<T> {
    public final String sql;
    public final String[] parameters;
    public final PoolOwner<T, ?> dao;
    public final QueryDaoAccess<T> queryBuilder;
    /**
     * Records the thread that built this query. The constructor runs on that thread.
     */
    public final Thread ownerThread;

    /**
     * 构造方法
     *
     * @param dao dao
     * @param sql sql
     * @param parameters parameters
     */
    public PooledObject(PoolOwner<T, ?> dao, String sql, String[] parameters) {
        this.dao = dao;
        // The query builder wraps the same dao passed in.
        this.queryBuilder = new QueryDaoAccess<>(dao);
        this.sql = sql;
        this.parameters = parameters;
        this.ownerThread = Thread.currentThread();
    }
}
