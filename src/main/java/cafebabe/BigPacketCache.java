package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceBigPacketEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parts of Wi-Fi Aware messages that arrive split in several packets, kept by the message's
 * unique flag (its iv) until the last part has come in.
 */
public class BigPacketCache {
    private static final BigPacketCache INSTANCE = new BigPacketCache();

    public final Map<String, UltraShortDistanceBigPacketEntity> packetMap = new ConcurrentHashMap<>();

    public static BigPacketCache getInstance() {
        return INSTANCE;
    }
}
