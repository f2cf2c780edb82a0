package cafebabe;

import android.app.Activity;
import android.view.View;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.entity.lottery.request.AwardExchangeRequest;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.operation.R;

/**
 * The exchange button of an award (gift list, wallpaper page, exchange code page): a tap exchanges
 * the award for the user's score; after a success the award counts one more exchange of the user
 * and "update_after_exchange" is posted, which the wallpaper and score pages refresh on.
 */
public class WallpaperPresenter implements View.OnClickListener {
    private static final String TAG = "WallpaperPresenter";

    public final Activity activity;

    public final ScoreAwardTable award;

    public final boolean isFromHomeManage;

    public final String homeId;

    public WallpaperPresenter(Activity activity, ScoreAwardTable award, boolean isFromHomeManage, String homeId) {
        this.activity = activity;
        this.award = award;
        this.isFromHomeManage = isFromHomeManage;
        this.homeId = homeId;
    }

    @Override
    public void onClick(View exchangeButton) {
        if (award == null || exchangeButton == null) {
            return;
        }
        if (ScoreExchangeUtil.getUserNumState(award) == 1) {
            ToastUtil.showShortText(activity, activity.getString(R.string.lottery_already_exchange));
            return;
        }
        if (ScoreExchangeUtil.isSoldOut(award)) {
            ToastUtil.showShortText(activity, activity.getString(R.string.score_no_surplus));
            return;
        }
        AppLogger.info(true, TAG, "exchange award, from home manage: ", isFromHomeManage);
        AwardExchangeRequest request = new AwardExchangeRequest();
        request.setAwardId(award.getAwardItemId());
        AwardExchangeRequest.ExchangeEntity exchange = new AwardExchangeRequest.ExchangeEntity();
        exchange.setExchangeType("self");
        request.setExchange(exchange);
        exchangeButton.setEnabled(false);
        ScoreAwardApi.exchangeAward(request, (errorCode, msg, data) -> {
            AppLogger.info(true, TAG, "exchange award result: ", errorCode);
            if (errorCode == 0) {
                award.setUserExchangeNum(
                    String.valueOf(Math.max(ScoreExchangeUtil.parseNum(award.getUserExchangeNum()), 0) + 1));
                StringUtils2.postNewEvent("update_after_exchange");
            }
            ThreadHelper.executeInMainThread(
                () -> exchangeButton.setEnabled(ScoreExchangeUtil.getUserNumState(award) != 1));
        }, 1);
    }

    /**
     * Sets a downloaded exchanged wallpaper as the wallpaper of the presenter's home, as the
     * wallpaper page's apply button does.
     */
    public static void applyWallpaper(WallpaperPresenter presenter, WallpaperItem item) {
        if (presenter == null || item == null) {
            return;
        }
        DataBaseApi.setWallpaperIdForHomeId(presenter.homeId, item.getWallpaperId());
        ThemeManager.getInstance().applyWallpaper(item);
        if (HomeDataBaseApi.isCurrentHome(presenter.homeId)) {
            SharedHelpers.sendEvent("set_home_wallpaper");
        }
    }
}
