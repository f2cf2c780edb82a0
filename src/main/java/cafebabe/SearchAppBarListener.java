package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.hag.view.HandSearchAbilityView;

/**
 * The back button of the ability search page: it goes back as the system back key does.
 */
public class SearchAppBarListener extends HwAppBar.AppBarListener {
    public final HandSearchAbilityView view;

    public SearchAppBarListener(HandSearchAbilityView view) {
        this.view = view;
    }

    @Override
    public void onCancelClick() {
        if (view.activity != null) {
            view.activity.onBackPressed();
        }
    }
}
