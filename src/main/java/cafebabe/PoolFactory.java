/*
 * Builds object pools that create an instance when the backing pool is empty and reset it on
 * release. Both factory methods wrap an androidx SynchronizedPool in FactoryPool. createPool pairs
 * a caller's Factory with a reset that does nothing. createListPool uses a fixed size of 20 with
 * ListFactory and ListResetter. For StateHolder objects, FactoryPool sets the isReleased flag of
 * their ReleaseChecker on every acquire and release, so a holder can tell whether it is still
 * checked out.
 */
package cafebabe;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.List;

/**
 * 对象池工厂
 */
public final class PoolFactory {
    /**
     * 标准缓存大小为20
     */
    private static final int DEFAULT_POOL_SIZE = 20;
    /**
     * Shared reset step that leaves the object untouched; it is typed as Object so newNoOpResetter
     * can hand it out for any element type.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    /**
     * 创建对象池
     *
     * @param size    缓存大小
     * @param factory 对象创建
     * @return 获取
     */
    @NonNull
    public static <T extends StateHolder> Pools.Pool<T> createPool(int size, @NonNull Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
        Resetter<T> resetter = newNoOpResetter();
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * 创建List对象池
     *
     * @return 获取
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool() {
        int size = DEFAULT_POOL_SIZE;
        Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(size);
        Factory<List<T>> factory = new ListFactory();
        Resetter<List<T>> resetter = new ListResetter();
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * The unchecked cast cannot fail at run time, because reset ignores its argument and generics
     * are erased.
     */
    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> newNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * 带创建与重置功能的对象池
     *
     * @param <T> 类型
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty backing pool returns null, which is the signal to build a fresh instance
            // through the factory.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    String logStr = SharedHelpers.newBuilderFrom("Created new ")
                            .append(result.getClass())
                            .toString();
                    Log.v("FactoryPools", logStr);
                }
            }
            // Requires getStateHolder to return a ReleaseChecker.DefaultChecker; any other
            // ReleaseChecker makes this cast throw ClassCastException.
            if (result instanceof StateHolder) {
                ((ReleaseChecker.DefaultChecker) ((StateHolder) result).getStateHolder()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set and the object reset before it goes back in the pool; pool.release
            // returns false when the pool is already full, and the pool then does not keep the
            // instance.
            if (instance instanceof StateHolder) {
                ((ReleaseChecker.DefaultChecker) ((StateHolder) instance).getStateHolder()).isReleased = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * 对象创建
     *
     * @param <T> 类型
     */
    public interface Factory<T> {
        /**
         * 给指定的类型创建内部对象
         *
         * @return 类型
         */
        T create();
    }

    /**
     * 对象重置接口
     *
     * @param <T> 类型
     */
    public interface Resetter<T> {
        /**
         * 重置内部对象
         *
         * @param object 类型
         */
        void reset(@NonNull T object);
    }

    /**
     * 返回{@link ReleaseChecker} 对象的接口
     */
    public interface StateHolder {
        /**
         * 返回{@link ReleaseChecker} 对象
         *
         * @return 对象
         */
        @NonNull
        ReleaseChecker getStateHolder();
    }
}
