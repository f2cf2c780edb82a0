package cafebabe;

import android.app.Activity;

import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * The back button of a page's app bar: it goes back as the system back key does, so a page that
 * handles back itself (a web page, an edit in progress) keeps doing so.
 */
public class AppBarListener extends HwAppBar.AppBarListener {
    public final Activity activity;

    public AppBarListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
