// Stand-in for the HMS OrderResult (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.entity.pay.OrderResp;

/**
 * The outcome of an order query.
 */
public class OrderResult extends com.huawei.hms.support.api.client.Result {
    private final OrderResp mOrderResp;

    public OrderResult(OrderResp orderResp) {
        mOrderResp = orderResp;
    }

    public OrderResp getOrderResp() {
        return mOrderResp;
    }
}
