/*
 * Sends the app bar's back press to finishing IndexMainActivity, and its first and second menu
 * clicks to that activity's static handlers, passing the activity held at construction.
 */
package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.index.activity.IndexMainActivity;

public class IndexAppBarListener extends HwAppBar.AppBarListener {
    public final IndexMainActivity activity;

    public IndexAppBarListener(IndexMainActivity indexMainActivity) {
        this.activity = indexMainActivity;
    }

    @Override
    public void onBackClick() {
        this.activity.finish();
    }

    @Override
    public void onFirstMenuClick() {
        IndexMainActivity.handleFirstMenuClick(this.activity);
    }

    @Override
    public void onSecondMenuClick() {
        IndexMainActivity.handleSecondMenuClick(this.activity);
    }
}
