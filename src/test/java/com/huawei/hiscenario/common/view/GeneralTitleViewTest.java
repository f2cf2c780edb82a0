/*
 * Checks the title view's buttons, set in code and from attributes. A button style sets each
 * button's drawable, and a button with a drawable is shown and forwards its click to the view's
 * listener. The back style or the confirm-hide flag hides the right button. Mode 1 with the
 * title-hide attribute hides the title and removes the state indicator.
 */
package com.huawei.hiscenario.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class GeneralTitleViewTest {
    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void buttonsShownByADrawableForwardClicksAndMinusOneOrConfirmHideHidesThem() {
        // With no attributes, the view starts in its default state.
        GeneralTitleView title = new GeneralTitleView(RuntimeEnvironment.getApplication(), null);
        List<View> clicks = new ArrayList<>();
        title.setOnClickListener(clicks::add);

        title.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
        assertEquals(View.VISIBLE, title.rightImageButton.getVisibility());
        assertEquals(R.drawable.hiscenario_state_list_drawable_confirm, backgroundRes(title.rightImageButton));
        title.leftImageButton.performClick();
        title.rightImageButton.performClick();
        // Clicks arrive in the order performed, each carrying the button that was clicked.
        assertEquals(List.of(title.leftImageButton, title.rightImageButton), clicks);

        // The back style leaves only the left button, so the right one is made invisible and
        // disabled.
        title.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        assertEquals(View.INVISIBLE, title.rightImageButton.getVisibility());
        assertFalse(title.rightImageButton.isEnabled());
        assertEquals(R.drawable.hiscenario_state_list_drawable_back, backgroundRes(title.leftImageButton));

        // With the flag set, even a valid confirm drawable is refused: the field is reset to -1
        // and the button stays hidden.
        title.confirmViewHide = true;
        title.setRightDrawable(R.drawable.hiscenario_state_list_drawable_confirm);
        assertEquals(-1, title.rightDrawable);
        assertEquals(View.INVISIBLE, title.rightImageButton.getVisibility());
    }

    @Test
    public void attributesFromTheLayoutSetModeIconsAndTitleVisibility() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hiscenarioMode, "1")
            .addAttribute(R.attr.hiscenarioTitleViewHide, "true")
            .build();
        GeneralTitleView title = new GeneralTitleView(RuntimeEnvironment.getApplication(), attrs);

        // Unlike mode 2, mode 1 honours the title-hide attribute, and its state indicator is GONE
        // rather than merely invisible.
        assertEquals(View.INVISIBLE, title.titleTextView.getVisibility());
        assertEquals(View.GONE, title.stateIndicatorLayout.getVisibility());
        assertEquals(R.drawable.hiscenario_state_list_drawable_back, backgroundRes(title.leftImageButton));
        assertEquals(R.drawable.hiscenario_state_list_drawable_confirm, backgroundRes(title.rightImageButton));
    }
}
