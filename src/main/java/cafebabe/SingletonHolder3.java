package cafebabe;

/**
 * The country manager of the country select page: one instance, which the page hands to its search
 * box. The search box filters the country list itself, so the manager holds no state.
 */
public final class SingletonHolder3 {
    private static final SingletonHolder3 INSTANCE = new SingletonHolder3();

    private SingletonHolder3() {
    }

    public static SingletonHolder3 getInstance() {
        return INSTANCE;
    }
}
