package cafebabe;

/**
 * Run at the app's exit: marks the scene module as not set up, so a start in the same process sets
 * it up again instead of using what the exit tore down.
 */
public class ExitInitTask implements Runnable {
    public final HiScenarioInitializer initializer;

    public ExitInitTask(HiScenarioInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.contentInitialized = false;
        initializer.serverInitialized = false;
    }
}
