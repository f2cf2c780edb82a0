/*
 * run returns only after any thread holding SyncBarrierHelper.LOCK leaves its synchronized block;
 * nothing is done while the lock is held.
 */
package cafebabe;

/**
 * 仅获取并立即释放锁，用于等待持有该锁的操作结束
 *
 */
public final class SyncBarrierTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        synchronized (SyncBarrierHelper.LOCK) {
        }
    }
}
