/*
 * Keeps one pooled query object per thread for a greenDAO DAO, keyed by thread id and held under
 * weak references so that unused objects can be collected. getForCurrentThread reuses the calling
 * thread's object after resetting its parameters to values. If there is none, it prunes cleared
 * entries and then builds a new one.
 */
package cafebabe;

import org.greenrobot.greendao.AbstractDao;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ThreadLocalPool<T, Q extends PooledObject<T>> {
    public final AbstractDao<T, ?> owner;
    public final String[] values;
    public final Map<Long, WeakReference<Q>> instances;
    public final String name;

    public ThreadLocalPool(AbstractDao<T, ?> owner, String name, String[] values) {
        this.owner = owner;
        this.name = name;
        this.values = values;
        this.instances = new HashMap();
    }

    public void removeClearedReferences() {
        synchronized (this.instances) {
            Iterator<Map.Entry<Long, WeakReference<Q>>> it = this.instances.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, WeakReference<Q>> next = it.next();
                if (next.getValue().get() == null) {
                    it.remove();
                }
            }
        }
    }

    public Q getForCurrentThread() {
        long id = Thread.currentThread().getId();
        synchronized (this.instances) {
            Q result;
            WeakReference<Q> weakResult = this.instances.get(id);
            result = weakResult != null ? weakResult.get() : null;
            if (result == null) {
                removeClearedReferences();

                // The subclass must be a PooledInstance.Factory. The new object gets a clone of
                // values, so it does not share the values array.
                PooledInstance.Factory factory = (PooledInstance.Factory) this;
                result = (Q) new PooledInstance(factory, factory.owner, factory.name, (String[]) factory.values.clone(),
                        factory.extraFirst, factory.extraSecond, null);
                this.instances.put(id, new WeakReference(result));
            } else {
                // Copies values.length entries, so parameters must be at least that long; for
                // example, 3 values overwrite slots 0 to 2.
                System.arraycopy(this.values, 0, result.parameters, 0, this.values.length);
            }
            return result;
        }
    }
}
