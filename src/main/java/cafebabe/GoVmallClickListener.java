package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.IntroduceToVmallActivity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;

/**
 * The print guide's button to the store: shows the main page's store tab.
 */
public class GoVmallClickListener implements View.OnClickListener {
    public final IntroduceToVmallActivity activity;

    public GoVmallClickListener(IntroduceToVmallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JumpVmallDetailUtil.getInstance().jumpToVmallTab();
    }
}
