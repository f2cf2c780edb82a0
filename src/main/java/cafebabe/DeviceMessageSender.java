/*
 * Keeps only the device callback and drops the marker argument. Text and error handlers do
 * nothing, and every packet is refused.
 */
package cafebabe;

public class DeviceMessageSender {
    public DeviceCallback callback;

    public DeviceMessageSender(Marker2 marker2, DeviceCallback deviceCallback) {
        this.callback = deviceCallback;
    }

    public void handleText(String str) {
    }

    public boolean acceptPacket(byte[] bArr) {
        return false;
    }

    public void handleError(String str) {
    }
}
