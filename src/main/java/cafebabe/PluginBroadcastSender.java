/*
 * Bridges internal account and app events to plugins by turning each one into a change
 * notification on a fixed content URI. start() registers the single static listener for five event
 * names, and onEvent maps each name to its URI. For the token and profile events, it compares the
 * new login record against the last snapshot held in loginInfo. It notifies only when a relevant
 * field differs, and it stores the new snapshot first. Logout, reject-service and exit events are
 * forwarded every time they arrive.
 */
package cafebabe;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.host.dto.LoginInfoDto;

/**
 * 远程广播
 *
 */
public class PluginBroadcastSender {
    public static final EventBus.EventListener broadcastListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event != null) {
                String eventType = event.name;
                if (TextUtils.equals(eventType, "hms_get_sign_in_result_suc")) {
                    LoginInfoDto newloginInfo = LoginInfoDto.fromTable(DataBaseApi.getHmsLoginInfo());
                    // Right after start the snapshot is null, so the first sign-in result always
                    // broadcasts. After that, only a changed access token does. For example, the
                    // same token arriving twice sends atRefreshed once.
                    if (PluginBroadcastSender.loginInfo == null || !TextUtils.equals(newloginInfo.getAccessToken(),
                        PluginBroadcastSender.loginInfo.getAccessToken())) {
                        PluginBroadcastSender.loginInfo = newloginInfo;
                        sendBroadcast("content://com.huawei.smarthome.host.AppHostContentProvider/broadcast/account/atRefreshed");
                    }
                } else if (TextUtils.equals(eventType, "hw_account_info_changed")) {
                    LoginInfoDto newloginInfo2 = LoginInfoDto.fromTable(DataBaseApi.getHmsLoginInfo());
                    // A change in display name or photo URL sends userInfoChanged. Because both
                    // branches replace the whole snapshot, this branch also records the current
                    // token, so a later sign-in event carrying that same token sends nothing.
                    if (PluginBroadcastSender.loginInfo == null
                            || !TextUtils.equals(newloginInfo2.getDisplayName(), PluginBroadcastSender.loginInfo.getDisplayName())
                            || !TextUtils.equals(newloginInfo2.getPhotoUrl(), PluginBroadcastSender.loginInfo.getPhotoUrl())) {
                        PluginBroadcastSender.loginInfo = newloginInfo2;
                        sendBroadcast(
                            "content://com.huawei.smarthome.host.AppHostContentProvider/broadcast/account/userInfoChanged");
                    }
                } else if (TextUtils.equals(eventType, "dismiss_dialog_when_hw_account_logout")) {
                    sendBroadcast(
                            "content://com.huawei.smarthome.host.AppHostContentProvider/broadcast/account/logout");
                } else if (TextUtils.equals(eventType, "reject_service")) {
                    sendBroadcast(
                            "content://com.huawei.smarthome.host.AppHostContentProvider/broadcast/app/rejectService");
                } else if (TextUtils.equals(eventType, "ACTION_KILL_SINGLE_INSTANCE")) {
                    sendBroadcast("content://com.huawei.smarthome.host.AppHostContentProvider/broadcast/app/exit");
                } else {
                    AppLogger.infoLog(true, "qk4", new Object[] {"none match"});
                }
            }
        }

        public final void sendBroadcast(String url) {
            try {
                // A null observer argument means every observer registered for the URI is
                // notified. A SecurityException is logged and swallowed, so event handling
                // continues.
                AppContextHelper.getAppContext().getContentResolver().notifyChange(Uri.parse(url), null);
            } catch (SecurityException e) {
                AppLogger.errorLog(true, "qk4", new Object[] {"sendPluginBroadcast fail"});
            }
        }
    };
    /**
     * Starts null and is replaced whole on each detected change, and volatile makes the new
     * reference visible across threads.
     */
    public static volatile LoginInfoDto loginInfo;

    /**
     * 注册账号与应用事件监听，转发为插件广播
     *
     */
    public static void start() {
        AppLogger.infoLog(true, "qk4", new Object[] {"start plugin broadcast sender"});
        // These names must match the ones tested in onEvent, and a registered name with no branch
        // there only logs "none match".
        EventBus.register(broadcastListener, 0, new String[] {
            "hms_get_sign_in_result_suc",
            "hw_account_info_changed",
            "dismiss_dialog_when_hw_account_logout",
            "reject_service",
            "ACTION_KILL_SINGLE_INSTANCE"
        });
    }
}
