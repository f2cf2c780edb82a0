package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.ReplaceFilterActivity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;

/**
 * The buy button of the filter replacement page: opens the store page of the filter, once the
 * page has its address.
 */
public class FilterBuyClickListener implements View.OnClickListener {
    public final ReplaceFilterActivity activity;

    public FilterBuyClickListener(ReplaceFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.filterUrl)) {
            AppLogger.warn(true, ReplaceFilterActivity.TAG, "filter url is empty");
            return;
        }
        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(activity, activity.filterUrl);
    }
}
