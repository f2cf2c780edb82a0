package cafebabe;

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
}
