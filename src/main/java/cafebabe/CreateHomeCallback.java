/*
 * Each constructor sets only one of the two activities. onResult picks its branch by whether the
 * manage page is set. Both branches move to their activity's UI thread before touching views or
 * showing a toast.
 */
package cafebabe;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.HomeListActivity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homepage.activity.HomeManageActivity;

/**
 * The two steps of creating a home with several homes: from the home list, a home created in the
 * cloud opens its management page as the create page; on that page, a finished creation closes
 * it. A failure shows a toast.
 */
public class CreateHomeCallback implements BaseResultCallback {
    private static final String TAG = "CreateHomeCallback";

    public final HomeRepository repository;

    public final HomeListActivity listActivity;

    public final HomeManageActivity manageActivity;

    public CreateHomeCallback(HomeRepository repository, HomeListActivity listActivity) {
        this.repository = repository;
        this.listActivity = listActivity;
        this.manageActivity = null;
    }

    public CreateHomeCallback(HomeManageActivity manageActivity) {
        this.repository = null;
        this.listActivity = null;
        this.manageActivity = manageActivity;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        AppLogger.info(true, TAG, "create home result ", errorCode);
        // The return keeps the list branch from running. In this mode listActivity is null, so
        // that branch could not run safely.
        if (manageActivity != null) {
            manageActivity.runOnUiThread(() -> {
                if (errorCode == 0) {
                    manageActivity.finish();
                } else {
                    ToastUtil.showToast(manageActivity, R.string.smarthome_home_action_fail_tip);
                }
            });
            return;
        }
        // The home id comes from an AiLifeHomeEntity or from a plain string. Any other data gives
        // null. So code 0 with, for example, data "" or an Integer still ends in the failure
        // toast.
        String homeId = data instanceof AiLifeHomeEntity ? ((AiLifeHomeEntity) data).getHomeId()
            : data instanceof String ? (String) data : null;
        listActivity.runOnUiThread(() -> {
            if (errorCode != 0 || TextUtils.isEmpty(homeId)) {
                ToastUtil.showToast(listActivity, R.string.smarthome_home_action_fail_tip);
                return;
            }
            Intent intent = new Intent(listActivity, HomeManageActivity.class);
            // These extras open the manage page for the new home as its create page rather than as
            // an existing home's page.
            intent.putExtra("home_id", homeId);
            intent.putExtra("is_create_page", true);
            listActivity.startActivity(intent);
        });
    }
}
