package cafebabe;

/**
 * Base for tasks that subclasses start and stop.
 */
public abstract class HiCarTask {
    public abstract void onStart();

    public abstract void onStop();
}
