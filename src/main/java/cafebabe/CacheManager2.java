package cafebabe;

import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkManager;
import com.huawei.smarthome.common.db.dbtable.othertable.TomatoWorkTable;

/**
 * Local store of the device H5 page's tomato (focus timer) work records.
 */
public final class CacheManager2 {
    private CacheManager2() {
    }

    /**
     * Stores one work record of the device: its time stamp (what the page's queries filter on) and
     * the page's record JSON as the log.
     */
    public static void saveTomatoWork(String deviceId, String timeStamp, String tomatoData) {
        new TomatoWorkManager().insert(new TomatoWorkTable(deviceId, tomatoData, timeStamp));
    }
}
