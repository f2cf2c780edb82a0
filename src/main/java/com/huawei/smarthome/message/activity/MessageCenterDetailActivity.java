/*
 * Shows a paged list of message-center detail entries for one message type and supports selecting
 * entries for deletion. onCreate reads the type and subId extras, builds the views and requests
 * the first page with an empty page index through the MessageCenterManager handler. Each result
 * goes to dealWithRequestMsgDetailListResult, which appends the new beans to mMsgDetailDataList
 * and posts codes to MessageHandler; the handler then makes the view changes: list refresh, footer
 * state, empty tip, network error and toasts. The flags mFirstFlag, mRefreshFlag, mHasMore and
 * mLoading are shared by these paths. Selection state is kept on the adapter, and the static
 * helpers act on an activity passed in as a parameter.
 */
package com.huawei.smarthome.message.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.StringUtils2;
import cafebabe.AppContext2;
import cafebabe.DeleteAllCancelListener;
import cafebabe.DeleteAllConfirmListener;
import cafebabe.DeleteAllRequestListener;
import cafebabe.DialogHelper;
import cafebabe.Logger2;
import cafebabe.MessageCenterManager;
import cafebabe.MessageDetailBackListener;
import cafebabe.MessageDetailFooterListener;
import cafebabe.MessageDetailLoadingListener;
import cafebabe.MessageDetailTouchListener;
import cafebabe.MessageEditListener;
import cafebabe.MessageSelectionListener;
import cafebabe.NetworkCheckClickListener;
import cafebabe.ObjectHandler;
import cafebabe.JsonUtils;
import cafebabe.BaseResultCallback;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.view.LoadMoreFooterView;
import com.huawei.smarthome.common.view.LoadMoreRecyclerView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.message.adapter.MessageCenterDetailAdapter;
import com.huawei.smarthome.message.bean.MessageCenterDetailInfoBean;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = MessageCenterDetailActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this activity; updateDataAndRefreshView holds
     * it while it swaps the list and notifies the adapter.
     */
    public static final Object LOCK = new Object();
    public HwAppBar mHwAppBar;
    public LoadMoreRecyclerView mRecyclerView;
    public MessageCenterDetailAdapter mAdapter;
    public RelativeLayout mDeleteMulityLayout;
    public RelativeLayout mClearMessageLayout;
    public RelativeLayout mNetworkErrorLayout;
    public LinearLayout mMessageDetailLoadingLayout;
    public TextView mNoMessageTip;
    public MessageHandler mMessageHandler;
    /**
     * Holds "1", "2" or "3", which updateTitle maps to a title; initData uses "1" when the extra
     * is missing or empty.
     */
    public String mType;
    public String mSubId;
    /**
     * Pixel size of R.dimen.activity_pading; handleListTouch uses it as the drag distance that
     * triggers loading the next page.
     */
    public int mScreenSpacing8Dp;
    /**
     * Set on ACTION_UP in handleListTouch; later ACTION_MOVE events measure their distance from
     * this point.
     */
    public float mTouchDownX;
    public float mTouchDownY;
    /**
     * The adapter gets this same list object at creation, so pages appended here reach it; the
     * refresh paths replace it with a new list.
     */
    public List<MessageCenterDetailInfoBean> mMsgDetailDataList = new ArrayList<>(16);
    public RelativeLayout marginView;
    public HarmonyStyleDialog mSelectDeleteMsgDialog;
    /**
     * While false, MessageHandler drops SHOW_ERROR_CODE_TOAST. It is cleared when a first load
     * starts and set again by showToast, by a failed later page, or by a response that arrives
     * within 1000 ms.
     */
    public boolean mRefreshFlag = true;
    public boolean mHasMore = true;
    /**
     * Stops one drag from calling getMoreDataByPullUp more than once; handleListTouch clears it on
     * ACTION_UP.
     */
    public boolean mLoading = true;
    /**
     * True while the first page is pending; it turns on the loading layout, the empty tip and the
     * full-screen network error instead of footer states.
     */
    public boolean mFirstFlag;

    /**
     * Does all view updates for request results. handleMessage casts the object it receives to the
     * activity and returns if that object or the message is null, then acts on msg.what.
     */
    public static class MessageHandler extends ObjectHandler {
        /**
         * The what codes posted by this activity; the result and toast paths use removeMessages on
         * code 3 so that only the latest one is pending.
         */
        private static final int LIST_DATA_UPDATE_VAL = 0;
        private static final int CANCEL_LOADING = 1;
        private static final int NO_MORE_MESSAGE_TOAST = 2;
        private static final int SHOW_ERROR_CODE_TOAST = 3;
        private static final int NO_MESSAGE_TIP = 4;
        private static final int LOAD_FAIL = 5;
        private static final int NETWORK_ERROR = 6;

        MessageHandler(MessageCenterDetailActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            MessageCenterDetailActivity activity = (MessageCenterDetailActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case LIST_DATA_UPDATE_VAL:
                    activity.updateDataAndRefreshView(msg);
                    break;
                // Ends the footer's loading state by clearing isLoading and setting footer state
                // 1.
                case CANCEL_LOADING: {
                    LoadMoreRecyclerView recyclerView = activity.mRecyclerView;
                    recyclerView.isLoading = false;
                    LoadMoreFooterView footView = recyclerView.footView;
                    if (footView != null) {
                        footView.setFooterViewState(1);
                    }
                    break;
                }
                // Resets the footer the same way as CANCEL_LOADING, then sends a toast through
                // showToast, which goes through SHOW_ERROR_CODE_TOAST.
                case NO_MORE_MESSAGE_TOAST: {
                    LoadMoreRecyclerView recyclerView = activity.mRecyclerView;
                    recyclerView.isLoading = false;
                    LoadMoreFooterView footView = recyclerView.footView;
                    if (footView != null) {
                        footView.setFooterViewState(1);
                    }
                    activity.showToast(R.string.message_center_load_no_more);
                    break;
                }
                // Also carries the placeholder message sent at the start of a first load. Its obj
                // is null, so updateDataAndRefreshView only hides the loading layout, and arg1 is
                // 0, so no toast is shown.
                case SHOW_ERROR_CODE_TOAST:
                    if (!activity.mRefreshFlag) {
                        return;
                    }
                    activity.updateDataAndRefreshView(msg);
                    if (msg.arg1 != 0) {
                        ToastUtil.show(msg.arg1);
                    }
                    break;
                case NO_MESSAGE_TIP:
                    activity.mNoMessageTip.setText(R.string.message_center_list_no_message);
                    activity.mClearMessageLayout.setVisibility(View.VISIBLE);
                    activity.mNetworkErrorLayout.setVisibility(View.GONE);
                    break;
                // Footer state -1 marks a failed page load; the footer's click listener can then
                // retry.
                case LOAD_FAIL: {
                    LoadMoreRecyclerView recyclerView = activity.mRecyclerView;
                    recyclerView.isLoading = false;
                    LoadMoreFooterView footView = recyclerView.footView;
                    if (footView != null) {
                        footView.setFooterViewState(-1);
                    }
                    break;
                }
                case NETWORK_ERROR:
                    activity.mNetworkErrorLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(true, TAG, "onCreate enter");
        setContentView(R.layout.activity_message_center_detail);
        if (mMessageHandler == null) {
            mMessageHandler = new MessageHandler(this);
        }
        initData();
        mFirstFlag = true;
        initView();
        loadMessageDetailPage("");
        WindowUtils.applyPadding8(mHwAppBar);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy. The adapter's default bitmap is recycled
        // only if it is not recycled yet, and the reference is cleared.
        dismissDialog(mSelectDeleteMsgDialog);
        super.onDestroy();
        if (mRecyclerView != null && mRecyclerView.footView != null) {
            mRecyclerView.footView = null;
        }
        if (mAdapter != null) {
            Bitmap bitmap = mAdapter.defaultBitmap;
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                mAdapter.defaultBitmap = null;
            }
        }
    }

    /**
     * 初始化intent数据
     */
    private void initData() {
        // When there is no intent, mType and mScreenSpacing8Dp keep their default values.
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            mType = safeIntent.getStringExtra("type");
            mSubId = safeIntent.getStringExtra("subId");
            if (TextUtils.isEmpty(mType)) {
                Logger2.debug(true, TAG, "TextUtils.isEmpty(mType) set default");
                mType = "1";
            }
            mScreenSpacing8Dp = AppContext2.getAppContext().getResources()
                .getDimensionPixelSize(R.dimen.activity_pading);
            Logger2.debug(true, TAG, "initData() mType = ", mType);
        }
    }

    /**
     * 初始化view data
     */
    private void initView() {
        // Views are looked up before the adapter and listeners are wired, because the listeners
        // are given this activity and the adapter gets the shared list.
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        marginView = (RelativeLayout) findViewById(R.id.margin_view);
        mMessageDetailLoadingLayout = findViewById(R.id.msg_center_detail_loading_layout);
        mHwAppBar = findViewById(R.id.message_center_rl);
        mDeleteMulityLayout = findViewById(R.id.msg_delete_multi);
        mClearMessageLayout = findViewById(R.id.msg_clear_layout);
        mNetworkErrorLayout = findViewById(R.id.network_error_layout);
        mNoMessageTip = findViewById(R.id.msg_none_tip);
        mRecyclerView = findViewById(R.id.msg_center_detail_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter wraps mMsgDetailDataList itself, so items appended in
        // dealWithRequestMsgDetailListResult appear after notifyDataSetChanged.
        mAdapter = new MessageCenterDetailAdapter(this, mMsgDetailDataList);
        mRecyclerView.setCustomerAdapter(mAdapter);
        updateTitle();
        updateRootViewMargin(marginView, 0, 0);
        WindowUtils.setAdaptiveMargins(mRecyclerView, 12, 2);
        mHwAppBar.setAppBarListener(new MessageDetailBackListener(this));
        mDeleteMulityLayout.setOnClickListener(this);
        mRecyclerView.getFootView()
            .setOnClickListener(new MessageDetailFooterListener(this));
        mNetworkErrorLayout.setOnClickListener(new NetworkCheckClickListener(this));
        mRecyclerView.setLoadingListener(new MessageDetailLoadingListener(this));
        mRecyclerView.addOnItemTouchListener(new MessageDetailTouchListener(this));
        mAdapter.editModeListener = new MessageEditListener(this);
        mAdapter.selectionListener = new MessageSelectionListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialog(mSelectDeleteMsgDialog);
        WindowUtils.applyPadding8(mHwAppBar);
        updateRootViewMargin(marginView, 0, 0);
        WindowUtils.setAdaptiveMargins(mRecyclerView, 12, 2);
        if (mAdapter != null && mRecyclerView != null) {
            mRecyclerView.setAdapter(mRecyclerView.getAdapter());
        }
    }

    /**
     * Restores the normal bar: the delete bar is hidden and the back icon is set. The type string
     * is mapped to an index and then to a title, so "2" gives 1, which is the device message
     * title. An unknown type leaves the title as it is.
     */
    public final void updateTitle() {
        mDeleteMulityLayout.setVisibility(View.GONE);
        mHwAppBar.setLeftIconImage(R.drawable.common_appbar_back);
        int ret = -1;
        switch (mType) {
            case "1":
                ret = 0;
                break;
            case "2":
                ret = 1;
                break;
            case "3":
                ret = 2;
                break;
            default:
                break;
        }
        switch (ret) {
            case 0:
                mHwAppBar.setTitle(R.string.message_system_notification);
                break;
            case 1:
                mHwAppBar.setTitle(R.string.message_device_message);
                break;
            case 2:
                mHwAppBar.setTitle(R.string.message_data_assistant);
                break;
            default:
                break;
        }
    }

    /**
     * 从远端获取消息详细数据
     *
     * @param pageIndex the pageIndex of request data
     */
    public final void loadMessageDetailPage(String pageIndex) {
        Logger2.debug(true, TAG, "getNextPageMessageDetailFromRemote: pageIndex = ", pageIndex);
        long startTime = System.currentTimeMillis();
        if (mFirstFlag) {
            mMessageDetailLoadingLayout.setVisibility(View.VISIBLE);
            mClearMessageLayout.setVisibility(View.GONE);
            mNetworkErrorLayout.setVisibility(View.GONE);
            mRefreshFlag = false;
            // Any pending code 3 message is removed first, so only one placeholder waits; it is
            // dropped unless mRefreshFlag is set again before it is handled.
            mMessageHandler.removeMessages(MessageHandler.SHOW_ERROR_CODE_TOAST);
            mMessageHandler.sendEmptyMessage(MessageHandler.SHOW_ERROR_CODE_TOAST);
        }
        MessageCenterManager manager = MessageCenterManager.getInstance();
        BaseResultCallback callback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorInfo, @Nullable Object obj) {
                dealWithRequestMsgDetailListResult(errorCode, obj, startTime);
            }
        };
        if (manager.messageHandler != null) {
            Bundle bundle = StringUtils2.createBundle("type", mType, "subId", mSubId);
            bundle.putString("pageIndex", pageIndex);
            // The page size must match the < 8 check in dealWithRequestMsgDetailListResult that
            // detects the last page.
            bundle.putInt("pageSize", 8);
            Message message = manager.messageHandler.obtainMessage(1002);
            message.obj = callback;
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    /**
     * 请求数据后处理结果
     * Request data and then deal result
     *
     * @param errorCode the result of network request data
     * @param object object to parse
     * @param startTime the time stamp of start request
     */
    public void dealWithRequestMsgDetailListResult(
        int errorCode, Object object, long startTime) {
        // errorCode 0 is success, 200 means there are no more messages, and any other value is a
        // failure. Success with an empty list counts as the end of the data.
        if (errorCode == 0) {
            Logger2.debug(true, TAG, "dealWithRequestMsgDetailListResult: success");
            if (object instanceof List) {
                List<?> rawList = (List<?>) object;
                // An empty page clears mHasMore and removes any pending code 3 message; the
                // no-more toast is then sent through the handler.
                if (rawList.isEmpty()) {
                    mHasMore = false;
                    Message message = Message.obtain();
                    message.what = MessageHandler.NO_MORE_MESSAGE_TOAST;
                    mMessageHandler.removeMessages(MessageHandler.SHOW_ERROR_CODE_TOAST);
                    mMessageHandler.sendMessage(message);
                } else {
                    // a page smaller than the page size is the last one
                    if (rawList.size() < 8) {
                        // For example, a page of 5 items clears mHasMore, while a full page of 8
                        // leaves it true.
                        mHasMore = false;
                    }
                    // Each converted bean is appended, so the list builds up across pages and the
                    // next update shows all of them.
                    List<?> tempMsgDetailList =
                        JsonUtils.castList(object, MessageCenterDetailInfoBean.class);
                    for (Object item : tempMsgDetailList) {
                        mMsgDetailDataList.add((MessageCenterDetailInfoBean) item);
                    }
                    Logger2.debug(true, TAG, "getNextPageMessageDetailFromRemote success:tempMsgDetailList.size = ",
                        mMsgDetailDataList.size());
                    // keep the loading state visible for at least one second
                    int elapsed = (int) (System.currentTimeMillis() - startTime);
                    // For example, a reply after 300 ms gives a delay of 700 ms, and a reply after
                    // 1500 ms gives 0.
                    int delay = elapsed < 1000 ? 1000 - elapsed : 0;
                    Message message = Message.obtain();
                    message.what = MessageHandler.LIST_DATA_UPDATE_VAL;
                    // The message carries the whole accumulated list, not just this page.
                    message.obj = mMsgDetailDataList;
                    // Removing the pending placeholder stops it from hiding the loading layout
                    // before the delayed data update runs.
                    mMessageHandler.removeMessages(MessageHandler.SHOW_ERROR_CODE_TOAST);
                    mMessageHandler.sendMessageDelayed(message, delay);
                }
            }
            // Cleared on any success with code 0, even when obj is not a List.
            if (mFirstFlag) {
                mFirstFlag = false;
            }
        } else if (errorCode == 200) {
            Logger2.debug(true, TAG, "dealWithRequestMsgDetailListResult: no more");
            mHasMore = false;
            if (mFirstFlag) {
                mMessageHandler.sendEmptyMessage(MessageHandler.NO_MESSAGE_TIP);
            }
        } else {
            Logger2.debug(true, TAG, "dealWithRequestMsgDetailListResult: failed", errorCode);
            // On a first load, the error layout is shown and the toast depends on the code: -2
            // gives a timeout hint, -3 a network update error and any other code a generic network
            // error. showToast sets mRefreshFlag so the toast gets through the handler.
            if (mFirstFlag) {
                mMessageHandler.sendEmptyMessage(MessageHandler.NETWORK_ERROR);
                Logger2.debug(true, TAG, " showErrorToast: errCode is ", errorCode);
                if (errorCode == -2) {
                    showToast(R.string.ifttt_timeout_check_network);
                } else if (errorCode == -3) {
                    showToast(R.string.update_network_error);
                } else {
                    showToast(R.string.IDS_plugin_smarthome_safe_Info_network_error);
                }
            } else {
                // A later page failed, so only the footer shows the error state through LOAD_FAIL.
                Logger2.debug(true, TAG, " showErrorToast(): Error code is ", errorCode);
                mRefreshFlag = true;
                Message message = Message.obtain();
                message.what = MessageHandler.LOAD_FAIL;
                mMessageHandler.sendMessage(message);
            }
        }
        int timeoutTime = 1000;
        // For example, a response after 400 ms sets mRefreshFlag, and one after 1200 ms leaves it
        // unchanged.
        if ((System.currentTimeMillis() - startTime) < timeoutTime) {
            mRefreshFlag = true;
        }
        // Both successful outcomes reset the footer. For code 200 on a first load, this message
        // follows NO_MESSAGE_TIP.
        if (errorCode == 200 || errorCode == 0) {
            mMessageHandler.sendEmptyMessage(MessageHandler.CANCEL_LOADING);
        }
    }

    public static void postToast(MessageCenterDetailActivity activity, int strId) {
        activity.showToast(strId);
    }

    /**
     * 强制显示toast
     *
     * @param strId strings
     */
    public final void showToast(int strId) {
        mRefreshFlag = true;
        Message message = mMessageHandler.obtainMessage(MessageHandler.SHOW_ERROR_CODE_TOAST);
        message.arg1 = strId;
        message.what = MessageHandler.SHOW_ERROR_CODE_TOAST;
        mMessageHandler.removeMessages(MessageHandler.SHOW_ERROR_CODE_TOAST);
        mMessageHandler.sendMessage(message);
    }

    /**
     * Leaves edit mode: the selection is replaced with an empty list, the normal title bar comes
     * back, and the redraw clears the selection marks.
     */
    public final void clearSelection() {
        mAdapter.selectedMsgIds = new ArrayList<>(10);
        mDeleteMulityLayout.setVisibility(View.GONE);
        updateTitle();
        mAdapter.editMode = false;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 根据选中数量更新标题和删除按钮
     * update title and delete button by the number of selected items
     */
    public static void updateSelectionBar(MessageCenterDetailActivity mMsgDel) {
        mMsgDel.mDeleteMulityLayout.setVisibility(View.VISIBLE);
        mMsgDel.mHwAppBar.setLeftIconImage(R.drawable.common_appbar_cancel);
        int count = mMsgDel.mAdapter.selectedMsgIds.size();
        if (count == 0) {
            mMsgDel.mHwAppBar.setTitle(mMsgDel.getResources().getString(R.string.add_assistant_unselecte));
            mMsgDel.mDeleteMulityLayout.setClickable(false);
            mMsgDel.mDeleteMulityLayout.setEnabled(false);
            mMsgDel.mDeleteMulityLayout.setAlpha(0.3F);
        } else {
            String desc = mMsgDel.getResources().getQuantityString(
                R.plurals.shared_select_device_items, count, count);
            mMsgDel.mHwAppBar.setTitle(desc);
            mMsgDel.mDeleteMulityLayout.setClickable(true);
            mMsgDel.mDeleteMulityLayout.setEnabled(true);
            mMsgDel.mDeleteMulityLayout.setAlpha(1);
        }
    }

    /**
     * mFirstFlag is not set here, so no loading layout is shown and a failure goes to the footer
     * path. The adapter keeps the old list until the next data update assigns the new one.
     */
    public static void refreshDetail(MessageCenterDetailActivity msgDel) {
        msgDel.mMsgDetailDataList = new ArrayList<>(10);
        msgDel.loadMessageDetailPage("");
    }

    public static void handleRefreshMessage(MessageCenterDetailActivity msgDel, Message message) {
        msgDel.updateDataAndRefreshView(message);
    }

    /**
     * ACTION_UP records the position and allows a new load. On ACTION_MOVE, a mostly vertical drag
     * where Y grows past that point sets move-up. With a threshold of 24 px, a move of 30 px
     * vertically and 5 px horizontally calls getMoreDataByPullUp once.
     */
    public static void handleListTouch(MessageCenterDetailActivity msgDel, MotionEvent e) {
        int action = e.getAction();
        if (action == MotionEvent.ACTION_UP) {
            msgDel.mLoading = false;
            msgDel.mTouchDownX = e.getX();
            msgDel.mTouchDownY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = Math.abs(msgDel.mTouchDownX - e.getX());
            float y = Math.abs(msgDel.mTouchDownY - e.getY());
            if (e.getY() > msgDel.mTouchDownY && y > x) {
                msgDel.mRecyclerView.setIsMoveUp(true);
                if (y > msgDel.mScreenSpacing8Dp && !msgDel.mLoading) {
                    msgDel.mLoading = true;
                    msgDel.mRecyclerView.getMoreDataByPullUp();
                }
            } else {
                msgDel.mRecyclerView.setIsMoveUp(false);
            }
        } else {
            Logger2.debug(true, TAG, "action does not match");
        }
    }

    /**
     * Cleared after the first scroll, so later page updates keep the current scroll position.
     */
    public boolean needScrollToTop = true;
    /**
     * The loading layout is hidden before the type check, so placeholder and toast messages with a
     * null obj still hide it. An empty or null result shows the empty tip and resets the list;
     * otherwise the list is adopted and given to the adapter.
     */
    public final void updateDataAndRefreshView(Message message) {
        synchronized (LOCK) {
            mMessageDetailLoadingLayout.setVisibility(View.GONE);
            if (!(message.obj instanceof List)) {
                return;
            }

            List<MessageCenterDetailInfoBean> list =
                (List<MessageCenterDetailInfoBean>) JsonUtils.castList(message.obj, MessageCenterDetailInfoBean.class);
            if (list == null || list.size() < 1) {
                Logger2.debug(true, TAG, "updateDataAndRefreshView null");
                mNoMessageTip.setText(R.string.message_center_list_no_message);
                mClearMessageLayout.setVisibility(View.VISIBLE);
                mNetworkErrorLayout.setVisibility(View.GONE);
                mMsgDetailDataList = new ArrayList<>(16);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mMsgDetailDataList = list;
                Logger2.debug(true, TAG, "updateDataAndRefreshView not null");
            }
            Logger2.debug(true, TAG, "updateDataAndRefreshView num:", mMsgDetailDataList.size());
            mAdapter.messageList = mMsgDetailDataList;
            mAdapter.notifyDataSetChanged();

            if (needScrollToTop) {
                needScrollToTop = false;
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000
                && resultCode == RESULT_OK) {
            Logger2.info(true, TAG, "refresh after closing the last activity.");
            mFirstFlag = true;
            mMsgDetailDataList = new ArrayList<>(10);
            loadMessageDetailPage("");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger2.warn(true, TAG, "onClick view is null");
            return;
        }
        if (view.getId() == R.id.msg_delete_multi) {
            DialogHelper dialogHelper = DialogHelper.getInstance();
            DeleteAllRequestListener requestListener = new DeleteAllRequestListener(this);
            HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
            builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
            builder.setMessage(R.string.message_center_delete_selected_msg_notice);
            builder.gravity = 1;
            builder.cancelable = true;
            builder.setNegativeButton(R.string.cancel, new DeleteAllCancelListener(dialogHelper, requestListener));
            builder.setPositiveButton(R.string.tv_delete, new DeleteAllConfirmListener(dialogHelper, requestListener));
            builder.positiveTextColor = R.color.emui_dialog_red_text;
            HarmonyStyleDialog dialog = builder.create();
            if (!dialog.isShowing()) {
                dialog.show();
            }
            mSelectDeleteMsgDialog = dialog;
        } else {
            Logger2.debug(true, TAG, "id does not match");
        }
    }
}
