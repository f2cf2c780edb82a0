/*
 * Steps the ifttt list footer through its load states and checks the hint text and spinner for
 * each. States 1, 2, 4 and 5 each show their own hint string. Only state 2 makes the progress bar
 * visible, and state 0 hides both the hint and the spinner.
 */
package com.huawei.smarthome.ifttt.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IftttCustomExpandableListViewFooterTest {
    @Test
    public void eachLoadStateShowsItsHintAndOnlyLoadingSpins() {
        Context context = RuntimeEnvironment.getApplication();
        IftttCustomExpandableListViewFooter footer = new IftttCustomExpandableListViewFooter(context);

        // State 1 shows the ready hint with the spinner still hidden.
        footer.setLoadState(1);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(context.getString(R.string.pull_listview_footer_hint_ready), footer.hintText.getText().toString());
        // State 2 is the one state that turns the spinner on.
        footer.setLoadState(2);
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        assertEquals(context.getString(R.string.pull_listview_footer_hint_loading), footer.hintText.getText().toString());
        // Coming right after state 2, this checks that the failure state hides the spinner again
        // while the hint stays shown.
        footer.setLoadState(4);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(View.VISIBLE, footer.hintText.getVisibility());
        assertEquals(context.getString(R.string.pull_listview_footer_hint_failre), footer.hintText.getText().toString());
        // Only the text is checked, since state 4 just hid the spinner.
        footer.setLoadState(5);
        assertEquals(context.getString(R.string.pull_listview_footer_hint_no_more_data),
            footer.hintText.getText().toString());
        // State 0 is checked last, so it must hide views that earlier states made visible, not
        // merely start with them hidden.
        footer.setLoadState(0);
        assertEquals(View.GONE, footer.hintText.getVisibility());
        assertEquals(View.GONE, footer.progressBar.getVisibility());
    }
}
