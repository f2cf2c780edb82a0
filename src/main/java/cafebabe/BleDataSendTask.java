/*
 * Sends byte packets to a BLE GATT characteristic one at a time on a dedicated background thread.
 * The constructor starts a HandlerThread and runs a SendHandler on its looper. Callers post
 * messages with what == 1 and a byte[] obj. For each message the handler sets the characteristic
 * value and calls writeCharacteristic. If that call returns false, the same bytes go back to the
 * front of the queue. The handler then sleeps 100 ms. gatt and mCharacteristic are read by the
 * handler thread, so they must be set before packets are posted.
 */
package cafebabe;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.concurrent.TimeUnit;

public class BleDataSendTask {
    /**
     * Not assigned here, so it must be set before packets are handled; while it is null every
     * packet is logged and dropped.
     */
    public BluetoothGattCharacteristic mCharacteristic;

    public BluetoothGatt gatt;
    public Handler mHandler;
    public HandlerThread handlerThread;

    public BleDataSendTask(BluetoothGatt bluetoothGatt) {
        // With a null gatt no thread or handler is created, so mHandler stays null and callers must
        // check it before posting.
        if (bluetoothGatt == null) {
            Object[] initErrorArgs = {"DeviceBluetoothTask init error"};
            Log.error(true, "mj1", initErrorArgs);
            return;
        }
        Object[] initArgs = {"new BleDataSendTask "};
        Log.info(true, "mj1", initArgs);
        this.gatt = bluetoothGatt;
        HandlerThread thread = new HandlerThread("BleDataSendTask");
        this.handlerThread = thread;
        thread.start();
        // Every write runs on this one looper, so packets are sent in posting order and never
        // block the caller's thread.
        this.mHandler = new SendHandler(this.handlerThread.getLooper());
    }

    public class SendHandler extends Handler {
        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message == null) {
                Object[] nullMessageArgs = {"msg is null"};
                Log.error(true, "mj1", nullMessageArgs);
            } else if (message.what != 1) {
                Object[] wrongTypeArgs = {"msg is null"};
                Log.error(true, "mj1", wrongTypeArgs);
            } else {
                Object obj = message.obj;
                if (!(obj instanceof byte[])) {
                    Object[] notBytesArgs = {"data is not byte array"};
                    Log.error(true, "mj1", notBytesArgs);
                    return;
                }
                byte[] data = (byte[]) obj;
                if (BleDataSendTask.this.gatt == null || BleDataSendTask.this.mCharacteristic == null) {
                    Object[] missingTargetArgs = {"mBluetoothGatt or mDataCharacteristic is null."};
                    Log.error(true, "mj1", missingTargetArgs);
                    return;
                }
                BleDataSendTask.this.mCharacteristic.setValue(data);
                // On API level 22 only, the write type is forced to 1, which is
                // BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE.
                if (Build.VERSION.SDK_INT == 22) {
                    BleDataSendTask.this.mCharacteristic.setWriteType(1);
                }
                boolean isWriteCharacteristic = BleDataSendTask.this.gatt.writeCharacteristic(BleDataSendTask.this.mCharacteristic);
                Object[] sendResultArgs = {"send package size: ", Integer.valueOf(data.length), " isWriteCharacteristic: ", Boolean.valueOf(isWriteCharacteristic)};
                Log.info(true, "mj1", sendResultArgs);
                // A failed write call puts the same byte array back at the front of the queue, so
                // it is sent before any other pending packet. There is no retry limit, so a write
                // that keeps failing repeats about every 100 ms.
                if (!isWriteCharacteristic) {
                    Message retryMessage = obtainMessage(1, data);
                    if (retryMessage != null) {
                        Object[] retryArgs = {"retry send pkg"};
                        Log.info(true, "mj1", retryArgs);
                        sendMessageAtFrontOfQueue(retryMessage);
                    }
                }
                try {
                    // Every attempt, failed or not, is followed by a 100 ms pause on this thread,
                    // which caps sending at about ten packets per second.
                    TimeUnit.MILLISECONDS.sleep(100);
                } catch (InterruptedException e) {
                    Object[] interruptedArgs = {"Interrupted error"};
                    Log.error("mj1", interruptedArgs);
                }
            }
        }
    }
}
