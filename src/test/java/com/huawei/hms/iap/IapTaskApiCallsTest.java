/*
 * Drives six in-app purchase task calls straight through doExecute with a chosen response header
 * and JSON body, then checks the task each one completes. The Call interface lets a test loop over
 * all six alike, run hands back the task from the callback, and failure reads the ApiException out
 * of it. A null header fails with status 1, a nonzero second header value fails with that value
 * and the header's message, and an empty body fails with the header's code even when it is 0.
 * Otherwise the body's fields are copied into the typed result, along with a status built from the
 * header.
 */
package com.huawei.hms.iap;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import cafebabe.Callback2;
import cafebabe.HmsTask;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IapTaskApiCallsTest {
    /**
     * One shape for all six calls, so tests can loop over them without knowing each concrete type.
     */
    private interface Call {
        void answer(ResponseErrorCode header, String body, Callback2 callback);
    }

    /**
     * Created fresh in setUp and passed to every doExecute.
     */
    private c client;

    private Call[] calls;

    @Before
    public void setUp() {
        client = new c(RuntimeEnvironment.getApplication());
        // Tests index this array, so the order matters: product info, purchase intent, owned
        // purchases, consume, sandbox, environment check.
        calls = new Call[] {
            (h, b, cb) -> new ProductInfoTaskApiCall("iap.getProductInfo", "{}", "t").doExecute(client, h, b, cb),
            (h, b, cb) -> new PurchaseIntentTaskApiCall("iap.createPurchaseIntent", "{}", "t").doExecute(client, h, b, cb),
            (h, b, cb) -> new OwnedPurchasesTaskApiCall("iap.obtainOwnedPurchases", "{}", "t").doExecute(client, h, b, cb),
            (h, b, cb) -> new ConsumeOwnedPurchaseTaskApiCall("iap.consume", "{}", "t").doExecute(client, h, b, cb),
            (h, b, cb) -> new IsSandboxActivatedTaskApiCall("iap.isSandbox", "{}", "t").doExecute(client, h, b, cb),
            (h, b, cb) -> new IsEnvReadyTaskApiCall("iap.isEnvReady", "t").doExecute(client, h, b, cb)};
    }

    @Test
    public void noHeaderFailsWithStatusOneAndNoBodyFailsWithTheHeaderCodeEvenOnZero() {
        for (Call call : calls) {
            // A null header fails with status 1 whatever the body says.
            assertEquals(1, failure(run(call, null, "{}")).getStatusCode());
            // An empty body fails too, taking the header's code and message even when the code is
            // 0.
            ApiException empty = failure(run(call, new ResponseErrorCode(0, 0, "no body", null), ""));
            assertEquals(0, empty.getStatusCode());
            assertEquals("no body", empty.getStatusMessage());
        }
    }

    @Test
    public void aNonZeroErrorCodeFailsWithTheHeaderCodeWhateverTheBodySays() {
        for (Call call : calls) {
            // A nonzero second header value fails the call even though the body reports returnCode
            // 0.
            ApiException failed = failure(run(call, new ResponseErrorCode(0, 60050, "not logged in", null),
                "{\"returnCode\":0}"));
            assertEquals(60050, failed.getStatusCode());
            assertEquals("not logged in", failed.getStatusMessage());
        }
    }

    @Test
    public void errorCodeZeroCopiesTheBodyIntoTheResult() {
        // The second value, 0, lets the body through; the first value, 7, becomes the status code
        // of the product info and consume results.
        ResponseErrorCode ok = new ResponseErrorCode(7, 0, "ok", null);
        ProductInfoResult products = (ProductInfoResult) run(calls[0], ok,
            "{\"returnCode\":3,\"errMsg\":\"m\",\"productInfoList\":[]}").getResult();
        assertEquals(3, products.getReturnCode());
        assertEquals("m", products.getErrMsg());
        assertEquals(Collections.emptyList(), products.getProductInfoList());
        assertEquals(7, products.getStatus().getStatusCode());

        OwnedPurchasesResult owned = (OwnedPurchasesResult) run(calls[2], ok,
            "{\"continuationToken\":\"page2\",\"itemList\":[]}").getResult();
        assertEquals("page2", owned.getContinuationToken());
        assertEquals(Collections.emptyList(), owned.getItemList());
        // The owned-purchases result reports status 0 rather than the header's 7.
        assertEquals(0, owned.getStatus().getStatusCode());

        ConsumeOwnedPurchaseResult consumed = (ConsumeOwnedPurchaseResult) run(calls[3], ok,
            "{\"returnCode\":0,\"consumePurchaseData\":\"d\",\"dataSignature\":\"s\"}").getResult();
        assertEquals("d", consumed.getConsumePurchaseData());
        assertEquals("s", consumed.getDataSignature());
        assertEquals(7, consumed.getStatus().getStatusCode());

        IsSandboxActivatedResult sandbox = (IsSandboxActivatedResult) run(calls[4], ok,
            "{\"isSandboxUser\":true,\"isSandboxApk\":false,\"versionInApk\":\"1\",\"versionFrMarket\":\"2\"}")
            .getResult();
        assertTrue(sandbox.getIsSandboxUser());
        assertFalse(sandbox.getIsSandboxApk());
        assertEquals("1", sandbox.getVersionInApk());
        assertEquals("2", sandbox.getVersionFrMarket());

        // The environment check copies returnCode 60001 from the body while the task still
        // succeeds.
        assertEquals(60001, ((IsEnvReadyResult) run(calls[5], ok, "{\"returnCode\":60001}").getResult()).getReturnCode());
    }

    @Test
    public void purchaseScreenIntentReachesTheResultStatus() {
        PendingIntent screen = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("pay"),
            PendingIntent.FLAG_IMMUTABLE);
        // A null message does not fail the call; the PendingIntent becomes the status resolution,
        // and paymentData stays null because the body holds none.
        PurchaseIntentResult result = (PurchaseIntentResult) run(calls[1], new ResponseErrorCode(0, 0, null, screen),
            "{\"returnCode\":0}").getResult();
        assertSame(screen, result.getStatus().getResolution());
        assertNull(result.getPaymentData());

        Intent intent = new Intent("env");
        // A plain Intent ends up as the resolution intent instead.
        IsEnvReadyResult env = (IsEnvReadyResult) run(calls[5], new ResponseErrorCode(0, 0, null, intent), "{}").getResult();
        assertSame(intent, env.getStatus().getResolutionIntent());
    }

    @Test
    public void statusKeepsOnlyAnIntentOrPendingIntent() {
        PendingIntent pending = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("p"),
            PendingIntent.FLAG_IMMUTABLE);
        Intent intent = new Intent("i");
        // getStatus copies code and message and places the header's extra object by type: a
        // PendingIntent as resolution, an Intent as resolution intent.
        assertSame(pending, PurchaseIntentTaskApiCall.getStatus(new ResponseErrorCode(0, 5, "r", pending)).getResolution());
        assertSame(intent, PurchaseIntentTaskApiCall.getStatus(new ResponseErrorCode(0, 5, "r", intent)).getResolutionIntent());
        assertSame(pending, IsEnvReadyTaskApiCall.getStatus(new ResponseErrorCode(0, 5, "r", pending)).getResolution());
        assertSame(intent, IsEnvReadyTaskApiCall.getStatus(new ResponseErrorCode(0, 5, "r", intent)).getResolutionIntent());
        // Any other object, such as a Bundle, or null, leaves both resolution fields null.
        for (Status plain : new Status[] {PurchaseIntentTaskApiCall.getStatus(new ResponseErrorCode(0, 5, "r", new Bundle())),
            IsEnvReadyTaskApiCall.getStatus(new ResponseErrorCode(0, 5, "r", null))}) {
            assertEquals(5, plain.getStatusCode());
            assertEquals("r", plain.getStatusMessage());
            assertNull(plain.getResolution());
            assertNull(plain.getResolutionIntent());
        }
    }

    /**
     * The task is read right after answer returns, so these tests rely on doExecute finishing it
     * before it returns.
     */
    private static HmsTask<Object> run(Call call, ResponseErrorCode header, String body) {
        Callback2<Object> callback = new Callback2<>();
        call.answer(header, body, callback);
        return callback.task;
    }

    /**
     * Relies on an already failed task calling the listener before addOnFailureListener returns;
     * the one-element array lets the lambda hand the exception out.
     */
    private static ApiException failure(HmsTask<?> task) {
        assertFalse(task.isSuccessful());
        ApiException[] failure = new ApiException[1];
        task.addOnFailureListener(error -> failure[0] = (ApiException) error);
        return failure[0];
    }
}
