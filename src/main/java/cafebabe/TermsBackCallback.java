/*
 * Routes the app bar's cancel click to the terms activity's back handling, so the bar button
 * behaves like the system back action.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdServiceTermsActivity;

public class TermsBackCallback extends HwAppBar.AppBarListener {
    public final ThirdServiceTermsActivity activity;

    public TermsBackCallback(ThirdServiceTermsActivity thirdServiceTermsActivity) {
        this.activity = thirdServiceTermsActivity;
    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}
