package cafebabe;

import android.content.Intent;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;
import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;
import com.huawei.smarthome.laboratory.holder.MotionViewHolder;

/**
 * Answer of the motion details query of a motion card: the loading state ends, and once the details
 * are in, the motion details page (page type 0) opens.
 */
public class MotionDetailsCallback implements BaseCallback<Object> {
    public final MotionViewHolder holder;
    public final FamilyCareMainActivity activity;

    public MotionDetailsCallback(MotionViewHolder holder, FamilyCareMainActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onResult(final int errorCode, String msg, Object data) {
        AppLogger.info(true, "MotionViewHolder", "motion details result ", errorCode, " ", msg);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setLoadingVisible(false);
                if (errorCode == 0 && !activity.isFinishing()) {
                    Intent intent = new Intent(activity, FamilyCareMotionDetailsActivity.class);
                    intent.putExtra("details_page_type", 0);
                    activity.startActivity(intent);
                }
            }
        });
    }
}
