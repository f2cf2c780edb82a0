package cafebabe;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.app.devicecontrol.activity.devices.purifier.FilterElementInfoActivity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;

/**
 * The "replace filter" link of the filter page's tip: opens the filter's page in the store.
 */
public class ReplaceFilterSpan extends ClickableSpan {
    public final FilterElementInfoActivity activity;

    public ReplaceFilterSpan(FilterElementInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(activity, activity.vmallUrl);
    }
}
