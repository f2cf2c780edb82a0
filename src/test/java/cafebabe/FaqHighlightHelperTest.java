/*
 * Checks that highlight ranges, found in a tagged search snippet and applied as colour spans to
 * the untagged text, leave that text unchanged and produce no empty or reversed span, even when
 * the snippet begins with a close tag.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FaqHighlightHelperTest {
    @Test
    public void snippetThatStartsWithACloseTagKeepsItsTextAndOnlyValidSpans() {
        // a truncated snippet: its first close tag comes before any open tag
        String tagged = "ab</em>cd<em>ef</em>gh";
        Context context = RuntimeEnvironment.getApplication();
        SpannableString text = FaqHighlightHelper.buildHighlightSpans("abcdefgh",
            FaqHighlightHelper.findHighlightRanges(tagged), context);
        assertEquals("abcdefgh", text.toString());
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Each span must cover at least one character, so a close tag seen before any open tag
            // must not produce a range whose end comes before its start.
            assertTrue(text.getSpanStart(span) < text.getSpanEnd(span));
        }
    }
}
