// Stand-in for the crash-protection library's activity protector (bundled under cafebabe, not served as a
// jar): only what HiScenario calls. A plain stand-in: the real one patches the framework's hidden activity
// thread per API level; this one keeps the chosen implementation and callback and patches nothing.
package cafebabe;

public final class ActivityProtector {
    public static boolean installed;

    public static CrashMonitor callback;

    public static Impl protectorImpl;

    private ActivityProtector() {
    }

    /**
     * The per-API-level way of patching the activity thread.
     */
    public interface Impl {
    }

    public static void install() {
    }
}
