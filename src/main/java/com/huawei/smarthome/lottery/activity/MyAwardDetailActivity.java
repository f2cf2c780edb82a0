/*
 * Shows one redeemed prize. The name, picture, recipient name, phone number and address come from
 * the launching intent, and the explanation text is parsed from a stored copy and then refreshed
 * from the server. onCreate fills the fields, registers for network-change events and calls
 * loadAwardDetailData, which parses any stored copy, refreshes the view, and then either requests
 * fresh data or shows the network-error panel. The request answers through onResult, which parses
 * the new explanation, clears hasBoundData and calls refreshDetailView. That method sends message
 * 1001 to DetailHandler, which writes every field into the views, and swaps the loading panel for
 * the detail panel. The loading, network-error and detail panels are toggled by the show methods,
 * and a tap on the error panel or a network-change event starts another load.
 */
package com.huawei.smarthome.lottery.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.EventBus;
import cafebabe.TaskListParser;
import cafebabe.ObjectHandler;
import cafebabe.ScoreResponseParser;
import cafebabe.ShareInfoBean;
import cafebabe.BaseResultCallback;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.DeviceImageLoader;
import cafebabe.NetworkStateHelper;
import cafebabe.ScoreDataLoader;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.BounceScrollView;
import com.huawei.smarthome.common.ui.view.CompatNestedScrollView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.HwAppBarListener;
import com.huawei.smarthome.common.ui.view.HwAppBarMenuButton;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

/**
 * “我的奖品”详情页
 */
public class MyAwardDetailActivity extends BaseActivity implements BaseResultCallback, View.OnClickListener {
    /** TAG */
    public static final String TAG = MyAwardDetailActivity.class.getSimpleName();
    /** mIntent传入的参数 */
    public String awardName;
    public String pictureUrl;
    public String explainText;
    public String exchangedUserName;
    public String exchangedUserNumber;
    public String exchangedUserAddress;
    public String exchangedAwardType;
    public boolean hasBoundData = false;
    public HwAppBar appBar;
    public LinearLayout networkErrorLayout;
    public LinearLayout loadingLayout;
    public LinearLayout awardDetailLayout;
    public BounceScrollView bounceScrollView;
    public ImageView awardImage;
    public TextView nameView;
    public TextView userNameView;
    public TextView userNumberView;
    public TextView userAddressView;
    public TextView explainView;
    /**
     * Created in onCreate before the first loadAwardDetailData call; refreshDetailView sends
     * message 1001 only while this is non-null.
     */
    public DetailHandler handler;
    private HandlerThread handlerThread;

    /**
     * Reloads only when the event is named network_changed and the network is reachable at that
     * moment; a switch to offline leaves the current panel as it is.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if ("network_changed".equals(getEventAction(MyAwardDetailActivity.this, event))) {
                Logger2.info(true, TAG, new Object[] {"mEventBusCallback NETWORK_CHANGED"});
                if (NetworkUtil.isNetworkAvailable(MyAwardDetailActivity.this)) {
                    showLoadingState();
                    loadAwardDetailData();
                }
            }
        }
    };

    /**
     * Returns the event name, or an empty string when the event is null or its name is empty, so
     * callers can compare it with equals without a null check.
     */
    public static String getEventAction(MyAwardDetailActivity activity, EventBus.Event2 event) {
        String action = "";
        if (event == null) {
            Logger2.warn(true, TAG, new Object[] {"getEventAction event is null"});
        } else {
            String eventAction = event.name;
            if (TextUtils.isEmpty(eventAction)) {
                Logger2.warn(true, TAG, new Object[] {"getEventAction action is empty"});
            } else {
                Logger2.info(true, TAG, new Object[] {"getEventAction action: ", eventAction});
                action = eventAction;
            }
        }
        return action;
    }

    /**
     * Passes the activity to ObjectHandler; handleMessage casts its object argument back to the
     * activity, ignores a null activity or message, and acts only on what 1001.
     */
    public static class DetailHandler extends ObjectHandler {

        public DetailHandler(MyAwardDetailActivity contextObj) {
            super(contextObj);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            MyAwardDetailActivity activity = (MyAwardDetailActivity) object;
            if (activity == null || msg == null) {
                Logger2.warn(true, TAG, new Object[] {"handleMessage param error"});
                return;
            }
            // Message 1001 binds the intent fields and parsed explanation text into the views
            // once; hasBoundData makes later 1001 messages no-ops until onDestroy or a successful
            // server result clears it, so only fresh server data triggers a rebind.
            if (msg.what == 1001 && !activity.hasBoundData) {
                activity.hasBoundData = true;
                // 图片
                DeviceImageLoader.loadSquareImage(activity.awardImage, activity.pictureUrl,
                    DeviceImageLoader.DEFAULT_CALLBACK);
                // 名称
                activity.nameView.setText(activity.awardName);
                // 兑换姓名
                activity.userNameView.setText(activity.exchangedUserName);
                // 兑换手机号
                activity.userNumberView.setText(activity.exchangedUserNumber);
                // 详细地址
                activity.userAddressView.setText(activity.exchangedUserAddress);
                // 兑换说明
                activity.explainView.setText(activity.explainText);
            }
        }
    }

    /**
     * Initialize the activity.
     *
     * @param savedInstanceState Save the data that is recently obtained.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_award_detail);
        awardDetailLayout = findViewById(R.id.award_detail_ll);
        appBar = findViewById(R.id.award_title_bar);
        awardImage = findViewById(R.id.award_detail_iv);
        awardImage.setAlpha(0.86F);
        nameView = findViewById(R.id.award_detail_tv_name);
        userNameView = findViewById(R.id.award_detail_user_name);
        userNumberView = findViewById(R.id.award_detail_user_number);
        userAddressView = findViewById(R.id.award_detail_user_address);
        explainView = findViewById(R.id.award_detail_explain);
        loadingLayout = findViewById(R.id.score_rule_award_detail_loading);
        networkErrorLayout = findViewById(R.id.score_rule_award_detail_network_error_layout);
        networkErrorLayout.setOnClickListener(this);
        appBar.setAppBarListener(new HwAppBarListener() {
            @Override
            public void onMenuClicked(View view, HwAppBarMenuButton hwAppBarMenuButton) {
            }

            @Override
            public void onNavigationClicked(View view) {
                MyAwardDetailActivity.this.finish();
            }
        });

        bounceScrollView = findViewById(R.id.my_award_detail_bounce_scroll_view);
        final CompatNestedScrollView nestedScrollView = findViewById(R.id.my_award_detail_nested_scroll_view);
        // Upward bounce is allowed only while the app bar is expanded, the inner scroll view sits
        // at its top and cannot scroll further down, that is, while its content does not overflow.
        bounceScrollView.setOnDynamicUpScrollEnableListener(new BounceScrollView.UpScrollListener() {
            @Override
            public boolean isUpScrollEnabled() {
                return !MyAwardDetailActivity.this.appBar.isCollapsed()
                    && nestedScrollView != null
                    && nestedScrollView.getScrollY() <= 0
                    && !nestedScrollView.canScrollVertically(1);
            }
        });
        // Mirror of the upward rule: allowed only with scrollY at or above zero and no room left
        // to scroll up.
        bounceScrollView.setOnDynamicDownScrollEnableListener(new BounceScrollView.DownScrollListener() {
            @Override
            public boolean isDownScrollEnabled() {
                return !MyAwardDetailActivity.this.appBar.isCollapsed()
                    && nestedScrollView != null
                    && nestedScrollView.getScrollY() >= 0
                    && !nestedScrollView.canScrollVertically(-1);
            }
        });
        // 适配window
        appBar.adjustLeftIconMargin();
        appBar.adjustRightIconMargin();

        // Fits the detail layout's width to the current window; onConfigurationChanged repeats
        // this and the app bar margin changes so they follow a rotation or a window resize.
        ScoreResponseParser.adjustViewWidth(awardDetailLayout,
            awardDetailLayout.getContext(), 0);

        // The loading panel shows from the start and is later replaced by the detail panel in
        // refreshDetailView, or by the error panel when the device is offline or the request
        // fails.
        showLoadingState();
        Intent intent = getIntent();
        // Without an intent, every extra stays null and no network listener is registered, but
        // loading still goes ahead.
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[] {"intent is null"});
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            awardName = safeIntent.getStringExtra("extra_key_award_name");
            pictureUrl = safeIntent.getStringExtra("extra_key_picture_url");
            exchangedUserName = safeIntent.getStringExtra("award_exchanged_user_name");
            exchangedUserNumber = safeIntent.getStringExtra("award_exchanged_user_number");
            exchangedUserAddress = safeIntent.getStringExtra("award_exchanged_user_address");
            exchangedAwardType = safeIntent.getStringExtra("award_exchanged_award_type");
            // 监听网络变化
            EventBus.register(eventListener, 0, "network_changed");
        }
        handlerThread = new HandlerThread("MyAwardDetailActivityThread");
        handlerThread.start();
        // The handler must exist before loadAwardDetailData runs, because refreshDetailView sends
        // message 1001 only when handler is non-null; otherwise a stored copy would never be bound
        // into the views.
        handler = new MyAwardDetailActivity.DetailHandler(this);
        loadAwardDetailData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // window适配
        appBar.adjustLeftIconMargin();
        appBar.adjustRightIconMargin();
        ScoreResponseParser.adjustViewWidth(awardDetailLayout,
            awardDetailLayout.getContext(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops network events from starting reloads after destruction; clearing
        // hasBoundData lets a later message 1001 bind again.
        EventBus.unregister(eventListener);
        hasBoundData = false;
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public final void loadAwardDetailData() {
        // Parses the copy stored under score_rule_award_detail_info first, so explainText is
        // filled before any request is made. Whether or not a copy exists, an offline device gets
        // the error panel and an online one sends a request whose result arrives in onResult.
        String awardDetailInfoData = DataBaseApi.getInternalStorage("score_rule_award_detail_info");
        if (!TextUtils.isEmpty(awardDetailInfoData)) {
            String locale = LanguageUtil.getCurrentLanguage();
            explainText = TaskListParser.parseAwardExplain(awardDetailInfoData, locale);
            // The detail refresh is issued before the network check, so when offline the error
            // panel is applied after the detail panel.
            refreshDetailView();
            if (!NetworkUtil.isNetworkAvailable(this)) {
                showNetworkErrorState();
            } else {
                // 联网更新数据
                ScoreDataLoader.getInstance().requestAwardDetailInfo(this);
            }
        } else {
            // With no stored copy, nothing but the loading panel shows until the request answers
            // or the error panel appears.
            Logger2.warn(true, TAG, new Object[]{"initScoreRuleAwardDetailData"});
            // 无网络
            if (!NetworkUtil.isNetworkAvailable(this)) {
                showNetworkErrorState();
            } else {
                ScoreDataLoader.getInstance().requestAwardDetailInfo(this);
            }
        }
    }

    public final void showLoadingState() {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so this
        // method can be called from callbacks on any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MyAwardDetailActivity.this.networkErrorLayout != null) {
                    MyAwardDetailActivity.this.networkErrorLayout.setVisibility(View.GONE);
                }
                if (MyAwardDetailActivity.this.loadingLayout != null) {
                    MyAwardDetailActivity.this.loadingLayout.setVisibility(View.VISIBLE);
                }
                if (MyAwardDetailActivity.this.awardDetailLayout != null) {
                    MyAwardDetailActivity.this.awardDetailLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void showNetworkErrorState() {
        // Hides the detail and loading panels so that the error panel, which also acts as the
        // retry button, is the only one visible.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MyAwardDetailActivity.this.awardDetailLayout != null) {
                    MyAwardDetailActivity.this.awardDetailLayout.setVisibility(View.GONE);
                }
                if (MyAwardDetailActivity.this.loadingLayout != null) {
                    MyAwardDetailActivity.this.loadingLayout.setVisibility(View.GONE);
                }
                if (MyAwardDetailActivity.this.networkErrorLayout != null) {
                    MyAwardDetailActivity.this.networkErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps that NetworkStateHelper reports as repeated are dropped before any request is made.
        if (view == null || NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        int id = view.getId();
        // Retrying while still offline only shows a toast and leaves the error panel up; when
        // online, the loading panel appears and the result returns to onResult.
        if (id == R.id.score_rule_award_detail_network_error_layout) {
            if (!NetworkUtil.isNetworkAvailable(MyAwardDetailActivity.this)) {
                ToastUtil.showToast(R.string.update_network_error);
            } else {
                showLoadingState();
                ScoreDataLoader.getInstance().requestAwardDetailInfo(this);
            }
        }
    }

    @Override
    public void onResult(final int errorCode, String msg, @Nullable final Object data) {
        Logger2.info(true, TAG, new Object[] {"errorCode :", errorCode});
        // 调用失败
        if (errorCode != 0 || data == null) {
            // A non-zero errorCode or missing data shows the error panel even when a stored copy
            // was already displayed; explainText keeps its earlier value.
            showNetworkErrorState();
            return;
        }

        // 调用成功解析data
        String locale = LanguageUtil.getCurrentLanguage();
        // The server payload is parsed from its string form with the current language, the same
        // way as the stored copy in loadAwardDetailData.
        explainText = TaskListParser.parseAwardExplain(data.toString(), locale);
        // Clearing the flag before refreshDetailView is what lets DetailHandler rebind; without
        // it, views already filled from the stored copy would keep the old explanation.
        hasBoundData = false;
        refreshDetailView();
    }

    public final void refreshDetailView() {
        // 刷新界面
        if (handler != null) {
            // Message 1001 carries no data; DetailHandler reads every value straight from the
            // activity's fields, so those must be set before this call.
            Message message = Message.obtain();
            message.what = 1001;
            handler.sendMessage(message);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MyAwardDetailActivity.this.loadingLayout != null) {
                    MyAwardDetailActivity.this.loadingLayout.setVisibility(View.GONE);
                }
                if (MyAwardDetailActivity.this.awardDetailLayout != null) {
                    MyAwardDetailActivity.this.awardDetailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Starts the share screen only while this activity has focus. The share data holds the award
     * name, picture URL and award type, with shareType fixed to 1, and is passed as a JSON string
     * under share_info_key.
     */
    public static void shareAward(MyAwardDetailActivity myAwardDetailActivity) {
        if (!myAwardDetailActivity.isCurrentActivityHasFocus()) {
            Logger2.info(true, TAG, new Object[] {"isCurrentActivityHasFocus is false"});
            return;
        }
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.shareType = 1;
        shareInfoBean.awardName = myAwardDetailActivity.awardName;
        shareInfoBean.pictureUrl = myAwardDetailActivity.pictureUrl;
        shareInfoBean.awardType = myAwardDetailActivity.exchangedAwardType;

        Intent mShareIntent = new Intent(myAwardDetailActivity,
            LotteryShareActivity.class);
        mShareIntent.putExtra("share_info_key", JsonUtils.toJson(shareInfoBean));
        myAwardDetailActivity.startActivity(mShareIntent);
    }

}
