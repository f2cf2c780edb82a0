/*
 * Shows a full-screen poster-sharing dialog whose poster view and event reporting come from a
 * PlacardBaseAdapter, with buttons to go back, share the rendered poster to WeChat friends or
 * moments, edit lyrics, and save the poster to the albums. Construction styles the window and then
 * wires the layout in initData, which also registers the dialog with ShareUtil so that
 * onShareResult can close it after a successful share. Saving checks the storage permission,
 * renders the poster on the calling thread, writes it on a pool thread and reports back through
 * mHandler. dismiss drops the adapter and the handler, so later adapter calls and save results are
 * skipped.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.callback.OnShareResultListener;
import com.huawei.smarthome.content.speaker.databinding.SharePlacardLayoutBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.share.PlacardBaseAdapter;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumnFull;
import com.huawei.smarthome.content.speaker.utils.BitmapUtils;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DarkModeUtils;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.FastClick;
import com.huawei.smarthome.content.speaker.utils.ImageUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ShareUtil;
import com.huawei.smarthome.content.speaker.utils.json.Util;
import com.huawei.smarthome.content.speaker.utils.permission.DefaultPermissionAlertUtils;
import com.huawei.smarthome.content.speaker.utils.permission.PermissionCallback;
import com.huawei.smarthome.content.speaker.utils.permission.PermissionUtils;
import com.huawei.smarthome.content.speaker.utils.share.ShareMessageOption;
import com.huawei.smarthome.content.speaker.utils.thread.ThreadPoolUtilsForContent;

/**
 * 分享推荐海报弹窗
 */
public class SharePlacardDialog extends ContentBaseDialog<SharePlacardLayoutBinding>
        implements View.OnClickListener, OnShareResultListener {
    /**
     * Permission checked by checkSavePermission and requested through PermissionUtils before a
     * poster is written to the albums.
     */
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String TAG = SharePlacardDialog.class.getSimpleName();

    /**
     * Codes that updateSaveResult sends to mHandler; the handler also recognises CLOSE_DIALOG,
     * which only dismisses.
     */
    public static final int SAVE_IMAGE_FAIL = 100;
    public static final int SAVE_IMAGE_SUCCESS = 200;
    public static final int CLOSE_DIALOG = 201;

    /**
     * A compressed friend-share byte array of this length is treated like a null one, and the raw
     * bitmap is shared instead.
     */
    public static final int EMPTY_BYTES = 0;

    /**
     * Created lazily in initData and used to size the center layout: a dedicated share-dialog
     * width on pads, the full screen width otherwise.
     */
    public AutoScreenColumnFull mAutoScreenColumnFull;
    /**
     * Bound to the looper of the thread that constructs the dialog, so save results from the pool
     * thread are handled there. Success shows a toast, reports and closes the dialog; failure
     * shows a toast, reports and only hides the spinner, leaving the dialog open for another try.
     * Returning false leaves the message unconsumed by the callback.
     */
    public Handler mHandler = new Handler(msg -> {
        if (msg.what == SAVE_IMAGE_SUCCESS) {
            ToastUtil.showToast(getContext().getString(R.string.save_success));
            reportEvent("6");
            dismiss();
        } else if (msg.what == SAVE_IMAGE_FAIL) {
            ToastUtil.showToast(getContext().getString(R.string.save_fail));
            reportEvent("7");
            dismissLoading();
        } else if (msg.what == CLOSE_DIALOG) {
            dismiss();
        } else {
            Log.warn(TAG, "unKnow msg");
        }
        return false;
    });

    /**
     * Supplies the poster view and layout, lyric editing and event reporting; dismiss sets it to
     * null, so each later use is null-checked.
     */
    public PlacardBaseAdapter mPlacardBaseAdapter;
    public Context mContext;

    /**
     * 是否深色
     */
    public boolean mIsDark;
    /**
     * Spinner shown while a poster is saved; a new one is created for each save, and
     * dismissLoading clears it.
     */
    public LoadingDialog mLoadingDialog;

    /**
     * Dark styling of the window follows isDark or the system dark mode, but mIsDark keeps only
     * the passed flag, which is what the layout binding receives. mContext must be assigned before
     * initData, which returns early while it is null.
     */
    public SharePlacardDialog(Context context, PlacardBaseAdapter baseAdapte, boolean isDark) {
        super(context, R.style.CustomShareStyle);
        Window window = getWindow();
        if (window != null) {
            DarkModeUtils.setWindowTranslate(window, isDark || DarkModeUtils.isDarkMode());
            window.setWindowAnimations(DensityUtils.isRtl() ? R.style.AnimLeft : R.style.AnimRight);
            int resId = isDark || DarkModeUtils.isDarkMode() ? R.color.force_dark_background : R.color.main_background;
            window.setNavigationBarColor(ContextCompat.getColor(getContext(), resId));
        }
        mPlacardBaseAdapter = baseAdapte;
        mContext = context;
        mIsDark = isDark;
        initData();
    }

    @Override
    public void dismiss() {
        // The window closes first, then the spinner, and then the adapter is destroyed and
        // dropped. Pending save results are removed before the handler reference is nulled; a save
        // still running on the pool thread then finds a null handler in updateSaveResult and posts
        // nothing.
        super.dismiss();
        dismissLoading();
        if (mPlacardBaseAdapter != null) {
            mPlacardBaseAdapter.onDestroy();
        }
        mPlacardBaseAdapter = null;
        if (mHandler != null) {
            mHandler.removeMessages(SAVE_IMAGE_FAIL);
            mHandler.removeMessages(SAVE_IMAGE_SUCCESS);
        }
        mHandler = null;
    }

    /**
     * Hides the spinner only if it is showing, but always drops the reference, so the next save
     * builds a new one.
     */
    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    public boolean isCanCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onBindWindow(View view, int position) {
        super.onBindWindow(view, -1);
    }

    @Override
    public int loadByLayoutId() {
        return R.layout.share_placard_layout;
    }

    @Override
    public void onClick(View view) {
        // Null views and clicks that FastClick.isFastClick flags are ignored.
        if (view == null || FastClick.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back_btn) {
            if (mPlacardBaseAdapter != null) {
                mPlacardBaseAdapter.reportEvent("10");
            }
            dismiss();
        } else if (id == R.id.send_wechat_friend) {
            shareToWeChat("2");
        } else if (id == R.id.send_wechat_moments) {
            shareToWeChat("3");
        } else if (id == R.id.edit_lyric) {
            if (mPlacardBaseAdapter != null) {
                mPlacardBaseAdapter.editLyric();
                mPlacardBaseAdapter.reportEvent("8");
            }
        } else if (id == R.id.save_local) {
            checkSavePermission();
        } else {
            Log.warn(TAG, "onClick cant find");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Key events go to the hosting Activity when the dialog was built with one, and its result
        // is returned; otherwise the default dialog handling applies.
        if (mContext instanceof Activity) {
            return ((Activity) mContext).onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShareResult(boolean result) {
        if (result) {
            reportEvent("4");
            dismiss();
        } else {
            reportEvent("5");
        }
    }

    private void initData() {
        // The adapter is used below without a null check, so it must be non-null here; the binding
        // comes from the base dialog.
        if (mContext == null || getBinding() == null) {
            Log.warn(TAG, "initViews mContext or getDataBindingView() is null");
            return;
        }
        // executePendingBindings applies the dark flag at once rather than on the next frame.
        getBinding().setIsDark(mIsDark);
        getBinding().executePendingBindings();
        getBinding().backBtn.setOnClickListener(this);
        getBinding().sendWechatFriend.setOnClickListener(this);
        getBinding().sendWechatMoments.setOnClickListener(this);
        getBinding().saveLocal.setOnClickListener(this);
        getBinding().editLyric.setOnClickListener(this);
        // Pushes the top bar below the status bar by giving it a top margin equal to the
        // status-bar height; other layout-param types are left untouched.
        ViewGroup.LayoutParams topParams = getBinding().topBarLayout.getLayoutParams();
        if (topParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topParams;
            params.setMargins(0, CommonLibUtil.getStatusBarHeight(mContext), 0, 0);
        }
        if (mAutoScreenColumnFull == null) {
            mAutoScreenColumnFull = new AutoScreenColumnFull(mContext);
        }
        // Width example: on a pad the width comes from getShareDialogWidth; on a phone a screen
        // width of 1080.0 px gives 1080.
        ViewGroup.LayoutParams params = getBinding().centerLayout.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) params;
            layParams.width = mAutoScreenColumnFull.isPad() ? mAutoScreenColumnFull.getShareDialogWidth()
                    : (int) mAutoScreenColumnFull.getScreenWidth();
        } else {
            Log.warn(TAG, "params is not RelativeLayout.LayoutParams");
        }
        // Cleared first so that only the adapter's current poster view is hosted.
        getBinding().centerLayout.removeAllViews();
        getBinding().centerLayout.addView(mPlacardBaseAdapter.getPlacardView());
        // INVISIBLE rather than GONE keeps the lyric button's space in the layout.
        if (mPlacardBaseAdapter.isSupportLyric()) {
            getBinding().editLyric.setVisibility(View.VISIBLE);
        } else {
            getBinding().editLyric.setVisibility(View.INVISIBLE);
        }
        mPlacardBaseAdapter.reportEvent("1");
        // Registers this dialog with ShareUtil so that onShareResult receives share outcomes.
        ShareUtil.setOnShareResultListener(this);
    }

    /**
     * Saves at once when the storage permission is already granted; otherwise asks for it and
     * saves from the grant callback.
     */
    private void checkSavePermission() {
        if (Util.isSelfPermissionGranted(WRITE_EXTERNAL_STORAGE, getContext())) {
            Log.info(TAG, "has save permission");
            toSavePlacard();
        } else {
            Log.warn(TAG, "no save permission");
            requestPermissionUtils();
        }
    }

    private void requestPermissionUtils() {
        // Requests need an Activity; with any other context the request is only logged and nothing
        // is saved. A plain refusal shows a hint toast; a refusal with no-ask-again opens a
        // settings guide with the save-permission texts.
        if (mContext instanceof Activity) {
            PermissionUtils.request((Activity) mContext, new String[] {WRITE_EXTERNAL_STORAGE},
                    new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Log.info(TAG, "request permission onGranted");
                            toSavePlacard();
                        }

                        @Override
                        public void onNoAskAgain(String permission) {
                            Log.warn(TAG, "request permission onNoAskAgain");
                            if (mContext instanceof Activity) {
                                DefaultPermissionAlertUtils.settingGuide((Activity) mContext,
                                        getContext().getString(R.string.save_permission),
                                        getContext().getString(R.string.permission_share_storage_effect));
                            }
                        }

                        @Override
                        public void onReject(String permission) {
                            Log.warn(TAG, "request permission onReject");
                            ToastUtil.showToast(getContext().getString(R.string.reject_save_hint));
                        }
                    });
        } else {
            Log.warn(TAG, "context is not activity");
        }
    }

    /**
     * The adapter check stops a save after dismiss. The spinner shown here is hidden by the
     * handler on failure, or by dismiss on success.
     */
    private void toSavePlacard() {
        if (mPlacardBaseAdapter == null) {
            Log.warn(TAG, "mPlacardBaseAdapter is null");
            return;
        }
        // Any spinner left from a previous save is closed before a new one is shown, so at most
        // one is visible.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.show();
        // The bitmap is rendered on the UI thread and written off it; the result comes back only
        // through mHandler.
        Bitmap bitmap = ImageUtils.viewConversionBitmap(mPlacardBaseAdapter.getPlacardLayout());
        ThreadPoolUtilsForContent.execute(() -> {
            // A null render skips saving and reports failure straight away.
            if (bitmap != null) {
                savePlacard(bitmap);
            } else {
                updateSaveResult(SAVE_IMAGE_FAIL);
                Log.warn(TAG, "viewConversionBitmap fail");
            }
        });
    }

    /**
     * Runs on a pool thread. A null or empty path from saveBitmapToAlbums counts as failure and
     * any other path as success; both are delivered through updateSaveResult.
     */
    private void savePlacard(Bitmap bitmap) {
        String savePath = ImageUtils.saveBitmapToAlbums(getContext(), bitmap);
        if (TextUtils.isEmpty(savePath)) {
            Log.warn(TAG, "saveImage fail");
            updateSaveResult(SAVE_IMAGE_FAIL);
            return;
        }
        updateSaveResult(SAVE_IMAGE_SUCCESS);
    }

    /**
     * 发送消息给微信
     *
     * @param type     微信的对话类型
     */
    private void shareToWeChat(String type) {
        // A connected type of -1 is treated as no network: a long toast is shown, and nothing is
        // reported or shared.
        if (NetworkUtil.getConnectedType() == -1) {
            ToastUtil.showLongToast(getContext(), R.string.network_unavailable);
            return;
        }
        if (mPlacardBaseAdapter == null) {
            Log.warn(TAG, "mPlacardBaseAdapter is null");
            return;
        }

        // Rendered on the calling thread; when this yields null, the click does nothing, with no
        // toast and no report.
        Bitmap bitmap = ImageUtils.viewConversionBitmap(mPlacardBaseAdapter.getPlacardLayout());
        if (bitmap != null) {
            mPlacardBaseAdapter.reportEvent(type);
            Log.info(TAG, "send wechat:", type);
            // Example: type "2" gives target scene 0 and type "3" gives 1; the scene and the image
            // type go into a fresh option object.
            int targetScene = TextUtils.equals("2", type) ? 0 : 1;
            ShareMessageOption shareMessageOption = ShareMessageOption.from();
            shareMessageOption.setTargetScene(targetScene);
            shareMessageOption.setType("image");
            // For friends the bitmap is first compressed to bytes, and a null or empty array falls
            // back to the raw bitmap. Moments always receive the raw bitmap.
            if (TextUtils.equals(type, "2")) {
                byte[] byteArr = BitmapUtils.bitmapToByteAndCompress(bitmap);
                if (byteArr == null || byteArr.length == EMPTY_BYTES) {
                    ShareUtil.shareWxBitmap(getContext(), shareMessageOption, bitmap);
                } else {
                    ShareUtil.shareWxBitmap(getContext(), shareMessageOption, byteArr);
                }
            } else {
                ShareUtil.shareWxBitmap(getContext(), shareMessageOption, bitmap);
            }
        }
    }

    /**
     * 上报分享事件
     *
     * @param event 事件
     */
    private void reportEvent(String event) {
        // Does nothing after dismiss, which nulls the adapter.
        if (mPlacardBaseAdapter != null) {
            mPlacardBaseAdapter.reportEvent(event);
        }
    }

    private void updateSaveResult(int result) {
        // Reads the field once into a local, so a dismiss on the handler thread between the check
        // and the send cannot null it mid-call; after dismiss nothing is sent.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(result);
        }
    }
}
