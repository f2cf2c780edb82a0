package cafebabe;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.entity.entity.model.room.RoomInfo;

/**
 * Guards banner and button clicks against repeats; the click timing is that of
 * NetworkStateHelper. It also runs the tap action of a whole-house banner: the banner's action
 * name opens with its parameter as data, a link opens as a view intent, after the given delay.
 */
public class ClickGuard extends NetworkStateHelper {
    private static final String TAG = "ClickGuard";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Whether a click now comes too soon after the last one and is to be ignored.
     */
    public static boolean isBlocked() {
        return isFastClick();
    }

    /**
     * Runs the tap action of a banner after the delay.
     */
    public static void openBanner(BannerInfo banner, long delay) {
        openBanner(banner, delay, null);
    }

    /**
     * Runs the tap action of a banner after the delay, growing the page out of the tapped view.
     */
    public static void openBanner(BannerInfo banner, long delay, View fromView) {
        if (banner == null) {
            return;
        }
        start(actionIntent(banner.actionName, banner.actionParam), delay, fromView);
    }

    /**
     * Opens the banner's detail link after the delay.
     */
    public static void openPage(String link, long delay) {
        start(linkIntent(link), delay, null);
    }

    /**
     * Opens the route of a banner after the delay.
     */
    public static void jumpWithDelay(String route, long delay) {
        start(linkIntent(route), delay, null);
    }

    /**
     * Opens the banner's page for one room, growing it out of the tapped card.
     */
    public static void openDetail(BannerInfo banner, RoomInfo room, View fromView) {
        if (banner == null) {
            return;
        }
        Intent intent = actionIntent(banner.actionName, banner.actionParam);
        if (intent != null && room != null) {
            intent.putExtra("roomName", room.getName());
        }
        start(intent, 0L, fromView);
    }

    /**
     * Opens the banner's page for the room of the given id (-1 for none), growing it out of the
     * tapped card.
     */
    public static void jumpWithAnimation(BannerInfo banner, long roomId, View fromView) {
        if (banner == null) {
            return;
        }
        Intent intent = actionIntent(banner.actionName, banner.actionParam);
        if (intent != null && roomId != -1L) {
            intent.putExtra("roomId", roomId);
        }
        start(intent, 0L, fromView);
    }

    /**
     * Opens where the banner config's link leads, after the delay, growing it out of the view.
     */
    public static void jumpToBanner(BannerConfig config, long delay, View fromView) {
        if (config == null) {
            return;
        }
        start(actionIntent(config.linkType, config.linkUrl), delay, fromView);
    }

    private static Intent actionIntent(String action, String param) {
        if (TextUtils.isEmpty(action)) {
            return linkIntent(param);
        }
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(param)) {
            intent.setData(Uri.parse(param));
        }
        return intent;
    }

    private static Intent linkIntent(String link) {
        if (TextUtils.isEmpty(link)) {
            Logger2.warn(true, TAG, new Object[] {"empty link"});
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    private static void start(final Intent intent, long delay, final View fromView) {
        if (intent == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Activity activity = AppContextHelper.currentActivity;
                Context context = activity != null ? activity : AppContextHelper.getAppContext();
                if (context == null) {
                    return;
                }
                if (activity == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setPackage(context.getPackageName());
                if (activity != null && fromView != null) {
                    ActivityOptions options = ActivityOptions.makeScaleUpAnimation(fromView, 0, 0,
                            fromView.getWidth(), fromView.getHeight());
                    try {
                        activity.startActivity(intent, options.toBundle());
                    } catch (android.content.ActivityNotFoundException exception) {
                        Logger2.warn(true, TAG, new Object[] {"no page for banner action"});
                    }
                    return;
                }
                SafeActivityStarter.INSTANCE.startActivitySafely(context, intent);
            }
        };
        if (delay > 0L) {
            MAIN_HANDLER.postDelayed(task, delay);
        } else {
            task.run();
        }
    }
}
