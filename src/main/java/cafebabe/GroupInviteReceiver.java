package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.smarthome.group.manager.GroupNotificationManager;

/**
 * The agree / refuse buttons of the system notification for a request to join the user's group:
 * agree allows the applicant in (then the home's members are refreshed), refuse disallows, as the
 * home page's notice card does. Either way the notification goes away and this receiver is
 * unregistered.
 */
public class GroupInviteReceiver extends BroadcastReceiver {
    private static final String TAG = "GroupInviteReceiver";

    private final HomeNoticeController controller;

    private final String groupCode;

    private final String groupNickName;

    public GroupInviteReceiver(HomeNoticeController controller, String groupCode, String groupNickName) {
        this.controller = controller;
        this.groupCode = groupCode;
        this.groupNickName = groupNickName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        AppLogger.info(true, TAG, "group apply of ", groupNickName, ", action = ", action);
        if (TextUtils.equals(action, "smarthome_group_invite_notification_agree")) {
            GroupJoinManager.getInstance().allowJoinGroup(groupCode, (errorCode, message, data) -> {
                DeviceListFilter.handleGroupResult(errorCode, "allow to join group", true);
                HomeMemberManager.getInstance().refreshHomeInfo();
            });
        } else if (TextUtils.equals(action, "smarthome_group_invite_notification_refuse")) {
            GroupJoinManager.getInstance().disallowJoinGroup(groupCode, (errorCode, message, data) ->
                DeviceListFilter.handleGroupResult(errorCode, "disallow to join group", false));
        } else {
            return;
        }
        GroupNotificationManager notificationManager = controller.groupNotificationManager;
        if (notificationManager != null && notificationManager.notificationManager != null) {
            notificationManager.notificationManager.cancel("smarthome_group_tag", 0);
        }
        PreferenceUtil.putInt(AppContext2.getAppContext(), "smarthome_group_tag", 0);
        if (controller.groupInviteReceiver == this) {
            BroadcastSender.unregisterReceiver(controller.mainActivity, this);
            controller.groupInviteReceiver = null;
        }
    }
}
