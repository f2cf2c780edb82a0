/*
 * Runnable that just calls run on the held task, so the task can be handed to anything expecting a
 * Runnable.
 */
package cafebabe;

import com.xiaomi.push.bo;

public class ThreadTaskWrapper implements Runnable {
    public final bo task;

    public ThreadTaskWrapper(PushManagerHost pushManagerHost, bo task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
