/*
 * Runnable that reports completion by calling onFinished on the given listener; the dispatcher
 * argument is not stored.
 */
package cafebabe;

public class CallbackRunnable implements Runnable {
    public final CommandListener task;

    public CallbackRunnable(EventDispatcher.DispatchEventToHandler m, CommandListener next) {
        this.task = next;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.onFinished();
    }
}
