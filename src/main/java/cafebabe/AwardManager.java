package cafebabe;

/**
 * 积分兑换奖品查询
 * The score-exchange queries of the score and wallpaper pages: the exchange activity code, the
 * gifts of an exchange activity, the lottery tips and a wallpaper's detail. None of these
 * endpoints is in the tree, so each query hands its callback the failure code its callers handle.
 */
public final class AwardManager {
    private static final String TAG = "AwardManager";

    private static final int ERROR_CODE = -1;

    private static final String ERROR_MSG = "endpoint not in the tree";

    private static final AwardManager INSTANCE = new AwardManager();

    private AwardManager() {
    }

    public static AwardManager getInstance() {
        return INSTANCE;
    }

    /**
     * The code of the current exchange activity (the exchange activity's endpoint is not in the tree).
     */
    public void queryActivityCode(BaseResultCallback callback) {
        fail("queryActivityCode", callback);
    }

    /**
     * The gifts of an exchange activity (the exchange gift endpoint is not in the tree).
     */
    public void queryExchangeGifts(String activityCode, BaseResultCallback callback) {
        fail("queryExchangeGifts", callback);
    }

    /**
     * The awards of the given exchange activity: the same query as queryExchangeGifts.
     */
    public void loadAwardsById(String activityCode, BaseResultCallback callback) {
        queryExchangeGifts(activityCode, callback);
    }

    /**
     * The awards of the current exchange activity, once its code is known.
     */
    public void loadAwardsWithCallback(final BaseResultCallback callback) {
        queryActivityCode((errorCode, message, data) -> {
            if (errorCode == 0 && data instanceof String) {
                ScoreAwardHelper.saveExchangeActivityCode((String) data);
                loadAwardsById((String) data, callback);
            } else if (callback != null) {
                callback.onResult(errorCode, message, data);
            }
        });
    }

    /**
     * Whether the lottery has tips to show (the lottery tips endpoint is not in the tree).
     */
    public void checkLotteryTips(BaseResultCallback callback) {
        fail("checkLotteryTips", callback);
    }

    /**
     * The detail of a wallpaper award by its download key (the endpoint is not in the tree).
     */
    public void queryDetail(String downloadKey, BaseResultCallback callback) {
        fail("queryDetail", callback);
    }

    private static void fail(String request, BaseResultCallback callback) {
        AppLogger.warn(true, TAG, request, ": endpoint not in the tree");
        if (callback != null) {
            callback.onResult(ERROR_CODE, ERROR_MSG, null);
        }
    }
}
