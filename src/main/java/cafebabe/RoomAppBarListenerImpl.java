package cafebabe;

import com.huawei.smarthome.activity.CategoryDetailActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * Back of the room detail page's app bar: leaves the page as the Back key does.
 */
public class RoomAppBarListenerImpl extends HwAppBar.AppBarListener {
    public final CategoryDetailActivity activity;

    public RoomAppBarListenerImpl(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
