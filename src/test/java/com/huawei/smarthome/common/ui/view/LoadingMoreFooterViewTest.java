/*
 * Builds a loading-more footer and walks it through three states. It checks the footer's
 * visibility, the progress bar, the text and whether the text can be tapped. Judged by the text
 * each one shows, state 0 is loading, -1 is error and 1 is completed.
 */
package com.huawei.smarthome.common.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LoadingMoreFooterViewTest {
    @Test
    public void footerInflatesItsTextAndShowsTheErrorTextAsTappable() {
        Application app = RuntimeEnvironment.getApplication();
        LoadingMoreFooterView footer = new LoadingMoreFooterView(app);
        // The constructor alone must inflate both child views; no parent or layout pass is given.
        assertNotNull(footer.progressBar);
        assertNotNull(footer.footerTextView);

        // The footer starts as GONE, so the next check shows that state 0 itself makes it visible
        // again.
        footer.setVisibility(View.GONE);
        footer.setFooterViewState(0);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        assertEquals(footer.loadingText, footer.footerTextView.getText().toString());
        assertFalse(footer.footerTextView.isEnabled());

        // Only the error state leaves the text enabled, which is what lets it be tapped.
        footer.setFooterViewState(-1);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(footer.errorText, footer.footerTextView.getText().toString());
        assertTrue(footer.footerTextView.isEnabled());

        footer.setFooterViewState(1);
        // In the completed state the text view is hidden yet still holds the completed text.
        assertEquals(View.GONE, footer.footerTextView.getVisibility());
        assertEquals(footer.completedText, footer.footerTextView.getText().toString());
    }
}
