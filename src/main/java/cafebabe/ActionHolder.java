/*
 * Forwards each completed device result to whatever listener sits in callback at that moment;
 * while callback is null, results are dropped.
 */
package cafebabe;

public class ActionHolder {
    public DeviceResultListener callback;
    public DeviceResultCompleteCallback innerListener = new DeviceResultCompleteCallback() {
        @Override
        public void onComplete(DeviceResult accessoryResult) {
            DeviceResultListener currentCallback = ActionHolder.this.callback;
            if (currentCallback != null) {
                currentCallback.onDeviceEvent(accessoryResult);
            }
        }
    };
}
