package cafebabe;

import android.app.Activity;

import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * App bar of a detail page that has only a back icon: the back icon closes the page.
 */
public class DetailAppBarListener extends HwAppBar.AppBarListener {

    public final Activity activity;

    public DetailAppBarListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
