/*
 * Runs WeChat sign-in authorization and the server calls that follow it. The server is first asked
 * for the account's WeChat social binding. For a new authorization, a SendAuth request then goes
 * out through the WeChat SDK, and the code that comes back is handed to a background bind request.
 * One shared instance holds the UI state: the context for the waiting dialog, the dialog itself,
 * and flags for a pending answer and a running query. Dialog and toast work is posted as message
 * codes to a main-looper handler: 0 shows, 1 dismisses, 2 toasts a string.
 */
package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.util.WeixinMiniProShareManager;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.operation.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class WeChatAuthManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile WeChatAuthManager sInstance;

    /**
     * Shared by every instance and created only by the first constructor, so all messages run on
     * the main looper with that first instance as the target.
     */
    public static volatile WeChatHandler sHandler;

    public static final Object LOCK = new Object();

    /**
     * Set from outside before auth starts. While it is null, message 0 shows no dialog and the
     * auth listener drops the WeChat answer.
     */
    public Context mContext;

    /**
     * Rebuilt by the handler whenever it is not showing, so it always belongs to the current
     * mContext.
     */
    public CustomDialog dialog;

    /**
     * Set to true only after a bind state query returns a String result with error code 0.
     */
    public boolean mHasCheckedBindState = false;

    public boolean mIsAuthorized = false;

    /**
     * An auth request went to WeChat and its answer has not come back yet.
     */
    public boolean pending = false;

    /**
     * A bind state query is running.
     */
    public boolean isRequesting = false;

    /**
     * One-shot listener: sendWeChatAuth registers it, and it unregisters itself at the end of
     * every call, whatever the outcome.
     */
    public EventBus.EventListener2 mAuthCallbackListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            WeChatAuthManager weChatAuthManager = WeChatAuthManager.this;
            // Cleared first, so even an event that is ignored below ends the pending state.
            weChatAuthManager.pending = false;
            if (event != null && weChatAuthManager.mContext != null) {
                // Any other event name is ignored, but the listener is still unregistered at the
                // end.
                if (TextUtils.equals(event.name, "we_chat_send_auth_callback")) {
                    Object eventData = event.data;
                    if (!(eventData instanceof SendAuth.Resp)) {
                        AppLogger.warn(true, "uq5", new Object[]{"dealWeChatCallback !(object instanceof SendAuth.Resp)"});
                    } else {
                        SendAuth.Resp resp = (SendAuth.Resp) eventData;
                        int errCode = resp.errCode;
                        AppLogger.info(true, "uq5",
                                new Object[]{" dealWeChatCallback() errorCode = ", Integer.valueOf(errCode),
                                " state = ", resp.state});
                        // In the WeChat SDK, errCode 0 is success, -2 means the user cancelled and
                        // -5 means the request is not supported by the installed app.
                        if (errCode == 0 && !TextUtils.isEmpty(resp.code)) {
                            String code = resp.code;
                            if (TextUtils.isEmpty(code)) {
                                AppLogger.warn(true, "uq5", new Object[]{"getSocialUserInfo() code is empty"});
                                weChatAuthManager.notifyAuthFailed();
                            } else {
                                Dialog waitingDialog = weChatAuthManager.dialog;
                                // The dialog is shown again in case it was dismissed while the
                                // user was inside WeChat, so it covers the bind request.
                                if (waitingDialog == null || !waitingDialog.isShowing()) {
                                    WeChatAuthManager.sHandler.sendEmptyMessage(0);
                                }
                                OfficialAccountManager officialAccountManager = OfficialAccountManager.getInstance();
                                WeChatBindCallback bindCallback = new WeChatBindCallback(weChatAuthManager);
                                // The server bind body is just {"code": code}. WeChatBindCallback
                                // receives this manager and handles the answer.
                                JSONObject request = JsonHelper.createObject("code", code);
                                BackgroundTaskExecutor.execute(new BindRequest(officialAccountManager, request, bindCallback));
                            }
                        } else if (errCode == -2) {
                            // A cancel only closes the dialog and shows no failure toast.
                            WeChatAuthManager.sHandler.sendEmptyMessage(1);
                        } else if (errCode == -5) {
                            // checkAuth is false here, so the dialog closes and the low-version
                            // string is toasted instead of the default failure text.
                            weChatAuthManager.dealAuthFailed(AppContextHelper.getAppContext().getString(R.string.mine_list_wechat_version_low), false);
                        } else {
                            weChatAuthManager.notifyAuthFailed();
                        }
                        // After any non-success reply, including a cancel, the bind state is
                        // queried again and ErrorCallback handles that answer.
                        if (errCode != 0) {
                            OfficialAccountManager.getInstance().checkSocialAccount("wechat", 1, new ErrorCallback(weChatAuthManager));
                        }
                    }
                }
            } else {
                AppLogger.warn(true, "uq5", new Object[]{"onEventBusCallback() event or mContext == null"});
            }
            EventBus.unregister(WeChatAuthManager.this.mAuthCallbackListener);
        }
    };

    public IWXAPI mWeChatApi;

    /**
     * Fetches the WeChat API from the shared mini-program manager after initializing that manager
     * with the application context.
     */
    public WeChatAuthManager() {
        Context appContext = AppContextHelper.getAppContext();
        AppLogger.info(true, "uq5", new Object[]{"initWeChatApi()"});
        WeixinMiniProShareManager instance = WeixinMiniProShareManager.getInstance();
        instance.init(appContext);
        mWeChatApi = instance.getWxApi();
        // The handler is built once only. A later instance would post to a handler whose target is
        // the first instance.
        if (sHandler == null) {
            sHandler = new WeChatHandler(this, Looper.getMainLooper());
        }
    }

    /**
     * Lazy singleton with double-checked locking on LOCK.
     */
    public static WeChatAuthManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new WeChatAuthManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Shows the dialog, then asks the server for the bind state with action 0.
     */
    public void startWeChatAuth() {
        // The dialog goes up before the query, so the user sees progress during the round trip to
        // the server.
        Dialog waitingDialog = dialog;
        if (waitingDialog == null || !waitingDialog.isShowing()) {
            sHandler.sendEmptyMessage(0);
        }
        // Action 0 means "authorize if the query succeeds", which leads to sendWeChatAuth.
        requestWeChatConfig(0);
    }

    public final void dealCheckNotBindWeChat(int action) {
        Object[] objArr = new Object[2];
        boolean checkAuth = false;
        objArr[0] = "dealCheckNotBindWeChat() action = ";
        objArr[1] = action;
        AppLogger.info(true, "uq5", objArr);
        // Action 0 starts a WeChat auth, action 2 reports a failure, and action 1 does nothing
        // here because resumePendingAuth has already closed the dialog.
        if (action == 0) {
            sendWeChatAuth();
        } else if (action == 2) {
            // In this branch action is 2, so checkAuth is false and the dialog is dismissed before
            // the default failure toast.
            dealAuthFailed("", action == 1 ? true : checkAuth);
        }
    }

    /**
     * Looks up the stored subscription for social type "wechat" with subscribe id 1.
     */
    public final SocialSubscriptions.AccountBinding getWeChatBinding() {
        return WeChatAccountHelper.findSubscribe("wechat", 1);
    }

    /**
     * Does nothing but log when the API is null, so pending stays false and no listener is
     * registered.
     */
    public void sendWeChatAuth() {
        AppLogger.info(true, "uq5", new Object[]{"sendWeChatAuth()"});
        if (mWeChatApi != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Registered before sendReq so that an answer arriving quickly is not missed.
            EventBus.register(mAuthCallbackListener, 0, "we_chat_send_auth_callback");
            pending = true;
            mWeChatApi.sendReq(req);
        } else {
            AppLogger.warn(true, "uq5", new Object[]{"sendWeChatAuth() mWeChatApi == null"});
        }
    }

    /**
     * The action value passes unchanged through the async query into dealCheckNotBindWeChat, or
     * into dealAuthFailed if the query fails.
     */
    public final void requestWeChatConfig(int action) {
        AppLogger.info(true, "uq5", new Object[]{"requestWeChatConfig() action = ", Integer.valueOf(action)});
        // Cleared in the callback on every result, successful or not.
        isRequesting = true;
        OfficialAccountManager.getInstance().checkSocialAccount("wechat", 1, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                isRequesting = false;
                Object[] objArr = new Object[2];
                boolean checkAuth = false;
                objArr[0] = "requestWeChatConfig onResult errorCode = ";
                objArr[1] = errorCode;
                AppLogger.info(true, "uq5", objArr);
                // A non-zero error code or a non-String payload counts as failure. With action 1
                // that failure is silent (checkAuth true), and with action 0 or 2 it is toasted.
                if (errorCode == 0 && data instanceof String) {
                    WeChatAuthManager weChatAuthManager = WeChatAuthManager.this;
                    String result = (String) data;
                    int currentAction = action;
                    // Marked only on a usable reply, even if the list turns out to be empty.
                    weChatAuthManager.mHasCheckedBindState = true;
                    List accounts = JsonUtil3.parseArray(result, SocialAccount.class);
                    // Whether the list is empty or not, both paths end in dealCheckNotBindWeChat
                    // with the same action. The loop only logs entries until the first "wechat"
                    // one.
                    if (accounts != null && !accounts.isEmpty()) {
                        for (SocialAccount socialAccount : (List<SocialAccount>) accounts) {
                            if (socialAccount == null) {
                                continue;
                            }
                            AppLogger.info(true, "uq5", new Object[]{"checkSocial entity = ", socialAccount});
                            if (TextUtils.equals(socialAccount.socialType, "wechat")) {
                                WeChatAccountHelper.isSubscribed(socialAccount, "wechat", 1);
                                break;
                            }
                        }
                        AppLogger.info(true, "uq5",
                                new Object[]{"dealCheckSocialAccountBindState isBindWeChat = ", Boolean.valueOf(false)});
                        weChatAuthManager.dealCheckNotBindWeChat(currentAction);
                        return;
                    }
                    AppLogger.info(true, "uq5", new Object[]{"dealCheckSocialAccountBindState isEmpty"});
                    weChatAuthManager.dealCheckNotBindWeChat(currentAction);
                } else {
                    // Example: with action 1 from resumePendingAuth, checkAuth is true and
                    // dealAuthFailed returns at once, so no toast appears.
                    WeChatAuthManager.this.dealAuthFailed("", action == 1 ? true : checkAuth);
                }
            }
        });
    }

    /**
     * The page came back from WeChat without an answer: the waiting dialog is closed and the bind
     * state is asked again without a failure report.
     */
    public void resumePendingAuth() {
        // Dismisses first, then re-queries with action 1, which never shows a failure toast and
        // never starts a new auth.
        sHandler.sendEmptyMessage(1);
        requestWeChatConfig(1);
    }

    public final void notifyAuthFailed() {
        dealAuthFailed("", false);
    }

    /**
     * A true checkAuth returns before anything is posted, so the dialog is also left as it is.
     */
    public final void dealAuthFailed(String message, boolean checkAuth) {
        if (checkAuth) {
            return;
        }
        // Both messages go to the same looper in order, so the dialog closes before the toast
        // appears.
        sHandler.sendEmptyMessage(1);
        Message obtainMessage = sHandler.obtainMessage(2);
        // An empty or null message falls back to the generic failure string.
        if (TextUtils.isEmpty(message)) {
            obtainMessage.obj = AppContextHelper.getAppContext().getString(R.string.mine_list_wechat_auth_failed);
        } else {
            obtainMessage.obj = message;
        }
        sHandler.sendMessage(obtainMessage);
    }

    /**
     * Sends the setting switches for social type "wechat" with subscribe id 1 to the server off
     * the main thread.
     */
    public final void putWeChatSettingInfo(String mainSwitch, String disturbSwitch, List<String> forbiddenProd, BaseResultCallback callback) {
        if (forbiddenProd == null) {
            forbiddenProd = null;
        }
        AppLogger.info(true, "uq5", new Object[]{"putWeChatSettingInfo reqEntity = ", mainSwitch, " | ", disturbSwitch, " | ", forbiddenProd});
        OfficialAccountManager officialAccountManager = OfficialAccountManager.getInstance();
        // Passes on only the error code. The caller always gets an empty message and a fresh
        // Object, never the server's data.
        BaseResultCallback resultCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                AppLogger.info(true, "uq5", new Object[]{"dealPutWeChatSettingInfo onResult errorCode = ", Integer.valueOf(errorCode)});
                if (callback != null) {
                    callback.onResult(errorCode, "", new Object());
                }
            }
        };
        // The body keys are socialType, subscribeId, mainSwitch, disturbSwitch and forbiddenProd.
        // A null forbiddenProd is put in as null.
        JSONObject request = JsonHelper.createObject("socialType", "wechat");
        request.put("subscribeId", Integer.valueOf(1));
        request.put("mainSwitch", mainSwitch);
        request.put("disturbSwitch", disturbSwitch);
        request.put("forbiddenProd", forbiddenProd);
        BackgroundTaskExecutor.execute(new PutSettingRequest(officialAccountManager, request, resultCallback));
    }

    /**
     * Turns message codes into dialog and toast actions on the looper it was built with, which is
     * the main looper in this class.
     */
    public static class WeChatHandler extends WeakHandler {
        public WeChatHandler(WeChatAuthManager weChatAuthManager, Looper looper) {
            super(weChatAuthManager, looper);
        }

        @Override
        public void handleMessage(Object target, Message message) {
            WeChatAuthManager weChatAuthManager = (WeChatAuthManager) target;
            if (weChatAuthManager != null && message != null) {
                int what = message.what;
                AppLogger.warn(true, "uq5", new Object[]{"WeChatPushMsgManager handle object or msg :", Integer.valueOf(what)});
                // Codes other than 0, 1 and 2 are logged and otherwise ignored.
                if (what != 0) {
                    if (what != 1) {
                        if (what == 2) {
                            Object text = message.obj;
                            // Code 2 toasts only a String payload. Any other object is skipped
                            // without notice.
                            if (text instanceof String) {
                                ToastUtil.show((CharSequence) (String) text);
                            }
                        }
                    } else {
                        // Dismissing a dialog that is absent or already hidden is a no-op, so code
                        // 1 may be posted more than once.
                        Dialog waitingDialog = weChatAuthManager.dialog;
                        if (waitingDialog != null && waitingDialog.isShowing()) {
                            weChatAuthManager.dialog.dismiss();
                        }
                    }
                } else {
                    // Code 0 needs a window context from the caller. Without one, only a warning
                    // is logged.
                    Context context = weChatAuthManager.mContext;
                    if (context == null) {
                        AppLogger.warn(true, "uq5", new Object[]{"showWaitingDialog() mContext == null"});
                    } else {
                        // A dialog that is not showing is built again, so it uses the context
                        // that is set now.
                        if (weChatAuthManager.dialog == null || !weChatAuthManager.dialog.isShowing()) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(context);
                            builder.setMessage(R.string.mine_list_wechat_authorizing);
                            builder.cancelable = false;
                            builder.style = CustomDialog.Style.PROGRESS;
                            weChatAuthManager.dialog = builder.create();
                        }
                        // Called even when the dialog is already showing, in which case no new
                        // dialog is built.
                        weChatAuthManager.dialog.show();
                    }
                }
            } else {
                AppLogger.error(true, "uq5", new Object[]{"WeChatPushMsgManager handle object or msg is null!"});
            }
        }
    }
}
