/*
 * Back button for the award screens: when the app bar shows the "my award" title, it resets the
 * shared static tab index to 0 before finishing.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.lottery.activity.MyAwardBaseActivity;
import com.huawei.smarthome.operation.R;

/**
 * 我的奖品-返回键
 */
public class MyAwardBackAction extends HwAppBar.AppBarListener {
    public final MyAwardBaseActivity activity;

    public MyAwardBackAction(MyAwardBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        if (TextUtils.equals(activity.mAppBar.getTitle(), AppContextHelper.getStringById(R.string.lottery_my_award_title))) {
            MyAwardBaseActivity.mCurrentTab = 0;
        }
        activity.finish();
    }
}
