package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;

/**
 * Answer of the family care preload started by HomePageInitTask: whatever the result, the page no
 * longer counts as preloading.
 */
public class PreloadCallback implements BaseCallback<Object> {
    public final FamilyCareHomePageActivity activity;

    public PreloadCallback(FamilyCareHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        LogUtil.info(true, "FamilyCareHomePageActivity", new Object[] {"preload result ", errorCode});
        activity.isPreloading = false;
    }
}
