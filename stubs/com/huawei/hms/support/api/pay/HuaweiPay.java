// Stand-in for the HMS HuaweiPay (not served as a jar): only what this app calls.
// The payment service is not part of this build: every payment answers "not paid" (the user
// cancelled), unless a test's own call sets another answer with setAnswerForTest.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;

public final class HuaweiPay {
    /**
     * Status code of a payment the user did not complete.
     */
    public static final int PAY_STATE_CANCEL = 30000;

    public static final Api<Object> PAY_API = new Api<>("HuaweiPay.API");

    public static final HuaweiPayApi HuaweiPayApi = new UnpaidPayApi();

    private static volatile int sAnswerForTest = PAY_STATE_CANCEL;

    private HuaweiPay() {
    }

    /**
     * Starts payments.
     */
    public interface HuaweiPayApi {
        PendingResult<PayResult> pay(HuaweiApiClient client, PayReq payReq);

        PendingResult<PayResult> addWithholdingPlan(HuaweiApiClient client, WithholdRequest request);
    }

    private static final class UnpaidPayApi implements HuaweiPayApi {
        @Override
        public PendingResult<PayResult> pay(HuaweiApiClient client, PayReq payReq) {
            return answer();
        }

        @Override
        public PendingResult<PayResult> addWithholdingPlan(HuaweiApiClient client, WithholdRequest request) {
            return answer();
        }

        private static PendingResult<PayResult> answer() {
            PayResult result = new PayResult();
            int code = sAnswerForTest;
            result.setStatus(new Status(code, code == PAY_STATE_CANCEL ? "not paid" : null));
            return new PendingResult<>(result);
        }
    }
}
