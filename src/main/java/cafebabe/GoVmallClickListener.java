package cafebabe;

import android.app.Activity;
import android.view.View;

import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;

/**
 * The print pages' button to the store (print guide, printer choice): shows the main page's store
 * tab.
 */
public class GoVmallClickListener implements View.OnClickListener {
    public final Activity activity;

    public GoVmallClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JumpVmallDetailUtil.getInstance().jumpToVmallTab();
    }
}
