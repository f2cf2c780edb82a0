package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity;

/**
 * 兑换活动奖品加载回调
 * The awards of the current exchange activity, loaded when the detail page had no stored
 * activity code: the code now stored becomes the page's pending award id, then the awards are
 * handled as ScoreAwardCallback does.
 */
public class AwardActivityCallback implements BaseResultCallback {
    public final ExchangeCodeDetailActivity activity;

    public AwardActivityCallback(ExchangeCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0) {
            activity.mPendingAwardId = ScoreAwardHelper.getExchangeActivityCode();
        }
        new ScoreAwardCallback(activity).onResult(errorCode, message, data);
    }
}
