package cafebabe;

import android.content.Intent;

/**
 * Told when the eyewear asks to be deleted (CompGoerApi's delete event carries the intent).
 */
public interface DeleteDeviceListener {
    void onDeleteDevice(Intent intent);
}
