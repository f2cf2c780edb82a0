/*
 * Hosts web pages in a WebView and adds a custom chrome client that drives page state from load
 * progress and title. On each progress callback the client injects the scripts held in jsScripts,
 * chosen by the current URL. It also moves the progress bar and shows the WebView again. A title
 * matching a network-error title swaps the WebView for noNetworkView. Full screen is handled by
 * moving the custom view into a black FullscreenHolder on the window's decor view and back. A file
 * chooser request is kept in mUploadMessageArray while storage permissions are requested;
 * onRequestPermissionsResult later opens the image picker or completes the request with null.
 */
package com.huawei.smarthome.vmall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.AppDetailsClickListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.AppLogger;
import cafebabe.MessageConverter;
import cafebabe.AppPermissionManager;
import cafebabe.PreferenceUtil;
import cafebabe.ScreenUtils;
import cafebabe.ScriptHolder;
import cafebabe.SharedHelpers;
import cafebabe.SurveyUrlProvider;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.vmall.view.MyWebView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public class VmallBaseWebViewActivity extends BaseSmarthomeWebviewActivity {

    /**
     * Simple class name, used as the tag for every log line written here and by the inner chrome
     * client.
     */
    public static final String logTag = VmallBaseWebViewActivity.class.getSimpleName();
    /**
     * Source of every injected script; a null field is loaded as an empty string instead.
     */
    public final ScriptHolder jsScripts = new ScriptHolder();
    /**
     * When true, each progress callback also injects scriptH.
     */
    public boolean mHasExtraScript = false;
    /**
     * Created by onShowCustomView and added to the window's decor view; it holds the custom view
     * while full screen is on.
     */
    public FrameLayout fullscreenContainer;
    public MyWebView mWebView;
    public FrameLayout webContainer;
    public WebChromeClient mWebChromeClient;
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending file chooser callback, held until the image picker runs or the permission is denied;
     * on denial it is completed with null.
     */
    public ValueCallback<Uri[]> mUploadMessageArray;
    /**
     * Non-null only while full screen is on; onHideCustomView returns at once when it is null.
     */
    public View customView;
    public LinearLayout titleLayout;
    public String currentTitle;
    public int loadProgress;
    public String mUrl;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public ProgressBar progressBar;
    public HwAppBar mAppBar;
    /**
     * Set once the no-network view has replaced the WebView after an error title.
     */
    public boolean mIsErrorPage = false;
    /**
     * Lets the timeout-removal event post only once, because nothing here sets it back to true.
     */
    public boolean isFirstProceed = true;
    public boolean mIsLoading = false;
    public int maxImageCount = 1;
    /**
     * Request code for the storage permissions asked for before opening the picker; 4098 is used
     * for the follow-up prompt and the settings dialog.
     */
    private static final int PERMISSION_REQUEST_ADD_IMAGE = 4096;

    /**
     * Inner, non-static class, so it reads and writes the activity's fields directly; the activity
     * passed in is used for orientation changes and permission requests.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        public Activity activity;

        public CustomWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        //退出全屏
        @Override
        public void onHideCustomView() {
            AppLogger.info(false, logTag, "Exit Full Screen");
            // Nothing to tear down when full screen was never entered.
            if (customView == null) {
                return;
            }
            AppContextHelper.safeSetOrientation(this.activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            if (fullscreenContainer != null) {
                fullscreenContainer.removeView(customView);
            }
            customView = null;
            fullscreenContainer.setVisibility(View.GONE);
            // Tells WebView the custom view is gone, so it can leave full screen on its side.
            customViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) { //进度变化
            super.onProgressChanged(view, newProgress);
            loadProgress = newProgress;
            AppLogger.info(false, logTag, "mLoadProgress = ",loadProgress," isFirstProceed = ",isFirstProceed);
            // Each script is run by loading it as a URL. This happens on every progress callback,
            // so during one page load the same scripts can run many times, once per reported
            // value.
            view.loadUrl(jsScripts.scriptV == null ? "" : jsScripts.scriptV.toString());
            view.loadUrl(jsScripts.scriptW == null ? "" : jsScripts.scriptW.toString());
            view.loadUrl(jsScripts.scriptX == null ? "" : jsScripts.scriptX.toString());
            view.loadUrl(jsScripts.scriptA1 == null ? "" : jsScripts.scriptA1.toString());
            view.loadUrl(jsScripts.scriptB1 == null ? "" : jsScripts.scriptB1.toString());
            view.loadUrl(jsScripts.scriptJ == null ? "" : jsScripts.scriptJ.toString());
            view.loadUrl(jsScripts.scriptC == null ? "" : jsScripts.scriptC.toString());
            view.loadUrl(jsScripts.scriptD == null ? "" : jsScripts.scriptD.toString());
            view.loadUrl(jsScripts.scriptE == null ? "" : jsScripts.scriptE.toString());
            view.loadUrl(jsScripts.scriptF == null ? "" : jsScripts.scriptF.toString());
            view.loadUrl(jsScripts.scriptI == null ? "" : jsScripts.scriptI.toString());
            view.loadUrl(jsScripts.scriptL == null ? "" : jsScripts.scriptL.toString());
            view.loadUrl(jsScripts.scriptT == null ? "" : jsScripts.scriptT.toString());
            view.loadUrl(jsScripts.scriptU == null ? "" : jsScripts.scriptU.toString());
            view.loadUrl(jsScripts.scriptG == null ? "" : jsScripts.scriptG.toString());

            // Read once for the URL checks below; a null URL skips every URL-specific group.
            String url = view.getUrl();
            if (url != null && url.contains("live/home")) {
                view.loadUrl(jsScripts.scriptE2 == null ? "" : jsScripts.scriptE2.toString());
                view.loadUrl(jsScripts.scriptF2 == null ? "" : jsScripts.scriptF2.toString());
                view.loadUrl(jsScripts.scriptG2 == null ? "" : jsScripts.scriptG2.toString());
                view.loadUrl(jsScripts.scriptH2 == null ? "" : jsScripts.scriptH2.toString());
                view.loadUrl(jsScripts.scriptI2 == null ? "" : jsScripts.scriptI2.toString());
                view.loadUrl(jsScripts.scriptJ2 == null ? "" : jsScripts.scriptJ2.toString());
            }

            // New-thread post pages get only scriptO; every other page gets M, P, Q, R, S and N in
            // that order.
            if (url != null && url.contains("mod=post&action=newthread&fid")) {
                view.loadUrl(jsScripts.scriptO == null ? "" : jsScripts.scriptO.toString());
            } else {
                view.loadUrl(jsScripts.scriptM == null ? "" : jsScripts.scriptM.toString());
                view.loadUrl(jsScripts.scriptP == null ? "" : jsScripts.scriptP.toString());
                view.loadUrl(jsScripts.scriptQ == null ? "" : jsScripts.scriptQ.toString());
                view.loadUrl(jsScripts.scriptR == null ? "" : jsScripts.scriptR.toString());
                view.loadUrl(jsScripts.scriptS == null ? "" : jsScripts.scriptS.toString());
                view.loadUrl(jsScripts.scriptN == null ? "" : jsScripts.scriptN.toString());
            }

            if (mHasExtraScript) {
                view.loadUrl(jsScripts.scriptH == null ? "" : jsScripts.scriptH.toString());
            }

            // Reads the URL again and needs exact equality with the survey URL, not a substring
            // match.
            if (TextUtils.equals(view.getUrl(), SurveyUrlProvider.getSurveyUrl())) { //展示问卷调查网页
                view.loadUrl(jsScripts.scriptY == null ? "" : jsScripts.scriptY.toString());
                view.loadUrl(jsScripts.scriptZ == null ? "" : jsScripts.scriptZ.toString());
                view.loadUrl(jsScripts.scriptA == null ? "" : jsScripts.scriptA.toString());
            }

            // Matches a fixed forum path under the host returned by
            // MessageConverter.getForumHost().
            if (url != null && url.contains(MessageConverter.getForumHost() + "/forum-760-1.html")) {
                view.loadUrl(jsScripts.scriptL2 == null ? "" : jsScripts.scriptL2.toString());
                view.loadUrl(jsScripts.scriptM2 == null ? "" : jsScripts.scriptM2.toString());
                view.loadUrl(jsScripts.scriptN2 == null ? "" : jsScripts.scriptN2.toString());
            }
            // Injected on every page, after all the URL-specific groups.
            view.loadUrl(jsScripts.scriptO2 == null ? "" : jsScripts.scriptO2.toString());

            // The three thresholds are checked separately. For example, at progress 70 the
            // first-progress event fires, the share message is requested and the bar is hidden,
            // but mIsLoading stays true until progress passes 80.
            if (newProgress > 80) {
                mIsLoading = false;
                if (mWebView != null && mWebView.getVisibility() != View.VISIBLE) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            if (isFirstProceed && newProgress > 60) {
                isFirstProceed = false;
                SharedHelpers.postNewEvent("remove_vmall_state_timeout");
            }

            // For example, at progress 45 the bar is shown and set to 45, and at 55 the page's
            // setShareMessage is called and the bar is hidden. A negative value leaves the bar as
            // it was.
            if (newProgress > 50) {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:setShareMessage()");
                }
                progressBar.setVisibility(View.INVISIBLE);
            } else if (newProgress >= 0) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            } else {
                AppLogger.info(false, logTag, "newProgress = ",newProgress, ", do not update progress bar");
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            currentTitle = title;
            AppLogger.info(false, logTag, "onReceivedTitle mCurrentTitle = ",currentTitle);
            // Assumes mUrl was set before the first title arrives, since url.contains throws on
            // null. Titles of club pages never replace the app bar title.
            if (titleLayout != null && titleLayout.getVisibility() == View.VISIBLE && !mUrl.contains("club" +
                    ".huawei")) {
                if (mAppBar != null) {
                    mAppBar.setTitle(currentTitle);
                }
            }
            // Two titles count as a network error: the app's localized can-not-open string and the
            // literal English "Webpage not available".
            boolean isNetErrorTitle = false;
            if (currentTitle == null) {
                AppLogger.warn(true, logTag, "parseTitle mCurrentTitle is null");
            } else if (TextUtils.equals(currentTitle, getApplicationContext()
                    .getString(R.string.can_not_open_vmall_web_page)) || TextUtils.equals(currentTitle, "Webpage " +
                    "not available")) {
                isNetErrorTitle = true;
            }
            // The swap needs the container, the no-network view and the WebView all present;
            // otherwise the error title is only logged.
            if (isNetErrorTitle && webContainer != null && noNetworkView != null && mWebView != null) {
                // Loading about:blank replaces the error page before the WebView is hidden.
                mWebView.loadUrl("about:blank");
                mWebView.setVisibility(View.INVISIBLE);
                // The view change is posted to the UI thread. noNetworkView is removed before it
                // is added again, because addView throws IllegalStateException for a child that
                // already has a parent.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webContainer.removeView(mWebView);
                        webContainer.removeView(noNetworkView);
                        webContainer.addView(noNetworkView);
                    }
                });
                mIsErrorPage = true;
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            AppLogger.info(false, logTag, "Turn on full screen");
            // Landscape is set and the WebView hidden before the duplicate check, so both also
            // happen when the request is rejected.
            AppContextHelper.safeSetOrientation(this.activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            mWebView.setVisibility(View.INVISIBLE);
            // Only one custom view at a time: a second request is closed at once through its own
            // callback and the current one stays.
            if (customView != null) {
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
                return;
            }
            // The holder is attached only when the decor view is a FrameLayout. Any earlier holder
            // is removed first, so holders do not stack.
            if (getWindow() != null && getWindow().getDecorView() instanceof FrameLayout) {
                if (fullscreenContainer != null) {
                    ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
                }
                fullscreenContainer = new FullscreenHolder(VmallBaseWebViewActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // In landscape the status-bar height is used as the left and right margins. If the
                // resource lookup gives 0 or less, 20 dp is used instead, for example 60 px at
                // density 3.
                int statusBarHeight = ScreenUtils.getStatusBarResHeight(VmallBaseWebViewActivity.this);
                if (statusBarHeight <= 0) {
                    statusBarHeight = DeviceLayoutUtils.dpToPxWithContext(VmallBaseWebViewActivity.this, 20.0f);
                }
                layoutParams.leftMargin = statusBarHeight;
                layoutParams.rightMargin = statusBarHeight;
                fullscreenContainer.addView(view, layoutParams);

                FrameLayout decorView = (FrameLayout)getWindow().getDecorView();
                decorView.addView(fullscreenContainer);
            }
            // Saved so onHideCustomView can detach this view and notify this callback.
            customView = view;
            customViewCallback = callback;
            fullscreenContainer.setVisibility(View.VISIBLE);
            //全屏的时候隐藏状态栏和底部虚拟导航栏
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(0x1706);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filepath,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Both read and write storage are requested together under one request code.
            String[] storagePermission = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.READ_EXTERNAL_STORAGE};
            AppPermissionManager manager = AppPermissionManager.getInstance();
            // Requests the storage permissions when they are missing
            boolean permissionDenied;
            // Runtime checks run only on API levels above 22. On older levels, or when both
            // permissions are held, the picker opens straight away.
            if (Build.VERSION.SDK_INT > 22 && activity != null && !manager.hasPermissions(activity, storagePermission)) {
                activity.requestPermissions(storagePermission, PERMISSION_REQUEST_ADD_IMAGE);
                permissionDenied = true;
            } else {
                permissionDenied = false;
            }
            if (permissionDenied) {
                // The extra prompt appears only after onRequestPermissionsResult has stored
                // "true", meaning an earlier denial came with no rationale. Depending on the
                // permission-reason policy, it either asks again with 4098 or shows the
                // explanation dialog first.
                if (TextUtils.equals(DataBaseApi.getInternalStorage("storage_permission_tip_switch"), "true")) {
                    if (AppContextHelper.hasPermissionReasonPolicy()) {
                        manager.requestPermissions(activity, storagePermission, 4098);
                    } else {
                        showStoragePermissionDialog(VmallBaseWebViewActivity.this, storagePermission, manager);
                    }
                    AppLogger.info(true, logTag, "clickAddImg--PERMISSION_REQUEST_SAVE_LOGCAT");
                }

                // Kept until the permission result arrives, which opens the picker or completes
                // the chooser with no files so WebView will accept the next chooser request.
                mUploadMessageArray = filepath;
            } else {
                mUploadMessageArray = filepath;
                openImagePicker();
            }
            // Returning true tells WebView the app handles the chooser, so the callback must later
            // be completed.
            return true;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Applies the language saved under SmartHome/language, or the default language when that
        // value is empty, before the activity's resources are created.
        if (LanguageUtil.isAppLanguageEnabled()) {
            String language = PreferenceUtil.getString("SmartHome", "language");
            if (TextUtils.isEmpty(language)) {
                language = LanguageUtil.getDefaultLanguage();
            }
            super.attachBaseContext(LanguageUtil.attachLanguage(base, language));
        } else {
            super.attachBaseContext(LanguageUtil.attachDefaultLanguage(base));
        }
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void handleScrollToTop() {
        if (mWebView != null) {
            mWebView.scrollTo(0, 0);
        }
    }

    /**
     * Shows the storage-reason dialog with only a title; the message view is hidden. Allow asks
     * for the permissions again with 4098, and Refuse has no listener. Nothing is shown when the
     * permission list is null or empty or no inflater is available.
     */
    public static void showStoragePermissionDialog(VmallBaseWebViewActivity activity,
                                                   String[] permissions,
                                                   final AppPermissionManager manager) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater == null) {
            return;
        }
        View customView = inflater.inflate(R.layout.permission_goto_setting, null);
        HwTextView desc = customView.findViewById(R.id.title);
        desc.setText(R.string.app_permission_storage_reason_title);
        desc = customView.findViewById(R.id.message);
        desc.setVisibility(View.GONE);
        PromptDialogParams params = new PromptDialogParams();
        params.contentView = customView;
        params.okText = activity.getResources().getString(R.string.app_allow);
        params.setNegativeButtonText(activity.getResources().getString(R.string.app_refuse));
        params.confirmListener = (v) -> manager.requestPermissions(activity, permissions, 4098);
        params.cancelListener = null;
        DialogHelper2.showDialog(activity, params);
    }

    /**
     * Opens the system picker over external images. The result returns through onActivityResult
     * under request code 9.
     */
    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 9);
        // Keeps the selection limit at 1 or more.
        maxImageCount = Math.max(maxImageCount, 1);
        AppLogger.info(false, logTag, "mSelectImageMax = ", maxImageCount);
    }

    /**
     * Black backdrop for full screen. Its onTouchEvent returns true for every touch that reaches
     * it, so those touches never pass to the views beneath.
     */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister call in onDetachedFromWindow, so the scroll-to-top receiver
        // is live only while the window is attached.
        initScrollToTopReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterStatusBarClickReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppPermissionManager manager = AppPermissionManager.getInstance();
        switch (requestCode) {
            case PERMISSION_REQUEST_ADD_IMAGE:
                // On grant the picker opens; mUploadMessageArray still holds the chooser callback
                // for when the pick result arrives.
                if (manager.isAllGranted(grantResults)) {
                    AppLogger.info(true, logTag, "PERMISSION_REQUEST_ADD_IMAGE--is OK");
                    openImagePicker();
                } else {
                    AppLogger.info(true, logTag, "PERMISSION_REQUEST_ADD_IMAGE--Invalid");
                    if (mUploadMessageArray != null) {
                        mUploadMessageArray.onReceiveValue(null);
                        // Cleared after completing, so the same callback is never completed a
                        // second time.
                        mUploadMessageArray = null;
                    }
                    // A denial with no rationale to show is recorded in the switch, so the next
                    // chooser request adds the follow-up prompt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppLogger.info(true, logTag, "set Switch true");
                        DataBaseApi.setInternalStorageSync("storage_permission_tip_switch", "true");
                    }
                }
                break;
            case 4098:
                // An empty result array, as when the request is cancelled, counts as a denial.
                if (grantResults.length == 0 || !manager.isAllGranted(grantResults)) {
                    AppLogger.info(true, logTag, "PERMISSION_REQUEST_SAVE_LOGCAT--Invalid");
                    // With no rationale left to show, a dialog that cannot be dismissed by tapping
                    // outside offers to open the app's settings through an
                    // AppDetailsClickListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppLogger.info(true, logTag, " showMissingPermissionDialog");
                        LayoutInflater inflater = LayoutInflater.from(this);
                        if (inflater == null) {
                            return;
                        }
                        View customView = inflater.inflate(R.layout.permission_goto_setting, null);
                        HwTextView desc = customView.findViewById(R.id.title);
                        desc.setText(R.string.app_permission_storage_title);
                        desc = customView.findViewById(R.id.message);
                        desc.setText(R.string.app_permission_storage_reason);
                        PromptDialogParams params = new PromptDialogParams();
                        params.contentView = customView;
                        params.okText = this.getString(R.string.phone_permission_denied_setting);
                        params.setNegativeButtonText(this.getString(R.string.dialog_cancel));
                        params.cancelable = false;
                        params.confirmListener = new AppDetailsClickListener(this, this);
                        params.cancelListener = null;
                        DialogHelper2.showDialog(this, params);
                    }
                }
                break;
            default:
                break;
        }
    }
}
