/*
 * Checks two parts of AwardUtil. The first is its once-a-day gate for offering the score award
 * claim, which reads and rewrites a time stored under SCORE_GIFT_CLAIM_FLAG. The second is its
 * count of days left from a win time in yyyy-MM-dd HH:mm:ss form.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AwardUtilTest {
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private static String wonAt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(time));
    }

    @Test
    public void scorePageOffersTheAwardClaimAtMostOnceADay() {
        // An empty record lets the first call offer the claim; that call stores the time, so a
        // second call on the same day is refused.
        DataBaseApi.setInternalStorage(ScoreAwardHelper.SCORE_GIFT_CLAIM_FLAG, "");
        assertTrue(AwardUtil.shouldShowClaim());
        assertFalse(AwardUtil.shouldShowClaim());

        // offered two days ago, or an unreadable record: offered again, and recorded
        DataBaseApi.setInternalStorage(ScoreAwardHelper.SCORE_GIFT_CLAIM_FLAG,
            String.valueOf(System.currentTimeMillis() - 2 * DAY_MS));
        assertTrue(AwardUtil.shouldShowClaim());
        DataBaseApi.setInternalStorage(ScoreAwardHelper.SCORE_GIFT_CLAIM_FLAG, "not a time");
        assertTrue(AwardUtil.shouldShowClaim());
        assertFalse(AwardUtil.shouldShowClaim());
    }

    @Test
    public void claimDaysLeftRoundUpWithinTheSevenDayWindow() {
        long now = System.currentTimeMillis();
        // A win one minute ago gives 7 days, and one six and a half days ago leaves half a day,
        // rounded up to 1. Eight days ago is past the window, and another date format or null also
        // gives 0.
        assertEquals(7, AwardUtil.getRemainingDays(wonAt(now - 60_000L)));
        assertEquals(1, AwardUtil.getRemainingDays(wonAt(now - 6 * DAY_MS - DAY_MS / 2)));
        assertEquals(0, AwardUtil.getRemainingDays(wonAt(now - 8 * DAY_MS)));
        assertEquals(0, AwardUtil.getRemainingDays("2024/01/01"));
        assertEquals(0, AwardUtil.getRemainingDays(null));
    }
}
