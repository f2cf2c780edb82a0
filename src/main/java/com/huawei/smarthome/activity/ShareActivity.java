/*
 * Shows a bottom share dialog for content passed in the launching intent and handles its buttons
 * through the shared ErrorReporter2 helper. onCreate initializes the helper singleton and stores
 * the intent's title, description, url and bitmap in it. It then inflates the share layout and
 * sizes the dialog window: a narrow panel at the bottom-end corner on large screens for shares not
 * from the encyclopedia, and full width at the bottom otherwise. onClick passes the two share
 * buttons to the helper with mShareCallback, or builds the copy-link text itself and puts it on
 * the clipboard, and closes the dialog after a click. ShareCallback finishes the activity on
 * success and on failure alike.
 */
package com.huawei.smarthome.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cafebabe.ShareSheetCancelListener;
import cafebabe.ErrorReporter2;
import cafebabe.Logger2;
import cafebabe.ShareResultCallback;
import cafebabe.StringUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 类描述：share
 * 功能描述： 分享activity
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ShareActivity.class.getSimpleName();
    /**
     * Shared across instances. onCreate sets it to the ErrorReporter2 singleton whenever an intent
     * is present, and onClick reads it for every button, including the copy-link branch that takes
     * its context, title and url.
     */
    public static volatile ErrorReporter2 sShareHelper = null;

    /**
     * Created in onCreate and passed to every share and copy action; both of its methods finish
     * this activity.
     */
    public ShareCallback mShareCallback = null;
    /**
     * Inflated share layout, kept so that configuration changes can re-run adjustDialogContent on
     * it.
     */
    public View rootView = null;
    public Dialog mShareDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        // With custom language enabled, the context uses sCustomLanguage, falling back to the
        // default language when that is null or empty; otherwise the system language is applied.
        if (LanguageUtil.isCustomLanguageEnabled()) {
            String supportLanguage = LanguageUtil.sCustomLanguage;
            if (TextUtils.isEmpty(supportLanguage)) {
                supportLanguage = LanguageUtil.getDefaultLanguage();
            }
            super.attachBaseContext(LanguageUtil.attachLanguage(newBase, supportLanguage));
        } else {
            super.attachBaseContext(LanguageUtil.attachSystemLanguage(newBase));
        }
    }

    /**
     * 分享是否不是从百科页面发起的
     *
     * @return true 不是从百科页面发起的分享
     */
    public final boolean isNotFromEncyclopedia() {
        // With no intent the method answers false, so the share counts as from the encyclopedia.
        // Otherwise only the exact string "true" in share_from_encyclopedia gives false; a missing
        // extra yields null, which is not equal, so the method returns true.
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String fromEncyclopedia = safeIntent.getStringExtra("share_from_encyclopedia");
        return !TextUtils.equals(fromEncyclopedia, "true");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            // The two share buttons pass 1 and 2 respectively to the helper, together with
            // mShareCallback, which receives the outcome.
            case R.id.iv_share_weixin:
                sShareHelper.share(1, null, false, mShareCallback);
                break;
            case R.id.iv_share_moments:
                sShareHelper.share(2, null, false, mShareCallback);
                break;
            // Copy-link does not go through the helper's share method: the text is built here from
            // the helper's fields and written to the clipboard directly.
            case R.id.iv_share_copy_url: {
                ErrorReporter2 shareHelper = sShareHelper;
                ShareCallback callback = mShareCallback;
                boolean isFromEncyclopedia = !isNotFromEncyclopedia();
                // A missing callback or helper context stops the copy without touching the
                // clipboard; the dialog is still dismissed below.
                if (callback == null) {
                    Logger2.error(true, "ku5", new Object[] {"copyLink shareCallback is null"});
                    break;
                }
                if (shareHelper.mContext == null) {
                    break;
                }
                StringBuilder builder = new StringBuilder(8);
                // For shares not from the encyclopedia, the copied text is the
                // share_weixin_huawei_ai string, the title, a space and a line separator, followed
                // by the url; encyclopedia shares copy the url alone.
                if (!isFromEncyclopedia) {
                    builder.append(shareHelper.mContext.getString(
                        com.huawei.smarthome.homeservice.R.string.share_weixin_huawei_ai));
                    builder.append(shareHelper.mTitle);
                    builder.append(" ");
                    builder.append(System.lineSeparator());
                }
                ClipData clipData = ClipData.newPlainText("Label", builder.append(shareHelper.mUrl).toString());
                ClipboardManager clipboardManager =
                    (ClipboardManager) shareHelper.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                try {
                    // The clipboard can refuse with SecurityException; then the failure callback
                    // runs instead of the toast and the success callback.
                    clipboardManager.setPrimaryClip(clipData);
                } catch (SecurityException exception) {
                    Logger2.error(false, "ku5", new Object[] {"setPrimaryClip() not allowed"});
                    callback.onFailure();
                    break;
                }
                // On success a toast is shown and onSuccess is called, which finishes the
                // activity.
                Context context = shareHelper.mContext;
                ToastUtil.showToast(context,
                    context.getString(com.huawei.smarthome.homeservice.R.string.copy_link_success));
                callback.onSuccess();
                break;
            }
            default:
                break;
        }
        // Reached after every branch that breaks, so the sheet closes once a click is handled;
        // only the early return for a null view skips it.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies dialog content sizing after a configuration change; the window attributes set
        // in onCreate are not recomputed here.
        WindowUtils.adjustDialogContent(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only requests closing, so the rest of onCreate still runs; the isFinishing
        // check before show() keeps the dialog from appearing in that case.
        if (CustCommUtil.isGlobalRegion()) {
            finish();
        }
        // The singleton is initialized with the application context, not the activity.
        ErrorReporter2.getInstance().init(getApplicationContext());
        mShareCallback = new ShareCallback();
        Intent intent = getIntent();
        if (intent != null) {
            sShareHelper = ErrorReporter2.getInstance();
            Bundle bundle = intent.getExtras();
            // Without extras, setShareContent is not called, so this launch sets no share content.
            if (bundle != null) {
                String title = bundle.getString("title");
                String description = bundle.getString("description");
                String encyclopediaUrl = bundle.getString("url");
                Bitmap bitmap = (Bitmap) bundle.getParcelable("bitmap");
                sShareHelper.setShareContent(title, description, encyclopediaUrl, bitmap);
            }
        }

        LayoutInflater inflater = ObjectConvertUtil.convertToGenerics(getSystemService(Context.LAYOUT_INFLATER_SERVICE), LayoutInflater.class);
        if (inflater == null) {
            return;
        }
        ViewGroup viewGroup = null;
        // Inflated with a null root, so the view has no parent; its layout params come from
        // setContentView below.
        rootView = inflater.inflate(getResources().getLayout(R.layout.share_dialog), viewGroup);
        // Small screens get the card panel background colour; large screens keep the layout's own
        // background.
        if (!WindowUtils.isLargeScreen(this)) {
            rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.emui_card_panel_bg));
        }
        rootView.findViewById(R.id.iv_share_weixin).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share_moments).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share_copy_url).setOnClickListener(this);
        mShareDialog = new Dialog(this, R.style.Custom_Dialog_Style);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setContentView(rootView, new WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mShareDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // Large-screen shares not from the encyclopedia sit at the bottom-end corner. The
                // width is the pixel width of 4 columns (offset 1) minus 24, x is 24dp in from the
                // end edge, and y comes from linearSolve on that width and the screen height.
                // Every other case spans the full width at the bottom.
                if (isNotFromEncyclopedia() && WindowUtils.isLargeScreen(this)) {
                    window.setGravity(Gravity.BOTTOM | Gravity.END);
                    int screenHeight = WindowUtils.getDisplayMetrics(window).heightPixels;
                    int columns = 4;
                    int columnOffset = 1;
                    lp.width = WindowUtils.dipToPx(
                        DeviceLayoutUtils.getColumnWidth(getApplicationContext(), columns, columnOffset)) - 24;
                    lp.x = WindowUtils.dipToPx(24.0F);
                    lp.y = StringUtils2.linearSolve(lp.width, 2, screenHeight, 2);
                } else {
                    window.setGravity(Gravity.BOTTOM);
                    WindowUtils.adjustDialogContent(rootView);
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                window.setAttributes(lp);
            }
        }
        if (!isFinishing()) {
            mShareDialog.show();
        }
        // Cancels from an outside touch (enabled above) or from back are handled by
        // ShareSheetCancelListener.
        mShareDialog.setOnCancelListener(new ShareSheetCancelListener(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 内部类，主要是分享和复制网址对应的回调
     */
    public class ShareCallback implements ShareResultCallback {

        /**
         * Success and failure both just finish the activity.
         */
        @Override
        public void onSuccess() {
            finish();
        }

        @Override
        public void onFailure() {
            finish();
        }
    }
}
