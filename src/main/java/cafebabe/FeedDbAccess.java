package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;

import java.util.List;

/**
 * The stored home page feeds (FeedDataTableManager's table) as the feed code uses them.
 */
public class FeedDbAccess {
    private static final FeedDataTableManager MANAGER = new FeedDataTableManager();

    /**
     * Deletes every stored feed, as on sign-out.
     */
    public static void clearFeedData() {
        FeedDataTableManager.delete();
    }

    public static List<FeedDataTable> getAllFeedData() {
        return MANAGER.get();
    }

    public static void deleteFeedData(FeedDataTable feedDataTable) {
        FeedDataTableManager.delete(feedDataTable);
    }

    public static void deleteFeedTable(FeedDataTable feedDataTable) {
        FeedDataTableManager.delete(feedDataTable);
    }

    /**
     * Updates the stored row of this feed, or adds it when there is none.
     */
    public static void saveFeedTable(FeedDataTable feedDataTable) {
        if (feedDataTable == null) {
            return;
        }
        if (MANAGER.get(feedDataTable) == null) {
            MANAGER.insert(feedDataTable);
        } else {
            MANAGER.update(feedDataTable);
        }
    }

    /**
     * Marks the stored feeds with these ids invalid (validity flag 1; 0 is valid).
     */
    public static void resetFeedsByIds(List<Integer> feedIds) {
        for (FeedDataTable table : MANAGER.get()) {
            if (feedIds.contains(table.getId())) {
                table.setValidityFlag(1);
                MANAGER.update(table);
            }
        }
    }

    /**
     * Gives the stored feeds with these ids the ignore time ("-1" for always).
     */
    public static void ignoreFeedsByIds(List<Integer> feedIds, String ignoreTime) {
        for (FeedDataTable table : MANAGER.get()) {
            if (feedIds.contains(table.getId())) {
                table.setIgnoreTime(ignoreTime);
                MANAGER.update(table);
            }
        }
    }
}
