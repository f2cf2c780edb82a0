package cafebabe;

import android.app.Activity;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.SearchCommonView;

/**
 * The back button of an app bar: on a page it goes back as the back key does; on the search view
 * it takes the view's back action (close the search, or leave when it is closed).
 */
public class AppBarListenerImpl extends HwAppBar.AppBarListener {
    private final Runnable backAction;

    public AppBarListenerImpl(Activity activity) {
        backAction = activity::onBackPressed;
    }

    public AppBarListenerImpl(SearchCommonView searchView) {
        backAction = searchView::handleBackAction;
    }

    @Override
    public void onCancelClick() {
        backAction.run();
    }
}
