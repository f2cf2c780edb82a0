package cafebabe;

import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list for the room management page: on success the page shows its home switcher with
 * the homes (on the UI thread); a failure is only logged.
 */
public class HomeListCallback implements BaseResultCallback {
    public final CategoryManageActivity activity;

    public HomeListCallback(CategoryManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || !(data instanceof List)) {
            AppLogger.warn(true, CategoryManageActivity.TAG, "load home list fail ", errorCode);
            return;
        }
        final List<AiLifeHomeEntity> homes = new ArrayList<>();
        for (Object item : (List<?>) data) {
            if (item instanceof AiLifeHomeEntity) {
                homes.add((AiLifeHomeEntity) item);
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    CategoryManageActivity.showMultiHomePopWindow(activity, homes, activity);
                }
            }
        });
    }
}
