/*
 * Shows the current user's QR code with their name and avatar, and refreshes it on a timer.
 * onCreate wires up the views, reads the name and avatar URL from the intent, creates a
 * QrMessageHandler, passes it to the loader held in qrCodeLoader, and then starts both the loader
 * and a 5-minute refresh timer. The loader's result reaches the handler as message 2000001
 * (success) or 2000002 (failure). On success, a background task is queued with the QR image view,
 * and loadQrCode builds the bitmap with the avatar as its logo. Message 3000004 restarts the
 * loader and re-arms the timer, and onDestroy drops the loader so later messages are ignored.
 */
package com.huawei.smarthome.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.ShowMyQrFinishCallback;
import cafebabe.DownloadErrorClickListener;
import cafebabe.AppBarListener;
import cafebabe.QrImageClickListener;
import cafebabe.ShowQrRunnable;
import cafebabe.QrCodeUtils;
import cafebabe.WeakHandler;
import cafebabe.GroupMemberLoadRunnable;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.PicassoRequestBuilder;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.FamilyFragmentManager;
import cafebabe.WindowUtils;
import cafebabe.CircleTransform;
import cafebabe.NetworkStateHelper;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import cafebabe.ViewMarginUtil;

/**
 * 展示二维码弹窗
 */
public class ShowMyQrActivity extends BaseActivity {
    public static final String TAG = ShowMyQrActivity.class.getSimpleName();
    public RelativeLayout qrLayout;
    public ImageView qrImageView;
    public ProgressBar progressBar;
    public TextView userNameText;
    public HwAppBar appBar;
    public ScrollView scrollView;
    public HwScrollbarView scrollbarView;
    public TextView tipsText;
    public ImageView downloadErrorImage;
    public HwButton reloadButton;
    /**
     * Set in onCreate and nulled in onDestroy; the reload button and the handler both check it, so
     * no load starts after destruction.
     */
    public FamilyFragmentManager qrCodeLoader = null;
    public QrMessageHandler messageHandler = null;
    public String qrContent;
    /**
     * Avatar URL from the USER_IMAGE_URL extra; loadQrCode reads it to choose between the bundled
     * default avatar and a downloaded one.
     */
    public String headImageUrl;
    public Activity activity;
    public View errorView;
    public RelativeLayout marginView;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Orientation or size changes can alter the app-bar padding, root margin and tip text, so
        // the same three steps run again as at the end of the layout setup in onCreate.
        super.onConfigurationChanged(configuration);
        WindowUtils.applyPadding8(appBar);
        updateRootViewMargin(marginView, 0, 0);
        updateTipsText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_my_qr);
        activity = this;
        NetworkStateHelper.enableWideColorMode(this);
        scrollView = (ScrollView) findViewById(R.id.show_my_qr);
        scrollbarView = (HwScrollbarView) findViewById(R.id.scroll_bar_view);
        HwScrollbarHelper.bindScrollView(scrollView, scrollbarView);
        tipsText = (TextView) findViewById(R.id.show_my_qr_text);
        errorView = findViewById(R.id.show_my_qr_error);
        downloadErrorImage = (ImageView) findViewById(R.id.show_my_qr_download_error);
        downloadErrorImage.setOnClickListener(new DownloadErrorClickListener(this));
        reloadButton = findViewById(R.id.reload_button);
        // Reload asks the loader again; its answer comes back as message 2000001 or 2000002.
        reloadButton.setOnClickListener(view -> {
            if (qrCodeLoader != null) {
                // Showing the content area and spinner first hides the error page while the reload
                // is in flight.
                setErrorState(true);
                setQrLoadingState(true);
                qrCodeLoader.start();
            }
        });
        appBar = (HwAppBar) findViewById(R.id.show_my_qr_rla);
        appBar.setAppBarListener(new AppBarListener(this));
        progressBar = (ProgressBar) findViewById(R.id.show_my_qr_progressbar);
        qrLayout = (RelativeLayout) findViewById(R.id.show_my_qr_rl);
        qrImageView = (ImageView) findViewById(R.id.show_my_qr_iv);
        qrImageView.setOnClickListener(new QrImageClickListener(this));
        userNameText = (TextView) findViewById(R.id.user_name_qr);
        changeAbStatusBar(ContextCompat.getColor(activity, R.color.common_emui_background_color));
        marginView = findViewById(R.id.margin_view);
        // 动态计算高度偏移
        LinearLayout qrLayout = findViewById(R.id.show_my_qr_layout);
        int screenHeight = WindowUtils.getRealScreenHeight(this);
        int statusBarResHeight = ScreenUtils.getStatusBarResHeight(this);
        int viewHeight = WindowUtils.measureSize(qrLayout, true);
        int appBarHeight = WindowUtils.measureSize(appBar, true);
        // The top margin centres the layout on the real screen height, minus the status bar and
        // app bar above it: for a 2400 px screen, a 1200 px layout, a 100 px status bar and a 168
        // px app bar, the margin is (2400 - 1200) / 2 - 100 - 168 = 332 px.
        ViewMarginUtil.setViewMargins(qrLayout, 0,
                (screenHeight - viewHeight) / 2 - statusBarResHeight - appBarHeight, 0, 0);
        WindowUtils.applyPadding8(appBar);
        updateRootViewMargin(marginView, 0, 0);
        updateTipsText();
        Intent intent = getIntent();
        // Without an intent the name stays as laid out and headImageUrl stays null, so loadQrCode
        // falls back to the bundled avatar.
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            userNameText.setText(safeIntent.getStringExtra("USER_NAME"));
            headImageUrl = safeIntent.getStringExtra("USER_IMAGE_URL");
        }
        // The handler must exist before the loader, because the loader is constructed with it.
        messageHandler = new QrMessageHandler(this);
        qrCodeLoader = new FamilyFragmentManager(activity, messageHandler);
        qrCodeLoader.start();
        qrCodeLoader.callback = new ShowMyQrFinishCallback(this);
        // 开启5分钟倒计时更新二维码效果
        messageHandler.sendEmptyMessageDelayed(3000004, 300000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With both references cleared, any pending 3000004 timer or late loader message reaches
        // handleMessage with qrCodeLoader null and is dropped there.
        if (qrCodeLoader != null) {
            qrCodeLoader.handler = null;
            qrCodeLoader = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void updateTipsText() {
        String allowControlTipsString = getString(R.string.smarthome_group_showqr_tips_new);
        String tips = allowControlTipsString;
        // On a tablet in landscape, the tips are joined into one line by removing the platform
        // line separators; otherwise the string is shown unchanged.
        if(WindowUtils.isPadLandscape(this)){
            tips = allowControlTipsString.replace(System.lineSeparator(), "");
        }
        tipsText.setText(tips);
    }

    public final void setQrLoadingState(boolean isLoad) {
        // Posted to the UI thread because loadQrCode, which blocks on a download, also calls this;
        // runOnUiThread runs the block at once when already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoad) {
                    qrLayout.setVisibility(View.GONE);
                    qrImageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    qrLayout.setVisibility(View.VISIBLE);
                    qrImageView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Must run off the main thread, because Picasso's get() downloads synchronously and refuses to
     * run on the main thread. An empty content string returns at once and leaves the view
     * untouched.
     */
    public static void loadQrCode(ShowMyQrActivity activity, final ImageView imageView, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Bitmap logoBmp = null;
        String headImageUrl = activity.headImageUrl;
        if (TextUtils.isEmpty(headImageUrl)) {
            AppLogger.warn(true, TAG, "mHeadImageUrl isEmpty ");
            // With no avatar URL, the bundled family avatar is scaled to 64 dp square, the same
            // size a downloaded avatar is resized to.
            Bitmap srcLogoBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.avatar_picture_family);
            logoBmp = Bitmap.createScaledBitmap(srcLogoBmp, WindowUtils.dpToPxWithContext(activity, 64.0f),
                    WindowUtils.dpToPxWithContext(activity, 64.0f), true);
        } else {
            try {
                PicassoRequestBuilder load = Picasso.a().a(headImageUrl);
                // The downloaded avatar is cut to a circle and center-cropped to 64 dp square
                // before it is used as the logo.
                load.transform(new CircleTransform());
                int width = WindowUtils.dpToPxWithContext(activity, 64.0f);
                int height = WindowUtils.dpToPxWithContext(activity, 64.0f);
                load.data.resize(width, height);
                load.centerCrop();
                logoBmp = load.get();
            } catch (IOException e) {
                AppLogger.error(true, TAG, "getLogoFormUrl error");
            } catch (IllegalArgumentException e) {
                AppLogger.error(true, TAG, "getLogoFormUrl IllegalArgumentException");
            }
        }
        // The side length is 208 dp rounded to the nearest multiple of 77 px: at 3 px per dp, 624
        // / 77 is about 8.10, which rounds to 8, giving 616 px.
        int qrSize = Math.round(WindowUtils.dpToPx(208.0f) / 77.0f) * 77;
        Bitmap qr = QrCodeUtils.generate(content, qrSize, qrSize, logoBmp);
        if (qr == null) {
            AppLogger.warn(true, TAG, "QR Code is null");
            //二维码创建失败
            activity.setErrorState(false);
            activity.setQrLoadingState(false);
        } else {
            // The finished bitmap is handed to the UI thread for display, since this method may
            // run on a background thread.
            activity.runOnUiThread(new ShowQrRunnable(activity, imageView, qr));
        }
    }

    /**
     * 切换二维码内容与网络错误页面
     *
     * @param isLoadFailed true：显示二维码内容；false：显示网络错误页面
     */
    public void setErrorState(final boolean isLoadFailed) {
        // Also posted to the UI thread so that both loadQrCode and the handler can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoadFailed) {
                    errorView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    // The scrollbar always follows the scroll view's visibility, so it never shows
                    // without its content.
                    scrollbarView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    scrollbarView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * WeakHandler用于展示二维码弹窗
     */
    public static class QrMessageHandler extends WeakHandler {
        public QrMessageHandler(ShowMyQrActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object activity, Message msg) {
            ShowMyQrActivity showMyQrActivity = (ShowMyQrActivity) activity;
            // A null activity or message ends handling with no change.
            if (showMyQrActivity == null || msg == null) {
                return;
            }
            // Once onDestroy has cleared qrCodeLoader, every message, including a pending refresh,
            // is dropped here and no timer is re-armed, which ends the refresh cycle.
            if (showMyQrActivity.messageHandler == null || showMyQrActivity.qrCodeLoader == null) {
                return;
            }
            switch (msg.what) {
                //二维码获取成功
                case 2000001:
                    // Cancelling before re-posting keeps exactly one refresh pending, now due
                    // 300000 ms (5 minutes) after this success.
                    if (showMyQrActivity.messageHandler.hasMessages(3000004)) {
                        showMyQrActivity.messageHandler.removeMessages(3000004);
                    }
                    // 重新开启5分钟倒计时更新二维码效果
                    showMyQrActivity.messageHandler.sendEmptyMessageDelayed(3000004, 300000L);
                    ImageView qrImage = showMyQrActivity.qrImageView;
                    // The content area is shown, with the spinner in place of the image, while the
                    // background task runs.
                    showMyQrActivity.setErrorState(true);
                    showMyQrActivity.setQrLoadingState(true);
                    BackgroundTaskExecutor.execute(new GroupMemberLoadRunnable(showMyQrActivity, qrImage));
                    break;
                //二维码获取失败
                case 2000002:
                    // The pending refresh is cancelled, so after a failure no new load starts on
                    // its own; only the reload button starts one, and a later success re-arms the
                    // timer.
                    if (showMyQrActivity.messageHandler.hasMessages(3000004)) {
                        showMyQrActivity.messageHandler.removeMessages(3000004);
                    }
                    ToastUtil.showToast(showMyQrActivity.activity,
                            showMyQrActivity.getResources().getString(R.string.h5_network_error));
                    showMyQrActivity.setErrorState(false);
                    break;
                //每5分钟更新二维码
                case 3000004:
                    if (showMyQrActivity.messageHandler.hasMessages(3000004)) {
                        showMyQrActivity.messageHandler.removeMessages(3000004);
                    }
                    // The timer is re-armed whatever the outcome; if this load then fails, the
                    // 2000002 case cancels it.
                    showMyQrActivity.qrCodeLoader.start();
                    // 开启5分钟倒计时更新二维码效果
                    showMyQrActivity.messageHandler.sendEmptyMessageDelayed(3000004, 300000L);
                    break;
                default:
                    break;
            }
        }
    }
}
