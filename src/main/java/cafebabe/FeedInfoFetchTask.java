/*
 * Turns the stored feed rule rows of one product into FeedInfo objects and reports them through
 * the result callback from doRun. Each non-null row is copied field by field in toFeedInfo, and
 * its JSON text columns are parsed into their entity types. getIdentify returns the identify
 * string passed in, unchanged.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedRuleTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedRuleTableManager;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedConditionEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedFormatEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedKeyEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.StartInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored feed rules of one product (FeedDbAccess.insertFeedInfo writes them) on the
 * executor thread: the callback gets 0 with the product's feeds, or -1 when none is stored.
 */
public class FeedInfoFetchTask extends BaseTask2 {
    public final String productId;

    public final BaseResultCallback callback;

    public final String identify;

    public FeedInfoFetchTask(ConnectionModeManager manager, String productId, BaseResultCallback callback,
        String identify) {
        this.productId = productId;
        this.callback = callback;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        // Without a callback there is nobody to report to, so the database is not read at all.
        if (callback == null) {
            return;
        }
        // An empty product id skips the query and is treated like a product with no rules, so it
        // ends in the -1 result.
        List<FeedRuleTable> rules = TextUtils.isEmpty(productId) ? null
            : FeedRuleTableManager.getInstance().getByProductId(productId);
        List<FeedInfo> feeds = new ArrayList<>(10);
        if (rules != null) {
            for (FeedRuleTable rule : rules) {
                if (rule != null) {
                    feeds.add(toFeedInfo(rule));
                }
            }
        }
        // Empty covers both a null query result and a list whose rows were all null; for example,
        // two null rows give -1 rather than 0 with an empty list.
        if (feeds.isEmpty()) {
            callback.onResult(-1, "no feed of the product", null);
            return;
        }
        callback.onResult(0, "OK", feeds);
    }

    @Override
    public String getIdentify() {
        return identify;
    }

    private static FeedInfo toFeedInfo(FeedRuleTable rule) {
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setProductId(rule.mProductId);
        feedInfo.setFeedId(rule.mId);
        feedInfo.setServiceType(rule.mServiceType);
        feedInfo.setIcon(rule.mIcon);
        feedInfo.setStatus(rule.mStatus);
        feedInfo.setLogic(rule.mLogic);
        feedInfo.setVersion(rule.mVersion);
        // Only a stored value equal to FeedRuleTable.IGNORE_TRUE marks the feed as ignored; every
        // other value reads as not ignored.
        feedInfo.setIsIgnore(rule.mIgnore == FeedRuleTable.IGNORE_TRUE);
        feedInfo.setIgnoreTime(rule.mIgnoreTime);
        feedInfo.setDisappear(rule.mDisappear);
        feedInfo.setPriority(rule.mPriority);
        feedInfo.setDuration(rule.mDuration);
        // Each JSON column is parsed only when it is non-empty; an empty column leaves the field
        // null rather than an empty object or list.
        feedInfo.mStart = TextUtils.isEmpty(rule.mStart) ? null : JsonUtil3.fromJson(rule.mStart, StartInfoEntity.class);
        feedInfo.mConditions = TextUtils.isEmpty(rule.mCondition) ? null
            : JsonUtil.parseArray(rule.mCondition, FeedConditionEntity.class);
        feedInfo.mFeedKeys = TextUtils.isEmpty(rule.mKey) ? null : JsonUtil.parseArray(rule.mKey, FeedKeyEntity.class);
        feedInfo.mFormat = TextUtils.isEmpty(rule.mFormat) ? null : JsonUtil3.fromJson(rule.mFormat, FeedFormatEntity.class);
        return feedInfo;
    }
}
