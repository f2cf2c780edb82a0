/*
 * Opens the lottery sign page, reads its app bar and checks the accessibility labels of the middle
 * and right icons. It then clicks the right icon and checks that the award list activity is
 * started. Started activities are read from the application's shadow, so starts recorded during
 * setup are cleared before the click.
 */
package com.huawei.smarthome.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;
import com.huawei.smarthome.lottery.activity.MyAwardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The lottery page's app bar carries its share and award icons; a tap on the award icon opens the
 * award list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LotterySignAppBarTest {
    @Test
    public void theAwardIconOpensTheAwardList() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        LotterySignActivity page = Robolectric.buildActivity(LotterySignActivity.class,
            new Intent(app, LotterySignActivity.class)).setup().windowFocusChanged(true).get();
        // The app bar is looked up by id in the page's own layout.
        HwAppBar appBar = page.findViewById(R.id.sign_lottery_ll_title_bar);

        // Content descriptions are compared with resource strings, so the check holds in any
        // locale.
        assertEquals(app.getString(R.string.share_card), appBar.getMiddleImage().getContentDescription());
        assertEquals(app.getString(R.string.lottery_my_award_title), appBar.getRightImageView().getContentDescription());
        // Clearing the record makes the next read return only what the click starts.
        shadowOf(app).clearNextStartedActivities();
        appBar.getRightImageView().performClick();
        // Idling lets any work the click posted to the main looper run before the start is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The start is read from the same application record cleared above.
        assertEquals(MyAwardListActivity.class.getName(),
            shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
