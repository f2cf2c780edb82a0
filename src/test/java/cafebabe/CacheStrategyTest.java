/*
 * Checks REMOTE_ONLY, NON_CACHED and NONE case by case: which data sources count as cacheable
 * source data, which mixes of the leading flag, source and encode strategy allow encoding, and the
 * two overall flags.
 */
package cafebabe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

import org.junit.Test;

public class CacheStrategyTest {
    @Test
    public void remoteOnlyCachesRemoteSourcesAndEncodesOnlyTransformedLocalOrCachedData() {
        CacheStrategy s = CacheStrategy.REMOTE_ONLY;
        assertTrue(s.isSourceCacheable(DataSource.REMOTE));
        assertFalse(s.isSourceCacheable(DataSource.LOCAL));
        assertFalse(s.isSourceCacheable(DataSource.DATA_DISK_CACHE));

        // For REMOTE_ONLY, encoding needs TRANSFORMED and either a LOCAL source, or a
        // DATA_DISK_CACHE source with the leading flag true; a REMOTE source fails even with the
        // flag true.
        assertTrue(s.isEncodeCacheable(false, DataSource.LOCAL, EncodeStrategy.TRANSFORMED));
        assertTrue(s.isEncodeCacheable(true, DataSource.DATA_DISK_CACHE, EncodeStrategy.TRANSFORMED));
        assertFalse(s.isEncodeCacheable(false, DataSource.DATA_DISK_CACHE, EncodeStrategy.TRANSFORMED));
        assertFalse(s.isEncodeCacheable(true, DataSource.REMOTE, EncodeStrategy.TRANSFORMED));
        assertFalse(s.isEncodeCacheable(false, DataSource.LOCAL, EncodeStrategy.SOURCE));
        assertTrue(s.isResourceCacheable());
        assertTrue(s.isDataCacheable());
    }

    @Test
    public void nonCachedKeepsSourceDataUnlessItCameFromACacheAndNeverEncodes() {
        // NON_CACHED accepts REMOTE and LOCAL as source data but not data that already came from
        // the disk or memory cache, and it refuses the encode case that REMOTE_ONLY allows.
        CacheStrategy s = CacheStrategy.NON_CACHED;
        assertTrue(s.isSourceCacheable(DataSource.REMOTE));
        assertTrue(s.isSourceCacheable(DataSource.LOCAL));
        assertFalse(s.isSourceCacheable(DataSource.DATA_DISK_CACHE));
        assertFalse(s.isSourceCacheable(DataSource.MEMORY_CACHE));
        assertFalse(s.isEncodeCacheable(false, DataSource.LOCAL, EncodeStrategy.TRANSFORMED));
        assertFalse(s.isResourceCacheable());
        assertTrue(s.isDataCacheable());

        // NONE refuses even remote source data and reports data as not cacheable.
        assertFalse(CacheStrategy.NONE.isSourceCacheable(DataSource.REMOTE));
        assertFalse(CacheStrategy.NONE.isDataCacheable());
    }
}
