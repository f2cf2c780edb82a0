package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.lottery.entity.CouponInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;

/**
 * Hands the reply of a coupon bind (a JSON text with its resultCode) to the award's click listener,
 * which opens the store's coupon page or tells why the coupon can't be had.
 */
public class CouponBindCallback implements BaseResultCallback {
    public final MyAwardAdapter.AwardClickListener listener;

    public CouponBindCallback(MyAwardAdapter.AwardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (listener == null) {
            return;
        }
        MyAwardEntity award = listener.mMyAwardEntity;
        CouponInfoEntity couponInfo = award == null ? null : award.getCouponInfoEntity();
        String batchCode = couponInfo == null ? null : couponInfo.getBatchCode();
        String result = data instanceof String ? (String) data : null;
        AppLogger.info(true, "CouponBindCallback", "bind coupon errorCode: ", errorCode);
        ThreadHelper.executeInMainThread(() -> listener.jumpToVmallPage(result, batchCode));
    }
}
