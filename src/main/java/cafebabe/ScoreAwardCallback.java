/*
 * Handles the award list reply for ExchangeCodeDetailActivity. On success it stores the parsed
 * response, reloads the award row into the activity's fields, queries the exchange count and posts
 * message 100001 to the activity's handler. Failures and null data are only logged.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.entity.lottery.response.ScoreAwardResponse;
import com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity;

public class ScoreAwardCallback implements BaseResultCallback {
    public final ExchangeCodeDetailActivity activity;

    public ScoreAwardCallback(ExchangeCodeDetailActivity exchangeCodeDetailActivity) {
        this.activity = exchangeCodeDetailActivity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, ExchangeCodeDetailActivity.TAG, "initAwardList: errorCode=", Integer.valueOf(errorCode));
        if (errorCode == 0 && data != null) {
            // The raw data is parsed from its toString form, so data must print as
            // ScoreAwardResponse JSON.
            ScoreAwardResponse scoreAwardResponse = JsonUtil3.fromJson(data.toString(), ScoreAwardResponse.class);
            // The response is saved under mPendingAwardId but read back by mAwardItemId.
            ScoreAwardHelper.saveScoreAwardInfo2(this.activity.mPendingAwardId, scoreAwardResponse);
            ExchangeCodeDetailActivity exchangeCodeDetailActivity = this.activity;
            exchangeCodeDetailActivity.mScoreAwardTable =
                ScoreAwardHelper.getScoreAwardByItemId(exchangeCodeDetailActivity.mAwardItemId);
            ScoreAwardTable scoreAwardTable = this.activity.mScoreAwardTable;
            // If no award row is stored, the update ends early: fields stay unchanged and no
            // message is sent.
            if (scoreAwardTable == null) {
                return;
            }
            this.activity.mPictureUrl = scoreAwardTable.getAwardPictureUrl();
            this.activity.mAwardName = this.activity.mScoreAwardTable.getAwardName();
            this.activity.mDetailUrl = this.activity.mScoreAwardTable.getAwardDetailUrl();
            this.activity.mValidStartTime = this.activity.mScoreAwardTable.getCouponEffectiveStartTime();
            this.activity.mValidEndTime = this.activity.mScoreAwardTable.getCouponEffectiveEndTime();
            // Passes null as the second argument, so no result from this query is handled here.
            ScoreAwardHelper.queryScoreExchangeNum(this.activity.mPendingAwardId, null);
            // Fields are set before the message is posted, so the handler reads the new values.
            // Without a handler the update happens silently.
            if (this.activity.handler != null) {
                Message obtain = Message.obtain();
                obtain.what = 100001;
                this.activity.handler.sendMessage(obtain);
                return;
            }
            return;
        }
        AppLogger.error(true, ExchangeCodeDetailActivity.TAG,
            "queryScoreExchangeGifts error: ", Integer.valueOf(errorCode));
    }
}
