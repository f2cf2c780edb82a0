/*
 * Handles a click on the encyclopedia screen's device cover by disabling the cover layout and
 * collapsing the activity's search view when one is present; both fields are read from the
 * activity at click time.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.view.SearchCommonView;
import com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity;

/**
 * 封面点击事件
 *
 */
public class DeviceCoverClickListener implements View.OnClickListener {
    public final EncyclopediaMainActivity activity;

    public DeviceCoverClickListener(EncyclopediaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mDeviceCoverLayout.setEnabled(false);
        SearchCommonView searchView = activity.mSearchView;
        if (searchView != null) {
            searchView.collapseSearch();
        }
    }
}
