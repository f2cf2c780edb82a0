/*
 * Checks that BannerItemDecoration splits its gutter between the left and right offsets and leaves
 * the top and bottom values the rect already had.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerItemDecorationTest {
    @Test
    public void theGutterIsSplitEvenlyAcrossBothSidesAndTopAndBottomAreLeftAlone() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        View item = new View(RuntimeEnvironment.getApplication());
        Rect even = new Rect(0, 7, 0, 9);
        new BannerItemDecoration(24).getItemOffsets(even, item, parent, new RecyclerView.State());
        assertEquals(new Rect(12, 7, 12, 9), even);

        Rect odd = new Rect();
        // An odd gutter of 25 still gives 12 per side, so the split uses integer division and the
        // spare pixel is dropped. The empty rect keeps top and bottom at 0.
        new BannerItemDecoration(25).getItemOffsets(odd, item, parent, new RecyclerView.State());
        assertEquals(new Rect(12, 0, 12, 0), odd);
    }
}
