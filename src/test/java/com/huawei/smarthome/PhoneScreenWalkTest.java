package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.family.activity.ShowMyQrActivity;
import com.huawei.smarthome.login.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app on a phone of 360 by 740 dp: a new user goes from the launcher through the country,
 * agreement and permission pages to the main page, through its five tabs, signs in and opens a row
 * of the mine tab, each by touch; on every page that is reached, each shown control has a size,
 * lies wholly on the screen (or in a list, scroll view or pager that scrolls it there) and takes
 * the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {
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
    public void aNewUserReachesEachPageAndTabByTouch() throws Exception {
        start = StartTest.Start.onNewPhone("CN");
        List<String> pages = new ArrayList<>();
        start.beforeAnswer = page -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            usable(page.getClass().getSimpleName(),
                dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : page.getWindow().getDecorView());
            pages.add(page.getClass().getSimpleName());
        };
        start.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(start.app, LauncherActivity.class.getName()));
        start.until(MainActivity.class, 14);
        assertEquals("the start reached by touch: " + pages, MainActivity.class, start.current().getClass());
        MainActivity main = (MainActivity) start.current();
        start.focus(main);
        for (int tab = 4; tab >= 0; tab--) {
            StartTest.Start.touch(main.bottomNavigation.getChildAt(tab));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(tab, main.viewPager.getCurrentItem());
            usable("tab " + tab, main.getWindow().getDecorView());
        }
        // the home tab's sign-in, then the home page of the signed-in user
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        usable("the signed-in home", main.getWindow().getDecorView());
        // the mine tab's list: its QR code row
        StartTest.Start.touch(main.bottomNavigation.getChildAt(4));
        ListView rows = main.findViewById(R.id.item_list);
        int qrCode = 0;
        while (qrCode < rows.getChildCount() && !texts(rows.getChildAt(qrCode)).contains(main.getString(R.string.my_qrcode))) {
            qrCode++;
        }
        shadowOf(main).clearNextStartedActivities();
        // the app drops a tap within 600 ms of the last one by the phone's own clock
        Thread.sleep(700);
        StartTest.Start.touch(rows.getChildAt(qrCode));
        // a list's row takes its click once the pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        start.open(shadowOf(main).getNextStartedActivity());
        assertEquals(ShowMyQrActivity.class, start.current().getClass());
        usable("the QR code page", start.current().getWindow().getDecorView());
    }

    private static String texts(View view) {
        return StartTest.Start.texts(view, new ArrayList<>()).toString();
    }

    /**
     * Fails on a shown control (a view with a click listener, a switch, a field or a text with
     * words) that is 0 px, lies off the window where nothing scrolls it in, or whose centre a
     * touch gives to another view.
     */
    static void usable(String page, View root) {
        List<String> faults = new ArrayList<>();
        collect(root, root, faults);
        assertTrue(page + ": " + faults, faults.isEmpty());
    }

    private static void collect(View root, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        boolean control = view.hasOnClickListeners() || view instanceof CompoundButton || view instanceof EditText
            || view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            // wholly shown: inside the window and not cut off by a parent
            android.graphics.Rect shown = new android.graphics.Rect();
            boolean onWindow = view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                && shown.height() == view.getHeight() && shown.right <= root.getWidth() && shown.bottom <= root.getHeight();
            String fault = null;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fault = "0 px";
            } else if (!onWindow && !scrolled(view)) {
                fault = "off the screen or cut off at " + at[0] + "," + at[1];
            } else if (onWindow && view.hasOnClickListeners() && view.isClickable() && !reaches(hit(root, x, y), view)) {
                View by = hit(root, x, y);
                fault = "covered by " + (by == null ? "nothing" : name(by) + " in " + name((View) by.getParent()));
            }
            if (fault != null) {
                faults.add(name(view) + " " + view.getWidth() + "x" + view.getHeight() + " " + fault);
                return;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** Whether a parent scrolls or pages the view (a list, a scroll view, a pager). */
    private static boolean scrolled(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView
                || parent instanceof RecyclerView || parent instanceof ViewPager
                || parent instanceof androidx.core.widget.NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    private static boolean reaches(View hit, View view) {
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at (x, y) of the window reaches: the deepest clickable one, later children first. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }
}
