/*
 * Drives the screen where a user links an account on a third-party platform: it shows the
 * platform's name, title, description and logo, and the bind button opens a notice dialog.
 * Agreeing to that notice posts message 998 to BindHandler. The handler shows a loading dialog and
 * gets an authorization code in one of two ways: from a provider class loaded by reflection, or,
 * when the installed app's SHA-256 matches the configured signature, by launching that app with
 * request code 123. Codes that come back through onActivityResult go to onAuthCodeReceived, which
 * stores the code and posts 1000 to start HMS sign-in. Message 1002 then binds the account, and
 * 1004 or 1005 ends the flow; every UI step runs through this handler, and its Boolean message
 * argument picks which failure message is shown.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.ObjectHandler;
import cafebabe.ThirdPartyManager;
import cafebabe.StringUtils2;
import cafebabe.ThirdPartyDeviceManager;
import cafebabe.BindAppBarListener;
import cafebabe.ThirdAccountBindClickListener;
import cafebabe.BindNoticeCancelListener;
import cafebabe.DialogHelper2;
import cafebabe.Logger2;
import cafebabe.ThirdAccountBindCallback;
import cafebabe.PromptDialogParams;
import cafebabe.ThirdAuthProvider;
import cafebabe.HwAuthSignInCallback;
import cafebabe.HiCarChecker;
import cafebabe.ThirdAccountBindResultCallback;
import cafebabe.NoticeLayoutRunnable;
import cafebabe.DeviceImageLoader;
import cafebabe.LogMasker;
import cafebabe.BindNoticeClickListener;
import cafebabe.BindNoticeDialog;
import cafebabe.WindowUtils;
import cafebabe.AppContext2;
import cafebabe.HmsLiteSignInHelper;
import cafebabe.ThirdPartyAddManager;
import cafebabe.ThirdPartyInfo;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.Locale;

/**
 * 第三方账号绑定页
 */
public class ThirdAccountBindActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ThirdAccountBindActivity.class.getSimpleName();

    /**
     * Created lazily in message 1000 and reused for later sign-ins; onActivityResult offers each
     * result to it first, and onDestroy drops it.
     */
    public HmsLiteSignInHelper mAuthRequest = null;

    /**
     * Progress dialog built by message 998; dismissLoadingDialog sets it back to null, so the next
     * 998 builds a fresh one.
     */
    public CustomDialog mLoadingDialog;

    /**
     * Notice dialog opened from the bind button; releaseBindDialog clears it.
     */
    public BindNoticeDialog mBindDialog;

    public HwButton mBindButton;

    /**
     * Code from the third-party authorization, set only by onAuthCodeReceived when non-empty and
     * sent in message 1002; while it is empty, onResume posts 999 to clear the loading dialog.
     */
    public String mAuthCode;

    /**
     * Set to true when message 1000 starts HMS sign-in.
     */
    public boolean mAuthInProgress;

    /**
     * Intent extra startType; the value CastPlus sets ThirdPartyDeviceManager.thirdPartyType and
     * makes message 1004 open the device screen with mUniqueId and mProductId.
     */
    public String mStartType;

    public String mUniqueId;

    public String mProductId;

    /**
     * Looked up from the thirdPartyId extra in initData; onCreate finishes when it is null, so
     * later code reads it without checks.
     */
    public ThirdPartyInfo mThirdPartyInfo;

    /**
     * Passed as the Boolean argument of messages 998, 999 and 1001; true sends 998 straight to the
     * reflective provider and makes failures show toasts, while false tries AppFlip first and
     * shows a prompt dialog on failure.
     */
    public boolean mIsFirstAuth = true;

    public Context mContext;

    /**
     * Prompt for a failed AppFlip authorization, built once in message 1001 and shown again on
     * later failures.
     */
    public BaseDialogFragment mDialogFragment;

    public RelativeLayout mRootLayout;

    public HwAppBar mAppBar;

    public RelativeLayout mAuthLayout;

    public TextView mAuthDesView;

    /**
     * Original padding of mAuthDesView, captured on the first adjustLayout call so wide screens
     * can restore it after narrow-screen padding was applied.
     */
    private int[] mAuthDesPadding;

    /**
     * BindHandler created in initData; every step of the bind flow is posted here and handled by
     * BindHandler.handleMessage.
     */
    public Handler mHandler;

    /**
     * Handler that receives the activity as the object given to its constructor and turns message
     * codes into UI steps.
     */
    public static class BindHandler extends ObjectHandler {
        public BindHandler(ThirdAccountBindActivity activity) {
            super(activity);
        }

        /**
         * Reads msg.obj as a Boolean; a null message or any non-Boolean object gives false, which
         * for message 999 means the failure toast is shown.
         */
        public final boolean getBooleanArg(Message msg) {
            if (msg == null) {
                return false;
            }
            if (msg.obj instanceof Boolean) {
                return (boolean) msg.obj;
            }
            return false;
        }

        /**
         * Codes: 998 starts authorization, 999 ends waiting, 1000 starts HMS sign-in, 1001 reports
         * a failed authorization, 1002 binds, 1003 shows the hw auth failure toast, 1004 opens the
         * device screen, 1005 reports a bind error, and 1006 ends waiting quietly; other codes are
         * ignored.
         */
        @Override
        public void handleMessage(Object object, Message msg) {
            ThirdAccountBindActivity thirdAccountBindActivity = (ThirdAccountBindActivity) object;
            // The cast can give null, so both values are checked before use.
            if (msg == null || thirdAccountBindActivity == null) {
                return;
            }
            Logger2.warn(true, TAG, new Object[] { "handle message : ", msg.what });
            switch (msg.what) {
                // Only one loading dialog is kept: an existing one that is showing is left in
                // place, and none is built for a finishing activity; in both cases the
                // authorization below still starts.
                case 998:
                    // dialog是否已存在
                    if (thirdAccountBindActivity.mLoadingDialog != null && thirdAccountBindActivity.mLoadingDialog.isShowing()) {
                        Logger2.error(false, TAG, new Object[] { thirdAccountBindActivity.mLoadingDialog, "is already exit" });
                    } else if (thirdAccountBindActivity.isFinishing()) {
                        Logger2.error(false, TAG, new Object[] { "is already finished" });
                    } else {
                        // Non-cancelable progress dialog, so the user waits until message 999,
                        // 1001, 1003, 1004, 1005 or 1006 dismisses it.
                        CustomDialog.Builder builder = new CustomDialog.Builder(thirdAccountBindActivity);
                        builder.setMessage(R.string.IDS_common_loading_label);
                        builder.style = CustomDialog.Style.PROGRESS;
                        builder.cancelable = false;
                        thirdAccountBindActivity.mLoadingDialog = builder.create();
                        if (!thirdAccountBindActivity.isFinishing()) {
                            thirdAccountBindActivity.mLoadingDialog.show();
                        }
                    }
                    // true goes straight to the provider class; false first checks whether the
                    // platform's own app can authorize through AppFlip.
                    boolean isFirstAuth = getBooleanArg(msg);
                    if (isFirstAuth) {
                        ThirdAccountBindActivity.requestThirdAuthCode(thirdAccountBindActivity);
                    } else {
                        boolean isSupportAppFlip = false;
                        if (thirdAccountBindActivity.mThirdPartyInfo == null) {
                            Logger2.warn(true, TAG, new Object[] { "isSupportAppFlip mThirdPartyInfo is null" });
                        } else {
                            String packageName = thirdAccountBindActivity.mThirdPartyInfo.getPackageName();
                            // AppFlip needs all three: the package is installed, it passes
                            // ThirdPartyAddManager.checkAppFlipPackage, and infoTable has AppFlip
                            // enabled.
                            if (HiCarChecker.getInstance().isPackageInstalled(packageName)
                                    && ThirdPartyAddManager.checkAppFlipPackage(AppContext2.getAppContext(), packageName)
                                    && thirdAccountBindActivity.mThirdPartyInfo.infoTable != null
                                    && thirdAccountBindActivity.mThirdPartyInfo.infoTable.isAppFlipEnabled()) {
                                String appSignature = thirdAccountBindActivity.mThirdPartyInfo.infoTable == null ? ""
                                        : thirdAccountBindActivity.mThirdPartyInfo.infoTable.getAppSignature();
                                if (TextUtils.isEmpty(appSignature)) {
                                    Logger2.warn(true, TAG, new Object[] { "isSupportAppFlip appSignature is empty" });
                                } else {
                                    // The installed app's SHA-256 must equal the configured
                                    // signature, compared without regard to case and with colons
                                    // removed. For example, the signature ab:cd:ef becomes ABCDEF,
                                    // and a hash abcdef upper-cases to ABCDEF, so the two match.
                                    String appSha256 = HiCarChecker.getInstance().getPackageSha256(packageName);
                                    if (TextUtils.isEmpty(appSha256)) {
                                        Logger2.warn(true, TAG, new Object[] { "isSupportAppFlip appSha256 is empty" });
                                    } else if (TextUtils.equals(appSha256.toUpperCase(Locale.ENGLISH),
                                            appSignature.toUpperCase(Locale.ENGLISH).replaceAll(":", ""))) {
                                        isSupportAppFlip = true;
                                    }
                                }
                            }
                        }
                        // 支持 AppFlip 时直接拉起第三方应用授权
                        if (isSupportAppFlip) {
                            Logger2.info(true, TAG, new Object[] { "handleMessage AppFlip flow" });
                            Intent intent = new Intent("com.huawei.smarthome.action.REQUEST_AUTH");
                            String clientId = thirdAccountBindActivity.mThirdPartyInfo.infoTable == null ? ""
                                    : thirdAccountBindActivity.mThirdPartyInfo.infoTable.getClientId();
                            String packageName = thirdAccountBindActivity.mThirdPartyInfo.getPackageName();
                            // When clientId or packageName is empty nothing is started, so the
                            // loading dialog is dismissed and the failure toast is shown.
                            if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(packageName)) {
                                Logger2.info(true, TAG, new Object[] { "jumpThirdAuthActivity clientId or packageName is empty" });
                                thirdAccountBindActivity.mHandler.obtainMessage(999, false).sendToTarget();
                            } else {
                                // 跳转到第三方应用鉴权页面
                                intent.setPackage(packageName);
                                intent.putExtra("CLIENT_ID", clientId);
                                intent.putExtra("REQUEST_CODE", 123);
                                // Request code 123 is matched in onActivityResult, which reads the
                                // code from the AUTH_CODE extra.
                                thirdAccountBindActivity.startActivityForResult(intent, 123);
                            }
                        } else {
                            // Without AppFlip support the reflective provider is used, as on a
                            // first authorization.
                            ThirdAccountBindActivity.requestThirdAuthCode(thirdAccountBindActivity);
                        }
                    }
                    break;
                // A false argument also shows the failure toast; true only dismisses the loading
                // dialog, which is what onResume does while mIsFirstAuth is true.
                case 999:
                    ThirdAccountBindActivity.dismissLoadingDialog(thirdAccountBindActivity);
                    if (!getBooleanArg(msg)) {
                        ToastUtil.showToast(thirdAccountBindActivity.getString(R.string.security_guard_request_author_fail));
                    }
                    break;
                case 1000:
                    // Built only once; the second argument joins the domain_ailife_smarthome_url
                    // property with the /auth/smarthome/devices path through
                    // StringUtils2.appendProperty.
                    if (thirdAccountBindActivity.mAuthRequest == null) {
                        thirdAccountBindActivity.mAuthRequest = new HmsLiteSignInHelper(
                                thirdAccountBindActivity.mThirdPartyInfo.getThirdPartyId(),
                                StringUtils2.appendProperty("domain_ailife_smarthome_url", new StringBuilder(),
                                        "/auth/smarthome/devices"),
                                true);
                    }
                    thirdAccountBindActivity.mAuthInProgress = true;
                    // initService runs before signIn on the same helper; results for the helper's
                    // own requests are also handed back to it in onActivityResult.
                    thirdAccountBindActivity.mAuthRequest.initService(thirdAccountBindActivity);
                    thirdAccountBindActivity.mAuthRequest.signIn(thirdAccountBindActivity,
                            new HwAuthSignInCallback(thirdAccountBindActivity));
                    break;
                case 1001:
                    ThirdAccountBindActivity.dismissLoadingDialog(thirdAccountBindActivity);
                    // true gives the simple invalid-info toast; false, the AppFlip path, shows an
                    // OK/cancel prompt whose confirm goes to BindNoticeClickListener.
                    isFirstAuth = getBooleanArg(msg);
                    if (isFirstAuth) {
                        ToastUtil.showToast(thirdAccountBindActivity.getString(R.string.smarthome_third_part_platform_info_invalid));
                    } else {
                        // 显示弹窗提示用户鉴权失败
                        if (thirdAccountBindActivity.mDialogFragment == null) {
                            // The prompt is created once and kept in mDialogFragment, so repeated
                            // failures show the same fragment again.
                            PromptDialogParams params = new PromptDialogParams(null,
                                    thirdAccountBindActivity.getString(R.string.app_flip_auth_fail));
                            params.okText = thirdAccountBindActivity.getString(R.string.button_ok);
                            params.setNegativeText(thirdAccountBindActivity.getString(R.string.button_cancle));
                            params.confirmListener = new BindNoticeClickListener(thirdAccountBindActivity);
                            params.cancelListener = null;
                            thirdAccountBindActivity.mDialogFragment = DialogHelper2.createDialog(params);
                            DialogHelper2.showDialog(thirdAccountBindActivity, thirdAccountBindActivity.mDialogFragment);
                        } else {
                            DialogHelper2.showDialog(thirdAccountBindActivity, thirdAccountBindActivity.mDialogFragment);
                        }
                    }
                    break;
                case 1002:
                    // Binding sends the platform info, the stored access token, sessionToken and
                    // the code from onAuthCodeReceived; ThirdAccountBindResultCallback receives
                    // the outcome.
                    String accessToken = DataBaseApi.getAccessToken();
                    ThirdPartyDeviceManager.bindThirdAccount(thirdAccountBindActivity.mThirdPartyInfo, accessToken,
                            thirdAccountBindActivity.sessionToken, thirdAccountBindActivity.mAuthCode,
                            new ThirdAccountBindResultCallback(thirdAccountBindActivity));
                    break;
                case 1003:
                    ThirdAccountBindActivity.dismissLoadingDialog(thirdAccountBindActivity);
                    ToastUtil.showToast(thirdAccountBindActivity.getString(R.string.smarthome_third_request_hw_auth_fail));
                    break;
                case 1004:
                    ThirdAccountBindActivity.dismissLoadingDialog(thirdAccountBindActivity);
                    // CastPlus starts pass the uniqueId and productId extras on to the device
                    // screen.
                    if (TextUtils.equals(thirdAccountBindActivity.mStartType, "CastPlus")) {
                        ThirdDeviceActivity.startThirdDeviceActivityWithIds(thirdAccountBindActivity.mThirdPartyInfo,
                                thirdAccountBindActivity, thirdAccountBindActivity.mUniqueId, thirdAccountBindActivity.mProductId);
                    } else {
                        ThirdDeviceActivity.startThirdDeviceActivity(thirdAccountBindActivity.mThirdPartyInfo,
                                thirdAccountBindActivity);
                    }
                    // Finishing removes the bind page once the device screen has been started.
                    thirdAccountBindActivity.finish();
                    break;
                case 1005:
                    ThirdAccountBindActivity.dismissLoadingDialog(thirdAccountBindActivity);
                    // The error code travels in arg1; 10006 shows the already-bound message and
                    // any other code shows the generic bind failure, both with the platform name.
                    int errorCode = msg.arg1;
                    String name = thirdAccountBindActivity.mThirdPartyInfo.getName();
                    if (errorCode == 10006) {
                        ToastUtil.showToast(thirdAccountBindActivity.getString(R.string.smarthome_third_account_been_bind_change_another, name));
                    } else {
                        ToastUtil.showToast(thirdAccountBindActivity.getString(R.string.smarthome_third_account_bind_fail, name));
                    }
                    break;
                // Only ends waiting, with no message to the user.
                case 1006:
                    ThirdAccountBindActivity.dismissLoadingDialog(thirdAccountBindActivity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts empty and is passed unchanged to bindThirdAccount in message 1002.
     */
    public String sessionToken = "";

    /**
     * Closes the notice dialog without starting authorization, unlike dismissBindDialog.
     */
    public static void closeBindDialog(ThirdAccountBindActivity activity) {
        activity.releaseBindDialog();
    }

    /**
     * The user agreed to the bind notice: it closes and the authorisation starts (998).
     */
    public static void dismissBindDialog(ThirdAccountBindActivity activity) {
        activity.releaseBindDialog();
        activity.mHandler.obtainMessage(998, activity.mIsFirstAuth).sendToTarget();
    }

    /**
     * Loads the provider class named in authActionClassName by reflection; if the class is missing,
     * cannot be built, or is not a ThirdAuthProvider, nothing is requested, a log is written and
     * the loading dialog is dismissed.
     */
    public static void requestThirdAuthCode(ThirdAccountBindActivity activity) {
        Logger2.info(true, TAG, new Object[] { "doGetThirdAuthCode request third authorization, ", activity.mThirdPartyInfo.getTitle() });
        String className = activity.mThirdPartyInfo.authActionClassName;
        try {
            // newInstance needs an accessible no-argument constructor; otherwise
            // IllegalAccessException or InstantiationException is caught below.
            Object provider = Class.forName(className).newInstance();
            if (provider instanceof ThirdAuthProvider) {
                ((ThirdAuthProvider) provider).requestAuthCode(activity, activity.mThirdPartyInfo,
                        new ThirdAccountBindCallback(activity));
            } else {
                // false makes message 999 show the failure toast as well as dismiss the loading
                // dialog.
                activity.mHandler.obtainMessage(999, false).sendToTarget();
            }
        } catch (InstantiationException ex) {
            Logger2.error(true, TAG, new Object[] { "doGetThirdAuthCode InstantiationException" });
            activity.mHandler.obtainMessage(999, false).sendToTarget();
        } catch (IllegalAccessException ex) {
            Logger2.error(true, TAG, new Object[] { "doGetThirdAuthCode IllegalAccessException" });
            activity.mHandler.obtainMessage(999, false).sendToTarget();
        } catch (ClassNotFoundException ex) {
            Logger2.error(true, TAG, new Object[] { "doGetThirdAuthCode NoSuchMethodException" });
            activity.mHandler.obtainMessage(999, false).sendToTarget();
        }
    }

    /**
     * Clears the field even when the dialog was already hidden, so message 998 builds a new dialog
     * next time.
     */
    public static void dismissLoadingDialog(ThirdAccountBindActivity activity) {
        if (activity.mLoadingDialog != null) {
            if (activity.mLoadingDialog.isShowing()) {
                activity.mLoadingDialog.dismiss();
            }
            activity.mLoadingDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_third_account_bind);

        // initData also creates mHandler, so nothing below may run when it fails; the screen then
        // finishes without any layout work.
        if (!initData()) {
            finish();
            return;
        }
        mContext = this;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));

        mAppBar = findViewById(R.id.include_jd_title_bind);
        TextView authTitleView = findViewById(R.id.third_part_name);
        TextView authSubTitleText = findViewById(R.id.third_part_sub_title);
        if (mThirdPartyInfo != null) {
            mAppBar.setTitle(mThirdPartyInfo.getName());
            authTitleView.setText(mThirdPartyInfo.getTitle());
            // A null infoTable leaves the subtitle empty and triggers both fallbacks below.
            authSubTitleText.setText((mThirdPartyInfo.infoTable == null) ? "" :
                    mThirdPartyInfo.infoTable.getAppSubTitle());
            String authDesValue = (mThirdPartyInfo.infoTable == null) ? "" :
                    mThirdPartyInfo.infoTable.getDescription();
            // 如果描述为空，则显示默认描述
            if (TextUtils.isEmpty(authDesValue)) {
                authDesValue = getString(R.string.smarthome_mine_third_device_bind_notice,
                        mThirdPartyInfo.getName());
            }
            mAuthDesView = findViewById(R.id.third_part_bind_desc);
            mAuthDesView.setText(authDesValue);
            String authLogoValue = (mThirdPartyInfo.infoTable == null) ? "" :
                    mThirdPartyInfo.infoTable.getAppLogo();
            // 如果应用logo为空，则使用第三方信息中的logo
            if (TextUtils.isEmpty(authLogoValue)) {
                authLogoValue = mThirdPartyInfo.getLogoUrl();
            }
            ImageView appLogoImageView = findViewById(R.id.iv_jd_logo);
            DeviceImageLoader.loadSquareImage(appLogoImageView, authLogoValue, DeviceImageLoader.defaultOptions);
        }

        mBindButton = findViewById(R.id.mine_third_device_bind_button);
        mAuthLayout = findViewById(R.id.third_account);
        View authDevicesTitle = findViewById(R.id.support_device_scope);
        // Both clickable views route to onClick; the app bar gets its own BindAppBarListener.
        authDevicesTitle.setOnClickListener(this);
        mBindButton.setOnClickListener(this);
        mAppBar.setAppBarListener(new BindAppBarListener(this));
        // Must follow the findViewById calls above, since adjustLayout uses mAuthLayout, mAppBar,
        // mBindButton and mAuthDesView.
        adjustLayout();
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    public final void adjustLayout() {
        mRootLayout = findViewById(R.id.third_account_bind);
        // Only the first margin value is used; an empty array keeps the margin at zero.
        int[] outMargin = WindowUtils.computeMargins(mContext, 0, 0, 0);
        int screenMarginVal = 0;
        if (outMargin.length > 0) {
            screenMarginVal = LogMasker.dpToPx(this, outMargin[0]);
        }

        // 适配左右边距
        WindowUtils.setAdaptiveMargins(mAuthLayout, screenMarginVal, 0);
        updateRootViewMargin(mRootLayout, 0, 0);
        // 修改header区域
        WindowUtils.applyPadding8(mAppBar);
        // 适配按钮宽度
        WindowUtils.setCardWidth(mBindButton, mContext, 0);

        // Below 600 dp of width, the description gets 12 dp of side padding and no vertical
        // padding; from 600 dp on, the captured original padding returns. For example, rotating
        // from 400 dp to 720 dp wide restores the original four values.
        int margin = WindowUtils.dpToPx(12.0F);
        // Captured only on the first call, before any padding is changed, so later calls keep the
        // layout's own values.
        if (mAuthDesPadding == null) {
            mAuthDesPadding = new int[] { mAuthDesView.getPaddingLeft(), mAuthDesView.getPaddingTop(),
                    mAuthDesView.getPaddingRight(), mAuthDesView.getPaddingBottom() };
        }
        if (WindowUtils.getScreenWidthDp(mContext) < 600) {
            mAuthDesView.setPadding(margin, 0, margin, 0);
        } else {
            mAuthDesView.setPadding(mAuthDesPadding[0], mAuthDesPadding[1], mAuthDesPadding[2], mAuthDesPadding[3]);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called for configuration changes the activity handles itself, so margins, padding and
        // dialogs are recomputed here rather than in a new onCreate.
        adjustLayout();
        updateDialog(mLoadingDialog);
        if (mBindDialog == null) {
            return;
        }
        updateDialog(mBindDialog.dialog);
        // Only a notice dialog that is showing is laid out again, through NoticeLayoutRunnable
        // posted on the dialog's own handler.
        if (mBindDialog.dialog != null ? mBindDialog.dialog.isShowing() : false) {
            // 窗口发生变化时更改展示样式
            mBindDialog.handler.post(new NoticeLayoutRunnable(mBindDialog));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back to the page without a code clears the loading dialog; while mIsFirstAuth is
        // true, no toast is shown.
        if (TextUtils.isEmpty(mAuthCode)) {
            mHandler.obtainMessage(999, mIsFirstAuth).sendToTarget();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The HMS sign-in helper gets the first look; a result it consumes is not checked below.
        if (mAuthRequest != null) {
            if (mAuthRequest.onActivityResult2(requestCode, resultCode, data)) {
                return;
            }
        }

        // 授权页面返回的结果
        if (requestCode == 9000) {
            // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other code counts as a
            // failure.
            if (resultCode == -1) {
                Intent successData = data;
                String authCode = successData == null ? null : successData.getStringExtra("code");
                // The code is read from the code extra; a missing intent or extra gives null,
                // which onAuthCodeReceived turns into message 1001.
                onAuthCodeReceived(authCode, mIsFirstAuth);
            } else if (resultCode == 0) {
                mHandler.obtainMessage(999, mIsFirstAuth).sendToTarget();
            } else {
                mHandler.obtainMessage(1001, mIsFirstAuth).sendToTarget();
            }
        }

        // AppFlip 拉起第三方应用授权后的回调
        if (requestCode == 123) {
            if (resultCode == -1) {
                Intent successData = data;
                String authCode = successData == null ? null : successData.getStringExtra("AUTH_CODE");
                // AppFlip results pass the opposite of mIsFirstAuth. So while mIsFirstAuth is
                // true, a failure shows the prompt dialog and a cancel shows the failure toast.
                onAuthCodeReceived(authCode, !mIsFirstAuth);
            } else if (resultCode == 0) {
                mHandler.obtainMessage(999, !mIsFirstAuth).sendToTarget();
            } else {
                mHandler.obtainMessage(1001, !mIsFirstAuth).sendToTarget();
                // Reading extras can unparcel the bundle and throw BadParcelableException, so
                // logging the error details is guarded.
                try {
                    if (data != null && data.hasExtra("ERROR_CODE")) {
                        Logger2.info(true, TAG, new Object[] { "onActivityResult errorCode is ", data.getStringExtra("ERROR_CODE"),
                                "errorMessage is ", data.getStringExtra("ERROR_MSG") });
                    }
                } catch (BadParcelableException ex) {
                    Logger2.error(true, TAG, new Object[] { "get BadParcelableException" });
                }
            }
        }
    }

    /**
     * Fields are reset only when the dialog is showing; otherwise mBindDialog keeps its reference.
     */
    public final void releaseBindDialog() {
        if (mBindDialog != null && mBindDialog.dialog != null && mBindDialog.dialog.isShowing()) {
            mBindDialog.dialog.dismiss();
            mBindDialog.dialog = null;
            mBindDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a notice dialog that is still showing so it does not outlive the window, and
        // drops the sign-in helper.
        releaseBindDialog();
        mAuthRequest = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // A new notice dialog is built on every click and replaces mBindDialog; its cancel and
        // bind listeners are given this activity.
        if (view.getId() == R.id.mine_third_device_bind_button) {
            BindNoticeDialog bindDialog = new BindNoticeDialog(this, mThirdPartyInfo);
            bindDialog.cancelListener = new BindNoticeCancelListener(this);
            bindDialog.bindListener = new ThirdAccountBindClickListener(this);
            mBindDialog = bindDialog;
            // Show failures, such as a stale window token, are logged instead of crashing the
            // page.
            try {
                HarmonyStyleDialog dialog = bindDialog.dialog;
                if (dialog != null) {
                    dialog.show();
                }
            } catch (IllegalArgumentException illegalArgumentException) {
                Logger2.error(true, TAG, new Object[] { "dialog show error illegalArgumentException" });
            } catch (WindowManager.BadTokenException badTokenException) {
                Logger2.error(true, TAG, new Object[] { "dialog show error badTokenException" });
            }
        } else if (view.getId() == R.id.support_device_scope) {
            Intent intent = new Intent();
            intent.putExtra("thirdPartyId", mThirdPartyInfo.getThirdPartyId());
            // isSupportProdDisplay chooses the category screen over the plain supported-devices
            // list; both screens receive the thirdPartyId.
            if (mThirdPartyInfo.isSupportProdDisplay) {
                intent.setClassName(this, ThirdDevicesCategoryActivity.class.getName());
            } else {
                intent.setClassName(getPackageName(), ThirdSupportDevicesActivity.class.getName());
            }
            startActivity(intent);
        }
    }

    /**
     * Reads the start extras and resolves the platform info; returns false, so that onCreate
     * finishes, when the intent or the info is missing.
     */
    private boolean initData() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[] { "initData intent is null" });
            return false;
        }
        final String thirdPartyId;
        mStartType = intent.getStringExtra("startType");
        mUniqueId = intent.getStringExtra("uniqueId");
        mProductId = intent.getStringExtra("productId");

        // CastPlus is stored in the static ThirdPartyDeviceManager.thirdPartyType, which is shared
        // beyond this activity; other start types leave that field unchanged.
        if (TextUtils.equals(mStartType, "CastPlus")) {
            ThirdPartyDeviceManager.thirdPartyType = "CastPlus";
        }

        thirdPartyId = intent.getStringExtra("thirdPartyId");
        mThirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(thirdPartyId);
        if (mThirdPartyInfo == null) {
            Logger2.warn(true, TAG, new Object[] { "initData mThirdPartyInfo is null" });
            return false;
        }
        // The handler is created only after the info is known, since its messages read
        // mThirdPartyInfo.
        mHandler = new BindHandler(this);
        return true;
    }

    /**
     * Entry point for both authorization paths: an empty or null code posts 1001 with the given
     * flag; otherwise the code is kept and message 1000 starts HMS sign-in.
     */
    public final void onAuthCodeReceived(String authCode, boolean isFirstAuth) {
        if (TextUtils.isEmpty(authCode)) {
            mHandler.obtainMessage(1001, isFirstAuth).sendToTarget();
        } else {
            mAuthCode = authCode;
            mHandler.sendEmptyMessage(1000);
        }
    }
}
