/*
 * App bar listener for the background view screen: cancel finishes the activity, and OK toggles
 * the right bubble tip between shown and gone.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homepage.activity.HomeBackgroundViewActivity;

/**
 * 背景界面标题栏监听
 *
 */
public class HomeBackgroundAppBarListener extends HwAppBar.AppBarListener {
    public final HomeBackgroundViewActivity activity;

    public HomeBackgroundAppBarListener(HomeBackgroundViewActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }

    @Override
    public void onOkClick() {
        // Only GONE switches to VISIBLE; both VISIBLE and INVISIBLE switch to GONE.
        if (activity.mBubbleTipRight.getVisibility() == View.GONE) {
            activity.mBubbleTipRight.setVisibility(View.VISIBLE);
        } else {
            activity.mBubbleTipRight.setVisibility(View.GONE);
        }
    }
}
