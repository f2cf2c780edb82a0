package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.WaitingActivity;

/**
 * Answer of opening a message center push from the waiting page once the network was checked: the
 * page closes when the push was handled, as after the page's other push jumps.
 */
public class DataAssistantCallback implements BaseResultCallback {
    private final WaitingActivity activity;

    public DataAssistantCallback(WaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Logger2.info(true, WaitingActivity.TAG, "data assistant message errorCode = ", errorCode);
        if (errorCode == 0) {
            activity.finish();
        }
    }
}
