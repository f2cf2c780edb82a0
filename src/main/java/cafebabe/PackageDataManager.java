package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class PackageDataManager {
    /**
     * Keyed by message key, each entry holding the packets collected so far for one message,
     * ordered by integer key.
     */
    public ConcurrentHashMap<Integer, PackageDataMap> packageDataMap = new ConcurrentHashMap<>(10);

    public class PackageDataMap extends ConcurrentSkipListMap<Integer, DataPacket> {
        /**
         * Set once when the map is created, in whatever unit the caller passes in.
         */
        public long timestamp;

        public PackageDataMap(long j) {
            this.timestamp = j;
        }
    }

    public final void removePackageData(PacketHeader packetHeader) {
        int i = packetHeader.reqId;
        // The key is (reqId + sequence) shifted left 8, so reqId 3 with sequence 2 gives 1280;
        // entries must be stored under the same formula or they will never be removed here.
        int i2 = (i + packetHeader.sequence) << 8;
        if (this.packageDataMap.containsKey(Integer.valueOf(i2))) {
            Log.info(true, "mi1", "removePackageDataMap reqId ", Integer.valueOf(i), " messageKey ", Integer.valueOf(i2));
            this.packageDataMap.remove(Integer.valueOf(i2));
        }
    }
}
