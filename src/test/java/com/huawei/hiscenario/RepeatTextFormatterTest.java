/*
 * Checks that RepeatTextFormatter.formatMonthDay renders February 29 for a yearly repeat, which
 * carries no year of its own. The default locale is set to US, so the expected text is "Feb 29".
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import android.text.format.DateUtils;

import com.huawei.hiscenario.common.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RepeatTextFormatterTest {
    @Test
    public void yearlyRepeatOnFebruary29IsShownAsFebruary29() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        // The default locale is fixed so that the month abbreviation and the order of month and
        // day are predictable.
        Locale.setDefault(Locale.US);

        // a yearly repeat has no year: the caller passes -1
        assertEquals("Feb 29", new RepeatTextFormatter().formatMonthDay(-1, 2, 29, DateUtils.FORMAT_SHOW_DATE));
    }
}
