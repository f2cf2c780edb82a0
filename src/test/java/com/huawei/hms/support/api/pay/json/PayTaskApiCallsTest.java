/*
 * Runs five pay and wallet task calls directly through doExecute with a hand-built response header
 * and JSON body, then inspects the task held by a fresh Callback2. Every call is expected to fail
 * with status 1 when the header is null, and with the header's code and message when its error
 * code is non-zero. With error code zero, the pay, order and product calls take their status code
 * from the body, and the two wallet calls take it from the header. The wallet UI call also fails
 * when its header carries a plain Intent.
 */
package com.huawei.hms.support.api.pay.json;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.PendingIntent;
import android.content.Intent;

import cafebabe.Callback2;
import cafebabe.HmsTask;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.pay.GetWalletUiIntentResult;
import com.huawei.hms.support.api.pay.HwWalletInfoResult;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.ProductDetailResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PayTaskApiCallsTest {
    /**
     * One shared signature, so the first test's loop can feed every task type the same header,
     * body and callback.
     */
    private interface Call {
        void answer(ResponseErrorCode header, String body, Callback2 callback);
    }

    /**
     * Rebuilt before each test and passed to every doExecute call.
     */
    private PayHmsClient client;

    private Call[] calls;

    @Before
    public void setUp() {
        client = new PayHmsClient(RuntimeEnvironment.getApplication());
        // Index order matters: the later tests use 0 for pay, 1 for order, 2 for products, 3 for
        // wallet info and 4 for the wallet UI intent.
        calls = new Call[] {
            (h, b, cb) -> new PayTaskApiCall("pay.pay", "{}", "t").doExecute(client, h, b, cb),
            (h, b, cb) -> new OrderTaskApiCall("pay.getOrderDetail", "{}").doExecute(client, h, b, cb),
            (h, b, cb) -> new ProductDetailTaskApiCall("pay.getProductDetails", "{}").doExecute(client, h, b, cb),
            (h, b, cb) -> new HwWalletInfoTaskApiCall("pay.getWalletInfo", "{}").doExecute(client, h, b, cb),
            (h, b, cb) -> new GetWalletUiIntentTaskApiCall("pay.getWalletUiIntent", "{}").doExecute(client, h, b, cb)};
    }

    @Test
    public void noHeaderFailsWithStatusOneAndANonZeroErrorCodeFailsWithTheHeaderCode() {
        for (Call call : calls) {
            // A null header is expected to give status 1 even though "{}" is valid JSON.
            assertEquals(1, failure(run(call, null, "{}")).getStatusCode());
            // The body's retCode 0 does not count here: the header's non-zero error code 30005 and
            // its message "net" decide the failure.
            ApiException failed = failure(run(call, new ResponseErrorCode(0, 30005, "net", null), "{\"retCode\":0}"));
            assertEquals(30005, failed.getStatusCode());
            assertEquals("net", failed.getStatusMessage());
        }
    }

    @Test
    public void onErrorCodeZeroTheStatusComesFromTheBodyForPayOrderAndProducts() {
        PendingIntent screen = pendingIntent();
        // The header reason is "reason" and the body errMsg is "cancelled", yet the status message
        // is expected to be null. Only code 30000 comes from the body, and the resolution is the
        // header's PendingIntent.
        Status paid = ((PayResult) run(calls[0], new ResponseErrorCode(0, 0, "reason", screen),
            "{\"retCode\":30000,\"errMsg\":\"cancelled\"}").getResult()).getStatus();
        assertEquals(30000, paid.getStatusCode());
        assertNull(paid.getStatusMessage());
        assertSame(screen, paid.getResolution());
        // A plain Intent in the header leaves the resolution null without failing the pay task.
        assertNull(((PayResult) run(calls[0], new ResponseErrorCode(0, 0, null, new Intent()), "{\"retCode\":30000}")
            .getResult()).getStatus().getResolution());

        // Order bodies use returnCode and returnDesc. Both reach the status, and the raw code also
        // appears on the order response.
        OrderResult order = (OrderResult) run(calls[1], new ResponseErrorCode(0, 0, "ok", null),
            "{\"returnCode\":30012,\"returnDesc\":\"no order\"}").getResult();
        assertEquals(30012, order.getStatus().getStatusCode());
        assertEquals("no order", order.getStatus().getStatusMessage());
        assertEquals(30012, order.getOrderResp().getReturnCode());

        // Product bodies use returnCode, with errMsg as the message, and the lists and requestId
        // are copied onto the result.
        ProductDetailResult products = (ProductDetailResult) run(calls[2], new ResponseErrorCode(0, 0, "ok", null),
            "{\"returnCode\":2,\"errMsg\":\"some failed\",\"productList\":[\"a\"],\"failList\":[],\"requestId\":\"r1\"}")
            .getResult();
        assertEquals(2, products.getStatus().getStatusCode());
        assertEquals("some failed", products.getStatus().getStatusMessage());
        assertEquals(Collections.singletonList("a"), products.getProductList());
        assertEquals(Collections.emptyList(), products.getFailList());
        assertEquals("r1", products.getRequestId());
    }

    @Test
    public void walletCallsTakeTheStatusFromTheHeader() {
        // Header status 4 with error code 0 still succeeds. The status code and message come from
        // the header, and the body supplies only the result field.
        HwWalletInfoResult info = (HwWalletInfoResult) run(calls[3], new ResponseErrorCode(4, 0, "ok", null),
            "{\"result\":\"card\"}").getResult();
        assertEquals("card", info.getResult());
        assertEquals(Arrays.asList(4, "ok"), Arrays.asList(info.getStatus().getStatusCode(), info.getStatus().getStatusMessage()));

        PendingIntent wallet = pendingIntent();
        GetWalletUiIntentResult ui = (GetWalletUiIntentResult) run(calls[4], new ResponseErrorCode(4, 0, "ok", wallet), "{}")
            .getResult();
        // The same PendingIntent instance serves both as the result's intent and as the status
        // resolution.
        assertSame(wallet, ui.getPendingIntent());
        assertSame(wallet, ui.getStatus().getResolution());
        assertEquals(4, ui.getStatus().getStatusCode());

        // The same header shape carrying a plain Intent makes the wallet UI call fail with the
        // header's status code 4 and message "no ui".
        ApiException noIntent = failure(run(calls[4], new ResponseErrorCode(4, 0, "no ui", new Intent()), "{}"));
        assertEquals(4, noIntent.getStatusCode());
        assertEquals("no ui", noIntent.getStatusMessage());
    }

    private static PendingIntent pendingIntent() {
        // FLAG_IMMUTABLE is given because Android 12 and later require every PendingIntent to
        // state its mutability.
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("pay"),
            PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The task field is read straight after answer returns, so the outcome must be set
     * synchronously inside doExecute.
     */
    private static HmsTask<Object> run(Call call, ResponseErrorCode header, String body) {
        Callback2<Object> callback = new Callback2<>();
        call.answer(header, body, callback);
        return callback.task;
    }

    /**
     * Returns null instead of failing if the listener is not run at once, and callers then hit
     * NullPointerException on getStatusCode.
     */
    private static ApiException failure(HmsTask<?> task) {
        assertFalse(task.isSuccessful());
        ApiException[] failure = new ApiException[1];
        task.addOnFailureListener(error -> failure[0] = (ApiException) error);
        return failure[0];
    }
}
