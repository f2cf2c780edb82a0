/*
 * Abstract greenDAO list query that passes its DAO, SQL text and parameters to the pooled base
 * class.
 */
package cafebabe;

import org.greenrobot.greendao.AbstractDao;

public abstract class ListQuery<T> extends PooledObject<T> {
    public ListQuery(AbstractDao<T, ?> owner, String sql, String[] parameters, int i, int i2) {
        super(owner, sql, parameters);
    }
}
