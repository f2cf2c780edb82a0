/*
 * Checks how the title view sets itself up from layout attributes. Mode 2 shows the state
 * indicator with cancel and confirm buttons and keeps the title visible even when asked to hide
 * it. Hiding confirm from the layout leaves that button invisible and disabled, and an unknown
 * mode forwards no clicks.
 */
package com.huawei.hiscenario.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;
import android.view.View;

import com.huawei.hiscenario.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeneralTitleViewModeTest {
    /**
     * Returns the resource ID that the view's background drawable was created from, through the
     * Robolectric shadow, so a test can tell which icon a button shows.
     */
    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void indicatorModeShowsTheIndicatorWithCancelAndConfirmAndAlwaysTheTitle() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hiscenarioMode, "2")
            .addAttribute(R.attr.hiscenarioTitleViewHide, "true")
            .build();
        GeneralTitleView title = new GeneralTitleView(RuntimeEnvironment.getApplication(), attrs);

        // The title-hide attribute is set above, yet mode 2 keeps the title visible.
        assertEquals(View.VISIBLE, title.titleTextView.getVisibility());
        assertEquals(View.VISIBLE, title.stateIndicatorLayout.getVisibility());
        assertEquals(R.drawable.hiscenario_state_list_drawable_cancel, backgroundRes(title.leftImageButton));
        assertEquals(R.drawable.hiscenario_state_list_drawable_confirm, backgroundRes(title.rightImageButton));

        // The indicator icon follows the flag: half for true, full for false.
        title.setStateIndicatorHalf(true);
        assertEquals(R.drawable.hiscenario_ic_dialog_half, backgroundRes(title.stateIndicator));
        title.setStateIndicatorHalf(false);
        assertEquals(R.drawable.hiscenario_ic_dialog_full, backgroundRes(title.stateIndicator));
    }

    @Test
    public void confirmCanBeHiddenFromTheLayoutAndAnUnknownModeLeavesTheButtonsUnwired() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hiscenarioConfirmViewHide, "true")
            .build();
        GeneralTitleView title = new GeneralTitleView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(View.VISIBLE, title.leftImageButton.getVisibility());
        assertEquals(View.INVISIBLE, title.rightImageButton.getVisibility());
        assertFalse(title.rightImageButton.isEnabled());
        // The right drawable field stays at -1 when confirm is hidden.
        assertEquals(-1, title.rightDrawable);

        // Under mode 3, neither button forwards a click to the listener, and the left drawable
        // stays -1.
        attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.hiscenarioMode, "3").build();
        title = new GeneralTitleView(RuntimeEnvironment.getApplication(), attrs);
        List<View> clicks = new ArrayList<>();
        title.setOnClickListener(clicks::add);
        title.leftImageButton.performClick();
        title.rightImageButton.performClick();
        assertTrue(clicks.isEmpty());
        assertEquals(-1, title.leftDrawable);
    }
}
