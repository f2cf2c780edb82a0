/*
 * Keeps per-message packet collections in a concurrent map keyed by an int message key. Each
 * PackageDataMap is a sorted concurrent map of DataPackets that also records a timestamp, and
 * removePackageData drops the collection whose key matches a header.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class PackageDataManager {
    public ConcurrentHashMap<Integer, PackageDataMap> packageDataMap = new ConcurrentHashMap<>(10);

    public class PackageDataMap extends ConcurrentSkipListMap<Integer, DataPacket> {
        public long timestamp;

        public PackageDataMap(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public final void removePackageData(PacketHeader packetHeader) {
        int reqId = packetHeader.reqId;
        // The key is (reqId + sequence) << 8, so reqId 3 with sequence 1 gives 4 << 8 = 1024;
        // different pairs with the same sum share a key.
        int messageKey = (reqId + packetHeader.sequence) << 8;
        if (this.packageDataMap.containsKey(Integer.valueOf(messageKey))) {
            Log.info(true, "mi1", "removePackageDataMap reqId ", Integer.valueOf(reqId), " messageKey ", Integer.valueOf(messageKey));
            this.packageDataMap.remove(Integer.valueOf(messageKey));
        }
    }
}
