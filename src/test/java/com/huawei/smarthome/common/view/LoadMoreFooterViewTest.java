/*
 * Walks a load-more footer through loading (0), error (-1) and completed (1). For each state it
 * checks the string resource shown, which child views are visible and that the text is enabled
 * only in the error state. The footer starts hidden, and state 0 must make it visible.
 */
package com.huawei.smarthome.common.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.operation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LoadMoreFooterViewTest {
    @Test
    public void eachLoadStateShowsItsOwnTextAndOnlyTheErrorCanBeTapped() {
        Context context = RuntimeEnvironment.getApplication();
        LoadMoreFooterView footer = new LoadMoreFooterView(context);
        footer.setVisibility(View.GONE);

        // Loading shows the progress bar and a disabled text, so a tap does nothing while a load
        // runs.
        footer.setFooterViewState(0);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        assertEquals(context.getString(R.string.IDS_common_loading_label), footer.textView.getText().toString());
        assertFalse(footer.textView.isEnabled());

        footer.setFooterViewState(-1);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(View.VISIBLE, footer.textView.getVisibility());
        assertEquals(context.getString(R.string.score_payment_loading_error), footer.textView.getText().toString());
        // The error state hides the progress bar and enables the text, the only state that can be
        // tapped.
        assertTrue(footer.textView.isEnabled());

        footer.setFooterViewState(1);
        // The completed text is set even though the text view is hidden right after.
        assertEquals(context.getString(R.string.pull_listview_footer_hint_completed),
            footer.textView.getText().toString());
        assertEquals(View.GONE, footer.textView.getVisibility());
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertFalse(footer.textView.isEnabled());
        // After completion both children are hidden, but the footer itself stays visible.
        assertEquals(View.VISIBLE, footer.getVisibility());
    }
}
