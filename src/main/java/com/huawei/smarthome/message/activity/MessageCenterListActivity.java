/*
 * Shows the message center list and keeps it in step with the locally stored message table.
 * onCreate wires the views, empties the table and requests the first page through MessageParser
 * with a MessageListCallback. The callback reads the table back, converts it to beans and moves
 * every entry whose type is not "4" to the front. It then posts updateListView, which shows the
 * error, list or empty view. EventBus refresh events and other triggers reach loadMessages through
 * MessageHandler code 1001, and the same handler also handles delete results and the refresh
 * animation. The app bar "more" icon opens a popup whose clear-all and read-all actions open
 * confirmation dialogs; these dialogs are refreshed on configuration changes and dismissed on
 * destroy.
 */
package com.huawei.smarthome.message.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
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

import cafebabe.MessageCenterListAppBarListener;
import cafebabe.AnalyticsReporter;
import cafebabe.AppContext2;
import cafebabe.ClearConfirmListener;
import cafebabe.DialogHelper;
import cafebabe.EventBus;
import cafebabe.FocusChangeListener;
import cafebabe.ItemListener;
import cafebabe.ListUtils;
import cafebabe.Logger2;
import cafebabe.MessageConverter;
import cafebabe.MessageParser;
import cafebabe.NetworkRetryListener;
import cafebabe.ObjectHandler;
import cafebabe.PopupClickListener;
import cafebabe.ReadConfirmListener;
import cafebabe.RefreshListener;
import cafebabe.BaseResultCallback;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.common.db.table.MessageCenterListInfoTable;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.message.adapter.MessageCenterListAdapter;
import com.huawei.smarthome.message.bean.MessageCenterDetailInfoBiEntity;
import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;
import com.huawei.smarthome.message.view.MessageCenterPopupWindow;
import com.huawei.smarthome.message.view.OperateSwipeRecyclerView;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 维护消息中心内容页面UI
 *
 */
public class MessageCenterListActivity extends BaseActivity {
    public static final String TAG = MessageCenterListActivity.class.getSimpleName();

    public HwSwipeRefreshLayout refreshLayout;
    public LinearLayout loadingLayout;
    public RelativeLayout listRootLayout;
    public RelativeLayout networkErrorLayout;
    public RelativeLayout noMessageLayout;
    public OperateSwipeRecyclerView recyclerView = null;
    public MessageCenterListAdapter adapter;
    /**
     * Rebuilt from the message table on every successful load, and read by updateListView,
     * clearAll2 and the delete branch of MessageHandler.
     */
    public List<MessageCenterListInfoBean> messageList = new ArrayList<>(10);
    /**
     * Created in onCreate; every refresh request, delete result and refresh-animation request is
     * funnelled through it as a message code.
     */
    public MessageHandler handler;

    public HwAppBar appBar;
    public Activity activity;
    /**
     * Passed to scrollToPosition each time updateListView runs, so the list returns to this row
     * after a reload.
     */
    public int scrollPosition;
    /**
     * Chooses the network error view in updateListView; it holds the outcome of the most recent
     * request only.
     */
    public boolean loadFailed = false;
    /**
     * Kept so that onConfigurationChanged can update the dialog and onDestroy can dismiss it; it
     * stays null until clearAll2 shows a dialog.
     */
    public HarmonyStyleDialog clearDialog;
    public HarmonyStyleDialog readDialog;
    public List<String> keys;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateDialog(clearDialog);
        updateDialog(readDialog);

        // 更新整个界面
        WindowUtils.updateLayout(listRootLayout);
        updateRootViewMargin(listRootLayout, 0, 0);
        WindowUtils.updateColumnLayout(recyclerView, 12, 2); // 修改recyclerView布局
        if (adapter != null && recyclerView != null) {
            // Setting the current adapter again makes the RecyclerView drop and rebind its item
            // views, so rows pick up the new column layout.
            recyclerView.setAdapter(recyclerView.getAdapter());
        }
    }

    /**
     * Drops null events and events with an empty name after logging them; everything else is
     * passed to handleEvent on this activity.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                Logger2.error(true, TAG, new Object[] {"onEvent: event is null"});
                return;
            }
            String action = event.name;
            if (TextUtils.isEmpty(action)) {
                Logger2.warn(true, TAG, new Object[] {"onEvent: action is empty"});
                return;
            }
            handleEvent(MessageCenterListActivity.this, event, action);
        }
    };

    /**
     * Only "refresh_message" has an effect. It posts code 1001 unless the event data is the String
     * "4"; any other data, including null or a non-String value, triggers a reload.
     */
    public static void handleEvent(MessageCenterListActivity activity, EventBus.Event2 event, String action) {
        switch (action) { // 接收消息
            case "refresh_message": // 接收消息后，刷新消息列表
                if (event.data instanceof String) { // 类型为"4"的刷新event不处理
                    String type = (String)event.data;
                    if (!TextUtils.equals(type, "4")) {
                        activity.handler.sendEmptyMessage(1001); // 刷新消息列表
                    }
                } else {
                    activity.handler.sendEmptyMessage(1001); // 刷新消息列表
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(true, TAG, new Object[] {"onCreate enter"});
        setContentView(R.layout.activity_message_list_operate);
        activity = this;
        // Gives the status bar the sub-background color so that it matches the app bar.
        changeAbStatusBar(ContextCompat.getColor(activity, R.color.emui_color_subbg));
        appBar = findViewById(R.id.message_center_list_title);
        appBar.setRightIconImage(R.drawable.common_appbar_more);

        networkErrorLayout = findViewById(R.id.network_error_layout); // 网络错误界面
        refreshLayout = findViewById(R.id.message_srl_refresh);
        recyclerView = findViewById(R.id.message_list_content_rv);
        // Lets the pull-to-refresh layout track the list as its scrolling content.
        refreshLayout.setContentView(recyclerView);
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        listRootLayout = findViewById(R.id.message_list_view); // 读取整个界面的ID
        noMessageLayout = findViewById(R.id.no_message_record_rl); // 无消息提示界面
        recyclerView = findViewById(R.id.message_list_content_rv); // 消息显示recycleView页面
        loadingLayout = findViewById(R.id.message_list_loading); // 正在加载的界面

        appBar = findViewById(R.id.message_center_list_title); // AppBar初始化
        appBar.setRightIconImage(R.drawable.common_appbar_more);
        appBar.getRightImageView().setContentDescription(getResources().getString(R.string.IDS_common_more));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this); // recycleView属性初始化
        recyclerView.enableOverScroll(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the swipe list which child view is the row content and which one is the delete
        // action that a swipe reveals.
        recyclerView.setContentAndSwipeTv(R.id.message_content_layout, R.id.message_delete_tv);
        appBar.setTitle(R.string.settings_my_message);

        // 消息处理Handler初始化
        handler = new MessageCenterListActivity.MessageHandler(this);
        // Start padding is 8 dp plus the shared margin and end padding is the shared margin alone;
        // for example, with a margin of 24 px and 8 dp equal to 16 px, the padding is 40 px on the
        // start side and 24 px on the end side.
        int padStart = WindowUtils.dpToPx(8.0f) + AppContext2.Holder.INSTANCE.margin;
        int padEnd = AppContext2.Holder.INSTANCE.margin;
        appBar.setPadding(padStart, 0, padEnd, 0);
        refreshLayout.setCallback(new RefreshListener(this));

        updateRootViewMargin(listRootLayout, 0, 0);
        WindowUtils.updateColumnLayout(recyclerView, 12, 2); // 修改recyclerView布局
        networkErrorLayout.setOnClickListener(new NetworkRetryListener(this));
        appBar.setAppBarListener(new MessageCenterListAppBarListener(this));
        // Subscribes only to "refresh_message"; onDestroy removes this listener again.
        EventBus.register(eventListener, 2, "refresh_message");

        MessageCenterListInfoTableManager messageCenterListInfoTableManager = new MessageCenterListInfoTableManager();
        // Empties the stored message rows before the first request, because the callback builds
        // the list only from what this table holds afterwards.
        messageCenterListInfoTableManager.delete();
        loadMessages(true, "firstPage");
    }

    /**
     * 请求msg中心的message，并显示到recyclerView里面
     *
     * @param needLoading 是否需要loading
     * @param messageName 请求页标识，"firstPage"表示首页
     */
    public void loadMessages(boolean needLoading, String messageName) {
        // Only a request named "firstPage" resets the stored "msg_list_index" value and shows the
        // loading view; refreshes pass another name and keep the current screen visible.
        if (TextUtils.equals("firstPage", messageName)) {
            DataBaseApi.setInternalStorage("msg_list_index", "");
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so that the visibility change runs on the view's message queue.
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        MessageParser.getMessageList(null, "1", needLoading, new MessageListCallback());
    }

    @Override
    public void onDestroy() {
        dismissDialog(clearDialog);
        dismissDialog(readDialog);
        EventBus.unregister(eventListener);
        super.onDestroy();
    }

    public class MessageListCallback implements BaseResultCallback {

        /**
         * 获取到数据后更新界面
         * 网络请求消息列表的回调
         *
         * @param errorCode 网络错误码
         * @param responseData 网络错误码对应的网络数据
         */
        @Override
        public void onResult(int errorCode, String responseData, @Nullable Object exInfo) {
            // A non-zero code counts as a failure; in that case messageList keeps its previous
            // contents, but loadFailed makes the error view win.
            if (errorCode != 0) {
                // loadFailed is set on failure and cleared on success, so the network error view
                // reflects the latest request.
                loadFailed = true;
                Logger2.info(true, TAG, new Object[] {"Failed to get message"});
            } else {
                loadFailed = false;
                Logger2.info(true, TAG, new Object[] {"Get the message successfully"});
                List<MessageCenterListInfoTable> messageCenterListInfoTables =
                    new MessageCenterListInfoTableManager().get(null);
                messageList = MessageConverter.toBeanList(messageCenterListInfoTables);
                // A null result returns before the UI update is posted, so the views stay as they
                // were.
                if (messageList == null) {
                    return;
                }
                // Removes every null element, not only the first one.
                messageList.removeAll(Collections.singleton(null)); // 移除messageList中的空元素
                // 删除表后，消息显示置顶逻辑
                if (messageList != null && messageList.size() > 0) {
                    // Moves every item whose type is not "4" to the slot at index and keeps each
                    // group in its original order. For example, types [4,1,4,2] become [1,4,4,2]
                    // at i=1, then [1,2,4,4] at i=3. Removing at i and inserting at index, which
                    // is never greater than i, leaves later items where they were, so the scan
                    // still visits each item exactly once.
                    int index = 0;
                    for (int i = 0; i < messageList.size(); i++) {
                        MessageCenterListInfoBean item = ListUtils.getItem(messageList, i);
                        if (item != null && !TextUtils.equals("4", item.getType())) {
                            messageList.remove(i);
                            messageList.add(index, item);
                            index++;
                        }
                    }
                }
            }
            // Runs on both the success and failure paths and is posted to the list view's queue so
            // the views are changed there.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    updateListView(MessageCenterListActivity.this);
                }
            });
        }
    }

    /**
     * Hides the loading view and then shows exactly one of three views: the error view when the
     * last request failed, the list when messages exist, or the empty view otherwise. Each
     * non-empty update builds a fresh adapter over the current messageList and attaches a new
     * ItemListener.
     */
    public static void updateListView(MessageCenterListActivity activity) {
        activity.recyclerView.scrollToPosition(activity.scrollPosition);
        activity.loadingLayout.setVisibility(View.GONE);
        if (activity.loadFailed) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.noMessageLayout.setVisibility(View.GONE);
            activity.networkErrorLayout.setVisibility(View.VISIBLE);
        } else {
            if (activity.messageList != null && activity.messageList.size() > 0) {
                activity.adapter = new MessageCenterListAdapter(activity.messageList, activity);
                activity.adapter.onItemListener = new ItemListener(activity);
                activity.recyclerView.setCustomerAdapter(activity.adapter);
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.noMessageLayout.setVisibility(View.GONE);
                activity.networkErrorLayout.setVisibility(View.GONE);
            } else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.noMessageLayout.setVisibility(View.VISIBLE);
                activity.networkErrorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理消息的Handler
     *
     */
    public static class MessageHandler extends ObjectHandler {
        public MessageHandler(MessageCenterListActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            MessageCenterListActivity activity = (MessageCenterListActivity)object;
            if (object == null || msg == null) {
                Logger2.error(false, TAG, new Object[]{true, "object is null or msg is null, so return"});
                return;
            }
            switch (msg.what) {
                case 1001: // 刷新消息
                    // The empty name skips the first-page reset and the loading view, so the
                    // refresh happens behind the list that is already shown.
                    activity.loadMessages(false, "");
                    break;
                case 5006: // 删除成功后
                    // 删除消息列表中的消息
                    MessageCenterListAdapter adapter = activity.adapter;
                    // arg1 carries the adapter position of the deleted row; if the position is
                    // outside the adapter's list, nothing is removed, but the adapter is still
                    // notified.
                    int position = msg.arg1;
                    List<MessageCenterListInfoBean> dataList = adapter.dataList;
                    if (dataList != null && !dataList.isEmpty() && position >= 0
                        && position < adapter.dataList.size()) {
                        adapter.dataList.remove(position);
                    }
                    activity.adapter.notifyDataSetChanged();
                    // The analytics report is only sent when the message carries the deleted bean;
                    // its timestamp is sent as a string together with the body, title and type.
                    if (msg.obj instanceof MessageCenterListInfoBean) {
                        MessageCenterListInfoBean messageCenterListInfoBean =
                            (MessageCenterListInfoBean)msg.obj;
                        if (messageCenterListInfoBean != null) {
                            MessageCenterDetailInfoBiEntity messageCenterDetailInfoBiEntity =
                                new MessageCenterDetailInfoBiEntity();
                            messageCenterDetailInfoBiEntity.setCreateTime(String.valueOf(messageCenterListInfoBean.getTimeStamp()));
                            messageCenterDetailInfoBiEntity.setDescription(messageCenterListInfoBean.getBody());
                            messageCenterDetailInfoBiEntity.setTitle(messageCenterListInfoBean.getTitle());
                            messageCenterDetailInfoBiEntity.setType(messageCenterListInfoBean.getType());
                            AnalyticsReporter.reportMsgDelete(true, JSON.toJSONString(messageCenterDetailInfoBiEntity),
                                "", "");
                        }
                    }
                    // 消息删除完后刷新列表
                    if (activity.messageList != null && activity.messageList.isEmpty()) {
                        updateListView(activity);
                    }
                    break;
                // The delete failure only shows a toast and leaves the list unchanged.
                case 5007: // 删除失败后
                    ToastUtil.showToastRes(R.string.message_center_list_delete_fail);
                    break;
                case 2: // 更新刷新动画
                    // Ends the pull-to-refresh animation, if the layout exists.
                    if (activity.refreshLayout != null) {
                        activity.refreshLayout.startFinishRefreshingAnim();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 清空所有消息前弹出确认框，无消息时提示
     *
     */
    public static void clearAll2(MessageCenterListActivity activity) {
        // When there are no messages, shows a toast and returns; otherwise it opens the delete-all
        // dialog, whose confirmation is handled by ClearConfirmListener.
        Logger2.warn(true, TAG, new Object[] {"clearAll()"});
        // 当前无消息需要删除
        if (activity.messageList == null || activity.messageList.isEmpty()) {
            ToastUtil.showToast(activity.getString(R.string.message_center_list_no_message));
            return;
        }

        activity.clearDialog = DialogHelper.getInstance().showDeleteAllDialog(activity, new ClearConfirmListener(activity));
    }

    /**
     * 一键已读，有未读消息时弹出确认框
     *
     */
    public static void readAll2(MessageCenterListActivity activity) {
        Logger2.warn(true, TAG, new Object[] {"readAll()"});
        // The unread count comes from the stored table rather than from messageList; a count of
        // zero or less shows a toast instead of the dialog.
        int unReadNum = new MessageCenterListInfoTableManager().getUnreadNum();
        if (unReadNum <= 0) {
            ToastUtil.showToast(activity.getString(R.string.message_center_no_unread_message));
        } else {
            activity.readDialog = DialogHelper.getInstance().showReadAllDialog(activity, new ReadConfirmListener(activity));
        }
    }

    /**
     * 点击my_message旁边“...”时，弹出popupWindow界面
     * 布局为： 清空消息,一键已读
     *
     */
    public static void showPopWindow(MessageCenterListActivity activity) {
        // Builds the popup menu and shows it under the app bar's right icon. Both rows share one
        // PopupClickListener, and the focus listener on the content view receives the popup
        // itself.
        MessageCenterPopupWindow popupWindow = new MessageCenterPopupWindow(activity);
        // Focusable, so the popup takes input focus while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AddPopupAnimation);
        popupWindow.getContentView().setOnFocusChangeListener(new FocusChangeListener(activity, popupWindow));
        // A background drawable, here a transparent one, gives the popup a visible background
        // without drawing anything.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        PopupClickListener popupClickListener = new PopupClickListener(activity, popupWindow);
        popupWindow.clearAllLayout.setOnClickListener(popupClickListener);
        popupWindow.readAllLayout.setOnClickListener(popupClickListener);
        // Without the right icon there is no anchor, so the popup is created but never shown.
        if (activity.appBar.getRightImageView() == null) {
            Logger2.warn(true, TAG, new Object[] {"showPopWindow: right image null"});
        } else {
            // Offsets the popup 50 dp to the left and 50 dp up from the icon's lower-left corner;
            // for example, at a density of 3 the offset is -150 px on both axes.
            popupWindow.showAsDropDown(activity.appBar.getRightImageView(), -WindowUtils.dpToPx(50.0f),
                    -WindowUtils.dpToPx(50.0f));
        }
    }
}
