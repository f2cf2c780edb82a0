/*
 * Handles a tap on the recording switch. It flips the switch at once and writes the requested
 * value to the activity's Bluetooth device through reflection. On success it flips
 * hdRecordEnabled, syncs the switch and posts HdRecordRunnable after 500 ms. All the state it
 * reads and changes lives in the activity's fields.
 */
package cafebabe;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.huawei.perrier.ota.fiji.activity.HDRecordActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * 高清录音开关点击监听
 *
 */
public class HdRecordClickListener implements View.OnClickListener {
    public final HDRecordActivity activity;

    public HdRecordClickListener(HDRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // defaultState[0] holds the requested value, the opposite of the current flag: 0 when
        // enabled, 1 when disabled.
        if (activity.hdRecordEnabled) {
            activity.defaultState[0] = 0;
            activity.recordSwitch.setChecked(false);
        } else {
            activity.defaultState[0] = 1;
            activity.recordSwitch.setChecked(true);
        }

        Logger.info(activity.logTag, "setHdRecordingState isChecked:" + Arrays.toString(activity.defaultState));
        if (activity.bluetoothDevice != null) {
            boolean result = false;
            try {
                // setMetadata(int, byte[]) is looked up by reflection and its boxed return is cast
                // to boolean. A missing method or a failing call lands in the catches below with
                // result still false.
                Method setMetaDataMethod = BluetoothDevice.class.getMethod("setMetadata", int.class, byte[].class);
                result = (boolean) setMetaDataMethod.invoke(activity.bluetoothDevice, 10011, activity.defaultState);
                Logger.info(activity.logTag, "setHdRecordingState result:" + result);
                // On a failed write or an exception the flag keeps its old value, and the switch
                // goes back to it.
                if (result) {
                    activity.hdRecordEnabled = !activity.hdRecordEnabled;
                    Logger.info(activity.logTag, "setSavingMode mHdRecord:" + activity.hdRecordEnabled);
                    activity.setSwitchChecked(activity.hdRecordEnabled);
                    activity.handler.postDelayed(new HdRecordRunnable(activity), 500L);
                }
            } catch (NoSuchMethodException e) {
                Logger.error(activity.logTag, "setHdRecordingState NoSuchMethodException:" + e.toString());
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                Logger.error(activity.logTag, "setHdRecordingState IllegalAccessException:" + e.toString());
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Logger.error(activity.logTag, "setHdRecordingState InvocationTargetException:" + e.toString());
                e.printStackTrace();
            }
            if (!result) {
                activity.recordSwitch.setChecked(activity.hdRecordEnabled);
            }
        }
    }

}
