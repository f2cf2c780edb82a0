/*
 * Checks the list footer's load states. State 2 shows the spinner with the loading hint, 1 the
 * ready hint without the spinner, 4 the failure hint and 5 the no-more-data text. States 0, 3 and
 * 9 hide both spinner and text.
 */
package com.huawei.app.devicecontrol.view.custom;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IftttCustomExpandableListViewFooterTest {
    @Test
    public void eachLoadStateShowsOnlyItsHintAndSpinnerAndOtherStatesClearTheFooter() {
        Application app = RuntimeEnvironment.getApplication();
        IftttCustomExpandableListViewFooter footer = new IftttCustomExpandableListViewFooter(app);

        footer.setLoadState(2);
        assertEquals(View.VISIBLE, footer.loadingProgress.getVisibility());
        assertEquals(app.getString(R.string.pull_listview_footer_hint_loading), footer.footerText.getText().toString());

        footer.setLoadState(1);
        assertEquals(View.GONE, footer.loadingProgress.getVisibility());
        // Leaving the loading state hides the spinner but keeps the hint text visible.
        assertEquals(View.VISIBLE, footer.footerText.getVisibility());
        assertEquals(app.getString(R.string.pull_listview_footer_hint_ready), footer.footerText.getText().toString());

        footer.setLoadState(4);
        // The failure and no-more-data hints replace the text in turn.
        assertEquals(app.getString(R.string.pull_listview_footer_hint_failre), footer.footerText.getText().toString());
        footer.setLoadState(5);
        assertEquals(app.getString(R.string.seven_no_more_data), footer.footerText.getText().toString());

        for (int state : new int[] {0, 3, 9}) {
            // Loading is set first each time, so the clearing state must hide a spinner and text
            // that were showing.
            footer.setLoadState(2);
            footer.setLoadState(state);
            assertEquals(View.GONE, footer.loadingProgress.getVisibility());
            assertEquals(View.GONE, footer.footerText.getVisibility());
        }
    }
}
