/*
 * When run, passes an empty result to the DeviceSession callback registered under its current key.
 */
package cafebabe;

public class HiInitRunnable implements Runnable {
    public HiInitRunnable(ActionHolder actionHolder) {
    }

    @Override
    public void run() {
        DeviceSession session = DeviceSession.getInstance();
        session.callbacks.get(session.currentKey).onResult("");
    }
}
