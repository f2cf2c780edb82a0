/*
 * A CallbackBase typed to DeviceCallbackType, adding nothing of its own.
 */
package cafebabe;

public class DefaultCallbackHolder extends CallbackBase<DeviceCallbackType> {
}
