/*
 * Checks how the rank description view turns styled attributes into the text, colour and size of
 * its three text views. One test builds the view with no attributes and expects each text view to
 * use the primary colour and a 12 sp size. The other passes a mixed attribute set and expects each
 * value only on its matching text view, then calls the rank colour setter with -1.
 */
package com.huawei.smarthome.homeskill.index.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.homeskill.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RankDescriptionViewTest {
    @Test
    public void unsetAttributesFallBackToTwelveScaledSpAndThePrimaryColour() {
        Context context = RuntimeEnvironment.getApplication();
        RankDescriptionView view = new RankDescriptionView(context);

        int primary = ContextCompat.getColor(context, R.color.emui_color_primary);
        // The expected size repeats the sp-to-pixel rounding: scaledDensity times 12, plus 0.5,
        // cut to an int. At scaledDensity 2 that is 24.5, cut to 24, so the expected value is a
        // whole pixel count.
        float twelveSp = (int) (0.5F + context.getResources().getDisplayMetrics().scaledDensity * 12.0F);
        assertEquals(primary, view.rankTextView.getCurrentTextColor());
        assertEquals(primary, view.titleTextView.getCurrentTextColor());
        assertEquals(primary, view.descriptionTextView.getCurrentTextColor());
        // A 0.01 delta is enough because both sides are whole pixel counts held as floats.
        assertEquals(twelveSp, view.rankTextView.getTextSize(), 0.01F);
        assertEquals(twelveSp, view.titleTextView.getTextSize(), 0.01F);
        assertEquals(twelveSp, view.descriptionTextView.getTextSize(), 0.01F);
    }

    @Test
    public void eachAttributeReachesItsOwnTextView() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rankText, "No.1")
            .addAttribute(R.attr.rankTextColor, "#FF112233")
            .addAttribute(R.attr.titleText, "Lamp")
            .addAttribute(R.attr.titleTextSize, "20px")
            .addAttribute(R.attr.descriptionText, "5 times")
            .addAttribute(R.attr.descriptionTextColor, "#FF445566")
            .build();
        // The two-argument constructor is the one layout inflation calls, so the attributes are
        // read as they would be from a layout file.
        RankDescriptionView view = new RankDescriptionView(RuntimeEnvironment.getApplication(), attrs);

        assertEquals("No.1", view.rankTextView.getText().toString());
        assertEquals(0xFF112233, view.rankTextView.getCurrentTextColor());
        assertEquals("Lamp", view.titleTextView.getText().toString());
        // "20px" is raw pixels, so getTextSize returns 20 with no density scaling, unlike the 12
        // sp default above.
        assertEquals(20F, view.titleTextView.getTextSize(), 0.01F);
        assertEquals("5 times", view.descriptionTextView.getText().toString());
        assertEquals(0xFF445566, view.descriptionTextView.getCurrentTextColor());

        // -1 has every bit set, which as ARGB is opaque white. The rank colour still reads
        // 0xFF112233 afterwards, so this setter treats -1 as no change, not as a colour.
        view.setRankTextColor(-1);
        assertEquals(0xFF112233, view.rankTextView.getCurrentTextColor());
    }
}
