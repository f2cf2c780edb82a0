package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.Calendar;
import java.util.Date;

/**
 * Date rules of the won awards: a won award is claimed (its receiving info filled in) within seven
 * days of its won time, the window the award list shows.
 */
public final class AwardUtil {
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private static final int CLAIM_DAYS = 7;

    private AwardUtil() {
    }

    /**
     * Whole days left, rounded up, to claim an award won at the time (yyyy-MM-dd HH:mm:ss); 0 when
     * the window has passed or the time can't be read.
     */
    public static int getRemainingDays(String wonTime) {
        Date wonDate = DateFormatter.parseDate(wonTime);
        if (wonDate == null) {
            return 0;
        }
        long left = wonDate.getTime() + CLAIM_DAYS * DAY_MS - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY_MS - 1) / DAY_MS);
    }

    /**
     * Whether the score page may offer the claim of an unclaimed award now: at most once a day.
     * The time of the last offer is kept under "score_gift_claim_flag"; a true answer records now.
     */
    public static boolean shouldShowClaim() {
        long lastShown = ScoreAwardHelper.getScoreGiftClaimFlag();
        long now = System.currentTimeMillis();
        if (lastShown > 0 && isSameDay(lastShown, now)) {
            return false;
        }
        DataBaseApi.setInternalStorage(ScoreAwardHelper.SCORE_GIFT_CLAIM_FLAG, String.valueOf(now));
        return true;
    }

    private static boolean isSameDay(long first, long second) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTimeInMillis(first);
        Calendar secondDay = Calendar.getInstance();
        secondDay.setTimeInMillis(second);
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR)
            && firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR);
    }
}
