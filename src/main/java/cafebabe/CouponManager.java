package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.manager.DailySignInfoManager;
import com.huawei.smarthome.common.db.table.DailySignInfoTable;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperEntity;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.common.entity.lottery.entity.PersonalInfoEntity;
import com.huawei.smarthome.common.entity.lottery.request.AwardExchangeRequest;
import com.huawei.smarthome.common.entity.lottery.request.MyAwardsRequest;
import com.huawei.smarthome.common.entity.lottery.response.AwardRecordResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 抽奖奖品与优惠券管理
 * The user's lottery awards (kept in memory and in storage), their exchange, and the coupons
 * behind them, over the score cloud requests of ScoreAwardApi.
 */
public final class CouponManager {
    private static final String TAG = "CouponManager";

    private static final int RETRY_TIMES = 3;

    private static final CouponManager INSTANCE = new CouponManager();

    /**
     * The awards of the last query, or of storage when none has run yet.
     */
    public final List<MyAwardEntity> myAwardEntities = new CopyOnWriteArrayList<>();

    /**
     * Told of every fresh award list, besides the caller of requestAwards.
     */
    public volatile BaseResultCallback callback;

    /**
     * Receives the user's score information; null when it could not be read.
     */
    public interface PersonalInfoCallback {
        void onPersonalInfo(PersonalInfoEntity info);
    }

    private CouponManager() {
    }

    public static CouponManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(BaseResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The stored award list, empty when none is stored or it can't be read.
     */
    public List<MyAwardEntity> loadAwards() {
        String stored = DataBaseApi.getInternalStorage(DataBaseApi.LOTTERY_MY_AWARD_LIST_KEY);
        if (TextUtils.isEmpty(stored)) {
            return Collections.emptyList();
        }
        try {
            List<MyAwardEntity> awards = JSON.parseArray(stored, MyAwardEntity.class);
            return awards == null ? Collections.emptyList() : awards;
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "stored awards not parsed");
            return Collections.emptyList();
        }
    }

    public void saveAwards(List<MyAwardEntity> awards) {
        DataBaseApi.setInternalStorage(DataBaseApi.LOTTERY_MY_AWARD_LIST_KEY,
            awards == null ? "" : JSON.toJSONString(awards));
    }

    /**
     * One page of the user's awards of the current lottery. A list that arrives replaces the kept
     * one and is stored; the caller gets the answer as the cloud gave it (a JSON text).
     */
    public void requestAwards(int pageIndex, final BaseResultCallback resultCallback) {
        ConnectionModeManager.getInstance().queryMyAwards2(TaskDoneCache.getLotteryId(), new MyAwardsRequest(),
            pageIndex, (errorCode, message, data) -> {
                if (errorCode == 0 && data instanceof String) {
                    keepAwards((String) data);
                }
                if (resultCallback != null) {
                    resultCallback.onResult(errorCode, message, data);
                }
                BaseResultCallback listener = callback;
                if (listener != null && listener != resultCallback) {
                    listener.onResult(errorCode, message, data);
                }
            }, RETRY_TIMES);
    }

    private void keepAwards(String awardsJson) {
        List<MyAwardEntity> awards;
        try {
            awards = JSON.parseArray(awardsJson, MyAwardEntity.class);
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "awards not parsed");
            return;
        }
        if (awards == null) {
            return;
        }
        myAwardEntities.clear();
        myAwardEntities.addAll(awards);
        saveAwards(new ArrayList<>(awards));
    }

    /**
     * Exchanges an award with the filled-in delivery details.
     */
    public void requestExchange(AwardExchangeRequest request, BaseResultCallback resultCallback) {
        ConnectionModeManager.getInstance().exchangeAward2(request, resultCallback, RETRY_TIMES);
    }

    /**
     * Exchanges a coupon award for the user; once exchanged, the coupon is bound to the user's
     * account. A failed exchange is handed on as it is.
     */
    public void exchangeCoupon(final String couponCode, AwardExchangeRequest request,
        final BaseResultCallback resultCallback) {
        requestExchange(request, (errorCode, message, data) -> {
            if (errorCode == 0 && !TextUtils.isEmpty(couponCode)) {
                bindCoupon(couponCode, resultCallback);
            } else if (resultCallback != null) {
                resultCallback.onResult(errorCode, message, data);
            }
        });
    }

    /**
     * Binds the coupon to the signed-in user.
     */
    public void bindCoupon(String couponCode, BaseResultCallback resultCallback) {
        ConnectionModeManager.getInstance().exchangeCouponCode(DataBaseApi.getInternalStorage("last_id"), couponCode,
            resultCallback, RETRY_TIMES);
    }

    public void queryCouponInfoByExchangeCodes(List<String> couponCodes, BaseResultCallback resultCallback) {
        ConnectionModeManager.getInstance().queryCouponInfoByCodes(couponCodes, resultCallback, RETRY_TIMES);
    }

    /**
     * Uses the coupon of a shared award: binds it to the user; the reply carries the bind's
     * resultCode.
     */
    public void queryCouponUseInfo(String exchangeCode, BaseResultCallback resultCallback) {
        bindCoupon(exchangeCode, resultCallback);
    }

    /**
     * The lottery's configuration, rules included, as a JSON text.
     */
    public void requestLotteryConfig(BaseResultCallback resultCallback) {
        ScoreAwardApi.queryLotteryInfo(resultCallback, RETRY_TIMES);
    }

    public void queryPersonalInfo(final PersonalInfoCallback infoCallback) {
        if (infoCallback == null) {
            return;
        }
        ScoreAwardApi.queryPersonalInfo(TimeZone.getDefault().getID(), (errorCode, message, data) -> {
            PersonalInfoEntity info = null;
            if (errorCode == 0 && data instanceof String) {
                try {
                    info = JSON.parseObject((String) data, PersonalInfoEntity.class);
                } catch (JSONException exception) {
                    AppLogger.warn(true, TAG, "personal info not parsed");
                }
            }
            infoCallback.onPersonalInfo(info);
        }, RETRY_TIMES);
    }

    /**
     * Queries the user's score tasks with the given number of retries; the callback hears the task
     * list text (the same query as the task page's).
     */
    public void queryTasks(int retryTimes, BaseResultCallback callback) {
        ScoreApi.getTaskInfo2(MessageConverter.getDefaultParams(), callback, retryTimes);
    }

    /**
     * Reads the score tasks again after their states may have changed (an award exchange).
     */
    public void refreshTasks(BaseResultCallback callback) {
        queryTasks(RETRY_TIMES, callback);
    }

    /**
     * Fetches the daily sign entries, stores them, then tells the listener (the entries as data).
     */
    public void loadDailySign(final BaseResultCallback listener) {
        ScoreApi.getDailySignInfo(new RequestCallback3() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                if (response instanceof List) {
                    DailySignInfoManager.setDailySignInfoTables((List<DailySignInfoTable>) response);
                }
                if (listener != null) {
                    listener.onResult(0, "OK", response);
                }
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                AppLogger.warn(true, TAG, "loadDailySign failed: ", statusCode);
                if (listener != null) {
                    listener.onResult(statusCode, "Error", response);
                }
            }
        }, RETRY_TIMES);
    }

    /**
     * One page of the wallpapers the user owns: the user's awards of the score exchange activity,
     * those that are home wallpapers, stored as the user's wallpaper list
     * (MY_WALLPAPER_ITEM_LIST_KEY) for the wallpaper pages; the callback hears code 0 once stored,
     * or the failure (-1 while no exchange activity is known).
     */
    public void requestWallpapers(int pageIndex, final BaseResultCallback resultCallback) {
        String activityCode = ScoreAwardHelper.getExchangeActivityCode();
        if (TextUtils.isEmpty(activityCode)) {
            AppLogger.warn(true, TAG, "requestWallpapers: no exchange activity");
            if (resultCallback != null) {
                resultCallback.onResult(-1, "no exchange activity", null);
            }
            return;
        }
        ConnectionModeManager.getInstance().queryMyScoreAwards2(activityCode, new MyAwardsRequest(), pageIndex,
            (errorCode, message, data) -> {
                if (errorCode == 0 && data instanceof String) {
                    List<WallpaperItem> wallpapers = toWallpaperItems((String) data);
                    DataBaseApi.setInternalStorage(DataBaseApi.MY_WALLPAPER_ITEM_LIST_KEY,
                        JSON.toJSONString(wallpapers));
                }
                if (resultCallback != null) {
                    resultCallback.onResult(errorCode, message, data);
                }
            }, RETRY_TIMES);
    }

    private static List<WallpaperItem> toWallpaperItems(String awardsJson) {
        List<MyAwardEntity> awards;
        try {
            awards = JSON.parseArray(awardsJson, MyAwardEntity.class);
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "wallpaper awards not parsed");
            return new ArrayList<>(0);
        }
        List<WallpaperItem> wallpapers = new ArrayList<>(awards == null ? 0 : awards.size());
        if (awards == null) {
            return wallpapers;
        }
        for (MyAwardEntity award : awards) {
            // Wallpaper awards are of type "2", sub type "SmartHomeWallpaper", as ScoreAwardHelper reads them.
            if (award == null || !TextUtils.equals(award.getAwardType(), "2")
                || !TextUtils.equals(award.getAwardSubType(), "SmartHomeWallpaper")) {
                continue;
            }
            WallpaperItem item = new WallpaperItem();
            item.setWallpaperType(2);
            item.setAwardItemId(award.getAwardItemId());
            item.setWallpaperName(award.getAwardName());
            WallpaperEntity wallpaper = parseWallpaper(award.getAwardSpecDetailUrl());
            if (wallpaper != null) {
                item.setWallpaperId(wallpaper.getId());
                if (!TextUtils.isEmpty(wallpaper.getName())) {
                    item.setWallpaperName(wallpaper.getName());
                }
                item.setUrl(wallpaper.getUrl());
                if (wallpaper.getColor() != null) {
                    item.setHomePageThemeColor(wallpaper.getColor().getHomePageThemeColor());
                    item.setWallpaperPageThemeColor(wallpaper.getColor().getWallpaperPageThemeColor());
                }
            }
            wallpapers.add(item);
        }
        return wallpapers;
    }

    private static WallpaperEntity parseWallpaper(String detail) {
        if (TextUtils.isEmpty(detail)) {
            return null;
        }
        try {
            return JSON.parseObject(detail, WallpaperEntity.class);
        } catch (JSONException exception) {
            return null;
        }
    }

    /**
     * The exchange records of the score exchange activity (who exchanged what); the callback hears
     * code 0 with an AwardRecordResponse, or the failure (-1 while no exchange activity is known).
     */
    public void queryExchangeRecords(final BaseResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        String activityCode = ScoreAwardHelper.getExchangeActivityCode();
        if (TextUtils.isEmpty(activityCode)) {
            resultCallback.onResult(-1, "no exchange activity", null);
            return;
        }
        HashMap<String, String> params = new HashMap<>(1);
        params.put("activityCode", activityCode);
        ConnectionModeManager.getInstance().queryAwardRecords2(params, (errorCode, message, data) -> {
            if (errorCode != 0 || !(data instanceof String)) {
                resultCallback.onResult(errorCode == 0 ? -1 : errorCode, message, data);
                return;
            }
            AwardRecordResponse response;
            try {
                response = JSON.parseObject((String) data, AwardRecordResponse.class);
            } catch (JSONException exception) {
                response = null;
            }
            if (response == null) {
                resultCallback.onResult(-1, "records not parsed", null);
            } else {
                resultCallback.onResult(0, message, response);
            }
        }, RETRY_TIMES);
    }
}
