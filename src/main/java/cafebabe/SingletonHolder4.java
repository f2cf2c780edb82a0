/*
 * Holder idiom: the nested class's static field creates the single instance on first access.
 */
package cafebabe;

/**
 * 单例模式
 *
 *
 */
public class SingletonHolder4 {
    private SingletonHolder4() {
    }

    public static class InstanceHolder {
        public static final SingletonHolder4 INSTANCE = new SingletonHolder4();
    }
}
