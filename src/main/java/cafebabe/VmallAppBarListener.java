package cafebabe;

import android.app.Activity;

import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * App bar of the vmall pages: the back icon acts as the back key.
 */
public class VmallAppBarListener extends HwAppBar.AppBarListener {
    public final Activity activity;

    public VmallAppBarListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
