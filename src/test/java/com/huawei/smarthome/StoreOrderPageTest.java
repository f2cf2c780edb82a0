package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.activity.VmallDetailActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The store's order row, reached from the Me tab's store entry, opens the store's web page with the
 * plain address that the row gives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class StoreOrderPageTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void theOrderRowOpensTheOrderPage() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        StartTest.Start.touch(main.bottomNavigation.getChildAt(4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(main).clearNextStartedActivities();
        // the user scrolls the tab down to the store entry and touches it
        View store = main.findViewById(R.id.mine_vmall);
        store.requestRectangleOnScreen(new Rect(0, 0, store.getWidth(), store.getHeight()), true);
        StartTest.Start.touch(store);
        start.open(shadowOf(main).getNextStartedActivity());
        start.focus(start.current());
        StartTest.Start.touch(start.current().findViewById(R.id.my_vmall_order_item));
        start.open(shadowOf(start.current()).getNextStartedActivity());
        // the page opens the plain address it was given; without the store's domains, which only
        // the cloud's sync gives, it says the page can't be shown
        VmallDetailActivity page = (VmallDetailActivity) start.current();
        assertEquals(page.getString(R.string.smarthome_page_error_tip), ShadowToast.getTextOfLatestToast());
    }
}
