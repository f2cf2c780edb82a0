/*
 * Shows the score task list. Cached tasks from internal storage fill the list at once; a network
 * load through ScoreDataLoader then replaces them and rewrites the cache. Loads, events and
 * subscribe-status changes end by posting a TaskRefreshRunnable to the main thread, with a flag
 * saying whether any tasks arrived. EventBus actions for sign-in results, task status and
 * subscription changes re-enter the load or the status check through the static handleEvent. The
 * static helpers handle the reply to a task's score exchange, which can show a floating credit
 * animation. They also route a task's jump URL to a deep-link route handler or to the general
 * action router.
 */
package com.huawei.smarthome.score.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActionRouter;
import cafebabe.AnalyticsReporter;
import cafebabe.AnimationHelper;
import cafebabe.CollectionUtils;
import cafebabe.DeepLinkParser;
import cafebabe.DuolaRouteHandler;
import cafebabe.EventBus;
import cafebabe.JsonUtils;
import cafebabe.JumpSourceManager;
import cafebabe.ListOps;
import cafebabe.Logger2;
import cafebabe.MessageConverter;
import cafebabe.AppContextHelper;
import cafebabe.RouteHandler;
import cafebabe.ScoreDataLoader;
import cafebabe.ScoreResponseParser;
import cafebabe.ScoreSignInHelper;
import cafebabe.ScoreTask;
import cafebabe.ServiceContainer;
import cafebabe.StringUtils2;
import cafebabe.SubscribeActionBean;
import cafebabe.TaskAnimationListener;
import cafebabe.TaskAppBarListener;
import cafebabe.TaskListAdapterListener;
import cafebabe.TaskRefreshRunnable;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.ThreadUtil;
import cafebabe.UpdateStatusLoader;
import cafebabe.WeChatAuthManager;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.lottery.entity.RandomTaskEntity;
import com.huawei.smarthome.common.entity.lottery.entity.TaskDoneEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.adapter.TaskListAdapter;
import com.huawei.smarthome.score.view.TaskItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import cafebabe.BaseResultCallback;

/**
 * 积分 - 我的任务页
 */
public class ScoreTasksActivity extends ScoreBaseActivity {

    public static final String TAG = ScoreTasksActivity.class.getSimpleName();
    public LinearLayout mEmptyTaskLayout;
    public LinearLayout mLoadingLayout;
    public RecyclerView mTaskList;
    public TaskListAdapter mTaskListAdapter;
    public ImageView mWifiIcon;
    /**
     * Set to this activity at the start of onCreate, before any other setup.
     */
    @NonNull
    public Context mHandlerHostContext;
    /**
     * The task list that the adapter receives in onCreate; loads clear and refill this same
     * instance instead of replacing it, and showLoadingView reads its size to decide whether the
     * spinner is needed.
     */
    public List<ScoreTask> mTaskItems = new ArrayList<>(10);

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy; null events are
     * logged and dropped before dispatch.
     */
    public final EventBus.EventListener mEventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                Logger2.logDebug(true, TAG, new Object[]{"event is null"});
                return;
            }
            handleEvent(ScoreTasksActivity.this, event);
        }
    };

    /**
     * 模块初始化
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 赋值Context给宿主类
        mHandlerHostContext = this;
        setContentView(R.layout.activity_my_tasks);
        final String taskChagned = "task_status_changed";
        // Subscribes to the three actions that handleEvent dispatches; credit_task_changed, which
        // loadTaskList posts, is not among them, so a reload never triggers another reload through
        // this listener.
        EventBus.register(mEventListener, 2, taskChagned, "task_subscribe_changed",
                "hms_get_sign_in_result_suc");
        // 更新app bar
        appBar = (HwAppBar) findViewById(R.id.appbar_task);
        View taskRoot = findViewById(R.id.task_root);
        mWifiIcon = findViewById(R.id.icon_wifi);
        // 第一层容器修改页面布局
        taskRoot.setBackgroundColor(ContextCompat.getColor(this,
                R.color.score_title_color));
        // 顶部条相关变更处理
        appBar.setAppBarListener(new TaskAppBarListener(this));
        ScoreResponseParser.setDailySignImageSize(mWifiIcon);
        // 空任务页面入口
        mEmptyTaskLayout = findViewById(R.id.empty_task_layout);
        // 加载图标
        mLoadingLayout = findViewById(R.id.score_task_loading);
        // 任务列表初始化
        mTaskList = findViewById(R.id.rv_tasks_list);
        // A non-empty cache fills the list before the network load, so stale tasks show right away
        // and showLoadingView then keeps the spinner hidden.
        List<ScoreTask> cachedTasks = CollectionUtils.parseTaskList(
                DataBaseApi.getInternalStorage("score_task_key"));
        if (!cachedTasks.isEmpty()) {
            mTaskItems.addAll(cachedTasks);
        }
        mTaskList.setLayoutManager(new LinearLayoutManager(this));
        // 禁用嵌套滚动
        mTaskList.setNestedScrollingEnabled(false);
        mTaskList.setHasFixedSize(true);
        mTaskList.setFocusable(false);
        // 适配器设定任务列表数据
        mTaskListAdapter = new TaskListAdapter(this);
        // The adapter gets the list, possibly already filled from the cache, before any network
        // result arrives.
        mTaskListAdapter.updateTaskList(mTaskItems);
        mTaskList.setAdapter(mTaskListAdapter);
        RecyclerView.ItemAnimator listAnimator = mTaskList.getItemAnimator();
        if (listAnimator != null) {
            int animDuration = 500;
            // Item change animations run for 500 ms instead of the animator's default.
            listAnimator.setChangeDuration(animDuration);
        }
        // 获取任务列表项
        loadTaskList(true);
        // 设置流式屏幕边距
        updateRootAppbarMargin(appBar, 0, 0);
        View scrollView = findViewById(R.id.slide_task);
        updateRootViewMargin(scrollView, 0, 0);
        // 填充屏幕
        WindowUtils.setAdaptivePadding(scrollView, 12, 2);
        // 绑定空任务点击事件
        mEmptyTaskLayout.setOnClickListener(this);
        // 设置任务项适配器监听器
        mTaskListAdapter.listener = new TaskListAdapterListener(this);
        // 签到
        BackgroundTaskExecutor.execute(new ScoreSignInHelper(this));
        // 检查任务订阅状态
        observeSubscribeStatus();
        AnalyticsReporter.reportGoTaskScores();
    }

    /**
     * 事件销毁
     */
    @Override
    public void onDestroy() {
        // Unregistering before super keeps later events from reloading tasks into a destroyed
        // activity.
        EventBus.unregister(mEventListener);
        super.onDestroy();
    }

    public final void observeSubscribeStatus() {
        // When subscription is disabled no loader is created, so task_subscribe_changed events end
        // here with no effect.
        if (!CollectionUtils.isSubscribeEnabled()) {
            return;
        }
        UpdateStatusLoader subscribeLoader = new UpdateStatusLoader();
        // Observing with this activity as lifecycle owner ties delivery to the page's lifecycle;
        // each posted bean goes through handleSubscribeAction.
        subscribeLoader.updateLiveData.observe(this, bean -> handleSubscribeAction(bean));
        subscribeLoader.startUpdate();
    }

    /**
     * Acts only on type 1 beans with code E000, and only when the status differs from the one
     * cached in CollectionUtils; the list is then re-read from the local cache, not from the
     * network. Example: with cached status 0, a bean giving 1 stores 1 and refreshes; a second
     * bean giving 1 changes nothing.
     */
    public final void handleSubscribeAction(SubscribeActionBean<Integer, String> actionBean) {
        if (actionBean == null) {
            return;
        }
        // 只处理类型为1的订阅状态更新
        if (actionBean.type != 1) {
            return;
        }
        Logger2.logInfo(true, TAG, new Object[]{"handleSubscribeActionBean  ", actionBean.code});
        if (TextUtils.equals(actionBean.code, "E000")) {
            // Reads the status as an int, with 0 passed as the default.
            int currentStatus = ListOps.of(actionBean.data).getIntOrDefault(0);
            int savedStatus = CollectionUtils.cachedStatus;
            Logger2.logInfo(true, TAG, new Object[]{"handleSubscribeActionBean status ",
                    currentStatus});
            if (currentStatus != savedStatus) {
                CollectionUtils.cachedStatus = currentStatus;
                List<ScoreTask> readTasks = CollectionUtils.parseTaskList(
                        DataBaseApi.getInternalStorage("score_task_key"));
                // Stays true when the cache is empty, which leaves the old items in place while
                // the refresh runnable is told there are no tasks.
                boolean isTaskEmpty = true;
                if (!readTasks.isEmpty()) {
                    mTaskItems.clear();
                    mTaskItems.addAll(readTasks);
                    isTaskEmpty = false;
                }
                ThreadUtil.executeInMainThread(new TaskRefreshRunnable(this, isTaskEmpty));
            }
        }
    }

    /**
     * 获取任务列表
     *
     * @param isLocal 加载成功后是否发送任务变更事件
     */
    public final void loadTaskList(boolean isLocal) {
        // 加载页面时显示loading加载图标
        showLoadingView();
        // The callback changes mTaskItems but leaves all view work to TaskRefreshRunnable on the
        // main thread, which is posted on success and failure alike. Example: errorCode 0 with
        // parsed tasks posts false; an error, null data or an empty parse posts true and keeps the
        // previous items.
        ScoreDataLoader.getInstance().load(MessageConverter.getDefaultParams(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, @Nullable Object data) {
                Logger2.logInfo(true, TAG, new Object[]{"loadTaskList: errorCode=", errorCode});
                boolean isTaskEmpty = true;
                if (errorCode == 0 && data != null) {
                    String tasksData = data.toString();
                    List<ScoreTask> tasks = CollectionUtils.parseTaskList(tasksData);
                    if (!tasks.isEmpty()) {
                        mTaskItems.clear();
                        mTaskItems.addAll(tasks);
                        // 写缓存
                        DataBaseApi.setInternalStorage("score_task_key", tasksData);
                        // Loads with isLocal true post credit_task_changed; sign-in results load
                        // with false, so they refresh without posting it.
                        if (isLocal) {
                            StringUtils2.postNewEvent("credit_task_changed");
                        }
                        isTaskEmpty = false;
                    }
                }
                ThreadUtil.executeInMainThread(new TaskRefreshRunnable(ScoreTasksActivity.this, isTaskEmpty));
            }
        });
    }

    /**
     * 按键点击
     *
     * @param view 当前点击事件的View
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.empty_task_layout) {
            // Offline taps only show a toast and leave the empty view showing.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showShortToast(R.string.update_network_error);
                return;
            }
            // With network, a tap on the empty view shows the loading state and reloads the task
            // list.
            showLoadingView();
            loadTaskList(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 屏幕转向调整大小
        View scrollView = findViewById(R.id.slide_task);
        // Re-applies the same adaptive padding as onCreate, because the window size changes on
        // rotation or resize.
        WindowUtils.setAdaptivePadding(scrollView, 12, 2);
    }

    /**
     * Intercepts the back key to set a result and finish the activity.
     *
     * @param keyCode the key code
     * @param event   the key event
     * @return the result of the super implementation
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下物理返回键时关闭页面并设置结果码
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 1 is set before finish so the launching page receives it; the key event
            // still reaches super afterwards.
            setResult(1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes the list visible and hides the empty view. The spinner shows only when no items are
     * held, so a reload with cached tasks keeps the old list on screen without it.
     */
    public final void showLoadingView() {
        if (mTaskList != null) {
            mTaskList.setVisibility(View.VISIBLE);
        }
        if (mLoadingLayout != null && mTaskItems.isEmpty()) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyTaskLayout != null) {
            mEmptyTaskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * resume时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after resuming, so the pending authorization resumes only on the
        // first resume after it was set.
        if (WeChatAuthManager.getInstance().pending) {
            WeChatAuthManager.getInstance().resumePendingAuth();
            WeChatAuthManager.getInstance().pending = false;
        }
    }

    /**
     * Maps an event action to a reload or a status check; empty and unknown actions are ignored.
     * Task status changes reload with isLocal true and so post credit_task_changed, while sign-in
     * success reloads with false.
     */
    public static void handleEvent(ScoreTasksActivity activity, EventBus.Event event) {
        String action = event.action;
        Logger2.logWarn(true, TAG, new Object[]{" onEvent action = ", action});
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "hms_get_sign_in_result_suc":
                activity.loadTaskList(false);
                break;
            case "task_status_changed":
                activity.loadTaskList(true);
                break;
            case "task_subscribe_changed":
                activity.observeSubscribeStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the reply to a task's score exchange. The button is re-enabled first, so each
     * outcome leaves it clickable. Success with a TaskDoneEntity copies its status into the task.
     * Code 910010508 counts as already exchanged: the list reloads and the max-number toast shows.
     * Any other reply toasts errorMessage.
     */
    public static void handleExchangeTaskScore(ScoreTasksActivity activity, TaskItemViewHolder holder,
            ScoreTask task, int errorCode, String errorMessage, Object data) {
        Logger2.logInfo(true, TAG, new Object[]{"handlerExchangeTaskScore: errorCode=", errorCode});
        holder.setButtonClickable(true);
        if (errorCode == 0 && data instanceof TaskDoneEntity) {
            TaskDoneEntity entity = (TaskDoneEntity) data;
            int credit = entity.getCredit();
            task.taskStatus = entity.getStatus();
            Logger2.logInfo(true, TAG, new Object[]{"handlerExchangeTaskScore: credit=", credit,
                    " creditSum=", entity.getCreditSum(), "status:", entity.getStatus()});
            // Zero or negative credit updates only the status, with no floating text or animation.
            // Example: a credit of 5 shows "+5" above the item.
            if (credit > 0) {
                String creditText = Integer.toString(credit);
                TaskAnimationListener animationListener = new TaskAnimationListener(activity, holder, task);
                if (holder.animView != null && holder.creditView != null
                        && !TextUtils.isEmpty(creditText)) {
                    holder.creditView.setText("+" + creditText);
                    holder.animView.setVisibility(View.VISIBLE);
                    AnimationHelper animationHelper = AnimationHelper.getInstance();
                    View creditLayout = holder.animView;
                    // The animation is built only when neither the layout nor the listener is
                    // null; the credit text is already set and visible either way.
                    if (!animationHelper.isParamsContainsNull(new Object[]{creditLayout, animationListener})) {
                        // 积分增加的飘字动画
                        AnimatorSet animatorSet = new AnimatorSet();
                        // The four animators play together for 1000 ms: the text rises 160 px
                        // while scaling from 0 to 1.2 and fading out to alpha 0, with
                        // TaskAnimationListener attached to the set.
                        ObjectAnimator translationAnimator =
                                ObjectAnimator.ofFloat(creditLayout, "translationY", 0.0F, -160.0F);
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(creditLayout, "scaleX", 0.0F, 1.2F);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(creditLayout, "scaleY", 0.0F, 1.2F);
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(creditLayout, "alpha", 3.0F, 0.0F);
                        animatorSet.play(translationAnimator).with(scaleXAnimator).with(scaleYAnimator)
                                .with(alphaAnimator);
                        animatorSet.setDuration(1000L);
                        animatorSet.addListener(animationListener);
                        animatorSet.start();
                    }
                }
            }
        } else if (errorCode == 910010508) {
            Logger2.logInfo(true, TAG, new Object[]{"already exchanged"});
            activity.loadTaskList(true);
            ToastUtil.showToast(AppContextHelper.getStringById(R.string.score_task_max_number));
        } else {
            ToastUtil.showToast(errorMessage);
        }
    }

    /**
     * Redirects the exchange-page intent URL to the main score page before routing. Device tasks
     * (type 3) get a URL built from the device id stored under RANDOM_DEVICE_KEY, pointing at that
     * device's detail page. For them the jump source is also flagged as a score task before
     * ActionRouter jumps.
     */
    public static void jumpToOtherPage(ScoreTasksActivity activity, ScoreTask task, String url) {
        Logger2.logInfo(true, TAG, new Object[]{"uninvolved, jumping to other page, taskName =", null});
        if (TextUtils.equals(url, "Intent://com.huawei.smarthome.score.activity.ScoreExchangeActivity,Intent,end")) {
            url = "Intent://com.huawei.smarthome.score.activity.ScoreMainActivity,Intent,end";
        }
        // URLs containing duola_jump go through the scenario service's route handler; before that
        // service is registered the jump is silently dropped.
        if (!TextUtils.isEmpty(url) && url.contains("duola_jump")) {
            RouteHandler routeHandler = ServiceContainer.InstanceHolder.INSTANCE.manager;
            if (routeHandler != null) {
                // The URL's query parameters become the bundle handed to the route handler.
                Bundle bundle = DeepLinkParser.parseQueryBundle(url);
                ((DuolaRouteHandler) routeHandler).route(activity, bundle);
            }
        } else {
            // 设备类任务跳转到随机设备的详情页
            if (task.taskType == 3) {
                url = StringUtils2.concat("Intent://device?param=deviceId&deviceId=",
                        JsonUtils.parseObject(DataBaseApi.getInternalStorage(DataBaseApi.RANDOM_DEVICE_KEY),
                                RandomTaskEntity.class).getDeviceId(),
                        "&param=extendData&extendData=pushToDeviceDetail,Intent,end");
                JumpSourceManager.getInstance().isFromScoreTask = true;
            }
            // URLs without duola_jump, including empty ones, go to ActionRouter with an empty
            // string as the third argument.
            ActionRouter.getInstance().jump(activity, url, "");
        }
    }
}
