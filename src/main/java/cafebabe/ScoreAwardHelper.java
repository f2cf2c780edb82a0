/*
 * Stores and reads the score-exchange awards of an activity. saveScoreAwardInfo2 turns the award
 * records of a ScoreAwardResponse into ScoreAwardTable rows and hands them to ScoreAwardManager.
 * The getters read rows back by activity code, item id or spec id, and the wallpaper helpers keep
 * rows of award type "2" with sub type "SmartHomeWallpaper" and convert them to WallpaperItem. The
 * activity code and two flags live in DataBaseApi internal storage under the key constants.
 * queryScoreExchangeNum fetches exchange counts in pages of MAX_REQ_PAGE item ids, collects them
 * in sExchangeAwardTables and, after the last page, copies them onto the stored rows.
 */
package cafebabe;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperEntity;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.entity.lottery.entity.ExchangeActionInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.ExchangeActivityInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.GearInfoEntity;
import com.huawei.smarthome.common.entity.lottery.response.ExchangeNumResponse;
import com.huawei.smarthome.common.entity.lottery.response.ScoreAwardResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分奖励活动的辅助类
 */
public class ScoreAwardHelper {
    private static final String TAG = "dp5";

    /**
     * 兑换的活动id的key
     */
    public static final String EXCHANGE_ACTIVITY_CODE_KEY = "exchange_activity_code_key";

    /**
     * 是否更新过奖励列表
     */
    public static final String EXCHANGE_AWARD_CHANGE_FLAG = "exchange_award_view_flag";

    /**
     * 已领积分奖品编号
     */
    public static final String SCORE_GIFT_CLAIM_FLAG = "score_gift_claim_flag";

    private static final int TOAST_FAIL_CODE = -1;
    private static final String TOAST_FAIL_MSG = "queryScoreExchangeNum failed";
    private static final String SUCCESS_MSG = "OK";
    /**
     * Item ids per exchange-count request: 45 ids make pages of 20, 20 and 5.
     */
    private static final int MAX_REQ_PAGE = 20;

    /**
     * Accumulates exchange counts across pages. queryScoreExchangeNum clears it at the start of
     * each query, each successful page appends to it, and the last page reads it back by position.
     */
    public static List<ScoreAwardTable> sExchangeAwardTables = new ArrayList<>();

    /**
     * 保存兑换活动中的兑换奖励内容
     *
     * @param activityCode 兑换活动的活动Code
     * @param scoreAwardResponse 查询兑换奖励的响应
     */
    public static void saveScoreAwardInfo2(String activityCode, ScoreAwardResponse scoreAwardResponse) {
        // Every early return before the gear list is read leaves the stored award rows as they
        // were.
        if (scoreAwardResponse == null) {
            AppLogger.warn(true, TAG, "saveScoreAwardInfo() scoreAwardResponse == null");
            return;
        }
        ExchangeActivityInfoEntity exchangeActivityInfoEntity = scoreAwardResponse.getExchangeActivityInfoEntity();
        if (exchangeActivityInfoEntity == null || exchangeActivityInfoEntity.getExchangeActionInfoEntities() == null
            || exchangeActivityInfoEntity.getExchangeActionInfoEntities().size() < 1) {
            AppLogger.warn(true, TAG, "exchangeActivityInfoEntity format error");
            return;
        }

        // Only the first action entry is examined, and it must have action type "Gift".
        ExchangeActionInfoEntity exchangeActionInfoEntity = exchangeActivityInfoEntity.getExchangeActionInfoEntities()
            .get(0);
        if (exchangeActionInfoEntity == null || !TextUtils.equals(
            exchangeActionInfoEntity.getActionType(), "Gift")) {
            AppLogger.warn(true, TAG, "action type not gift so return");
            return;
        }
        ExchangeActionInfoEntity.GiftInfoEntity giftInfoEntity = exchangeActionInfoEntity.getGearInfo();
        if (giftInfoEntity == null) {
            AppLogger.warn(true, TAG, "giftInfoEntity == null");
            return;
        }
        AppLogger.info(true, TAG, "saveScoreAwardInfo ");

        List<GearInfoEntity> gearInfoEntityList = giftInfoEntity.getGearInfoEntities();
        if (gearInfoEntityList == null || gearInfoEntityList.isEmpty()) {
            // An empty or missing gear list is only logged; nothing is written.
            AppLogger.error(true, TAG, "saveGearInfoEntityList() gearInfoEntityList == null || "
                + "gearInfoEntityList.size() == 0");
        } else {
            // From here on, every exit passes tables to deleteAndSetScoreAwardList with whatever
            // rows were built so far, even none.
            ArrayList<ScoreAwardTable> tables = new ArrayList<>(10);
            ScoreAwardManager manager = new ScoreAwardManager();
            // Only the first gear entry's award records are used; if it has none, the loop is
            // skipped and an empty list is written at the end.
            GearInfoEntity firstGearInfoEntity = gearInfoEntityList.get(0);
            if (firstGearInfoEntity != null && firstGearInfoEntity.getAwardRecordList() != null
                && firstGearInfoEntity.getAwardRecordList().size() >= 1) {
                List<GearInfoEntity.AwardRecord> awardRecords = firstGearInfoEntity.getAwardRecordList();
                if (awardRecords == null) {
                    manager.deleteAndSetScoreAwardList(tables);
                    return;
                }
                if (awardRecords.isEmpty()) {
                    manager.delete();
                    manager.deleteAndSetScoreAwardList(tables);
                    return;
                }
                // Rows are built in record order. A null record, or a record with no pictures or a
                // null first picture, stops the loop and writes only the rows before it: for
                // records A, B and C where B has no pictures, only A is saved.
                for (GearInfoEntity.AwardRecord awardRecord : awardRecords) {
                    ScoreAwardTable scoreAwardTable = new ScoreAwardTable();
                    // Each row is tagged with the activity code so that
                    // getScoreAwardByActivityCode can find it later.
                    scoreAwardTable.setActivityCode(activityCode);
                    if (awardRecord == null) {
                        manager.deleteAndSetScoreAwardList(tables);
                        return;
                    }
                    scoreAwardTable.setAwardSpecialId(awardRecord.getAwardSpecId());
                    scoreAwardTable.setAwardItemId(awardRecord.getAwardItemId());
                    scoreAwardTable.setAwardType(awardRecord.getAwardType());
                    scoreAwardTable.setSubAwardType(awardRecord.getAwardSubType());
                    scoreAwardTable.setAwardName(awardRecord.getAwardName());
                    scoreAwardTable.setAwardDetailUrl(awardRecord.getAwardDetailUrl());
                    scoreAwardTable.setCouponEffectiveStartTime(awardRecord.getEffectiveStartTime());
                    scoreAwardTable.setCouponEffectiveEndTime(awardRecord.getEffectiveEndTime());
                    // expandInfo is optional: a parse error is logged and the row is kept without
                    // userMaxNum. A missing userMaxNum key stores the text "null", since
                    // String.valueOf of a null Object gives that string.
                    try {
                        JSONObject expandInfoObject = JSON.parseObject(awardRecord.getExpandInfo());
                        if (expandInfoObject != null) {
                            scoreAwardTable.setUserMaxNum(String.valueOf(expandInfoObject.get("userMaxNum")));
                        }
                    } catch (JSONException exception) {
                        AppLogger.error(true, TAG, "Syntax expandInfo failed: json exception");
                    } catch (NumberFormatException numberFormatException) {
                        AppLogger.error(true, TAG, "Syntax expandInfo failed: number format exception");
                    }
                    try {
                        // The description supplies the price, the start and end times and the
                        // related product fields. Missing keys likewise become "null", and a parse
                        // error leaves all five unset.
                        JSONObject awardDescriptionObject = JSON.parseObject(awardRecord.getAwardDescription());
                        if (awardDescriptionObject != null) {
                            scoreAwardTable.setAwardPrice(String.valueOf(awardDescriptionObject.get("price")));
                            scoreAwardTable.setAwardStartTime(
                                String.valueOf(awardDescriptionObject.get("startTime")));
                            scoreAwardTable.setAwardEndTime(String.valueOf(awardDescriptionObject.get("endTime")));
                            scoreAwardTable.setAwardRelatedProd(
                                String.valueOf(awardDescriptionObject.get("relatedProd")));
                            scoreAwardTable.setAwardRelatedProdName(
                                String.valueOf(awardDescriptionObject.get("relatedProdName")));
                        }
                    } catch (JSONException exception) {
                        AppLogger.error(true, TAG, "Syntax awardDescriptionObject failed: json exception");
                    } catch (NumberFormatException numberFormatException) {
                        AppLogger.error(true, TAG, "Syntax awardDescriptionObject failed: number format exception");
                    }

                    if (awardRecord.getPictures() == null || awardRecord.getPictures().size() < 1) {
                        manager.deleteAndSetScoreAwardList(tables);
                        return;
                    }
                    GearInfoEntity.Picture picture = awardRecord.getPictures().get(0);
                    if (picture == null) {
                        manager.deleteAndSetScoreAwardList(tables);
                        return;
                    }

                    // A row is added only once its first picture is known, so every saved row
                    // carries a picture title and url.
                    scoreAwardTable.setAwardPictureTitle(picture.getPictureTitle());
                    scoreAwardTable.setAwardPictureUrl(picture.getPictureUrl());
                    tables.add(scoreAwardTable);
                }
            }
            manager.deleteAndSetScoreAwardList(tables);
        }
    }

    /**
     * 根据活动codeId获取积分兑换奖励的列表
     *
     * @param activityCode 活动codeId
     * @return 该活动对应的积分兑换奖励列表
     */
    public static ArrayList<ScoreAwardTable> getScoreAwardByActivityCode(String activityCode) {
        // An empty code returns an empty list without reading the store.
        if (TextUtils.isEmpty(activityCode)) {
            return new ArrayList<>();
        }
        ScoreAwardManager manager = new ScoreAwardManager();
        return manager.getAllScoreAwardByActivityCode(activityCode);
    }

    /**
     * 根据奖品编号获取奖品
     *
     * @param itemId 奖品编号
     * @return 奖品
     */
    public static ScoreAwardTable getScoreAwardByItemId(String itemId) {
        // Scans every stored award and returns the first whose item id equals itemId; with no
        // match it returns a new empty ScoreAwardTable, never null.
        ScoreAwardManager manager = new ScoreAwardManager();
        ArrayList<ScoreAwardTable> allAwards = manager.getAllScoreAward();
        for (ScoreAwardTable award : allAwards) {
            if (award == null) {
                continue;
            }
            if (TextUtils.equals(itemId, award.getAwardItemId())) {
                return award;
            }
        }

        return new ScoreAwardTable();
    }

    /**
     * 根据活动codeId获取壁纸类奖励列表
     *
     * @param activityCode 活动codeId
     * @return 该活动对应的壁纸类奖励列表
     */
    public static ArrayList<ScoreAwardTable> getWallpaperAwardsByActivityCode(String activityCode) {
        if (TextUtils.isEmpty(activityCode)) {
            return new ArrayList<>();
        }
        ScoreAwardManager manager = new ScoreAwardManager();
        ArrayList<ScoreAwardTable> awardTables = manager.getAllScoreAwardByActivityCode(activityCode);
        ArrayList<ScoreAwardTable> wallpaperAwards = new ArrayList<>(10);
        // A null result from the store becomes an empty list.
        if (awardTables == null) {
            return new ArrayList<>();
        }
        for (ScoreAwardTable table : awardTables) {
            if (table == null) {
                continue;
            }
            // A wallpaper award has award type "2" and sub type "SmartHomeWallpaper";
            // toWallpaperItems uses the same test.
            if (TextUtils.equals(table.getAwardType(), "2")
                && TextUtils.equals(table.getSubAwardType(), "SmartHomeWallpaper")) {
                wallpaperAwards.add(table);
            }
        }

        return wallpaperAwards;
    }

    /**
     * 保存查询的积分兑换奖励需要用的activityCode
     *
     * @param exchangeActivityCode 兑换活动的ActivityCode
     */
    public static void saveExchangeActivityCode(String exchangeActivityCode) {
        // Read back by getExchangeActivityCode, which getAwardPriceBySpecialId relies on.
        DataBaseApi.setInternalStorage(EXCHANGE_ACTIVITY_CODE_KEY, exchangeActivityCode);
    }

    /**
     * 获取积分兑换奖励列表获取变化之后的存储Flag标识
     *
     * @return flag标识存储Flag标识
     */
    public static int getScoreAwardChangedFlag() {
        try {
            String value = DataBaseApi.getInternalStorage(EXCHANGE_AWARD_CHANGE_FLAG);
            // A missing or empty value counts as 0, and so does a value that is not an int,
            // through the catch below.
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            AppLogger.error(false, TAG, "getScoreAwardChangedFlag parseInt error");
            return 0;
        }
    }

    /**
     * 获取已领积分奖品编号
     *
     * @return 已领积分奖品编号
     */
    public static long getScoreGiftClaimFlag() {
        try {
            String value = DataBaseApi.getInternalStorage(SCORE_GIFT_CLAIM_FLAG);
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            // Same defaults as getScoreAwardChangedFlag, but parsed as a long.
            return Long.parseLong(value);
        } catch (NumberFormatException exception) {
            AppLogger.error(false, TAG, "getScoreAwardChangedFlag parseInt error");
            return 0;
        }
    }

    /**
     * 将积分兑换奖励列表捉换为屏保首页展示的壁纸奖品列表
     *
     * @param wallpaperAwards 捉换前的积分兑换列表
     * @return 捉换后的壁纸奖品列表
     */
    public static ArrayList<WallpaperItem> toWallpaperItems(ArrayList<ScoreAwardTable> wallpaperAwards) {
        if (wallpaperAwards == null) {
            return new ArrayList<>();
        }
        ArrayList<WallpaperItem> wallpaperItems = new ArrayList<>(10);
        for (ScoreAwardTable scoreAwardTable : wallpaperAwards) {
            if (scoreAwardTable == null) {
                continue;
            }
            // The wallpaper test is applied again, so the input need not come from
            // getWallpaperAwardsByActivityCode; null entries and other award types are dropped.
            if (TextUtils.equals(scoreAwardTable.getAwardType(), "2")
                && TextUtils.equals(scoreAwardTable.getSubAwardType(), "SmartHomeWallpaper")) {
                wallpaperItems.add(toWallpaperItem(scoreAwardTable));
            }
        }
        return wallpaperItems;
    }

    /**
     * 通过积分活动奖励列表获取屏保首页展示的壁纸钼类型；
     * 分为免费类型和积分活动类型，显示上有差异
     *
     * @param scoreAwardTable 积分兑换对应的奖励列表
     * @return 壁纸奖品列表
     */
    public static WallpaperItem toWallpaperItem(ScoreAwardTable scoreAwardTable) {
        WallpaperItem item = new WallpaperItem();

        // A null row gives an item with nothing set, not even the wallpaper type.
        if (scoreAwardTable == null) {
            return item;
        }

        // Type 1 by default; type 2 when ScoreExchangeUtil.getUserNumState returns 1 for this row.
        item.setWallpaperType(1);
        if (ScoreExchangeUtil.getUserNumState(scoreAwardTable) == 1) {
            item.setWallpaperType(2);
        }

        item.setAwardItemId(scoreAwardTable.getAwardItemId());
        item.setWallpaperScoreCount(scoreAwardTable.getAwardPrice());

        // The award detail url field is parsed as JSON into a WallpaperEntity; if that yields
        // null, the item keeps only its type, award item id and score count.
        WallpaperEntity waterfallWallpaperEntity = JsonUtil3.parseObject(
            scoreAwardTable.getAwardDetailUrl(), WallpaperEntity.class);
        if (waterfallWallpaperEntity != null) {
            item.setWallpaperId(waterfallWallpaperEntity.getId());

            // The entity's name wins, and the award name is the fallback when it is empty.
            if (TextUtils.isEmpty(waterfallWallpaperEntity.getName())) {
                item.setWallpaperName(scoreAwardTable.getAwardName());
            } else {
                item.setWallpaperName(waterfallWallpaperEntity.getName());
            }

            item.setUrl(waterfallWallpaperEntity.getUrl());

            if (waterfallWallpaperEntity.getColor() != null) {
                item.setHomePageThemeColor(waterfallWallpaperEntity.getColor().getHomePageThemeColor());
                item.setWallpaperPageThemeColor(waterfallWallpaperEntity.getColor().getWallpaperPageThemeColor());
            }

            // The type id, and its name from JsonUtil2, are set only for a non-empty category id.
            if (!TextUtils.isEmpty(waterfallWallpaperEntity.getCategoryId())) {
                item.setWallpaperTypeId(waterfallWallpaperEntity.getCategoryId());
                item.setWallpaperTypeName(JsonUtil2.getWallpaperTypeName(waterfallWallpaperEntity.getCategoryId()));
            }
        }
        return item;
    }

    /**
     * 获取兑换的活动id
     *
     * @return 兑换的活动id
     */
    public static String getExchangeActivityCode() {
        String exchangeActivityCode = DataBaseApi.getInternalStorage(EXCHANGE_ACTIVITY_CODE_KEY);
        // Missing or empty storage yields an empty string rather than null.
        if (TextUtils.isEmpty(exchangeActivityCode)) {
            return "";
        } else {
            return exchangeActivityCode;
        }
    }

    /**
     * 根据awardSpecId获取其对应积分兑换的总积分
     *
     * @param awardSpecId 指定id
     * @return 兑换的总积分
     */
    public static String getAwardPriceBySpecialId(String awardSpecId) {
        if (TextUtils.isEmpty(awardSpecId)) {
            return "";
        }
        // The activity code comes from storage, not from a parameter, so nothing is found until
        // saveExchangeActivityCode has stored one.
        String activityCode = getExchangeActivityCode();
        if (TextUtils.isEmpty(activityCode)) {
            AppLogger.warn(true, TAG, "activityCode is empty ");
            return "";
        }
        List<ScoreAwardTable> awardTables = getScoreAwardByActivityCode(activityCode);
        if (awardTables != null && !awardTables.isEmpty()) {
            for (ScoreAwardTable scoreAwardTable : awardTables) {
                // The first stored row whose special id matches supplies the price; no match gives
                // an empty string.
                if (scoreAwardTable != null && TextUtils.equals(scoreAwardTable.getAwardSpecialId(), awardSpecId)) {
                    return scoreAwardTable.getAwardPrice();
                }
            }
        }
        return "";
    }

    /**
     * 按照活动code查询积分兑换信息
     *
     * @param activityCode 兑换的活动id
     * @param callback 查询结果回调
     */
    public static void queryScoreExchangeNum(String activityCode, BaseResultCallback callback) {
        // The shared list is cleared before anything else, even when the query ends early below.
        sExchangeAwardTables.clear();
        ArrayList<ScoreAwardTable> awardTables = getScoreAwardByActivityCode(activityCode);
        List<String> itemIdList = CollectionUtils.getItemIdList(awardTables);
        // With no item ids the method returns without calling the callback.
        if (itemIdList.size() == 0) {
            AppLogger.warn(true, TAG, "empty itemIdList");
            return;
        }

        // Rounds up: 41 ids give 41 / 20 = 2 with remainder 1, so 3 pages.
        int pageCount = (itemIdList.size() / MAX_REQ_PAGE);
        if (itemIdList.size() % MAX_REQ_PAGE != 0) {
            pageCount++;
        }

        // Pages run one after another, beginning with page 0; each page's reply starts the next.
        queryScoreExchangeNumPage(activityCode, callback, itemIdList, 0, pageCount);
    }

    /**
     * 分页查询积分兑换数量，所有页查询完成后更新本地奖励列表
     *
     * @param activityCode 兑换的活动id
     * @param callback 查询结果回调
     * @param itemIdList 奖品编号列表
     * @param pageIndex 当前页
     * @param pageCount 总页数
     */
    public static void queryScoreExchangeNumPage(String activityCode, BaseResultCallback callback,
        List<String> itemIdList, final int pageIndex, final int pageCount) {
        List<String> requestItemList;
        // Takes up to MAX_REQ_PAGE ids starting at pageIndex * MAX_REQ_PAGE: with 41 ids, pages 0
        // and 1 get 20 each and page 2 gets subList(40, 41). With exactly 40 ids, page 1 takes the
        // else branch and gets subList(20, 40), the same as a full page.
        if (itemIdList.size() > (pageIndex + 1) * MAX_REQ_PAGE) {
            requestItemList = itemIdList.subList(pageIndex * MAX_REQ_PAGE, (pageIndex + 1) * MAX_REQ_PAGE);
        } else {
            requestItemList = itemIdList.subList(pageIndex * MAX_REQ_PAGE, itemIdList.size());
        }

        AwardManager manager = AwardManager.getInstance();
        String[] itemIdArray = CollectionUtils.toStringArray(requestItemList);
        BaseResultCallback requestCallback = new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String message, @Nullable Object data) {
                // A reply counts only with result code 0 and String data. Anything else fails the
                // callback and ends the chain, leaving earlier pages' counts in
                // sExchangeAwardTables.
                if (resultCode == 0 && data instanceof String) {
                    ExchangeNumResponse exchangeNumResponse = JsonUtil3.parseObject(
                        data.toString(), ExchangeNumResponse.class);
                    ArrayList<ScoreAwardTable> tables = CollectionUtils.toScoreAwardTables(exchangeNumResponse);
                    sExchangeAwardTables.addAll(tables);

                    // If more pages remain, this requests the next one and returns, so the
                    // callback hears nothing until the last page.
                    if ((pageIndex + 1) < pageCount) {
                        queryScoreExchangeNumPage(activityCode, callback, itemIdList,
                            (pageIndex + 1), pageCount);
                        return;
                    }

                    // The stored rows are re-read and paired with the collected counts by
                    // position, not by item id. The merge runs only when both lists have the same
                    // size, and it relies on the replies listing items in stored order.
                    ArrayList<ScoreAwardTable> awardTables = getScoreAwardByActivityCode(activityCode);
                    if (awardTables != null && awardTables.size() == sExchangeAwardTables.size()) {
                        for (int index = 0; index < awardTables.size(); index++) {
                            ScoreAwardTable table = awardTables.get(index);
                            ScoreAwardTable exchangeTable = sExchangeAwardTables.get(index);

                            if (table == null || exchangeTable == null) {
                                continue;
                            }

                            table.setUserExchangeNum(exchangeTable.getUserExchangeNum());
                            table.setGearTotalNum(exchangeTable.getGearTotalNum());
                            table.setGearExchangeNum(exchangeTable.getGearExchangeNum());
                        }
                        ScoreAwardManager scoreAwardManager = new ScoreAwardManager();
                        boolean result = scoreAwardManager.batchUpdateNumByItemId(awardTables);
                        AppLogger.info(true, TAG, "saveExchangeNumData update result:", result);
                        // Success is reported only when the batch update succeeds; otherwise a
                        // failure is reported.
                        if (result) {
                            if (callback != null) {
                                callback.onResult(0, SUCCESS_MSG, null);
                            }
                            return;
                        }
                    }
                    // Reached when the sizes differ or the batch update returns false.
                    if (callback != null) {
                        callback.onResult(TOAST_FAIL_CODE, TOAST_FAIL_MSG, null);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(TOAST_FAIL_CODE, TOAST_FAIL_MSG, null);
                    }
                    AppLogger.info(true, TAG, "queryScoreExchangeNum error: ", resultCode);
                }
            }
        };
        // Tag passed along with the request task.
        String requestTag = "to5" + "_002_queryScoreExchangeNum";
        // With an empty activity code no request is sent and the callback is not called; only an
        // error is logged.
        if (TextUtils.isEmpty(activityCode)) {
            AppLogger.error(true, "to5", "queryScoreExchangeGifts callback == null or TextUtils.isEmpty(activityCode)");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("activity_code", activityCode);
            bundle.putStringArray("item_id_list", itemIdArray);
            // The request carries the activity code and this page's item ids under activity_code
            // and item_id_list, and requestCallback handles the reply.
            TaskExecutor.execute(new ExchangeNumQueryTask(manager, bundle, requestCallback, requestTag));
        }
    }
}
