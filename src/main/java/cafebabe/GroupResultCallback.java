/*
 * Ignores the message and result and always hands DeviceListFilter.handleResult the received error
 * code, the text "disallow to join group" and false.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.group.manager.GroupNotificationManager;

public class GroupResultCallback implements BaseResultCallback {
    public GroupResultCallback(GroupNotificationManager groupNotificationManager) {
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        DeviceListFilter.handleResult(errorCode, "disallow to join group", false);
    }
}
