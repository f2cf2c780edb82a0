package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * The version and red-dot events of the main page (registered by EventRegistrar and handled by no
 * other branch of MainEventHandler3): a newly found app, HiLink service or plugin version, or an
 * explicit "show" request, sets the upgrade dots; a manual check that found nothing new, or an
 * explicit "hide" request, clears them where nothing else needs them.
 */
public final class MainEventHandler4 {
    private static final String TAG = "m25";

    private MainEventHandler4() {
    }

    public static void handleAppNewVersionEvent(EventBus.Event2 event, MainActivity activity,
            HomeNoticeController helper, DeviceDialogManager dialogManager) {
        if (event == null || event.name == null || helper == null) {
            return;
        }
        switch (event.name) {
            case "app_version":
            case "hilinksvc_version":
            case "plugin_version":
            case "action_show_reddot":
                Logger3.info(true, TAG, "new version event ", event.name);
                helper.refreshRedDots();
                break;
            case "manual_check_app_version":
            case "action_hide_reddot":
                Logger3.info(true, TAG, "no new version event ", event.name);
                helper.refreshRedDotsAfterLogin();
                break;
            default:
                break;
        }
    }
}
