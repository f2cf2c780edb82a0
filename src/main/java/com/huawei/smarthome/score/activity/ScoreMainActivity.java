/*
 * Runs the credit home screen, which shows a sign-in card, new-user and daily task entries, a
 * credit counter and a pager of exchangeable awards with a marquee of exchange records. onCreate
 * binds the views, registers one EventBus listener for a fixed set of event names, and starts
 * background loads; their callbacks write shared fields such as awardRecords, awardTables,
 * exchangeKey and unexchangedAward, and then post events. Those events are routed through the
 * static handleEvent, which reads the fields back and updates the views. queryExchangeData depends
 * on exchangeKey, which onCreate either reads from storage or requests first. The marquee runs
 * between onStart and onStop, and onDestroy undoes the registrations made in onCreate.
 */
package com.huawei.smarthome.score.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import cafebabe.ActivityStackManager;
import cafebabe.AnalyticsReporter;
import cafebabe.AnimationHelper;
import cafebabe.AppBarStateListener;
import cafebabe.AppContextHelper;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.AwardListCallback;
import cafebabe.AwardManager;
import cafebabe.AwardQueryCallback;
import cafebabe.AwardQueryRunnable;
import cafebabe.AwardUtil;
import cafebabe.CollectionUtils;
import cafebabe.CouponManager;
import cafebabe.DailySignImageRunnable;
import cafebabe.DailySignLoadListener;
import cafebabe.DarkModeUtils;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.ExchangeAwardCallback;
import cafebabe.ExchangeQueryTask;
import cafebabe.ExchangeRefreshRunnable;
import cafebabe.ExchangeRefreshTask;
import cafebabe.JsonUtil;
import cafebabe.ListOps;
import cafebabe.ListUtils;
import cafebabe.LoadSignInImageRunnable;
import cafebabe.Logger;
import cafebabe.TaskDoneCache;
import cafebabe.MessageConverter;
import cafebabe.PagerLayoutListener;
import cafebabe.ScoreAwardHelper;
import cafebabe.ScoreDataLoader;
import cafebabe.ScoreDataManager;
import cafebabe.ScoreExchangeUtil;
import cafebabe.ScoreMainBackListener;
import cafebabe.ScoreMainLoadTask;
import cafebabe.ScoreMainViewHolder;
import cafebabe.ScoreSaveTask;
import cafebabe.ScoreScrollEndListener;
import cafebabe.ScoreSignInHelper;
import cafebabe.ScreenUtils;
import cafebabe.ScrollChangeListener;
import cafebabe.ShareDialogAnimListener;
import cafebabe.ShareDialogHolder;
import cafebabe.SharedHelpers;
import cafebabe.SignCardRecordRunnable;
import cafebabe.SignCardRefreshRunnable;
import cafebabe.SignInClickListener;
import cafebabe.SubscribeActionBean;
import cafebabe.ScoreTask;
import cafebabe.TaskExecutor;
import cafebabe.TaskRefreshListener;
import cafebabe.TaskStatusCallback;
import cafebabe.ThreadHelper;
import cafebabe.UpdateStatusLoader;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.db.table.DailySignInfoTable;
import com.huawei.smarthome.common.entity.lottery.entity.AwardRecordEntity;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.common.entity.lottery.entity.PersonalInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.TaskQueryEntity;
import com.huawei.smarthome.common.entity.lottery.response.AwardRecordResponse;
import com.huawei.smarthome.common.entity.lottery.response.ScoreAwardResponse;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.ScrollTopEnableScrollView;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.wheel.NumberScrollWheelView;
import com.huawei.smarthome.lottery.view.LotteryMarqueeView;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.fragment.ExchangeAwardFragment;
import com.huawei.smarthome.score.view.SignCardView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import cafebabe.BaseResultCallback;

/**
 * 积分首页Activity
 *
 */
public class ScoreMainActivity extends ScoreBaseActivity
    implements ActivityStackManager.HomeStateListener {
    public static final String TAG = ScoreMainActivity.class.getSimpleName();

    public HwProgressBar dailyTaskProgressBar;

    public TextView dailyTaskSumText;

    /**
     * Number of tasks whose type is 1 or 3, recomputed by refreshTaskCounts together with the
     * other task counters below.
     */
    public int dailyTaskCount;

    public SignCardView signCardView;

    public List<AwardRecordEntity> awardRecords;

    public Bitmap signBitmap;

    public ScoreMainViewHolder pagerHelper;

    public TextView signDescText;

    public TextView signConfirmText;

    public RelativeLayout topBarLayout;

    public NumberScrollWheelView creditBeansView;

    /**
     * Both flags become true when the sign-in confirmation is tapped; handleEvent reads signShown
     * and ignores "credit_sum_changed" until then.
     */
    public boolean signConfirmed = false;
    public boolean signShown = false;

    /**
     * onCreate overwrites this default: it stays true only when the "fromHomePageFragment" extra
     * equals "HomePageFragment", and becomes false otherwise.
     */
    public boolean fromHomePage = true;

    /**
     * Pager page to select, parsed from the intent's "type" extra; it stays at its previous value
     * (0 at first) when the extra is absent or not a number.
     */
    public int categoryIndex;

    public HwBubbleLayout dailyTaskBubble;

    /**
     * Activity code that keys every award query and stored award table; when it is empty the award
     * section is hidden.
     */
    public String exchangeKey;

    public LinearLayout dailySignLayout;

    public HwProgressBar newTaskProgressBar;

    public TextView newTaskSumText;

    public HwBubbleLayout newTaskBubble;

    /**
     * Award rows re-read from storage after each successful gift query; null makes the pager clear
     * its awards.
     */
    public List<ScoreAwardTable> awardTables;

    /**
     * Counters rebuilt by refreshTaskCounts from the stored task list; status 1 counts as done and
     * status 2 as pending.
     */
    public int newTaskPendingCount = 0;
    public int newTaskDoneCount = 0;
    public int dailyTaskPendingCount = 0;
    public int dailyTaskDoneCount = 0;
    public int newTaskCount = 0;
    /**
     * Makes the first "save_exchange_award_data" event select the page given by categoryIndex;
     * later events leave the user's selection alone.
     */
    public boolean firstLayoutPending = true;
    public ImageView bgImage;
    /**
     * First award that is both unexchanged and of type "1", set by findUnexchangedAward; it is
     * offered in a claim dialog after the sign-in is confirmed.
     */
    public MyAwardEntity unexchangedAward;
    public ImageView newTaskRedDot;
    public ImageView dailyTaskRedDot;

    /**
     * Kept in a field so the exact instance registered in onCreate can be unregistered in
     * onDestroy; a null event is logged and dropped before dispatch.
     */
    public final EventBus.EventListener eventListener = event -> {
        if (event == null) {
            Logger.error(true, TAG, new Object[] {"event is null"});
            return;
        }
        ScoreMainActivity.handleEvent(this, event);
    };

    /**
     * Rebuilds the six task counters from the task list stored under "score_task_key". Type 0
     * counts as a new-user task, and types 1 and 3 count as daily tasks. For example, tasks (type
     * 0, status 1), (type 1, status 2) and (type 3, status 0) give newTaskCount 1,
     * newTaskDoneCount 1, dailyTaskCount 2 and dailyTaskPendingCount 1. A null activity raises a
     * NullPointerException.
     */
    public static void refreshTaskCounts(ScoreMainActivity activity) {
        if (activity == null) {
            throw null;
        }
        List<ScoreTask> taskList = CollectionUtils.parseTaskList(
            DataBaseApi.getInternalStorage("score_task_key"));
        // The counters are reset only when the list has entries, so a missing or empty stored list
        // keeps the previous counts instead of zeroing them.
        if (taskList != null && taskList.size() != 0) {
            activity.newTaskCount = 0;
            activity.newTaskDoneCount = 0;
            activity.newTaskPendingCount = 0;
            activity.dailyTaskCount = 0;
            activity.dailyTaskDoneCount = 0;
            activity.dailyTaskPendingCount = 0;
            for (ScoreTask task : taskList) {
                if (task == null) {
                    continue;
                }
                if (task.taskType == 0) {
                    activity.newTaskCount++;
                    if (task.taskStatus == 1) {
                        activity.newTaskDoneCount++;
                    }
                    if (task.taskStatus == 2) {
                        activity.newTaskPendingCount++;
                    }
                }
                if (task.taskType == 1 || task.taskType == 3) {
                    activity.dailyTaskCount++;
                    if (task.taskStatus == 1) {
                        activity.dailyTaskDoneCount++;
                    }
                    if (task.taskStatus == 2) {
                        activity.dailyTaskPendingCount++;
                    }
                }
            }
        }
    }

    /**
     * Shows the continuous-day count and credit of the cached sign task; without a cached task it
     * falls back to 1 day and 10 credits.
     */
    public static void refreshSignCredit(ScoreMainActivity activity) {
        if (activity == null) {
            throw null;
        }
        TaskQueryEntity signTask = TaskDoneCache.getSignTask();
        if (signTask == null) {
            Logger.warn(true, TAG, new Object[] {"signTask = null"});
            activity.setSignDaysText(1, 10);
        } else {
            activity.setSignDaysText(signTask.getContinuousNum(), signTask.getCredit());
        }
    }

    /**
     * Static entry point that lets the anonymous runnables in onShowUp and onHide refresh the
     * award fragments.
     */
    public static void refreshExchangeOnUi(ScoreMainActivity scoreMainActivity) {
        scoreMainActivity.refreshAwardFragments();
    }

    /**
     * Acts only on a finished update (state 1) with code "E000". The data defaults to 0 when
     * absent. The global subscribeStatus is changed and a refresh runnable is queued only when the
     * value differs, so a repeated value does nothing.
     */
    public final void handleSubscribeAction(SubscribeActionBean<Integer, String> actionBean) {
        if (actionBean == null) {
            return;
        }
        if (actionBean.state != 1) {
            return;
        }
        Logger.info(true, TAG, "handleSubscribeActionBean  ", actionBean.code);
        if (TextUtils.equals(actionBean.code, "E000")) {
            int i = ListOps.of(actionBean.data).orElse(0);
            int status = CollectionUtils.subscribeStatus;
            Logger.info(true, TAG, "handleSubscribeActionBean status ", i, status);
            if (i != status) {
                CollectionUtils.subscribeStatus = i;
                TaskExecutor.getInstance().execute(new ExchangeRefreshRunnable(this));
            }
        }
    }

    /**
     * The credit picks the plural form, while the format receives continuousNum and then credit;
     * for (3, 10), the form for 10 is filled with 3 days and 10 credits.
     */
    public final void setSignDaysText(int continuousNum, int credit) {
        String signDaysText = getResources()
            .getQuantityString(R.plurals.score_daily_check, credit, continuousNum, credit);
        this.signDescText.setText(signDaysText);
    }

    /**
     * Sets the daily bubble's right margin: on a pad where either screen side is at least 600dp,
     * 360 in landscape and 180 in portrait; otherwise 270 on a wide screen and 0 elsewhere. Layout
     * params that are not RelativeLayout params are left untouched.
     */
    public final void updateBubbleMargins() {
        ViewGroup.LayoutParams layoutParams = this.dailyTaskBubble.getLayoutParams();
        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams bubbleParams = (RelativeLayout.LayoutParams) layoutParams;
        if (DeviceLayoutUtils.isPad() && (ScreenUtils.getScreenWidth() >= DeviceLayoutUtils.dipToPx(600.0f)
            || ScreenUtils.getScreenHeight() >= DeviceLayoutUtils.dipToPx(600.0f))) {
            bubbleParams.setMargins(0, 0, 180, 0);
            if (DeviceLayoutUtils.isLandscape(getApplicationContext())) {
                bubbleParams.setMargins(0, 0, 360, 0);
            } else {
                bubbleParams.setMargins(0, 0, 180, 0);
            }
        } else {
            if (DeviceLayoutUtils.isWideScreen(this)) {
                bubbleParams.setMargins(0, 0, 270, 0);
            } else {
                bubbleParams.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps and null views are ignored, so one tap cannot open two screens.
        if (ViewHelper.isRepeatedClick() || view == null) {
            return;
        }
        int viewId = view.getId();
        // The lottery screen is opened only while this window has focus, and it is started by
        // class name within this package; a missing activity is logged instead of crashing.
        if (viewId == R.id.score_main_fl_lottery_enter) {
            if (!isCurrentActivityHasFocus()) {
                Logger.info(true, TAG, new Object[] {"isCurrentActivityHasFocus is false"});
                return;
            }
            if (TextUtils.isEmpty("com.huawei.smarthome.lottery.activity.LotterySignActivity")) {
                return;
            }
            Intent intent = SharedHelpers.extraIntent("enterName", "score_enter_lottery");
            intent.setClassName(getPackageName(),
                "com.huawei.smarthome.lottery.activity.LotterySignActivity");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.error(true, TAG, new Object[] {"Activity not found"});
            }
        } else if (viewId == R.id.score_main_wisdom_beans_ll) {
            openActivityByName("com.huawei.smarthome.score.activity.ScorePaymentActivity");
        } else if (viewId == R.id.score_main_sign_confirm_tv) {
            this.signConfirmed = true;
            this.signShown = true;
            this.signConfirmText.setVisibility(View.GONE);
            this.dailySignLayout.setVisibility(View.GONE);
            // The bitmap only backed the overlay that was just hidden, so its memory is released
            // here and the field cleared so onDestroy does not recycle it again.
            if (this.signBitmap != null) {
                this.signBitmap.recycle();
                this.signBitmap = null;
            }
            if (getWindow() != null) {
                // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so content keeps drawing behind
                // the status bar once the overlay is gone.
                getWindow().getDecorView().setSystemUiVisibility(1024);
            }
            setStatusBar(this, 0, !DarkModeUtils.isDarkMode());
            this.topBarLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.mine_sv_slide).setVisibility(View.VISIBLE);
            Animation bgAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_decrease_animation);
            // Fill-after keeps the overlay at the animation's end state instead of snapping back
            // to full opacity.
            bgAnimation.setFillAfter(true);
            this.dailySignLayout.startAnimation(bgAnimation);
            // Sent directly through the listener after signShown became true, so handleEvent now
            // refreshes the credit sum it skipped while the overlay was up.
            eventListener.onEvent(new EventBus.Event("credit_sum_changed"));
            // The claim dialog needs both a found unexchanged award and AwardUtil's permission;
            // otherwise only a warning is logged.
            if (this.unexchangedAward == null || !AwardUtil.shouldShowClaim()) {
                Logger.warn(true, TAG, new Object[] {"showClaim() return"});
            } else {
                final ShareDialogHolder newTaskDialogHolder =
                    new ShareDialogHolder(this);
                MyAwardEntity awardEntity = this.unexchangedAward;
                if (awardEntity == null) {
                    Logger.warn(true, ShareDialogHolder.TAG,
                        new Object[] {"ShareInfoBean is null"});
                } else {
                    newTaskDialogHolder.award = awardEntity;
                    String giftName = awardEntity.getAwardName();
                    newTaskDialogHolder.giftNameText.setText(giftName);
                    MyAwardEntity.PictureInfoEntity firstPic =
                        ListUtils.getElement(awardEntity.getPictures(), 0);
                    if (firstPic != null) {
                        newTaskDialogHolder.pictureUrl = firstPic.getPictureUrl();
                        DeviceImageLoader.loadSquareImage(newTaskDialogHolder.giftImage,
                            newTaskDialogHolder.pictureUrl, DeviceImageLoader.DEFAULT_OPTIONS);
                    }
                    // Award type "3" is labelled as an exchange gift, and every other type as a
                    // lottery gift.
                    if (TextUtils.equals(awardEntity.getAwardType(), "3")) {
                        newTaskDialogHolder.giftTypeText
                            .setText(newTaskDialogHolder.context.getResources().getString(
                                R.string.score_exchange_gift));
                    } else {
                        newTaskDialogHolder.giftTypeText
                            .setText(newTaskDialogHolder.context.getResources().getString(
                                R.string.score_lottery_gift));
                    }
                    TextView giftNotice =
                        newTaskDialogHolder.giftView.findViewById(R.id.gift_exchange_deliver);
                    // The days left from the won time both choose the plural form and fill the
                    // text, for example 2 days giving the plural form for 2.
                    giftNotice.setText(newTaskDialogHolder.context.getResources()
                        .getQuantityString(R.plurals.score_need_receiving_info,
                            AwardUtil.getRemainingDays(awardEntity.getWonTime()),
                            AwardUtil.getRemainingDays(awardEntity.getWonTime())));
                    // Removing first means addView never sees a view that already has a parent,
                    // which Android rejects with an exception, and it leaves the gift view as the
                    // last child.
                    newTaskDialogHolder.rootLayout.removeView(newTaskDialogHolder.giftView);
                    newTaskDialogHolder.rootLayout.addView(newTaskDialogHolder.giftView);
                    newTaskDialogHolder.rootLayout.requestLayout();
                    // Scales and fades the dialog in from 0.3 to full size; the listener receives
                    // the holder for the end of the animation.
                    AnimationHelper.getInstance().playFadeScaleAnimation(
                        newTaskDialogHolder.dialogLayout, 0.3f, 1.0f,
                        new ShareDialogAnimListener(newTaskDialogHolder));
                }
            }
        } else if (viewId == R.id.score_task_enter_llayout) {
            openActivityByName("com.huawei.smarthome.score.activity.ScoreTasksActivity");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After a rotation or resize, the background, app bar, bubble margins and sign card are
        // laid out again, and the award fragments are refreshed.
        super.onConfigurationChanged(newConfig);
        setPaymentBackground(this.bgImage);
        updateAppBarLayout();
        updateBubbleMargins();
        SignCardView signCard = this.signCardView;
        if (signCard != null) {
            // The record list and content are re-measured through posted runnables only once the
            // card has an adapter, so they run after the new layout pass.
            if (signCard.recordAdapter == null) {
                Logger.info(true, SignCardView.TAG, new Object[] {"mSignRecordAdapter is null"});
            } else {
                signCard.recordListView.post(new SignCardRecordRunnable(signCard));
                signCard.contentLayout.post(new SignCardRefreshRunnable(signCard));
            }
        }
        refreshAwardFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This has to happen before super.onCreate, which is where saved fragments would otherwise
        // be restored.
        if (savedInstanceState != null) {
            // Saved fragment state is dropped so fragments are rebuilt from scratch.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_main);
        applyMainBackground();
        // Every event name handled in handleEvent is registered here; a name that is not listed
        // never reaches the switch.
        EventBus.register(eventListener, 2, "preload_person_info",
            "credit_sum_changed", "task_status_changed",
            "preload_exchanger_data", "save_exchange_award_data",
            "save_exchange_activity_code", "update_after_exchange",
            "task_subscribe_changed", "credit_task_changed",
            "update_kugou_bind_info");

        Intent intent = getIntent();
        if (intent == null) {
            Logger.warn(true, TAG, new Object[] {"intent is null"});
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String type = safeIntent.getStringExtra("fromHomePageFragment");
        // The extra is read twice; only the exact value "HomePageFragment" counts as coming from
        // the home page.
        if (!TextUtils.isEmpty(type) && TextUtils.equals(safeIntent.getStringExtra("fromHomePageFragment"),
            "HomePageFragment")) {
            this.fromHomePage = true;
        } else {
            this.fromHomePage = false;
        }
        // Parsed before the pager exists; the stored index is applied later, on the first
        // "save_exchange_award_data" event.
        parseCategoryIndex(safeIntent);
        this.appBar = (HwAppBar) findViewById(R.id.score_main_app_bar);
        this.appBar.getMiddleLeftImage()
            .setContentDescription(getString(R.string.score_payment_detail));
        this.appBar.getMiddleImage()
            .setContentDescription(getString(R.string.lottery_my_award_title));
        this.appBar.getRightImageView()
            .setContentDescription(getString(R.string.score_rule_title));
        this.bgImage = findViewById(R.id.score_main_bg);
        setPaymentBackground(this.bgImage);
        this.contentView = findViewById(R.id.pad_root_view);
        TextView myWisbeansText = findViewById(R.id.tv_score_my);
        // A 4dp blur with a 1dp offset in a translucent white keeps the title readable over the
        // background image.
        myWisbeansText.setShadowLayer(AppContextHelper.getDimensionPixelSizeById(R.dimen.operation_4_dp),
            AppContextHelper.getDimensionPixelSizeById(R.dimen.operation_1_dp),
            AppContextHelper.getDimensionPixelSizeById(R.dimen.operation_1_dp),
            AppContextHelper.getColorById(R.color.color_score_white_alpha_10));
        this.topBarLayout = findViewById(R.id.score_main_bar_view);
        // Gives the top bar zero margins inside the root app-bar layout.
        updateRootAppbarMargin(this.topBarLayout, 0, 0);
        this.dailySignLayout = findViewById(R.id.score_main_daily_sign_bg);
        this.signDescText = findViewById(R.id.score_main_sign_desc_tv);
        this.signConfirmText = findViewById(R.id.score_main_sign_confirm_tv);
        this.signConfirmText.setOnClickListener(this);
        this.signCardView = this.findViewById(R.id.cv_score_sign_record);
        findViewById(R.id.score_task_enter_llayout).setOnClickListener(this);
        // Sign records come from cached data here and are refreshed again on
        // "preload_person_info".
        signCardView.updateSignRecords();
        Logger.info(true, TAG, new Object[] {"showDailySignEnter()"});
        // With a cached daily-sign image the entry is shown at once; otherwise the image is
        // fetched in the background when sign info matches, and nothing is loaded when it does
        // not.
        if (ScoreExchangeUtil.getDailySignImage() != null) {
            Logger.info(true, TAG, new Object[] {"setSignEnter(true)"});
            signCardView.setSignEnter(true);
        } else {
            DailySignInfoTable dailySignInfo = ScoreExchangeUtil.getDailySignInfo();
            if (dailySignInfo == null) {
                Logger.warn(true, TAG,
                    new Object[] {"showDailySignEnter: daily sign not matched"});
            } else {
                BackgroundTaskExecutor.execute(new LoadSignInImageRunnable(this, dailySignInfo));
            }
        }
        signCardView.setOnSignInListener(new SignInClickListener(this));
        CouponManager.getInstance().loadDailySign(new DailySignLoadListener(this));
        // Both task entries reuse the same child ids, so each child is looked up under its own
        // entry root and not through the activity.
        View newTaskEnterView = findViewById(R.id.score_new_tasks_enter);
        TextView newTaskNameView = newTaskEnterView.findViewById(R.id.task_name);
        newTaskNameView.setText(getString(R.string.score_freshman_tasks_title));
        newTaskEnterView.findViewById(R.id.task_img).setBackgroundResource(R.drawable.frashman_tasks);
        newTaskRedDot = newTaskEnterView.findViewById(R.id.task_red_pot);
        newTaskSumText = newTaskEnterView.findViewById(R.id.task_sum);
        newTaskProgressBar = newTaskEnterView.findViewById(R.id.task_progress_bar);
        // The new-user and daily bubbles are the left and right children of one shared bubble
        // container.
        View newTaskBubbleLayout = findViewById(R.id.bubble_tip);
        newTaskBubble = newTaskBubbleLayout.findViewById(R.id.bubble_tip_left);

        View dailyTaskEnterView = findViewById(R.id.score_daily_tasks_enter);
        TextView dailyTaskNameView = dailyTaskEnterView.findViewById(R.id.task_name);
        dailyTaskNameView.setText(getString(R.string.score_daily_tasks_title));
        dailyTaskEnterView.findViewById(R.id.task_img).setBackgroundResource(R.drawable.daily_tasks);
        dailyTaskRedDot = dailyTaskEnterView.findViewById(R.id.task_red_pot);
        dailyTaskSumText = dailyTaskEnterView.findViewById(R.id.task_sum);
        dailyTaskProgressBar = dailyTaskEnterView.findViewById(R.id.task_progress_bar);
        View dailyTaskBubbleLayout = findViewById(R.id.bubble_tip);
        dailyTaskBubble = dailyTaskBubbleLayout.findViewById(R.id.bubble_tip_right);

        TaskExecutor.getInstance().execute(new ExchangeQueryTask(this));

        this.creditBeansView = findViewById(R.id.score_main_wisdom_beans);
        // Shows the cached credit sum at once so the counter is not blank while the loads run.
        refreshCreditSum();
        this.creditBeansView.setOnNumberScrollListener(new ScoreScrollEndListener(this));
        BackgroundTaskExecutor.execute(new ScoreMainLoadTask(this));
        findViewById(R.id.score_main_fl_lottery_enter).setOnClickListener(this);
        // Created after the views it wraps; handleEvent dereferences it for the pager and marquee
        // events, and onStart and onStop check it for the marquee.
        this.pagerHelper =
            new ScoreMainViewHolder(this);
        ScoreDataManager dataManager = ScoreDataManager.getInstance();
        if (dataManager == null) {
            throw null;
        }
        List<AwardRecordEntity> exchangeRecords;
        // Without the score feature the marquee records are empty. Otherwise, records cached under
        // category "2" are loaded into the shared manager on first use and reused afterwards.
        if (!CustCommUtil.isFeatureSupported("score")) {
            Logger.info(true, "ay4", new Object[] {"current feature not support and return."});
            exchangeRecords = ListUtils.emptyList();
        } else {
            if (dataManager.exchangeRecords == null) {
                dataManager.exchangeRecords = TaskDoneCache.getWinnerRecords("2");
            }
            exchangeRecords = dataManager.exchangeRecords;
        }
        this.awardRecords = exchangeRecords;
        this.exchangeKey = ScoreAwardHelper.getExchangeActivityCode();
        // An empty code is requested first. A known code starts the save task after 100 ms on a
        // Handler bound to this main-thread looper.
        if (TextUtils.isEmpty(this.exchangeKey)) {
            AwardManager.getInstance().queryActivityCode(new AwardQueryRunnable(this));
        } else {
            new Handler().postDelayed(new ScoreSaveTask(this), 100L);
        }
        // The first award query passes true; the one triggered by "task_status_changed" passes
        // false.
        ScoreDataLoader.getInstance().query(MessageConverter.getDefault(), new AwardQueryCallback(this, true));

        updateRootViewMargin(findViewById(R.id.mine_sv_slide), 0, 0);

        this.appBar.setAppBarListener(new AppBarStateListener(this));
        this.appBar.setAppBarListenerExtend(new ScoreMainBackListener(this));

        // The layout's scroll view is a subclass of NestedScrollView, which lets the scroll
        // listener tint the bar with the title color drawable.
        NestedScrollView scrollView = (ScrollTopEnableScrollView) findViewById(R.id.mine_sv_slide);
        Drawable starDrawable = ContextCompat.getDrawable(this, R.color.score_title_color);
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this, starDrawable));
        findViewById(R.id.score_main_wisdom_beans_ll).setOnClickListener(this);
        BackgroundTaskExecutor.execute(new ScoreSignInHelper(this));
        updateAppBarLayout();
        // Subscription state is loaded here at startup and again on "task_subscribe_changed".
        loadSubscribeState();
        TaskExecutor.getInstance().execute(new ExchangeRefreshTask(this));
        CouponManager.getInstance().queryTasks(1, new TaskStatusCallback(this));
        // Registers for show and hide callbacks from the activity stack; onDestroy removes this
        // registration.
        ActivityStackManager.getInstance().listeners.add(this);
    }

    @Override
    public void onStop() {
        // The marquee is stopped here and restarted in onStart, so it only scrolls while the
        // screen is visible.
        if (this.pagerHelper != null) {
            LotteryMarqueeView marqueeView = pagerHelper.marqueeView;
            if (marqueeView != null) {
                marqueeView.stop();
            }
        }
        super.onStop();
        // Bubbles and red dots are hidden whenever the screen leaves view, so a returning user
        // does not see stale hints.
        newTaskBubble.setVisibility(View.GONE);
        dailyTaskBubble.setVisibility(View.GONE);
        dailyTaskRedDot.setVisibility(View.GONE);
        newTaskRedDot.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Unregistration uses the same listener instance, the stack listener is removed, and a
        // remaining sign bitmap is recycled.
        EventBus.unregister(this.eventListener);
        ActivityStackManager.getInstance().listeners.remove(this);
        if (this.signBitmap != null) {
            this.signBitmap.recycle();
            this.signBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        if (newIntent == null) {
            Logger.warn(true, TAG, new Object[] {"intent is null"});
            return;
        }
        SafeIntent safeIntent = new SafeIntent(newIntent);
        // A new intent without a valid "type" keeps the previous category index.
        parseCategoryIndex(safeIntent);
        final int exchangeType = this.categoryIndex;
        ScoreMainViewHolder viewHelper = this.pagerHelper;
        viewHelper.selectedIndex = exchangeType;
        // The page is selected after the next global layout, because the pager may not have
        // measured its pages yet.
        viewHelper.viewPager.getViewTreeObserver()
            .addOnGlobalLayoutListener(new PagerLayoutListener(viewHelper, exchangeType));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Restarts the marquee stopped in onStop.
        if (this.pagerHelper != null) {
            LotteryMarqueeView marqueeView = pagerHelper.marqueeView;
            if (marqueeView != null) {
                marqueeView.start();
            }
        }
        super.onStart();
    }

    @Override
    public String getSupportRegion() {
        // Region code this screen declares to its base activity.
        return "ZH";
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * At the end of an animation, it makes the scroll view and top bar INVISIBLE; unlike GONE,
     * this keeps their layout space.
     */
    public class SignAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            // nothing to do
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            ScoreMainActivity.this.findViewById(R.id.mine_sv_slide).setVisibility(View.INVISIBLE);
            ScoreMainActivity.this.topBarLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // nothing to do
        }
    }

    /**
     * Routes each registered event name to its update. Empty names and names without a case are
     * ignored, and every action is logged. A null activity raises a NullPointerException.
     */
    public static void handleEvent(ScoreMainActivity activity, EventBus.Event event) {
        if (activity == null) {
            throw null;
        }
        String action = event.name;
        Logger.warn(true, TAG, new Object[] {" onEvent action = ", action});
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "preload_person_info":
                activity.signCardView.updateSignRecords();
                break;
            case "credit_sum_changed":
                // Credit updates are held back until the sign-in overlay has been confirmed;
                // confirming it replays this event.
                if (!activity.signShown) {
                    break;
                }
                activity.refreshCreditSum();
                break;

            case "task_status_changed":
                // Task progress changes re-run the award query, this time with the flag set to
                // false.
                ScoreDataLoader.getInstance()
                    .query(MessageConverter.getDefault(), new AwardQueryCallback(activity, false));
                break;

            case "task_subscribe_changed":
                activity.loadSubscribeState();
                break;

            case "save_exchange_activity_code":
                activity.queryExchangeData();
                break;

            // After an exchange, both the award data and the task list are refreshed.
            case "update_after_exchange":
                activity.queryExchangeData();
                CouponManager.getInstance().refreshTasks(new TaskRefreshListener(activity));
                break;

            // Updates the exchange-record marquee. Nothing happens before its views exist, and an
            // empty list hides it. Otherwise the list is always set, but the marquee is made
            // visible only while the award layout is shown.
            case "preload_exchanger_data":
                ScoreMainViewHolder holder = activity.pagerHelper;
                List<AwardRecordEntity> awardRecords = activity.awardRecords;
                if (holder.awardLayout == null || holder.marqueeView == null) {
                    // do nothing
                } else if (awardRecords == null || awardRecords.size() == 0) {
                    holder.marqueeView.setVisibility(View.GONE);
                } else {
                    if (holder.awardLayout.isShown()) {
                        holder.marqueeView.setVisibility(View.VISIBLE);
                    }
                    holder.marqueeView.setAwardRecordList(awardRecords);
                }
                break;

            // The award section is shown only when an activity code exists. The award list is
            // rebuilt from awardTables, and on the first such event the requested category page is
            // selected.
            case "save_exchange_award_data":
                String exchangeKey = activity.exchangeKey;
                View view = activity.findViewById(R.id.score_main_award);
                if (TextUtils.isEmpty(exchangeKey)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                ScoreMainViewHolder pagerHelper = activity.pagerHelper;
                List<ScoreAwardTable> awardTables = activity.awardTables;
                if (pagerHelper == null) {
                    throw null;
                }
                if (awardTables == null) {
                    pagerHelper.clearAwards();
                } else {
                    // Non-null tables are handed to AwardListCallback through the task executor,
                    // not applied directly here.
                    TaskExecutor.getInstance().execute(new AwardListCallback(pagerHelper, awardTables));
                }
                if (activity.firstLayoutPending) {
                    activity.firstLayoutPending = false;
                    int categoryIndex = activity.categoryIndex;
                    // Index 0 is the pager's default page, so only a non-zero index needs a layout
                    // listener.
                    if (categoryIndex != 0) {
                        ScoreMainViewHolder pagerHelper2 = activity.pagerHelper;
                        pagerHelper2.selectedIndex = categoryIndex;
                        pagerHelper2.viewPager.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new PagerLayoutListener(pagerHelper2, categoryIndex));
                    }
                }
                break;

            case "credit_task_changed":
                TaskExecutor.getInstance().execute(new ExchangeRefreshRunnable(activity));
                break;

            // Event data that is not a String counts as empty. The analytics event is reported
            // only for JSON whose "code" is "0" and whose "msg" is "success"; bad JSON or a
            // missing key ends the case quietly.
            case "update_kugou_bind_info":
                String handleAccountInfo = event.data instanceof String ? (String) event.data : "";
                if (TextUtils.isEmpty(handleAccountInfo)) {
                    Logger.error(true, TAG, new Object[] {"dealResponse reponse is empty"});
                    break;
                }
                JSONObject jsonObject = JsonUtil.parseJsonObject(handleAccountInfo);
                if (jsonObject == null || !jsonObject.containsKey("code")
                    || !jsonObject.containsKey("msg")) {
                    break;
                }
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("0", code) && TextUtils.equals("success", msg)) {
                    AnalyticsReporter.report("gpy2l9ymu1r6z8cadydf");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Static entry point so helper classes can trigger queryExchangeData.
     */
    public static void requestExchangeData(ScoreMainActivity activity) {
        activity.queryExchangeData();
    }

    /**
     * Does nothing when subscription is disabled. Each call creates a new loader, and its LiveData
     * is observed with this activity as the lifecycle owner, so updates stop being delivered once
     * the activity is destroyed.
     */
    public final void loadSubscribeState() {
        boolean isCredit = CollectionUtils.isSubscribeEnabled();
        if (!isCredit) {
            return;
        }
        UpdateStatusLoader updateStatusLoader = new UpdateStatusLoader();
        updateStatusLoader.updateLiveData.observe(this,
            actionBean -> handleSubscribeAction(actionBean));
        updateStatusLoader.startUpdate();
    }

    /**
     * Starts two independent requests: one for the exchangeable gifts of exchangeKey and one for
     * the exchange-record list that feeds the marquee.
     */
    public final void queryExchangeData() {
        AwardManager.getInstance().queryExchangeGifts(this.exchangeKey,
            new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object data) {
                    // The result is handled on a background executor because it reads and writes
                    // stored award tables.
                    BackgroundTaskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            Logger.info(true, TAG,
                                new Object[] {"initAwardList: errorCode=", errorCode});
                            if (errorCode == 0 && data != null) {
                                // The stored rows are read before saving the new response, so
                                // compareAwards receives the old and new lists in that order.
                                ArrayList<ScoreAwardTable> oldData = ScoreAwardHelper
                                    .getScoreAwardByActivityCode(
                                        ScoreMainActivity.this.exchangeKey);
                                ScoreAwardResponse newData =
                                    JsonUtil.parseObject(data.toString(),
                                        ScoreAwardResponse.class);
                                ScoreAwardHelper.saveScoreAwardInfo2(
                                    ScoreMainActivity.this.exchangeKey, newData);
                                ScoreMainActivity.this.awardTables =
                                    ScoreAwardHelper.getScoreAwardByActivityCode(
                                        ScoreMainActivity.this.exchangeKey);
                                ScoreExchangeUtil.compareAwards(oldData,
                                    ScoreMainActivity.this.awardTables);
                                List<ScoreAwardTable> awardTables =
                                    ScoreMainActivity.this.awardTables;
                                // With no awards, the award event is posted at once to clear the
                                // list. Otherwise exchange counts are queried first, and
                                // ExchangeAwardCallback continues from there.
                                if (awardTables == null || awardTables.isEmpty()) {
                                    SharedHelpers.postNewEvent("save_exchange_award_data");
                                } else {
                                    ScoreAwardHelper.queryScoreExchangeNum(
                                        ScoreMainActivity.this.exchangeKey,
                                        new ExchangeAwardCallback(ScoreMainActivity.this));
                                }
                            } else {
                                Logger.warn(true, TAG,
                                    new Object[] {"queryScoreExchangeGifts error: ",
                                        errorCode});
                            }
                        }
                    });
                }
            });
        // On success, the records are kept in the field, cached under category "2", and announced
        // with "preload_exchanger_data" so the marquee picks them up; failures are only logged.
        CouponManager.getInstance().queryExchangeRecords(new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                if (errorCode == 0 && (data instanceof AwardRecordResponse)) {
                    AwardRecordResponse response = (AwardRecordResponse) data;
                    ScoreMainActivity.this.awardRecords = response.getAwardRecordList();
                    TaskDoneCache.saveWinners(ScoreMainActivity.this.awardRecords, "2");
                    EventBus.dispatch(new EventBus.Event("preload_exchanger_data"));
                } else {
                    Logger.warn(true, TAG,
                        new Object[] {"queryExchangeRecords error: ", errorCode});
                }
            }
        });
    }

    /**
     * Refreshes every ExchangeAwardFragment the pager adapter reports, then asks the pager to
     * refresh and redraw its pages. Adapters that are not FragmentPagerAdapter skip the fragment
     * step.
     */
    public final void refreshAwardFragments() {
        ScoreMainViewHolder pagerHelper = this.pagerHelper;
        if (pagerHelper != null) {
            PagerAdapter pagerAdapter = pagerHelper.viewPager.getAdapter();
            FragmentPagerAdapter pagerAdapter2 = null;
            if (pagerAdapter instanceof FragmentPagerAdapter) {
                pagerAdapter2 = (FragmentPagerAdapter) pagerAdapter;
            }
            if (pagerAdapter2 != null) {
                int countj = pagerAdapter2.getCount();
                for (int i = 0; i < countj; i++) {
                    Fragment itemGet = pagerAdapter2.getItem(i);
                    if (itemGet instanceof ExchangeAwardFragment) {
                        ((ExchangeAwardFragment) itemGet).refreshAwards();
                    }
                }
            }
            pagerHelper.viewPager.refreshPages();
            pagerHelper.viewPager.invalidate();
        }
    }

    /**
     * Shows 0 when no personal info is cached; it returns early before the counter view is bound.
     */
    public final void refreshCreditSum() {
        if (this.creditBeansView == null) {
            return;
        }
        int sum = 0;
        PersonalInfoEntity personalInfo = TaskDoneCache.getPersonalInfo();
        if (personalInfo != null) {
            sum = personalInfo.getCreditSum();
        }
        this.creditBeansView.setNumber(sum);
    }

    /**
     * For example, "type" = "2" sets index 2. A "type" of "abc" is logged and an empty value is
     * ignored, and both leave the current index unchanged.
     */
    public final void parseCategoryIndex(SafeIntent intent) {
        if (intent == null) {
            Logger.warn(true, TAG, new Object[] {"intent is null"});
            return;
        }
        try {
            String exchangeType = intent.getStringExtra("type");
            if (TextUtils.isEmpty(exchangeType)) {
                Logger.warn(true, TAG, new Object[] {"exchangeType is null"});
                return;
            }
            this.categoryIndex = Integer.parseInt(exchangeType);
        } catch (NumberFormatException e) {
            Logger.error(true, TAG, new Object[] {"categoryIndex is error"});
        }
    }

    /**
     * 在兑换礼物中查找未领取的奖品
     *
     * @param myAward 我的奖品
     */
    public static void findUnexchangedAward(ScoreMainActivity scoreMainActivity,
                                            List<MyAwardEntity> myAward) {
        // Keeps the first match in list order. When nothing matches, or the list is null, any
        // earlier value is left as it was, not cleared.
        if (scoreMainActivity == null) {
            throw null;
        }
        if (myAward == null) {
            return;
        }
        for (MyAwardEntity entity : myAward) {
            if (entity == null) {
                continue;
            }
            if (TextUtils.equals(entity.getExchangeStatus(), "not_exchange")
                && TextUtils.equals(entity.getAwardType(), "1")) {
                scoreMainActivity.unexchangedAward = entity;
                return;
            }
        }
    }

    /**
     * 加载每日签到图片
     *
     * @param activity activity
     * @param picturePath picturePATH
     */
    public static void loadDailySignImage(ScoreMainActivity activity, String picturePath) {
        // Picasso's blocking get() must run off the main thread, which is why this is called from
        // a background runnable. The image URL is the cloud root plus the given path.
        if (activity == null) {
            throw null;
        }
        if (TextUtils.isEmpty(picturePath)) {
            return;
        }
        try {
            Bitmap bitmap = Picasso.get()
                .load(IotHostManager.getInstance().getCloudUrlRootPath() + picturePath)
                .get();
            Logger.info(true, TAG,
                new Object[] {"setDailySignImage: daily sign image =", bitmap});
            if (bitmap == null) {
                return;
            }
            // The cache key is "true" or "false" depending on whether the language is Chinese, so
            // each language keeps its own image.
            String locale = Boolean.toString(LanguageUtil.isChinese());
            ScoreExchangeUtil.bitmapCache.put(locale, bitmap);
            // The view update is posted to the main thread, because this method runs on a
            // background thread.
            ThreadHelper.executeInMainThread(new DailySignImageRunnable(activity));
        } catch (IllegalArgumentException e) {
            Logger.error(true, TAG,
                new Object[] {"setDailySignImage load fail"});
        } catch (IllegalStateException e) {
            Logger.error(true, TAG,
                new Object[] {"setDailySignImage get fail"});
        } catch (IOException e) {
            Logger.error(true, TAG,
                new Object[] {"setDailySignImage invalid image"});
        }
    }

    /**
     * Posts the refresh to the UI thread, so the fragment and pager updates run on the main thread
     * whichever thread reports the change.
     */
    @Override
    public void onShowUp() {
        Logger.info(true, TAG, new Object[] {"onShowUp"});
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreMainActivity.refreshExchangeOnUi(ScoreMainActivity.this);
            }
        });
    }

    /**
     * Hiding triggers the same fragment refresh as showing up.
     */
    @Override
    public void onHide() {
        Logger.info(true, TAG, new Object[] {"onHide"});
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScoreMainActivity.refreshExchangeOnUi(ScoreMainActivity.this);
            }
        });
    }
}
