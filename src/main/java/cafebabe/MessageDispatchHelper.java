/*
 * Wraps a string and an int in a DeviceTask and hands it to the shared TaskScheduler instance.
 */
package cafebabe;

public class MessageDispatchHelper {

    public static void postMessage(String str, int i) {
        TaskScheduler.getInstance().schedule(new DeviceTask(str, i));
    }
}
