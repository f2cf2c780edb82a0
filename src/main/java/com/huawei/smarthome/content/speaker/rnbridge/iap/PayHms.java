/*
 * Sends payment orders from JavaScript to the HMS pay API and reports the outcome back through a
 * React Native promise. One shared instance holds a HuaweiApiClient built and connected during
 * init, the current activity, and the single pending promise. radioBookPayOrder stores the
 * promise, parses the order into PayInfo and submits either a withholding plan or a normal
 * payment. PayResultCallback then opens HmsPayAgentActivity on success, or resolves the promise
 * through dispatchRadioBookOrderResult. Connection errors the user can fix are posted to
 * PushHandler on the main looper, which shows the HMS resolution screen.
 */
package com.huawei.smarthome.content.speaker.rnbridge.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.utils.HMSPackageManager;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.hilink.framework.kit.utils.StaticHandler;
import com.huawei.smarthome.content.speaker.ui.activity.HmsPayAgentActivity;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is convenient to call HMS API
 *
 */
public class PayHms implements HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {

    /**
     * Handler message for an HMS connection error the user can resolve
     */
    public static final int RESOLVE_HWS_CONNECT_ERROR = 1;

    /**
     * Request code used when resolving HMS connection errors
     */
    public static final int REQUEST_HMS_RESOLVE_ERROR = 10001;

    /**
     * payOrder Parameter Invalid.
     */
    public static final int RADIO_BOOK_PAY_PARAMETER_ERROR = 30001;

    public static final String TAG = PayHms.class.getSimpleName();

    /**
     * Scope path suffix read once at class load; initHwApiClient appends it to the smart home base
     * URL to form a scope.
     */
    public static final String PERMISSION_SMART_HOME_DEVICE_SKILL =
        DomainManagerUtils.getInstance().getDomain("SCOPE_SMART_HOME_DEVICE_SKILL");

    /**
     * Appended to the smart home base URL in initHwApiClient, like the skill scope.
     */
    public static final String PERMISSION_SMART_HOME_DEVICES =
        DomainManagerUtils.getInstance().getDomain("SCOPE_SMART_HOME_DEVICES");

    /**
     * Appended to the redirect base URL rather than the smart home one when the client is built.
     */
    public static final String PERMISSION_BASE_PROFILE =
        DomainManagerUtils.getInstance().getDomain("SCOPE_BASE_PROFILE");

    // for "toSign" ,start withhold
    public static final String PAY_ORDER_TYPE = "toSign";

    /**
     * HmsApiClient to make an API connection or a request call
     */
    public volatile HuaweiApiClient mHuaweiApiClient;

    /**
     * Created from the first non-null activity passed to init and never replaced afterwards. It
     * stays null while no activity has been given, and connection failures are then ignored.
     */
    public volatile Handler mPushHandler;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile PayHms sInstance;

    public static final Object LOCK = new Object();

    /**
     * Replaced by every getInstance call that passes a non-null activity; used to start
     * HmsPayAgentActivity and to reconnect the client.
     */
    public Activity mActivity;

    /**
     * Set only when a payment returns status code 0 and never cleared here, so getWaitPayStatus
     * keeps returning the last successful status.
     */
    public Status mStatusForPay;

    /**
     * Runs init straight away, so creating an instance also builds an API client and starts
     * connecting it.
     */
    public PayHms(Activity activity) {
        Log.info(TAG, "PayHms");
        init(activity);
    }

    /**
     * Inner class so it can store mStatusForPay and answer the shared promise; both payment and
     * withholding results come through it.
     */
    public class PayResultCallback implements ResultCallback<PayResult> {
        private PayResultCallback() {
        }

        @Override
        public void onResult(PayResult payResult) {
            // A null result or a null status is reported to JavaScript as 30001, with a message
            // naming which one was missing.
            if (payResult == null) {
                Log.warn(TAG, "result is null");
                dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "onResult result is null");
            } else {
                Status status = payResult.getStatus();
                if (status == null) {
                    Log.warn(TAG, "status is null");
                    dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "status is null");
                } else {
                    int resultCode = status.getStatusCode();
                    Log.info(TAG, "resultCode = ", resultCode);
                    switch (resultCode) {
                        // Success stores the status and starts HmsPayAgentActivity but does not
                        // resolve the promise here. If mActivity is null, nothing is started and
                        // the promise stays pending.
                        case 0:
                            mStatusForPay = payResult.getStatus();
                            Log.warn(TAG, "resultCode == PayStatusCodes.PAY_STATE_SUCCESS");
                            if (mActivity != null) {
                                Intent intent = new Intent(mActivity, HmsPayAgentActivity.class);
                                mActivity.startActivity(intent);
                            }
                            break;
                        // session, client API or internal error: reconnect the client
                        case 907135006:
                        case 907135003:
                        case 907135001:
                            Log.warn(TAG, "SESSION_INVALID AND CLIENT_API_INVALID AND INTERNAL_ERROR");
                            // The order is not retried. The client reconnects with the stored
                            // activity, and JavaScript gets the raw HMS code rather than 30001, so
                            // it can tell these cases apart. Without a client, 30001 is sent
                            // instead.
                            if (mHuaweiApiClient != null) {
                                mHuaweiApiClient.connect(mActivity);
                                dispatchRadioBookOrderResult(resultCode, "api client connect fail");
                            } else {
                                Log.warn(TAG, "api client connect failed");
                                dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "api client connect fail");
                            }
                            break;
                        // Every other code resolves the promise with 30001, and the original code
                        // is appended to the message text.
                        default:
                            Log.info(TAG, "resultCode == ", resultCode);
                            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "PayResultCallback resultCode is as follows : " + resultCode);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Static, so it holds no reference to PayHms. It runs on the main looper, where resolveError
     * can show its screen.
     */
    public static class PushHandler extends StaticHandler<Activity> {
        public PushHandler(Activity outer, Looper mainLooper) {
            super(outer, mainLooper);
        }

        @Override
        public void handleMessage(Activity outer, Message msg) {
            // A null activity or message leaves nothing to act on, so the message is dropped.
            if (outer == null || msg == null) {
                return;
            }

            Log.info(TAG, "msg.what is ", msg.what);
            switch (msg.what) {
                case RESOLVE_HWS_CONNECT_ERROR: // just represent hws service connect error
                    Log.info(TAG, "RESOLVE_HWS_CONNECT_ERROR");
                    // arg1 carries the HMS error code set in handleConnectionFailed. Request code
                    // 10001 lets the activity match the resolution result when it comes back.
                    PushApi.resolveError(outer, msg.arg1, REQUEST_HMS_RESOLVE_ERROR);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * to get payHms instance
     * @return singleton instance
     */
    public static PayHms getInstance(Activity activity) {
        // Double-checked locking: the unlocked check skips the lock once the instance exists. The
        // second check stops two threads that both saw null from building two instances and two
        // clients.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    // Only the first caller's activity is used to build the handler and client;
                    // later calls do not rebuild them.
                    sInstance = new PayHms(activity);
                }
            }
        }
        // A null activity keeps the previously stored one instead of clearing it.
        if (activity != null) {
            sInstance.mActivity = activity;
        }
        return sInstance;
    }

    /**
     * Copies the order fields one to one. sdkChannel is the only converted field: "3" becomes 3. A
     * non-numeric or missing value throws NumberFormatException, which is logged and leaves the
     * field at its default. A null payInfo yields an empty request.
     */
    private PayReq getPayReq(PayInfo payInfo) {
        PayReq payReq = new PayReq();
        if (payInfo == null) {
            return payReq;
        }
        payReq.url = payInfo.getUrl();
        try {
            payReq.sdkChannel = Integer.parseInt(payInfo.getSdkChannel());
        } catch (NumberFormatException e) {
            Log.error(TAG, "getPayReq NumberFormatException");
        }
        payReq.requestId = payInfo.getRequestId();
        payReq.country = payInfo.getCountry();
        payReq.urlVer = payInfo.getUrlVersion();
        payReq.sign = payInfo.getSign();
        payReq.merchantId = payInfo.getMerchantId();
        payReq.serviceCatalog = payInfo.getServiceCatalog();
        payReq.productName = payInfo.getProductName();
        payReq.merchantName = payInfo.getMerchantName();
        payReq.productDesc = payInfo.getProductDesc();
        payReq.applicationID = payInfo.getApplicationId();
        payReq.amount = payInfo.getAmount();
        payReq.currency = payInfo.getCurrency();
        // extReserved is set only when non-empty, so an empty string from JavaScript is not sent
        // with a normal payment.
        if (!TextUtils.isEmpty(payInfo.getExtReserved())) {
            Log.info(TAG, "has ExtReserved");
            payReq.extReserved = payInfo.getExtReserved();
        }
        return payReq;
    }

    /**
     * Same copy as getPayReq plus tradeType. Here extReserved is copied even when it is null or
     * empty.
     */
    private WithholdRequest getWithholdRequest(PayInfo payInfo) {
        WithholdRequest payReq = new WithholdRequest();
        if (payInfo == null) {
            return payReq;
        }
        payReq.url = payInfo.getUrl();
        try {
            payReq.sdkChannel = Integer.parseInt(payInfo.getSdkChannel());
        } catch (NumberFormatException e) {
            Log.error(TAG, "getWithholdRequest NumberFormatException");
        }
        payReq.requestId = payInfo.getRequestId();
        payReq.country = payInfo.getCountry();
        payReq.urlVer = payInfo.getUrlVersion();
        payReq.sign = payInfo.getSign();
        payReq.merchantId = payInfo.getMerchantId();
        payReq.serviceCatalog = payInfo.getServiceCatalog();
        payReq.productName = payInfo.getProductName();
        payReq.merchantName = payInfo.getMerchantName();
        payReq.productDesc = payInfo.getProductDesc();
        payReq.applicationID = payInfo.getApplicationId();
        payReq.amount = payInfo.getAmount();
        payReq.currency = payInfo.getCurrency();
        payReq.extReserved = payInfo.getExtReserved();
        payReq.tradeType = payInfo.getTradeType();
        return payReq;
    }

    /**
     * Reached from both onConnectionFailed and the listener set in initHwApiClient. Only errors
     * that HMS reports as user-resolvable are acted on. The rest are only logged, and a pending
     * order is not told about them.
     */
    private void handleConnectionFailed(ConnectionResult result) {
        if (result == null || mPushHandler == null) {
            Log.warn(TAG, "onConnectionFailed result is null");
            return;
        }
        Log.warn(TAG, "setConnectionFailedListener", result.getErrorCode(), result.getErrorMessage());
        int errCode = result.getErrorCode();
        if (PushApi.isUserResolvableError(errCode)) {
            Log.warn(TAG, "HMS inner error, errorCode is ", errCode);
            // Posting to the handler moves the resolution screen onto the main thread, whatever
            // thread reported the failure.
            Message msg = mPushHandler.obtainMessage(RESOLVE_HWS_CONNECT_ERROR);
            msg.arg1 = errCode;
            msg.sendToTarget();
        } else {
            Log.warn(TAG, "HMS connect error, errorCode is ", errCode);
        }
    }

    /**
     * Builds the client with the pay API and three scopes, each a base URL from DomainConfig
     * followed by a suffix from DomainManagerUtils. If either base URL is empty, it returns early
     * and leaves mHuaweiApiClient as it was. That is null on first use, so every later order
     * resolves with 30001.
     */
    private void initHwApiClient() {
        // Instantiate the HuaweiApiClient class to create an API client.
        String baseUrl = DomainConfig.getInstance().getProperty("domain_ailife_smarthome_url");
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.info(true, TAG, "initHwApiClient baseUrl is empty");
            return;
        }
        String redirectBaseUrl = DomainConfig.getInstance().getProperty("domain_ailife_redirect");
        if (ObjectUtils.isEmpty(redirectBaseUrl)) {
            Log.info(true, TAG, "redirectBaseUrl redirectBaseUrl is empty");
            return;
        }
        mHuaweiApiClient =
                new HuaweiApiClient.Builder(mActivity)
                        .addApi(HuaweiPay.PAY_API)
                        .addScope(new Scope(redirectBaseUrl + PERMISSION_BASE_PROFILE))
                        .addScope(new Scope(baseUrl + PERMISSION_SMART_HOME_DEVICES))
                        .addScope(new Scope(baseUrl + PERMISSION_SMART_HOME_DEVICE_SKILL))
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
        // setConnectionFailedListener handle the connection failed event.
        mHuaweiApiClient.setConnectionFailedListener(result -> handleConnectionFailed(result));
        // setConnectionCallbacks handle the connection success and interrupt
        mHuaweiApiClient.setConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected() {
                Log.info(TAG, "onConnected is ok");
            }

            @Override
            public void onConnectionSuspended(int message) {
                Log.info(TAG, "onConnectionSuspended message is ", message);
            }
        });
        // connect returns before the connection is made; the outcome arrives through the callbacks
        // registered above.
        mHuaweiApiClient.connect(mActivity);
    }

    /**
     * Reports whether the HMS Core package, whose name comes from HMSPackageManager, is installed.
     * A null context or a NameNotFoundException from the lookup gives false.
     */
    public static boolean isInstallHuaweiId(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(HMSPackageManager.getInstance(context).getHMSPackageName(),
                    PackageManager.GET_META_DATA);
            Log.info(true, TAG, "InstallHuaweiId: ");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.info(true, TAG, "not InstallHuaweiId");
            return false;
        }
    }

    /**
     * Submits a normal payment, and the PendingResult delivers the outcome to a new
     * PayResultCallback. A missing client or a null pending result resolves the promise with 30001
     * at once.
     */
    private void payForResult(PayReq payReq) {
        if (mHuaweiApiClient == null) {
            Log.warn(TAG, "payForResult mHuaweiApiClient is null");
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "payResult is null");
            return;
        }
        PendingResult<PayResult> payResult = HuaweiPay.HuaweiPayApi.pay(mHuaweiApiClient, payReq);
        if (payResult != null) {
            payResult.setResultCallback(new PayResultCallback());
        } else {
            Log.warn(TAG, "payResult is null");
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "payResult is null");
        }
    }

    /**
     * Same flow as payForResult, but registers a withholding plan; radioBookPayOrder picks this
     * path when tradeType is "toSign".
     */
    private void payWithholdingPlan(WithholdRequest withholdRequest) {
        if (mHuaweiApiClient == null) {
            Log.warn(TAG, "payWithholdingPlan mHuaweiApiClient is null");
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "payWithholdingPlan result is null");
            return;
        }
        PendingResult<PayResult> payResult = HuaweiPay.HuaweiPayApi.addWithholdingPlan(mHuaweiApiClient, withholdRequest);
        if (payResult != null) {
            payResult.setResultCallback(new PayResultCallback());
        } else {
            Log.warn(TAG, "payWithholdingPlan result is null");
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "payWithholdingPlan result is null");
        }
    }

    /**
     * to dispatch pay order result
     *
     * @param returnCode    result code
     * @param returnMessage result message
     */
    public void dispatchRadioBookOrderResult(int returnCode, String returnMessage) {
        String message = returnMessage == null ? "" : returnMessage;
        // The parsed JSONObject is converted to a React map, so JavaScript receives returnCode and
        // returnMessage fields.
        PayResultToJavaScript result = new PayResultToJavaScript(returnCode, message);
        try {
            // toString gives a loose JSON-like text with unquoted keys and a single-quoted value,
            // which org.json accepts when reading.
            JSONObject jsonData = new JSONObject(result.toString());
            if (mPromiseForRadioBookOrder != null) {
                // Resolves the most recent promise; a second order started before the first
                // finishes settles the first one with an error before replacing it.
                mPromiseForRadioBookOrder.resolve(JsonConvert.jsonToReactForSend(jsonData));
                // Cleared so a promise settles at most once; a later dispatch with no pending
                // promise only logs.
                mPromiseForRadioBookOrder = null;
            } else {
                Log.warn(TAG, "mPromiseForRadioBookOrder is null");
            }
        } catch (JSONException je) {
            // A parse failure is only logged, and the promise stays stored and unresolved.
            Log.error(TAG, "Json error");
        }
    }

    /**
     * set PayHms params
     *
     * @param activity current activity
     */
    public void init(Activity activity) {
        // The handler is made only once, from the first non-null activity, while mActivity is set
        // on every call, even to null.
        if (mPushHandler == null && activity != null) {
            Log.info(TAG, "new PushHandler");
            mPushHandler = new PushHandler(activity, Looper.getMainLooper());
        }
        mActivity = activity;
        // Each init call builds and connects a new client and replaces the reference to any
        // earlier one.
        initHwApiClient();
    }

    /**
     * Returns null until a payment first succeeds.
     */
    public Status getWaitPayStatus() {
        Log.info(TAG, "getWaitPayStatus");
        return mStatusForPay;
    }

    /**
     * The one JavaScript promise waiting for an order result, or null when none is pending.
     */
    public Promise mPromiseForRadioBookOrder;

    /**
     * Expects a map whose "result" entry is a JSON string of PayInfo fields. Every early exit
     * resolves the stored promise with 30001. A successful submission leaves the promise for
     * PayResultCallback.
     */
    public void radioBookPayOrder(ReadableMap response, Promise promise) {
        // Without a new promise there is nothing new to answer; the dispatch only reaches a
        // promise left from an earlier order, if there is one.
        if (promise == null) {
            Log.warn(TAG, "promise == null");
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "promise == null");
            return;
        }
        if (mPromiseForRadioBookOrder != null) {
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "a newer order replaced this request");
        }
        // Must be stored before the checks below so that they can answer JavaScript.
        mPromiseForRadioBookOrder = promise;
        // Checked after the promise is stored, so a null map still gets a 30001 reply.
        if (response == null) {
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "response is null");
            Log.warn(TAG, "response is null");
            return;
        }
        try {
            // A missing "result" key makes getString throw JSONException, which is answered as
            // "json format fail".
            JSONObject argsJson = JsonConvert.reactToJson(response);
            PayInfo payInfo = JsonUtil.fromJson(argsJson.getString("result"), PayInfo.class);
            if (payInfo == null) {
                Log.warn(TAG, "The payInfo is null");
                dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "The payInfo is null");
                return;
            }
            // TextUtils.equals handles null, so a missing tradeType picks the normal payment path;
            // only an exact "toSign" picks withholding.
            if (TextUtils.equals(payInfo.getTradeType(), PAY_ORDER_TYPE)) {
                Log.info(TAG, "payWithholdingPlan");
                payWithholdingPlan(getWithholdRequest(payInfo));
            } else {
                payForResult(getPayReq(payInfo));
            }
        } catch (JSONException e) {
            Log.error(TAG, "parse fail");
            dispatchRadioBookOrderResult(RADIO_BOOK_PAY_PARAMETER_ERROR, "json format fail");
        }
    }

    @Override
    public void onConnected() {
        Log.info(TAG, "onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.info(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Uses the same handling as the listener set in initHwApiClient.
        handleConnectionFailed(connectionResult);
        Log.info(TAG, "onConnectionFailed");
    }
}
