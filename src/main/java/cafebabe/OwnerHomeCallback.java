package cafebabe;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;

import java.util.List;

/**
 * Devices of the user's own home, asked for after an invitation to another home was accepted:
 * when the own home is empty, the multi-home bubble (once per user) points at the home switcher
 * so the joined home can be picked.
 */
public class OwnerHomeCallback implements BaseResultCallback {
    private static final String TAG = "OwnerHomeCallback";

    public final HomePageFragment fragment;

    public OwnerHomeCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode != 0) {
            AppLogger.warn(true, TAG, "owner home request failed ", errorCode);
            return;
        }
        boolean isEmptyHome = !(data instanceof List) || ((List<?>) data).isEmpty();
        final Activity activity = fragment.getActivity();
        if (!isEmptyHome || activity == null || !PreferenceUtil.getBoolean(activity, "house_status", true)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded() && fragment.homeTitleText != null) {
                    HomePageFragment.showMultiHomeBubbleGuide(fragment);
                }
            }
        });
    }
}
