/*
 * Checks that SpacesItemDecoration sets the left and right offsets to zero, keeps the top offset
 * the rect already held, and sets the bottom offset to its space field.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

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
public class SpacesItemDecorationTest {
    @Test
    public void everyItemGetsTheSpaceBelowItAndNoSideOffsets() {
        SpacesItemDecoration decoration = new SpacesItemDecoration();
        decoration.space = 16;
        // The sides start non-zero to show they get cleared. With space 16, the rect (5, 3, 5, 0)
        // must become (0, 3, 0, 16).
        Rect outRect = new Rect(5, 3, 5, 0);

        decoration.getItemOffsets(outRect, new View(RuntimeEnvironment.getApplication()),
            new RecyclerView(RuntimeEnvironment.getApplication()), new RecyclerView.State());

        assertEquals(new Rect(0, 3, 0, 16), outRect);
    }
}
