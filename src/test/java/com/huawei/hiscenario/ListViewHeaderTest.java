/*
 * Checks how ListViewHeader sizes its views. setVisibleHeight writes the pulled height into the
 * head view's layout params and clamps negative values to zero. The head content can be collapsed
 * to 0 by 0 and restored to a match-parent width and a wrap-content height.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListViewHeaderTest {
    @Test
    public void pullHeightIsSetOnTheHeadViewAndNegativeHeightsClampToZero() {
        ListViewHeader header = new ListViewHeader(RuntimeEnvironment.getApplication());

        header.setVisibleHeight(40);
        assertEquals(40, header.headView.getLayoutParams().height);
        // A pull of -12 is clamped, so the head view's height becomes 0 rather than a negative
        // value.
        header.setVisibleHeight(-12);
        assertEquals(0, header.headView.getLayoutParams().height);

        // The head content is collapsed through its layout size, not its visibility.
        header.hideHeadContent();
        assertEquals(0, header.headContent.getLayoutParams().height);
        assertEquals(0, header.headContent.getLayoutParams().width);
        header.showHeadContent();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, header.headContent.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, header.headContent.getLayoutParams().height);
    }
}
