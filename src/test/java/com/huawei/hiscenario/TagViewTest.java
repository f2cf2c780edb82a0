/*
 * Checks that tapping a TagView's button reports the text and index from the last bind call.
 * Binding an empty string leaves the shown text unchanged, while the reported text becomes empty.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagViewTest {
    @Test
    public void aTapReportsTheBoundTagAndAnEmptyBindKeepsTheShownText() {
        TagView tag = new TagView(RuntimeEnvironment.getApplication(), null, 0);
        List<String> taps = new ArrayList<>();
        // A tap before any listener is set must not throw, and it records nothing.
        tag.button.performClick();
        tag.setButtonClickListener((param, index) -> taps.add(param + "@" + index));

        tag.bind("Sunset", 2);
        tag.button.performClick();
        // The empty bind still updates the index, so the tap reports "@5" while the button keeps
        // showing "Sunset".
        tag.bind("", 5);
        tag.button.performClick();

        assertEquals(List.of("Sunset@2", "@5"), taps);
        assertEquals("Sunset", tag.button.getText().toString());
    }
}
