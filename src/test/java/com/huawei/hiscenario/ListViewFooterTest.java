/*
 * Drives ListViewFooter through its numbered load states and its margin and size methods on a
 * Robolectric application. It compares the view visibilities and texts against the library's
 * string resources. States 1 and 2 show the same loading text and differ only in the progress bar.
 * State 3 hides both views, and states 4 and 5 show the failure and no-more texts.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListViewFooterTest {
    @Test
    public void eachLoadStateShowsItsOwnViewsAndText() {
        Context context = RuntimeEnvironment.getApplication();
        ListViewFooter footer = new ListViewFooter(context);

        // State 2 is the only state checked here that shows the progress bar.
        footer.setLoadState(2);
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        assertEquals(View.VISIBLE, footer.footerText.getVisibility());
        assertEquals(context.getString(R.string.hiscenario_pull_listview_footer_hint_loading),
            footer.footerText.getText().toString());

        footer.setLoadState(4);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(context.getString(R.string.hiscenario_pull_listview_footer_hint_failre),
            footer.footerText.getText().toString());

        // Only the text is asserted for state 5, so its visibilities are left unchecked.
        footer.setLoadState(5);
        assertEquals(context.getString(R.string.hiscenario_no_more), footer.footerText.getText().toString());

        // Compared with state 2, state 1 keeps the visible loading text but hides the progress
        // bar.
        footer.setLoadState(1);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(View.VISIBLE, footer.footerText.getVisibility());
        assertEquals(context.getString(R.string.hiscenario_pull_listview_footer_hint_loading),
            footer.footerText.getText().toString());

        // State 3 hides the text as well as the bar, so the footer shows neither.
        footer.setLoadState(3);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(View.GONE, footer.footerText.getVisibility());
    }

    @Test
    public void hideCollapsesTheContentShowRestoresItAndNegativeMarginsAreIgnored() {
        ListViewFooter footer = new ListViewFooter(RuntimeEnvironment.getApplication());

        // A negative margin is ignored: the 24 from this call survives the -3 that follows.
        footer.setBottomMargin(24);
        footer.setBottomMargin(-3);
        assertEquals(24, footer.getBottomMargin());

        // Hiding collapses the content layout to 0 by 0 instead of changing its visibility. Show
        // then restores a match-parent width and a wrap-content height.
        footer.hide();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) footer.contentLayout.getLayoutParams();
        assertEquals(0, lp.width);
        assertEquals(0, lp.height);
        footer.show();
        lp = (RelativeLayout.LayoutParams) footer.contentLayout.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, lp.height);
    }
}
