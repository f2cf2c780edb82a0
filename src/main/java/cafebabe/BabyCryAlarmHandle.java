/*
 * Lazily created, process-wide singleton that builds the per-device storage key for baby-cry
 * alarms.
 */
package cafebabe;

/**
 * 婴儿啼哭回调
 */
public class BabyCryAlarmHandle
{
    public static final Object lock = new Object();

    public static volatile BabyCryAlarmHandle instance;

    /**
     * Double-checked locking: volatile instance plus a lock, so only one instance is ever created.
     */
    public static BabyCryAlarmHandle getInstance()
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    instance = new BabyCryAlarmHandle();
                }
            }
        }
        return instance;
    }

    public BabyCryAlarmHandle()
    {
        Logger2.info(true, "dj5", new Object[] {"PluginBabyCryAlarmHandle constructor"});
    }

    /**
     * Key is built from "babyCry_", the device id and 0.
     */
    public final String getStorageKey(String deviceId)
    {
        return StringUtils2.concatStringInt("babyCry_", deviceId, 0);
    }
}
