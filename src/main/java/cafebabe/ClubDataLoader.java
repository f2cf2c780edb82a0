package cafebabe;

import com.huawei.smarthome.mine.club.ClubActivity;

/**
 * Loads the club page's picture list for ClubActivity and hands the result to its onResult.
 */
public class ClubDataLoader {
    private static final String TAG = "ClubDataLoader";

    private ClubDataLoader() {
    }

    /**
     * @param activity the club page, told the result through onResult
     */
    public static void loadClubData(ClubActivity activity) {
        if (activity == null) {
            return;
        }
        Logger.info(true, TAG, "loadClubData");
        // endpoint not in the sources
        activity.onResult(-1, "endpoint not in the sources", null);
    }
}
