/*
 * Orders map entries by the index that HomeAppUtils.mapStyleToIndex gives their String keys,
 * smallest first; the adapter argument is not kept.
 */
package cafebabe;

import com.huawei.smarthome.homepage.classify.adapter.HomeWallpaperAdapter;

import java.util.Comparator;
import java.util.Map;

/**
 * 以index排序壁纸样式
 */
public class WallpaperKeyComparator implements Comparator {
    public WallpaperKeyComparator(HomeWallpaperAdapter adapter) {
    }

    @Override
    public int compare(Object first, Object second) {
        Map.Entry entry = (Map.Entry) first;
        Map.Entry entry2 = (Map.Entry) second;
        // A null entry compares as equal to anything.
        if (entry == null || entry2 == null) {
            return 0;
        }
        return HomeAppUtils.mapStyleToIndex((String) entry.getKey()) - HomeAppUtils.mapStyleToIndex((String) entry2.getKey());
    }
}
