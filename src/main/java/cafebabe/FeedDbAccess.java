package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedRuleTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedRuleTableManager;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored home page feeds (FeedDataTableManager's table) as the feed code uses them.
 */
public class FeedDbAccess {
    private static final FeedDataTableManager MANAGER = new FeedDataTableManager();

    /**
     * Updates the stored feed rules of a product to the given configuration version. The file of a
     * product's feed rules is not named in the tree (only its version file is), so nothing is
     * downloaded and the stored rules stay as they are.
     */
    public static void updateFeed(String productId, String configVersion, boolean isForce) {
        // The product feed rules file is not in the tree.
        AppLogger.warn(true, "FeedDbAccess", "updateFeed: feed rules file not available for version ", configVersion);
    }

    public static List<FeedDataTable> getAllFeedData() {
        return MANAGER.get();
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

    /**
     * Stores the feed rules of a product ("global" for the rules of every product); false when
     * there is nothing to store or the insert fails.
     */
    public static boolean insertFeedInfo(String productId, List<FeedInfo> feedInfoList) {
        if (productId == null || feedInfoList == null || feedInfoList.isEmpty()) {
            return false;
        }
        List<FeedRuleTable> rules = new ArrayList<>(feedInfoList.size());
        for (FeedInfo feedInfo : feedInfoList) {
            if (feedInfo == null) {
                continue;
            }
            FeedRuleTable rule = new FeedRuleTable();
            rule.mProductId = productId;
            rule.mId = feedInfo.getFeedId();
            rule.mServiceType = feedInfo.getServiceType();
            rule.mIcon = feedInfo.getIcon();
            rule.mStatus = feedInfo.getStatus();
            rule.mLogic = feedInfo.getLogic();
            rule.mVersion = feedInfo.getVersion();
            rule.mStart = feedInfo.getStart() == null ? null : JsonUtil3.toJson(feedInfo.getStart());
            rule.mIgnore = feedInfo.isIgnore() ? FeedRuleTable.IGNORE_TRUE : FeedRuleTable.IGNORE_FALSE;
            rule.mIgnoreTime = feedInfo.getIgnoreTime();
            rule.mDisappear = feedInfo.getDisappear();
            rule.mPriority = feedInfo.getPriority();
            rule.mDuration = feedInfo.getDuration();
            rule.mCondition = feedInfo.getConditions() == null ? null : JsonUtil3.toJson(feedInfo.getConditions());
            rule.mKey = feedInfo.getFeedKeys() == null ? null : JsonUtil3.toJson(feedInfo.getFeedKeys());
            rule.mFormat = feedInfo.getFormat() == null ? null : JsonUtil3.toJson(feedInfo.getFormat());
            rules.add(rule);
        }
        return !rules.isEmpty() && FeedRuleTableManager.getInstance().insert(rules);
    }

    /**
     * Writes the feed rows the feed manager holds in memory to the table.
     */
    public static void flushFeedTables() {
        List<FeedDataTable> tables;
        synchronized (GlobalFeedManager.getInstance().mFeedTables) {
            tables = new ArrayList<>(GlobalFeedManager.getInstance().mFeedTables.values());
        }
        for (FeedDataTable table : tables) {
            saveFeedTable(table);
        }
    }
}
