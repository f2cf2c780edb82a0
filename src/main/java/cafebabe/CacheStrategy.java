/*
 * Defines three fixed caching policies as anonymous subclasses, each answering four yes/no
 * predicates keyed on Glide's DataSource and EncodeStrategy. NONE answers false to all four.
 * NON_CACHED allows data caching and any source except the disk data cache and memory cache.
 * REMOTE_ONLY allows data and resource caching and treats only REMOTE sources as cacheable. It
 * allows encoding only for TRANSFORMED results that came from local data, or from the disk data
 * cache during a cache read.
 */
package cafebabe;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override // cafebabe.CacheStrategy
        public final boolean isDataCacheable() {
            return false;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isEncodeCacheable(boolean fromCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isResourceCacheable() {
            return false;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isSourceCacheable(DataSource dataSource) {
            return false;
        }
    };
    public static final CacheStrategy NON_CACHED = new CacheStrategy() {
        @Override // cafebabe.CacheStrategy
        public final boolean isResourceCacheable() {
            return false;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isDataCacheable() {
            return true;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isEncodeCacheable(boolean fromCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isSourceCacheable(DataSource dataSource) {
            // Example: REMOTE, LOCAL or RESOURCE_DISK_CACHE yields true; DATA_DISK_CACHE and
            // MEMORY_CACHE yield false.
            return (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
        }
    };
    public static final CacheStrategy REMOTE_ONLY = new CacheStrategy() {
        @Override // cafebabe.CacheStrategy
        public final boolean isDataCacheable() {
            return true;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isEncodeCacheable(boolean fromCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            // Examples: LOCAL with TRANSFORMED is true whatever fromCache is. DATA_DISK_CACHE with
            // TRANSFORMED is true only when fromCache is set. REMOTE, or any source with a
            // non-TRANSFORMED strategy, is false.
            return ((fromCache && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isResourceCacheable() {
            return true;
        }

        @Override // cafebabe.CacheStrategy
        public final boolean isSourceCacheable(DataSource dataSource) {
            // LOCAL and every cache source give false here.
            return dataSource == DataSource.REMOTE;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isEncodeCacheable(boolean fromCache, DataSource dataSource, EncodeStrategy encodeStrategy);

    public abstract boolean isResourceCacheable();

    public abstract boolean isSourceCacheable(DataSource dataSource);
}
