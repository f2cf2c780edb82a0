/*
 * Callback pair for receiving device commands, then a signal when delivery ends.
 */
package cafebabe;

public interface CommandListener {
    void onCommandReceived(DeviceCommand deviceCommand);

    void onFinished();
}
