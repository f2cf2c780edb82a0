package cafebabe;

/**
 * Lazily created process-wide instance; the volatile field and second null check let only one
 * thread construct it.
 */
public class SingletonHolder {
    public static final Object LOCK = new Object();
    public static volatile SingletonHolder instance;
    public BleConfigCallback3 manager;

    public SingletonHolder() {
    }

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }
}
