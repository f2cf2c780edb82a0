/*
 * Runs a CheckedTask and routes any Exception it throws to ErrorReporter.report instead of letting
 * it leave run; Errors still propagate.
 */
package cafebabe;

public final class TaskRunnable implements Runnable {
    public final CheckedTask task;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.execute();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public TaskRunnable(CheckedTask task) {
        this.task = task;
    }
}
