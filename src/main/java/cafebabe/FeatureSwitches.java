package cafebabe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts, per feature, the running clients of the open service that asked for it. A client's
 * flag holds one bit per feature (bits 1 and 2 choose the service to bind and are no feature);
 * the default flag of the kit, 1907, asks for all of them.
 */
public final class FeatureSwitches {
    public static final FeatureSwitches INSTANCE = new FeatureSwitches();

    public static final int LOGIN = 16;

    public static final int ACCOUNT = 32;

    public static final int CLOUD = 64;

    public static final int MQTT = 256;

    public static final int SECURITY = 512;

    public static final int DEVICE_ADD = 1024;

    /**
     * The last flag of each running client, by process id.
     */
    public final Map<Integer, Integer> clientFlags = new ConcurrentHashMap<>();

    public volatile int loginCount;

    public volatile int accountCount;

    public volatile int cloudCount;

    public volatile int mqttCount;

    public volatile int securityCount;

    public volatile int deviceAddCount;

    private FeatureSwitches() {
    }

    public boolean isCloudEnabled() {
        return cloudCount > 0;
    }

    /**
     * Adds delta to the count of every feature whose bit is set in flags.
     *
     * @param flags feature bits of a client
     * @param delta 1 when the client starts using them, -1 when it stops
     */
    public synchronized void updateCounts(int flags, int delta) {
        if (flags == -1) {
            return;
        }
        loginCount += (flags & LOGIN) != 0 ? delta : 0;
        accountCount += (flags & ACCOUNT) != 0 ? delta : 0;
        cloudCount += (flags & CLOUD) != 0 ? delta : 0;
        mqttCount += (flags & MQTT) != 0 ? delta : 0;
        securityCount += (flags & SECURITY) != 0 ? delta : 0;
        deviceAddCount += (flags & DEVICE_ADD) != 0 ? delta : 0;
    }
}
