/*
 * Shows a list of device messages, loads it from the server and switches between loading, list,
 * empty and network-error views. onCreate binds the views, registers mRefreshListener and starts
 * the first load. Each load ends in LoadMessagesCallback, which replaces mMessageList, sorts it
 * newest first and posts the view switch to the UI thread. A "refresh_message" event goes through
 * mHandler to loadMessages(false). The static show methods build the more-menu popup and the
 * clear-all and read-all dialogs, and keep the dialogs in fields so configuration changes and
 * onDestroy can reach them.
 */
package com.huawei.smarthome.message.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.ClearAllConfirmListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper;
import cafebabe.EventBus;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.MessageListAppBarListener;
import cafebabe.MessageParser;
import cafebabe.NetworkErrorClickListener;
import cafebabe.PopupFocusChangeListener;
import cafebabe.PopupMenuClickListener;
import cafebabe.ReadAllConfirmListener;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;

import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.message.adapter.MessageCenterListAdapter;
import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;
import com.huawei.smarthome.message.view.MessageCenterPopupWindow;
import com.huawei.smarthome.message.view.OperateSwipeRecyclerView;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 设备消息列表Activity
 */
public abstract class MessageCenterBaseListActivity extends BaseActivity {
    public static final String TAG = MessageCenterBaseListActivity.class.getSimpleName();
    /**
     * Created in onCreate before mRefreshListener is registered, because that listener sends to
     * it.
     */
    public MessageCenterBaseListActivity.ActivityHandler mHandler;

    /**
     * The only what-value ActivityHandler acts on; any other message is ignored.
     */
    protected static final int REFRESH_SINGLE_MESSAGE = 1001;

    // 删除消息对话框
    public HarmonyStyleDialog mClearAllDialog;
    // 消息已读对话框
    public HarmonyStyleDialog mReadAllDialog;
    /**
     * Read from the "type" intent extra; when it is empty, showReadAllDialog counts unread
     * messages of every type instead of one type.
     */
    public String mMessageType;
    // 消息列表
    public MessageCenterListAdapter mAdapter;
    // 标题根布局
    public RelativeLayout mRootLayout;
    // 标题栏
    public HwAppBar mAppBar;
    // 消息列表
    public List<MessageCenterListInfoBean> mMessageList = new ArrayList<>(10);
    /**
     * Assigned in onCreate; onConfigurationChanged checks for null because it may run before a
     * list exists.
     */
    public OperateSwipeRecyclerView mRecyclerView = null;
    // 设备集合
    public List<String> mDeviceIdlists;
    // 设备消息类型集合
    public List<String> mMessageTypes;
    // 加载页面
    public LinearLayout mLoadingLayout;

    // 无消息
    public RelativeLayout mNoMessageLayout;

    // 网络异常布局
    public RelativeLayout mNetworkErrorLayout;
    /**
     * Set by LoadMessagesCallback on each result and read later in the posted Runnable to choose
     * the error layout over the list and the empty layout.
     */
    public boolean mIsLoadFailed = false;

    /**
     * A null activity throws NullPointerException. Both popup items share one
     * PopupMenuClickListener. If the app bar has no right image view, the listeners are set but
     * the popup is never shown.
     */
    public static void showMoreMenu(MessageCenterBaseListActivity messageCenterListActivity) {
        if (messageCenterListActivity == null) {
            throw null;
        }
        MessageCenterPopupWindow popupWindow = new MessageCenterPopupWindow(messageCenterListActivity);
        popupWindow.setAnimationStyle(R.style.AddPopupAnimation);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        popupWindow.getContentView().setOnFocusChangeListener(
                new PopupFocusChangeListener(messageCenterListActivity, popupWindow));
        PopupMenuClickListener menuDevice = new PopupMenuClickListener(messageCenterListActivity, popupWindow);
        popupWindow.clearAllLayout.setOnClickListener(menuDevice);
        popupWindow.readAllLayout.setOnClickListener(menuDevice);
        if (messageCenterListActivity.mAppBar.getRightImageView() == null) {
            return;
        }
        // Shown as a drop-down from the right icon, moved 50dp left and 50dp up.
        popupWindow.showAsDropDown(messageCenterListActivity.mAppBar.getRightImageView(),
            -DeviceLayoutUtils.dpToPx(50.0F),
            -DeviceLayoutUtils.dpToPx(50.0F));
    }

    /**
     * With no loaded messages it only shows a toast. Otherwise the dialog is kept in
     * mClearAllDialog so configuration changes and onDestroy can reach it.
     */
    public static void showClearAllDialog(MessageCenterBaseListActivity messageCenterListActivity) {
        if (messageCenterListActivity == null) {
            throw null;
        }
        AppLogger.debug(true, TAG, new Object[] {"clearAll()"});
        if (messageCenterListActivity.mMessageList == null || messageCenterListActivity.mMessageList.isEmpty()) {
            ToastUtil.show(messageCenterListActivity.getString(R.string.message_center_list_no_message));
            return;
        }
        messageCenterListActivity.mClearAllDialog =
                DialogHelper.getInstance().showDeleteAllDialog(messageCenterListActivity,
                        new ClearAllConfirmListener(messageCenterListActivity));
    }

    /**
     * The count comes from the local message table, not from mMessageList. A count of zero or less
     * gives a toast instead of a dialog.
     */
    public static void showReadAllDialog(MessageCenterBaseListActivity messageCenterListActivity) {
        if (messageCenterListActivity == null) {
            throw null;
        }
        AppLogger.debug(true, TAG, new Object[] {"readAll()"});
        MessageCenterListInfoTableManager manager = new MessageCenterListInfoTableManager();
        int unReadSize = TextUtils.isEmpty(messageCenterListActivity.mMessageType) ? manager.getUnreadNum()
            : manager.getUnreadNumByType(messageCenterListActivity.mMessageType);
        if (unReadSize <= 0) {
            ToastUtil.show(messageCenterListActivity.getString(R.string.message_center_no_unread_message));
            return;
        }
        messageCenterListActivity.mReadAllDialog =
                DialogHelper.getInstance().showReadAllDialog(messageCenterListActivity,
                        new ReadAllConfirmListener(messageCenterListActivity));
    }

    /**
     * The loading view is shown through post, so it is set on the UI thread. The request result
     * always comes back through a new LoadMessagesCallback, which hides the loading view again.
     */
    public void loadMessages(boolean showProgress) {
        mLoadingLayout.post(new Runnable() {
            @Override
            public void run() {
                mLoadingLayout.setVisibility(View.VISIBLE);
            }
        });
        MessageParser.requestMessageList(mMessageType, "1", showProgress,
                new MessageCenterBaseListActivity.LoadMessagesCallback());
    }

    /**
     * Both dialog fields may be null here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialog(mClearAllDialog);
        updateDialog(mReadAllDialog);
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            // Setting the same adapter again makes the RecyclerView drop its current item views
            // and bind new ones, so the items are laid out again for the new configuration.
            mRecyclerView.setAdapter(mRecyclerView.getAdapter());
        }
    }

    /**
     * Views must be found before loadMessages is called, because it uses mLoadingLayout and the
     * callback uses the other layouts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(true, TAG, new Object[] {"onCreate enter"});
        // 初始化
        setContentView(R.layout.activity_message_list);
        Intent intent = getIntent();
        if (intent != null) {
            mMessageType = SharedHelpers.getSafeStringExtra(intent, "type");
        }
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        mRootLayout = findViewById(R.id.activity_message_list_root);
        // 标题栏
        mAppBar = findViewById(R.id.message_center_list_title);
        mAppBar.setRightIconImage(R.drawable.common_appbar_more);
        // 消息列表内容
        mRecyclerView = findViewById(R.id.message_list_content_rv);
        mRecyclerView.enableOverScroll(true);
        mRecyclerView.enablePhysicalFling(false);
        // 加载页面
        mLoadingLayout = findViewById(R.id.message_list_loading);
        // 无消息
        mNoMessageLayout = findViewById(R.id.no_message_record_rl);
        // 网络异常布局
        mNetworkErrorLayout = findViewById(R.id.network_error_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setContentAndSwipeTv(R.id.message_content_layout,
                R.id.message_delete_tv);
        mAppBar.setTitle(R.string.message_device_message);
        // 设置标题根布局margin
        updateRootViewMargin(mRootLayout, 0, 0);
        DeviceLayoutUtils.setWidthWithGap(mRecyclerView, this, 2, 0);
        mHandler = new MessageCenterBaseListActivity.ActivityHandler(this);
        // 标题栏相关事件
        mAppBar.setAppBarListener(new MessageListAppBarListener(this));
        // Tapping the error layout goes to NetworkErrorClickListener, which gets this activity.
        mNetworkErrorLayout.setOnClickListener(new NetworkErrorClickListener(this));
        // 注册服务端消息推送监听
        EventBus.register(mRefreshListener, 2, "refresh_message");
        // 加载设备消息列表
        loadMessages(true);
    }

    /**
     * Open dialogs are dismissed, and the listener is unregistered before super.onDestroy(), so no
     * refresh event reaches the handler after this point.
     */
    @Override
    public void onDestroy() {
        if (mReadAllDialog != null && mReadAllDialog.isShowing()) {
            mReadAllDialog.dismiss();
        }
        if (mClearAllDialog != null && mClearAllDialog.isShowing()) {
            mClearAllDialog.dismiss();
        }
        // 注销服务端消息推送监听
        EventBus.unregister(mRefreshListener);
        super.onDestroy();
    }

    /**
     * Gets the activity from WeakHandler as a plain Object and casts it. A null activity or
     * message is logged and dropped.
     */
    public static class ActivityHandler extends WeakHandler {
        public ActivityHandler(MessageCenterBaseListActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            MessageCenterBaseListActivity activity = (MessageCenterBaseListActivity) object;
            if (activity == null || msg == null) {
                AppLogger.warn(false, TAG, new Object[] {true, "object is null or msg is null, so return"});
                return;
            }
            if (msg.what == MessageCenterBaseListActivity.REFRESH_SINGLE_MESSAGE) {
                // 第一页，刷新
                activity.loadMessages(false);
            }
        }
    }

    /**
     * A result counts as a success only when errCode is 0 and the payload is a List. Any other
     * result sets mIsLoadFailed and leaves the earlier mMessageList in place.
     */
    public class LoadMessagesCallback implements BaseResultCallback {
        @Override
        public void onResult(int errCode, String errMsg, @Nullable Object reslut) {
            if (errCode == 0 && reslut instanceof List<?>) {
                mIsLoadFailed = false;
                List<?> resultList = (List<?>) reslut;
                mMessageList = JsonUtils.convertList(resultList, MessageCenterListInfoBean.class);
                // Removes every null that the conversion left, so the comparator and the adapter
                // get only real beans.
                mMessageList.removeAll(Collections.singleton(null));
                // Sorts by time stamp, newest first. For example, stamps 100 and 200 give compare
                // 1, so 200 comes first. Equal stamps give 0, and the sort keeps their order.
                Collections.sort(mMessageList, new Comparator<Object>() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        MessageCenterListInfoBean left = (MessageCenterListInfoBean) lhs;
                        MessageCenterListInfoBean right = (MessageCenterListInfoBean) rhs;
                        if (left == null || right == null) {
                            return -1;
                        }
                        if (left.getTimeStamp() < right.getTimeStamp()) {
                            return 1;
                        }
                        return left.getTimeStamp() == right.getTimeStamp() ? 0 : -1;
                    }
                });
            } else {
                mIsLoadFailed = true;
            }
            // The result may arrive off the UI thread, so the view changes are posted. Exactly one
            // of the list, empty and error layouts ends up visible.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadingLayout.setVisibility(View.GONE);
                    if (mIsLoadFailed) {
                        // 网络请求失败
                        mRecyclerView.setVisibility(View.GONE);
                        mNoMessageLayout.setVisibility(View.GONE);
                        mNetworkErrorLayout.setVisibility(View.VISIBLE);
                    } else if (mMessageList != null && mMessageList.size() > 0) {
                        // 当接口返回数据不为空时，显示消息
                        mAdapter = new MessageCenterListAdapter(mMessageList, MessageCenterBaseListActivity.this);
                        // A new adapter is built on every successful non-empty load, so it always
                        // holds the newly sorted list.
                        mRecyclerView.setAdapter(mAdapter);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mNoMessageLayout.setVisibility(View.GONE);
                        mNetworkErrorLayout.setVisibility(View.GONE);
                    } else {
                        // 当接口返回数据为空时，显示无消息布局
                        mRecyclerView.setVisibility(View.GONE);
                        mNoMessageLayout.setVisibility(View.VISIBLE);
                        mNetworkErrorLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Set up when the instance is built, so it already exists when onCreate registers it. Null
     * events and events with empty names are logged and dropped. "refresh_message" is not loaded
     * here; it is queued on mHandler as REFRESH_SINGLE_MESSAGE. Other names do nothing.
     */
    public EventBus.EventListener2 mRefreshListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                AppLogger.warn(true, TAG, new Object[] {"onEvent event is null"});
                return;
            }
            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                AppLogger.debug(true, TAG, new Object[] {"TextUtils.isEmpty(action)"});
                return;
            }
            switch (action) {
                case "refresh_message":
                    mHandler.sendEmptyMessage(REFRESH_SINGLE_MESSAGE);
                    break;
                default:
                    break;
            }
        }
    };
}
