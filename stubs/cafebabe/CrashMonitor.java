// Stand-in for the crash-protection library that the scene SDK bundles under cafebabe (not served as a jar):
// only what HiScenario calls. The app's handler extends it and logs what the protector reports.
package cafebabe;

public abstract class CrashMonitor {
    public abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    public abstract void onBandageExceptionHappened(Throwable throwable);
}
