package cafebabe;

import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;

/**
 * Hands the reply of an award exchange to the award's click listener. A successful exchange ends
 * in the coupon bind, so the reply is handled as a bind reply.
 */
public class AwardExchangeCallback extends CouponBindCallback {
    public AwardExchangeCallback(MyAwardAdapter.AwardClickListener listener) {
        super(listener);
    }
}
