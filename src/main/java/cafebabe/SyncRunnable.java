/*
 * Runnable that hands the owner's pushHost to PushManagerHost.push, reading the field when run
 * executes.
 */
package cafebabe;

public class SyncRunnable implements Runnable {
    public final SyncOwner owner;

    public SyncRunnable(SyncOwner syncOwner) {
        owner = syncOwner;
    }

    @Override
    public void run() {
        PushManagerHost.push(owner.pushHost);
    }
}
