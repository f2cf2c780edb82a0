/*
 * Sends byte packets to one BLE characteristic, one at a time, on a dedicated HandlerThread.
 * Callers post a message to handler with what set to 1 and a byte[] as obj. SendHandler sets the
 * characteristic value and writes it through the gatt, puts the same packet back at the front of
 * the queue when the write returns false, and sleeps 100 ms after each attempt so packets are
 * spaced out. stopPackageData clears the queue and quits the thread, and after it handler is null.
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
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙发送数据包辅助类
 *
 * 说明：采用单线程+Handler进行设备数据发送，每个数据包发送后间隔100ms
 *
 */
public class BluetoothPackageSender {

    /**
     * Runs on the sender thread's looper, so the writes and the 100 ms sleeps never block the
     * thread that posts packets.
     */
    public class SendHandler extends Handler {
        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                Log.error(true, TAG, new Object[]{"msg is null"});
                return;
            }
            // Only messages with what 1 carry a packet; any other value is dropped.
            if (msg.what != 1) {
                Log.error(true, TAG, new Object[]{"msg is null"});
                return;
            }
            Object objData = msg.obj;
            if (!(objData instanceof byte[])) {
                Log.error(true, TAG, new Object[]{"data is not byte array"});
                return;
            }
            byte[] data = (byte[]) objData;
            // Both fields are set together in the constructor and stay null when it rejected its
            // input.
            if (BluetoothPackageSender.this.gatt == null || BluetoothPackageSender.this.characteristic == null) {
                Log.warn(true, TAG, new Object[]{"mBluetoothGatt or mDataCharacteristic is null."});
                return;
            }
            BluetoothPackageSender.this.characteristic.setValue(data);
            // Only on API level 22 is the write type forced to no-response; other levels keep the
            // characteristic's own write type.
            if (Build.VERSION.SDK_INT == 22) {
                BluetoothPackageSender.this.characteristic
                        .setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            }
            UUID uuid = BluetoothPackageSender.this.characteristic.getUuid();
            Log.info(true, TAG, new Object[]{"send package start[", Integer.valueOf(data.length), "][",
                    Integer.valueOf(BluetoothPackageSender.this.characteristic.getWriteType()), "][",
                    uuid != null ? CommonLibUtil.fuzzyHalfData(uuid.toString()) : null, "]"});

            boolean ret = BluetoothPackageSender.this.gatt.writeCharacteristic(BluetoothPackageSender.this.characteristic);
            Log.info(true, TAG, new Object[]{"send package end[", Integer.valueOf(data.length), "][",
                    Boolean.valueOf(ret), "]"});

            // A failed write is queued again at the front so packet order is kept; this repeats
            // for as long as the write keeps failing, with the sleep after each attempt.
            if (!ret) {
                Message message = this.obtainMessage(1, data);
                if (message != null) {
                    Log.info(true, TAG, new Object[]{"retry send pkg"});
                    this.sendMessageAtFrontOfQueue(message);
                }
            }
            try {
                // The 100 ms gap follows every attempt, successful or not, and blocks only the
                // sender thread.
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) {
                Log.error(TAG, new Object[]{"Interrupted error"});
            }
        }
    }

    private static final String TAG = "ij1";

    public BluetoothGatt gatt;

    public BluetoothGattCharacteristic characteristic;

    public Handler handler;

    public HandlerThread handlerThread;

    /**
     * 构造函数
     *
     * @param gatt 蓝牙GATT
     * @param characteristic 蓝牙GATT特征
     * @param strategy 发送策略，仅用于日志记录
     */
    public BluetoothPackageSender(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int strategy) {
        // On null input the constructor returns early, leaving the thread and handler null, so no
        // packet can be posted.
        if (gatt == null || characteristic == null) {
            Log.error(true, TAG, new Object[]{"DeviceBluetoothTask init error"});

            return;
        }
        Log.info(true, TAG, new Object[]{"new DeviceBluetoothTask strategy : ", Integer.valueOf(strategy)});
        this.gatt = gatt;
        this.characteristic = characteristic;
        // The thread must be started before getLooper is called, or there is no looper to build
        // the handler on.
        this.handlerThread = new HandlerThread("AssembleSendDataPackage");
        this.handlerThread.start();
        this.handler = new SendHandler(this.handlerThread.getLooper());
    }

    /**
     * Stops sending: queued packets are dropped and the sending thread ends.
     */
    public void stopPackageData() {
        Handler sendHandler = handler;
        if (sendHandler != null) {
            // A null token removes every pending message and callback from the queue.
            sendHandler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            // quitSafely ends the looper after any message already being handled; the queue was
            // emptied just above.
            handlerThread.quitSafely();
        }
    }
}
