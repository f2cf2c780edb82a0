/*
 * Reads BLE GATT characteristics one at a time on a dedicated background thread. The constructor
 * starts a named HandlerThread and binds a ReadHandler to its looper. Callers post a message to
 * mHandler with what = 2 and the characteristic as obj. The handler asks the shared gatt operator
 * to read that characteristic, logs the result, and then sleeps 100 ms before the next queued
 * message runs.
 */
package cafebabe;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.concurrent.TimeUnit;

public class BleDataReadTask {
    public HandlerThread mHandlerThread;

    public Handler mHandler;

    public BleGattOperator mBluetoothGattOperation;

    public class ReadHandler extends Handler {
        public ReadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                Log.error(true, "BleDataReadTask", "msg is null");
                return;
            }
            // Only what = 2 triggers a read; every other code falls through and does nothing.
            switch (msg.what) {
                // 读取特征值
                case 2:
                    Log.info(true, "BleDataReadTask", "handleMessage");
                    Object obj = msg.obj;

                    if (mBluetoothGattOperation == null) {
                        Log.error(true, "BleDataReadTask", "mBluetoothGattOperation is null");
                        return;
                    }

                    // A message whose obj is not a characteristic is not read, but it still causes
                    // the 100 ms pause below.
                    if (obj instanceof BluetoothGattCharacteristic) {
                        Log.info(true, "BleDataReadTask", "readBleCharacteristicValue : ",
                                mBluetoothGattOperation.readBleCharacteristicValue(
                                        (BluetoothGattCharacteristic) obj));
                    }

                    // The sleep blocks the handler thread, and the queue runs serially, so
                    // consecutive queued reads are spaced about 100 ms apart.
                    TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                    try {
                        milliseconds.sleep(100L);
                    } catch (InterruptedException e) {
                        Log.error("BleDataReadTask", "Interrupted error");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public BleDataReadTask(BleGattOperator gattOperation) {
        // With a null operator the constructor returns early and leaves mHandler and
        // mHandlerThread null, so callers must check mHandler before posting to it.
        if (gattOperation == null) {
            Log.error(true, "BleDataReadTask", "DeviceBluetoothTask init error");
            return;
        }
        Log.info(true, "BleDataReadTask", "new BleDataSendTask ");
        this.mBluetoothGattOperation = gattOperation;
        this.mHandlerThread = new HandlerThread("BleDataReadTask");
        this.mHandlerThread.start();
        this.mHandler = new ReadHandler(this.mHandlerThread.getLooper());
    }
}
