/*
 * The tap is dropped when ViewHelper reports it as repeated. Otherwise the homes are requested
 * through ConnectionModeManager, and the answer is narrowed to its AiLifeHomeEntity items. The
 * switcher is then posted to the activity's UI thread, and it opens only while the fragment is
 * still added.
 */
package cafebabe;

import android.app.Activity;
import android.view.View;

import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tap on the home page's title (the current home): loads the user's homes and opens the home
 * switcher with them, as the room management page does (HomeListCallback).
 */
public class HomeInfoClickListener implements View.OnClickListener {
    private static final String TAG = "HomeInfoClickListener";

    private final HomePageFragment fragment;

    public HomeInfoClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ViewHelper.isRepeatedClick()) {
            return;
        }
        // The popup is posted through runOnUiThread below, so it is shown on the UI thread
        // whatever thread delivers this answer. The arguments 3 and false go to requestHomes as
        // they stand.
        ConnectionModeManager.getInstance().requestHomes(false, (errorCode, msg, data) -> {
            if (errorCode != 0 || !(data instanceof List)) {
                AppLogger.warn(true, TAG, "load home list fail ", errorCode);
                return;
            }
            final List<AiLifeHomeEntity> homes = new ArrayList<>();
            // Items of any other type are skipped, so a list without entities still reaches
            // showMultiHomePopWindow, with an empty list.
            for (Object item : (List<?>) data) {
                if (item instanceof AiLifeHomeEntity) {
                    homes.add((AiLifeHomeEntity) item);
                }
            }
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // This is checked again on the UI thread, because the fragment may have been
                // removed between the request and this post.
                if (fragment.isAdded()) {
                    HomePageFragment.showMultiHomePopWindow(fragment, homes, activity);
                }
            });
        }, 3, false);
    }
}
