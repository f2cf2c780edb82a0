package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.entity.lottery.response.ExchangeNumResponse;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 积分页面的列表工具
 * The score pages' lists: tasks read from their stored JSON, award item ids, exchange counts, and
 * the last task-reminder switch status the pages saw.
 */
public final class CollectionUtils {
    /**
     * The task-reminder switch status last seen by the score main page.
     */
    public static volatile int subscribeStatus;

    /**
     * The task-reminder switch status last seen by the task list page.
     */
    public static volatile int cachedStatus;

    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * The tasks of a JSON array; empty for an empty or unreadable text.
     */
    public static List<ScoreTask> parseTaskList(String tasksJson) {
        if (TextUtils.isEmpty(tasksJson)) {
            return new ArrayList<>(0);
        }
        List<ScoreTask> tasks = JsonUtil3.parseArray(tasksJson, ScoreTask.class);
        return tasks == null ? new ArrayList<>(0) : tasks;
    }

    /**
     * The score history rows of a JSON array; empty for an empty or unreadable text.
     */
    public static List<ScorePaymentBean> parsePaymentList(String paymentsJson) {
        if (TextUtils.isEmpty(paymentsJson)) {
            return new ArrayList<>(0);
        }
        List<ScorePaymentBean> payments = JsonUtil3.parseArray(paymentsJson, ScorePaymentBean.class);
        return payments == null ? new ArrayList<>(0) : payments;
    }

    /**
     * The rule sections for the language: the stored rule file is an object of section arrays
     * ({"title", "content"}) by language tag, looked up as the award explanation is; empty when
     * none is there or the text is unreadable.
     */
    public static List<ScoreRuleItem> parseRuleList(String rulesJson, String languageTag) {
        String sections = TaskListParser.parseAwardExplain(rulesJson, languageTag);
        if (TextUtils.isEmpty(sections)) {
            return new ArrayList<>(0);
        }
        List<ScoreRuleItem> rules = JsonUtil3.parseArray(sections, ScoreRuleItem.class);
        return rules == null ? new ArrayList<>(0) : rules;
    }

    /**
     * The task-reminder switch exists only where the score feature does.
     */
    public static boolean isSubscribeEnabled() {
        return CustCommUtil.isFeatureSupported("score");
    }

    /**
     * The item ids of the awards, in order; awards without one are left out.
     */
    public static List<String> getItemIdList(List<ScoreAwardTable> awardTables) {
        if (awardTables == null) {
            return Collections.emptyList();
        }
        List<String> itemIds = new ArrayList<>(awardTables.size());
        for (ScoreAwardTable table : awardTables) {
            if (table != null && !TextUtils.isEmpty(table.getAwardItemId())) {
                itemIds.add(table.getAwardItemId());
            }
        }
        return itemIds;
    }

    public static String[] toStringArray(List<String> strings) {
        return strings == null ? new String[0] : strings.toArray(new String[0]);
    }

    /**
     * One award row per item of the exchange-count answer: the item's total, the count exchanged
     * and the user's own count.
     */
    public static ArrayList<ScoreAwardTable> toScoreAwardTables(ExchangeNumResponse response) {
        ArrayList<ScoreAwardTable> tables = new ArrayList<>(10);
        ExchangeNumResponse.AwardConsumptionEntity consumption =
            response == null ? null : response.getAwardConsumptionEntity();
        List<ExchangeNumResponse.AwardConsumptionDetail> details =
            consumption == null ? null : consumption.getConsumptionList();
        if (details == null) {
            return tables;
        }
        for (ExchangeNumResponse.AwardConsumptionDetail detail : details) {
            if (detail == null) {
                continue;
            }
            ScoreAwardTable table = new ScoreAwardTable();
            table.setAwardItemId(detail.getAwardItemId());
            table.setGearTotalNum(String.valueOf(detail.getAwardAmount()));
            table.setGearExchangeNum(String.valueOf(detail.getAwardUsed()));
            table.setUserExchangeNum(String.valueOf(detail.getAwardUserUsed()));
            tables.add(table);
        }
        return tables;
    }
}
