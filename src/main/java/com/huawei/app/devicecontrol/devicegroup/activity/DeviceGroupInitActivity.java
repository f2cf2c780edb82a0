/*
 * Tracks adding a list of devices to a device group, either creating a new group (edit type 2) or
 * adding sub devices to one (edit type 1), then lets the user retry failed devices and returns the
 * devices that succeeded. onCreate reads the intent, copies every input item into mRetryListItems
 * and starts an AddOperation whose callback matches the edit type. OperationHandler drives
 * everything on one thread: message 1 ends the current operation on timeout, message 2 runs a
 * completion countdown, and message 3 carries gateway task status. When the first pass ends with
 * failures, mOperation is replaced by a RetryOperation, which waits only on the devices in
 * mRemainList. Completing, by countdown, button or back press, calls the callback's onComplete,
 * which creates the group, updates the failed devices, or finishes with a result.
 */
package com.huawei.app.devicecontrol.devicegroup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppBarListener;
import cafebabe.AppContextHelper;
import cafebabe.DeleteResultObserver;
import cafebabe.DeviceController;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceGroupInitCallback;
import cafebabe.DeviceJumpHelper2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUiHelper;
import cafebabe.DialogCancelListener;
import cafebabe.DialogConfirmListener;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.GatewayStatusObserver;
import cafebabe.GroupDialogHelper;
import cafebabe.GroupInfoObserver;
import cafebabe.JumpResultCallback;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.TextResultCallback;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.UpdateResultObserver;

import com.huawei.app.devicecontrol.devicegroup.adapter.DeviceGroupInitAdapter;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Also serves as the name-input callback (onResult) and as click listener for the retry and
 * complete buttons.
 */
public class DeviceGroupInitActivity extends BaseActivity implements TextResultCallback, View.OnClickListener {
    /**
     * Delay in milliseconds between two ticks of the completion countdown (message 2).
     */
    private static final int COMPLETE_INTERVAL = 1000;

    /**
     * Start value of the countdown counter: with 2, three message-2 ticks run, labelled 2 and 1
     * one second apart, and the third completes.
     */
    private static final int COMPLETE_RETRY_COUNT = 2;

    public static final String TAG = DeviceGroupInitActivity.class.getSimpleName();

    public HwButton mCompleteBtn;

    /**
     * 1 adds sub devices, 2 creates a group; onCreate defaults to 2 and rejects other values.
     */
    public int mEditType;

    /**
     * Devices in the current retry; RetryOperation waits on this list and removes each success
     * from it.
     */
    public List<ItemDataInfo> mRemainList = new ArrayList<>();

    public GroupDialogHelper mGroupDialogHelper;

    public String mGroupId = "";

    public String mGroupName = "";

    /**
     * Full input list from the intent, shown by the adapter; item states are changed in place and
     * the adapter is refreshed.
     */
    public List<ItemDataInfo> mItemList = Collections.emptyList();

    public HwAppBar mListBar;

    public RecyclerView mListView;

    public OperationHandler mMessageHandler;

    public BaseOperation mOperation;

    public HwButton mRetryBtn;

    public DeviceGroupInitAdapter mDevInitAdapter;

    public DeviceGroupViewModel mViewModel;

    /**
     * Starts as a copy of mItemList; whatever is left here counts as failed in finishWithResult
     * and is passed to updateDeviceGroup on completion.
     */
    public List<ItemDataInfo> mRetryListItems = new ArrayList<>();

    /**
     * saved gateway ids
     */
    public Set<String> mGatewayIds = new HashSet<>();

    /**
     * Set once in requestFinish so the countdown can start at most once; no code here resets it.
     */
    public boolean mIsCompleteStart = false;

    /**
     * createState builds the operation used after the first pass, onComplete runs when the user or
     * countdown completes, and onFinishRequested runs when an update result with action 0 arrives.
     */
    public interface OperationCallback2 {
        BaseOperation createState();

        void onComplete();

        void onFinishRequested();
    }

    /**
     * Holds the waiting-time window and forwards the three callback methods to the callback given
     * at construction.
     */
    public abstract class BaseOperation implements OperationCallback2 {
        public OperationCallback2 callback;

        /**
         * Time budget in milliseconds, 9000 per device that is waited on.
         */
        public int totalWaitTime;

        /**
         * Start of the window in seconds; -1 means no window is open.
         */
        public long startTime = -1;

        public BaseOperation(OperationCallback2 parent) {
            if (parent == null) {
                // A null parent is rejected at once because every forwarded callback method would
                // fail on it later.
                throw new IllegalArgumentException();
            }
            this.callback = parent;
        }

        public abstract List<ItemDataInfo> getItems();

        public abstract void onGatewayMessage(String gateway);

        public abstract void onOperationEnd();

        public abstract void removeItem(boolean success, Iterator<ItemDataInfo> iter, ItemDataInfo item);

        @Override
        public void onComplete() {
            callback.onComplete();
        }

        @Override
        public void onFinishRequested() {
            callback.onFinishRequested();
        }

        @Override
        public BaseOperation createState() {
            return callback.createState();
        }

        public void scheduleTimeout() {
            // Removing the pending timeout first keeps exactly one timeout scheduled after each
            // call.
            if (mMessageHandler.hasMessages(1)) {
                mMessageHandler.removeMessages(1);
            }
            List<ItemDataInfo> items = getItems();
            // With no items left to wait on, the else path posts message 1 immediately and the
            // operation ends at once.
            if (CollectionUtil.isNotEmpty(items)) {
                AppLogger.logInfo(true, TAG, new Object[]{"remain size: ", items.size()});
                int busyCount = 0;
                for (ItemDataInfo item : items) {
                    // State 1 is what retryItems assigns to devices being sent, so only those
                    // extend the wait.
                    if (item != null && item.getState() == 1) {
                        busyCount++;
                    }
                }
                // Example: 2 busy devices give 18000 ms; with no busy devices this is 0 and the
                // timeout fires immediately whatever the budget.
                int busyTimeout = 9000 * busyCount;
                int timeout;
                // Without an open window or with a budget under 9000 ms the budget imposes no cap,
                // so the busy-device time alone decides.
                if (this.startTime == -1 || this.totalWaitTime < 9000) {
                    AppLogger.logWarn(true, TAG, new Object[]{"init time: ", Long.valueOf(this.startTime), "total wait time: ", Integer.valueOf(this.totalWaitTime)});
                    timeout = Integer.MAX_VALUE;
                } else {
                    // startTime is in seconds but totalWaitTime is counted in milliseconds (9000
                    // per item), so the elapsed seconds are converted to milliseconds first.
                    // With 3 items the budget is 27000 and 10 elapsed seconds leave 17000.
                    int remained = this.totalWaitTime - ((int) ((System.currentTimeMillis() / 1000) - this.startTime) * 1000);
                    // An overrun budget is clamped to 0 so the delay is never negative and the
                    // timeout fires at once.
                    if (remained > 0) {
                        timeout = remained;
                    } else {
                        timeout = 0;
                    }
                }
                // wait for the busy devices, but not longer than the remaining total time
                mMessageHandler.sendEmptyMessageDelayed(1, Math.min(busyTimeout, timeout));
                return;
            }
            mMessageHandler.sendEmptyMessage(1);
        }
    }

    /**
     * First pass over all input devices; its budget covers every input item.
     */
    public class AddOperation extends BaseOperation {
        public AddOperation(OperationCallback2 parent) {
            super(parent);
            long currentTime = System.currentTimeMillis();
            // Example: 5 input items open a window now with a budget of 45000 ms.
            this.startTime = currentTime / 1000;
            this.totalWaitTime = mItemList.size() * 9000;
        }

        /**
         * remove the success item
         *
         * @param success whether success
         * @param iter    iterator
         * @param item    item
         */
        @Override
        public void removeItem(boolean success, Iterator<ItemDataInfo> iter, ItemDataInfo item) {
            // Null iterator or item is ignored rather than removed.
            if (iter == null || item == null) {
                return;
            }
            // A failed item stays in the list with its state unchanged.
            if (success) {
                item.setState(0);
                iter.remove();
            }
        }

        /**
         * operation end when all device have response
         */
        @Override
        public void onOperationEnd() {
            // Closing the window means later scheduleTimeout calls rely on the busy-device time
            // until retryItems opens a new window.
            startTime = -1;
            mCompleteBtn.setEnabled(true);
            // With no failures the countdown to completion starts; otherwise the user is left to
            // retry or complete.
            if (mRetryListItems.isEmpty()) {
                AppLogger.logInfo(true, TAG, new Object[]{"all success when end"});
                mRetryBtn.setEnabled(false);
                requestFinish(DeviceGroupInitActivity.this);
            } else {
                AppLogger.logInfo(true, TAG, new Object[]{"fail size: ", Integer.valueOf(mRetryListItems.size())});
                // Later timeouts, gateway messages and removals now go through RetryOperation,
                // created by the callback so completion still follows the same edit type.
                mOperation = createState();
                mRetryBtn.setEnabled(true);
                // State 2 is what the retry button and retryItem require before a device can be
                // retried.
                setItemsState(mRetryListItems, 2);
            }
            mDevInitAdapter.notifyDataSetChanged();
        }

        /**
         * mark the items of the gateway as failed
         *
         * @param gateway gateway id
         */
        @Override
        public void onGatewayMessage(String gateway) {
            // Marks every still-pending device behind this gateway with state 3.
            List<ItemDataInfo> failList = collectGatewayFailures(DeviceGroupInitActivity.this, gateway);
            if (CollectionUtil.isEmpty(failList)) {
                AppLogger.logInfo(true, TAG, new Object[]{"All end for ", SecurityHelper.maskSensitive(gateway)});
                return;
            }
            AppLogger.logWarn(true, TAG, new Object[]{Integer.valueOf(failList.size()), " fail for ", SecurityHelper.maskSensitive(gateway)});
            // Those devices are no longer in state 1, so if nothing else is busy the recomputed
            // delay is 0 and the pass ends.
            scheduleTimeout();
        }

        /**
         * get the all need wait items
         *
         * @return pending items
         */
        @Override
        public List<ItemDataInfo> getItems() {
            return mRetryListItems;
        }
    }

    /**
     * Operation for retrying failed devices
     */
    public class RetryOperation extends AddOperation {
        public RetryOperation(OperationCallback2 parent) {
            super(parent);
        }

        /**
         * gateway messages are only logged while retrying
         *
         * @param gateway gateway id
         */
        @Override
        public void onGatewayMessage(String gateway) {
            // During a retry, gateway messages change no state.
            AppLogger.logInfo(true, TAG, new Object[]{"gateway message under retry"});
        }

        @Override
        public void onOperationEnd() {
            // Resetting both makes the next retryItems open a fresh window whose budget is only
            // 9000 ms per retried device.
            startTime = -1;
            totalWaitTime = 0;
            // Devices still here never reported success, so they are marked retryable again and
            // the list is emptied for the next retry.
            if (!mRemainList.isEmpty()) {
                AppLogger.logInfo(true, TAG, new Object[]{"remain fail size for retry: ", Integer.valueOf(mRemainList.size())});
                setItemsState(mRemainList, 2);
                mRemainList.clear();
                mDevInitAdapter.notifyDataSetChanged();
            }
            mCompleteBtn.setEnabled(true);
            // Same end handling as the first pass, but the operation is kept, so later retries
            // reuse it.
            if (mRetryListItems.isEmpty()) {
                AppLogger.logInfo(true, TAG, new Object[]{"all sucess after try"});
                mRetryBtn.setEnabled(false);
                requestFinish(DeviceGroupInitActivity.this);
            } else {
                AppLogger.logInfo(true, TAG, new Object[]{"remain fail size after retry: ", Integer.valueOf(mRetryListItems.size())});
                mRetryBtn.setEnabled(true);
            }
            mDevInitAdapter.notifyDataSetChanged();
        }

        /**
         * get the all need wait items
         *
         * @return pending items
         */
        @Override
        public List<ItemDataInfo> getItems() {
            // The timeout waits only on devices of the current retry, not on every failed device.
            return mRemainList;
        }

        @Override
        public void removeItem(boolean success, Iterator<ItemDataInfo> iter, ItemDataInfo item) {
            if (iter == null || item == null) {
                return;
            }
            if (success) {
                item.setState(0);
                iter.remove();
                // Also dropping the success from mRemainList keeps it out of the retry wait and
                // out of the retry-button check in retryItems.
                mRemainList.remove(item);
            }
        }
    }

    /**
     * Callback for edit type 1, adding devices to an existing group.
     */
    public class AddSubDeviceCallback implements OperationCallback2 {

        @Override
        public BaseOperation createState() {
            // Retries after the first pass stay bound to this callback.
            return new RetryOperation(this);
        }

        /**
         * return result to the caller
         */
        @Override
        public void onFinishRequested() {
            finishWithResult(DeviceGroupInitActivity.this);
        }

        /**
         * update the remaining failed devices, or finish with result when all succeeded
         */
        @Override
        public void onComplete() {
            // Failed devices go to updateDeviceGroup with 0 as the last argument (retryItems
            // passes 1); a later update status with action 0 reaches onFinishRequested through
            // handleUpdateStatus.
            if (CollectionUtil.isNotEmpty(mRetryListItems)) {
                AppLogger.logWarn(true, TAG, new Object[]{"add operation with remain fail size: ", Integer.valueOf(mRetryListItems.size())});
                mViewModel.updateDeviceGroup(mRetryListItems, mGroupId, 0);
            } else {
                AppLogger.logWarn(true, TAG, new Object[]{"all success just finish"});
                finishWithResult(DeviceGroupInitActivity.this);
            }
        }
    }

    /**
     * Created in onCreate, so it dispatches on that thread; all operation state changes run
     * through it or other UI callbacks.
     */
    public class OperationHandler extends Handler {
        /**
         * Countdown counter, decremented per message 2 and reset after auto-completion.
         */
        public int mComplete = COMPLETE_RETRY_COUNT;

        public OperationHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }
            switch (message.what) {
                case 1:
                    AppLogger.logInfo(true, TAG, new Object[]{"Timeout force complete"});
                    mOperation.onOperationEnd();
                    break;
                case 2:
                    // Example: 2 becomes 1, the label shows 2 and the next tick is posted; then 0
                    // shows 1; then -1 completes.
                    int remaining = this.mComplete - 1;
                    this.mComplete = remaining;
                    if (remaining >= 0) {
                        mMessageHandler.sendEmptyMessageDelayed(2, COMPLETE_INTERVAL);
                        mCompleteBtn.setText(getString(R.string.finish_with_time, Integer.valueOf(this.mComplete + 1)));
                        return;
                    }
                    AppLogger.logInfo(true, TAG, new Object[]{"auto complete"});
                    mCompleteBtn.setText(R.string.finish_without_time);
                    // Restored so a later countdown again runs from the full count.
                    this.mComplete = COMPLETE_RETRY_COUNT;
                    mOperation.onComplete();
                    return;
                case 3:
                    Object status = message.obj;
                    if (status == null) {
                        AppLogger.logWarn(true, TAG, new Object[]{"groupManage status is null"});
                        return;
                    } else if (status instanceof DeviceGroupViewModel.GatewayTaskStatus) {
                        DeviceGroupViewModel.GatewayTaskStatus taskStatus = (DeviceGroupViewModel.GatewayTaskStatus) status;
                        AppLogger.logInfo(true, TAG, new Object[]{"onGroupManage"});
                        if (taskStatus != null && !TextUtils.isEmpty(taskStatus.getGatewayId())) {
                            // Status for other groups is dropped so only this group's gateways
                            // mark failures.
                            if (mGroupId.equals(taskStatus.getGroupId())) {
                                mOperation.onGatewayMessage(taskStatus.getGatewayId());
                            }
                        } else {
                            AppLogger.logError(true, TAG, new Object[]{"no gateway ID"});
                        }
                        return;
                    } else {
                        return;
                    }
                default:
                    AppLogger.logWarn(true, TAG, new Object[]{"could handle the msg ", Integer.valueOf(message.what)});
                    return;
            }
        }
    }

    /**
     * Callback for edit type 2, creating a new group.
     */
    public class CreateGroupCallback implements OperationCallback2 {
        @Override
        public BaseOperation createState() {
            return new RetryOperation(this);
        }

        /**
         * create the group with the group name
         */
        @Override
        public void onFinishRequested() {
            // A null name becomes an empty string before createGroup is called.
            if (mGroupName == null) {
                mGroupName = "";
            }
            mGroupDialogHelper.createGroup(mGroupName);
        }

        /**
         * create the group, or update the remaining failed devices
         */
        @Override
        public void onComplete() {
            if (mRetryListItems.isEmpty()) {
                AppLogger.logInfo(true, TAG, new Object[]{"all device all success to create the group"});
                if (mGroupName == null) {
                    mGroupName = "";
                }
                mGroupDialogHelper.createGroup(mGroupName);
            } else if ((mItemList.size() - mRetryListItems.size()) <= 1) {
                AppLogger.logInfo(true, TAG, new Object[]{"Not enough device to create group"});
                GroupDialogHelper dialogHelper = mGroupDialogHelper;
                String groupId = mGroupId;
                Fragment dialog = dialogHelper.mCanNotGroupedDialog;
                // show the can-not-group dialog unless it is already showing
                if (dialog != null && dialog.isVisible()) {
                    AppLogger.logWarn(true, "c80", new Object[]{"mCanNotGroupedDialog is showing!"});
                } else {
                    PromptDialogParams params = new PromptDialogParams(null,
                            AppContextHelper.getString(R.string.select_less_two_dialog_data_for_create, new Object[]{Integer.valueOf(2)}));
                    DialogConfirmListener confirmListener = new DialogConfirmListener(dialogHelper, groupId);
                    DialogCancelListener cancelListener = new DialogCancelListener(dialogHelper);
                    params.confirmListener = confirmListener;
                    params.cancelListener = cancelListener;
                    AppLogger.logInfo(true, "c80", new Object[]{"showDialogIfCanNotGroupedForCreate"});
                    BaseDialogFragment fragment = DialogHelper2.createDialog(params);
                    // Stored on the helper so the visibility check above sees it next time.
                    dialogHelper.mCanNotGroupedDialog = fragment;
                    DialogHelper2.showDialog(dialogHelper.mActivity, fragment);
                }
            } else {
                // Enough devices succeeded, so the failed ones are updated with the last argument
                // 0, as in AddSubDeviceCallback.
                mViewModel.updateDeviceGroup(mRetryListItems, mGroupId, 0);
            }
        }
    }

    /**
     * Posted for offline devices; the list is copied so later changes to the caller's list do not
     * affect it.
     */
    public class DelayedRetryTask implements Runnable {
        public List<ItemDataInfo> items = new ArrayList();

        public DelayedRetryTask(List<ItemDataInfo> item) {
            if (CollectionUtil.isNotEmpty(item)) {
                this.items.addAll(item);
            }
        }

        @Override
        public void run() {
            if (CollectionUtil.isNotEmpty(this.items)) {
                // Marks the offline devices failed and recomputes the timeout, since they are no
                // longer busy and need not be waited on.
                DeviceGroupInitActivity.this.setItemsState(this.items, 2);
                DeviceGroupInitActivity.this.mDevInitAdapter.notifyDataSetChanged();
                DeviceGroupInitActivity.this.mOperation.scheduleTimeout();
            }
        }
    }

    /**
     * Null items are skipped; an empty or null list changes nothing.
     */
    public final void setItemsState(List<ItemDataInfo> items, int state) {
        if (CollectionUtil.isNotEmpty(items)) {
            for (ItemDataInfo item : items) {
                if (item != null) {
                    item.setState(state);
                }
            }
        }
    }

    /**
     * complete when the complete button is enabled, otherwise show a tip
     */
    public final void confirmFinish() {
        // The button is disabled while a pass or retry runs; removing message 2 stops a pending
        // countdown from calling onComplete a second time.
        if (mCompleteBtn.isEnabled()) {
            mMessageHandler.removeMessages(2);
            mOperation.onComplete();
        } else {
            ToastUtil.showToast(AppContextHelper.getAppContext(), getString(R.string.init_process_not_complete));
        }
    }

    /**
     * Succeeded devices are the input minus those left in mRetryListItems; example: 5 inputs with
     * 2 left return 3. Result code is 100 with the edit type.
     */
    public static void finishWithResult(DeviceGroupInitActivity activity) {
        Intent intent = new Intent();
        List<ItemDataInfo> sucItems = new ArrayList<>(activity.mItemList);
        sucItems.removeAll(activity.mRetryListItems);
        intent.putExtra("group_edit_result", (Serializable) sucItems);
        intent.putExtra("group_operate_type", activity.mEditType);
        activity.setResult(100, intent);
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        // Only devices in state 2 from mRetryListItems are retried; devices already being retried
        // are skipped.
        if (viewId == R.id.group_device_retry) {
            AppLogger.logInfo(true, TAG, new Object[]{"start to retry all size: ", Integer.valueOf(mRetryListItems.size())});
            List<ItemDataInfo> preparedItems = SharedHelpers.logNewList(true, TAG, new Object[]{"start to retry size: ", Integer.valueOf(mRetryListItems.size())});
            for (ItemDataInfo item : mRetryListItems) {
                if (item.getState() == 2) {
                    preparedItems.add(item);
                }
            }
            if (preparedItems.isEmpty()) {
                AppLogger.logWarn(true, TAG, new Object[]{"No device need to update"});
                return;
            } else {
                retryItems(preparedItems);
                return;
            }
        } else if (viewId == R.id.group_device_complete) {
            AppLogger.logInfo(true, TAG, new Object[]{"complete remain : ", Integer.valueOf(mRetryListItems.size())});
            // The countdown is cancelled so completion runs only once.
            mMessageHandler.removeMessages(2);
            mOperation.onComplete();
            return;
        } else {
            AppLogger.logWarn(true, TAG, new Object[]{"Could not handle this"});
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check, so it does nothing but show a tip while the complete
        // button is disabled.
        confirmFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_init_list);
        Intent intent = getIntent();
        boolean initResult = false;
        if (intent == null) {
            AppLogger.logWarn(true, TAG, new Object[]{"initData, intent == null"});
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            // Edit type defaults to 2 when the extra is missing.
            this.mEditType = safeIntent.getIntExtra("edit_type", 2);
            if (this.mEditType != 1 && this.mEditType != 2) {
                AppLogger.logWarn(true, TAG, new Object[]{"only support create device group or add sub device"});
            } else {
                this.mGroupId = safeIntent.getStringExtra("device_group_id");
                this.mGroupName = safeIntent.getStringExtra("device_group_name");
                Object object = safeIntent.getSerializableExtra("device_list");
                // A group id and a List of devices are both required; without them initResult
                // stays false and the activity finishes.
                if (this.mGroupId == null || object == null || !(object instanceof List)) {
                    AppLogger.logWarn(true, TAG, new Object[]{"no sub device input or group id is null"});
                } else {
                    this.mItemList = (List<ItemDataInfo>) object;
                    if (this.mItemList.isEmpty()) {
                        AppLogger.logWarn(true, TAG, new Object[]{"no sub device input"});
                    } else {
                        // A separate copy, so removing successes never shrinks the list the
                        // adapter shows.
                        this.mRetryListItems = new ArrayList(this.mItemList);
                        // Collects distinct non-empty gateway ids from the input devices.
                        for (ItemDataInfo item : this.mItemList) {
                            if (!(item == null || TextUtils.isEmpty(item.getGatewayId()))) {
                                this.mGatewayIds.add(item.getGatewayId());
                            }
                        }
                        if (this.mGatewayIds.isEmpty()) {
                            AppLogger.logWarn(true, TAG, new Object[]{"No gateway ids"});
                            finish();
                        }
                        this.mMessageHandler = new OperationHandler();
                        if (this.mEditType == 2) {
                            this.mOperation = new AddOperation(new CreateGroupCallback());
                        } else if (this.mEditType == 1) {
                            this.mOperation = new AddOperation(new AddSubDeviceCallback());
                        } else {
                            AppLogger.logWarn(true, TAG, new Object[]{"invalid edit type ", Integer.valueOf(this.mEditType)});
                            finish();
                            return;
                        }
                        // scheduleTimeout only posts messages, so even an immediate timeout is
                        // handled after onCreate has found the buttons and created the adapter.
                        this.mOperation.scheduleTimeout();
                        boolean initResult2 = true;
                        // NewInstanceFactory creates the view model with its no-argument
                        // constructor, scoped to this activity.
                        this.mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(DeviceGroupViewModel.class);
                        this.mGroupDialogHelper = new GroupDialogHelper(this, this.mViewModel);
                        initResult = initResult2;
                    }
                }
            }
        }

        // Any failed input check ends the activity before views are set up.
        if (!initResult) {
            finish();
            return;
        }
        setNavigationBarColor(ContextCompat.getColor(this, R.color.bottom_color));
        this.mListBar = (HwAppBar) findViewById(R.id.device_list_bar);
        this.mListBar.setBackgroundResource(R.color.water_bg_color);
        this.mListBar.setAppBarListener(new AppBarListener(this));
        this.mListView = (RecyclerView) findViewById(R.id.group_device_list_recyclerview);
        this.mRetryBtn = (HwButton) findViewById(R.id.group_device_retry);
        this.mCompleteBtn = (HwButton) findViewById(R.id.group_device_complete);
        // Both buttons stay disabled until an operation end enables them.
        this.mCompleteBtn.setEnabled(false);
        this.mRetryBtn.setEnabled(false);
        this.mRetryBtn.setOnClickListener(this);
        this.mCompleteBtn.setOnClickListener(this);
        DeviceLayoutUtils.setMarginsAdjusted(this.mListBar, 12);
        DeviceLayoutUtils.setMarginsAdjusted(this.mListView, 4);
        this.mListView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter shows mItemList itself, so state changes on its items appear after
        // notifyDataSetChanged.
        this.mDevInitAdapter = new DeviceGroupInitAdapter(this, this.mItemList, new DeviceGroupInitCallback(this));
        this.mListView.setAdapter(this.mDevInitAdapter);
        // Observers for gateway status, group info, update and delete results, bound to this
        // activity's lifecycle.
        this.mViewModel.getGatewayTaskStatus().observe(this, new GatewayStatusObserver(this));
        this.mViewModel.getGroupInfo().observe(this, new GroupInfoObserver(this));
        this.mViewModel.getUpdateResult().observe(this, new UpdateResultObserver(this));
        this.mViewModel.getDeleteResult().observe(this, new DeleteResultObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mViewModel != null) {
            this.mViewModel.unsubscribe();
        }
        // The timeout, the countdown (2) and delayed retry tasks are all removed here.
        if (this.mMessageHandler != null) {
            this.mMessageHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Action 1 is a retry result: on error, the listed devices are marked retryable and dropped
     * from mRemainList; the timeout is recomputed only if one is pending. On success the timeout
     * is recomputed. Action 0 requests finish.
     */
    public static void handleUpdateStatus(DeviceGroupInitActivity activity, DeviceGroupViewModel.UpdateStatus updateStatus) {
        if (updateStatus == null) {
            AppLogger.logWarn(true, TAG, new Object[]{"updateStatus is null"});
            return;
        }
        AppLogger.logWarn(true, TAG, new Object[]{"update status error code: ", Integer.valueOf(updateStatus.getErrorCode())});
        if (updateStatus.getAction() == 1) {
            if (updateStatus.getErrorCode() != 0) {
                List<ItemDataInfo> succDevInfo = updateStatus.getDeviceList();
                if (CollectionUtil.isNotEmpty(succDevInfo)) {
                    activity.setItemsState(updateStatus.getDeviceList(), 2);
                    activity.mRemainList.removeAll(succDevInfo);
                    activity.mDevInitAdapter.notifyDataSetChanged();
                    if (activity.mMessageHandler.hasMessages(1)) {
                        activity.mOperation.scheduleTimeout();
                    }
                }
            } else {
                activity.mOperation.scheduleTimeout();
            }
        } else if (updateStatus.getAction() == 0) {
            activity.mOperation.onFinishRequested();
        } else {
            AppLogger.logWarn(true, TAG, new Object[]{"could not handle action ", Integer.valueOf(updateStatus.getAction())});
        }
    }

    /**
     * modify the group name with the input, then open the group
     *
     * @param name input name
     */
    @Override
    public void onResult(String name) {
        // Accepts names of 1 to 64 characters without characters EditTextDialogFragment rejects;
        // invalid input only logs or shows a tip.
        if (TextUtils.isEmpty(name)) {
            AppLogger.logWarn(true, TAG, new Object[]{"input is null!"});
            ToastUtil.showMessage(getString(R.string.input_name_tip));
        } else if (EditTextDialogFragment.containsInvalidChars(name)) {
            AppLogger.logWarn(true, TAG, new Object[]{"Contains Special Characters!"});
        } else if (name.length() > 64) {
            AppLogger.logWarn(true, TAG, new Object[]{"result is too long!"});
            ToastUtil.showMessage(String.format(LanguageUtil.getLocale(), getString(R.string.modify_device_location_room_irregularity_info_1), 1, 64));
        } else {
            // After renaming, whether or not it succeeded, opens the group's control page if the
            // group entity exists locally.
            DeviceController.getInstance().modifyDeviceName(this.mGroupId, name, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String errorDesc, @Nullable Object data) {
                    AppLogger.logInfo(true, DeviceGroupInitActivity.TAG, new Object[]{"modify device group name with error code: ", Integer.valueOf(errorCode)});
                    if (errorCode != 0) {
                        DeviceUiHelper.showControlError(errorCode, DeviceGroupInitActivity.this);
                    }
                    AiLifeDeviceEntity aiLifeDeviceEntity = DeviceGroupChecker.getDeviceEntity(DeviceGroupInitActivity.this.mGroupId);
                    if (aiLifeDeviceEntity == null) {
                        AppLogger.logWarn(true, DeviceGroupInitActivity.TAG, new Object[]{"Group not ready"});
                        DeviceGroupInitActivity.this.finish();
                    } else {
                        DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(aiLifeDeviceEntity, 0, new JumpResultCallback(DeviceGroupInitActivity.this));
                    }
                    DeviceGroupInitActivity.this.finish();
                }
            });
        }
    }

    /**
     * to retry
     *
     * @param activity the activity
     * @param position is item index
     */
    public static void retryItem(DeviceGroupInitActivity activity, int position) {
        AppLogger.logInfo(true, TAG, new Object[]{"start to retry position: ", Integer.valueOf(position)});
        if (position >= 0 && position < activity.mItemList.size()) {
            ItemDataInfo item = activity.mItemList.get(position);
            if (item == null) {
                AppLogger.logWarn(true, TAG, new Object[]{"the item for retry position is null"});
            } else if (item.getState() != 2) {
                AppLogger.logWarn(true, TAG, new Object[]{"device state invalid ", Integer.valueOf(item.getState())});
            } else {
                activity.retryItems(Arrays.asList(new ItemDataInfo[]{item}));
            }
        } else {
            AppLogger.logWarn(true, TAG, new Object[]{"position invalid"});
        }
    }

    /**
     * Adds the devices to the retry set, opens a window if none is open and adds 9000 ms per
     * device; example: 2 devices added to a 9000 budget give 27000.
     */
    public final void retryItems(List<ItemDataInfo> items) {
        if (CollectionUtil.isNotEmpty(items)) {
            this.mRemainList.addAll(items);
            if (this.mOperation.startTime == -1) {
                this.mOperation.startTime = System.currentTimeMillis() / 1000;
            }
            this.mOperation.totalWaitTime += items.size() * 9000;
            List<ItemDataInfo> online = new ArrayList();
            List<ItemDataInfo> offline = new ArrayList();
            // Devices with no database record go to neither list, but still enter mRemainList and
            // state 1 below.
            for (ItemDataInfo item : items) {
                if (item != null) {
                    DeviceInfoTable deviceInfo = DataBaseApiBase.getSingleDevice(item.getDeviceId());
                    if (deviceInfo != null) {
                        if (deviceInfo.isOnline()) {
                            online.add(item);
                        } else {
                            offline.add(item);
                        }
                    }
                }
            }
            if (CollectionUtil.isNotEmpty(online)) {
                // Only online devices are sent, with last argument 1; handleUpdateStatus treats
                // action 1 as a retry result.
                this.mViewModel.updateDeviceGroup(online, this.mGroupId, 1);
            }
            // Completion is blocked until this retry ends.
            this.mCompleteBtn.setEnabled(false);
            setItemsState(items, 1);
            this.mOperation.scheduleTimeout();
            this.mDevInitAdapter.notifyDataSetChanged();
            if (CollectionUtil.isNotEmpty(offline)) {
                // Offline devices are marked failed after 2000 ms instead of waiting for the full
                // timeout.
                this.mMessageHandler.postDelayed(new DelayedRetryTask(offline), 2000);
            }
            // Example: 3 retryable devices with all 3 in mRemainList give 0, so there is nothing
            // left to retry and the button is disabled.
            if (this.mRetryListItems.size() - this.mRemainList.size() <= 0) {
                this.mRetryBtn.setEnabled(false);
            }
        }
    }

    /**
     * Static access to collectFailures for the operation classes.
     */
    public static List collectGatewayFailures(DeviceGroupInitActivity deviceGroupInitActivity, String gatewayId) {
        return deviceGroupInitActivity.collectFailures(gatewayId);
    }

    /**
     * Marks matching devices in mRetryListItems with state 3 and returns them; an empty gateway id
     * returns an empty list.
     */
    private List<ItemDataInfo> collectFailures(String gatewayId) {
        List<ItemDataInfo> failures = new ArrayList<>();
        if (!StringUtils2.isEmptyString(gatewayId)) {
            for (ItemDataInfo item : this.mRetryListItems) {
                if (item != null && TextUtils.equals(gatewayId, item.getGatewayId())) {
                    item.setState(3);
                    failures.add(item);
                }
            }
        }
        return failures;
    }

    /**
     * Static entry point to confirmFinish.
     */
    public static void finishIfComplete(DeviceGroupInitActivity deviceGroupInitActivity) {
        deviceGroupInitActivity.confirmFinish();
    }

    /**
     * Starts the countdown unless the activity is finishing, a countdown is pending, or one was
     * already started.
     */
    public static void requestFinish(DeviceGroupInitActivity deviceGroupInitActivity) {
        if (deviceGroupInitActivity.isFinishing()) {
            AppLogger.logWarn(true, TAG, new Object[]{"activity is finishing now"});
        } else if (deviceGroupInitActivity.mMessageHandler.hasMessages(2)) {
            AppLogger.logWarn(true, TAG, new Object[]{"already complete"});
        } else if (!deviceGroupInitActivity.mIsCompleteStart) {
            deviceGroupInitActivity.mIsCompleteStart = true;
            deviceGroupInitActivity.mMessageHandler.sendEmptyMessage(2);
        }
    }
}
