package cafebabe;

import android.view.View;

import com.huawei.smarthome.lottery.activity.MyAllAwardListActivity;
import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;
import com.huawei.smarthome.lottery.fragment.MyAwardFragment;

/**
 * A tap on the title bar of an award group (coupons, products, consumables...) of "my awards":
 * opens the full list of that group (MyAllAwardListActivity reads the group name), through the
 * award tab the adapter's action listener holds.
 */
public class AwardTitleClickListener implements View.OnClickListener {
    private static final String TAG = "AwardTitleClickListener";

    public final MyAwardAdapter adapter;

    public final String titleText;

    public AwardTitleClickListener(MyAwardAdapter adapter, String titleText) {
        this.adapter = adapter;
        this.titleText = titleText;
    }

    @Override
    public void onClick(View view) {
        // AwardActionListener declares no method; its one implementation holds the award tab.
        if (!(adapter.mAwardActionListener instanceof MyAwardActionListener)) {
            AppLogger.warn(true, TAG, "no award tab to open the group from");
            return;
        }
        MyAwardFragment fragment = ((MyAwardActionListener) adapter.mAwardActionListener).fragment;
        MyAwardFragment.openCommodityCoupon(fragment, MyAllAwardListActivity.class.getName(), titleText);
    }
}
