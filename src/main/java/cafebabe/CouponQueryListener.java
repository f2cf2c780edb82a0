package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.entity.lottery.entity.CouponInfoEntity;
import com.huawei.smarthome.common.entity.lottery.response.CouponInfoQueryResponse;

import java.util.List;

/**
 * Keeps the first coupon of the query's reply on the gift view, which needs its batch code to open
 * the store's coupon page, and ends the view's loading state (on the main thread).
 */
public class CouponQueryListener implements BaseResultCallback {
    private static final String TAG = "CouponQueryListener";

    public final LotteryGiftView view;

    public CouponQueryListener(LotteryGiftView view) {
        this.view = view;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (view == null) {
            return;
        }
        if (errorCode == 0 && data instanceof String) {
            try {
                CouponInfoQueryResponse response = JSON.parseObject((String) data, CouponInfoQueryResponse.class);
                List<CouponInfoEntity> coupons = response == null ? null : response.getCouponInfoList();
                if (coupons != null && !coupons.isEmpty()) {
                    view.mCouponInfo = coupons.get(0);
                }
            } catch (JSONException exception) {
                AppLogger.warn(true, TAG, "coupon info not parsed");
            }
        } else {
            AppLogger.warn(true, TAG, "query coupon info errorCode: ", errorCode);
        }
        ThreadHelper.executeInMainThread(() -> view.setLoading(false));
    }
}
