/*
 * Drives the pull-to-refresh header through its refresh states and checks the state text, arrow
 * and spinner for each, then checks the height it stores. State 2 shows the release hint with no
 * spinner. State 3 shows the refreshing text, turns the spinner on and hides the arrow. State 7
 * keeps the refreshing text, and state 1 brings back the pull hint and the arrow. A negative
 * visible height is stored as 0, while a positive one is kept as given.
 */
package com.huawei.smarthome.ifttt.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.huawei.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IftttCustomExpandableListViewHeaderTest {
    @Test
    public void pullHeaderFollowsTheRefreshStatesAndNeverGetsANegativeHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IftttCustomExpandableListViewHeader header = new IftttCustomExpandableListViewHeader(activity);

        header.setOnRefreshState(2);
        assertEquals(activity.getString(R.string.release_to_refresh), header.stateText.getText().toString());
        assertEquals(View.INVISIBLE, header.progressBar.getVisibility());

        header.setOnRefreshState(3);
        assertEquals(activity.getString(R.string.refreshing), header.stateText.getText().toString());
        assertEquals(View.VISIBLE, header.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, header.arrowImage.getVisibility());

        // After state 7 the text still reads refreshing.
        header.setOnRefreshState(7);
        assertEquals(activity.getString(R.string.refreshing), header.stateText.getText().toString());

        // Coming back to 1 after 3 shows that the spinner is hidden and the arrow shown again, not
        // just left as they started.
        header.setOnRefreshState(1);
        assertEquals(activity.getString(R.string.pull_to_refresh), header.stateText.getText().toString());
        assertEquals(View.INVISIBLE, header.progressBar.getVisibility());
        assertEquals(View.VISIBLE, header.arrowImage.getVisibility());

        // -20 is stored as 0, so the header never gets a negative layout height. 80 then shows
        // that positive values pass through unchanged.
        header.setVisibleHeight(-20);
        assertEquals(0, header.headerView.getLayoutParams().height);
        header.setVisibleHeight(80);
        assertEquals(80, header.headerView.getLayoutParams().height);
    }
}
