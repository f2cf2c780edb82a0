/*
 * Lazily creates a shared AppSingleton on the first getInstance call, using double-checked locking
 * on LOCK with a volatile field.
 */
package cafebabe;

public class AppSingleton {

    public static final Object LOCK = new Object();

    public static volatile AppSingleton instance;

    public int index;

    public static AppSingleton getInstance() {

        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }

        return instance;
    }
}
