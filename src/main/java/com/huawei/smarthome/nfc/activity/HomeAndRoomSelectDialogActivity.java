/*
 * Lets the user pick a home from a spinner and a room from a grid of tags, then moves one device
 * into that room through BackgroundWorker. On create it copies home and room names from the shared
 * HomeRoomCache. Once the outline is laid out, it packs the room names into rows of equal-width
 * tags and shows the first four rows behind a more/collapse toggle. Tapping a tag either transfers
 * the device with a cached room id or first obtains the id through createRoom, which retries via a
 * message handler on its own HandlerThread. Results pass through a wrapping callback into
 * ModifyRoomCallback, which redraws the rows on the UI thread or shows a toast.
 */
package com.huawei.smarthome.nfc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.BackgroundWorker;
import cafebabe.DeviceListResponse;
import cafebabe.HomeRoomCache;
import cafebabe.HomeRoomSelectClickListener;
import cafebabe.HomeSpinnerSelectListener;
import cafebabe.JsonUtils;
import cafebabe.LogMasker;
import cafebabe.BaseResultCallback;
import cafebabe.RoomSelectAdapter;
import cafebabe.UseButtonClickListener;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.utils.StaticHandler;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SafeIntent;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.entity.model.cloud.RoomInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.base.BaseEmuiDialogActivity;
import com.huawei.smarthome.local.feedback.ui.view.FlowTagGroup;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.uikit.phone.hwspinner.widget.HwSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAndRoomSelectDialogActivity extends BaseEmuiDialogActivity {
    public static final String TAG = HomeAndRoomSelectDialogActivity.class.getSimpleName();

    /**
     * Worker thread whose looper backs sHandler. It is static so the static retryCreateRoom can
     * reach the handler. It is started in onCreate and quit in onDestroy.
     */
    public static HandlerThread sWorkerThread;

    /**
     * Handler on the worker looper. retryCreateRoom posts what=1 messages to it, so createRoom
     * retries run off the main thread.
     */
    public static RoomHandler sHandler;

    /**
     * Room id looked up in roomIdMap for the last tapped room name. A null value sends the tap
     * down the createRoom path.
     */
    public Long currentRoomId;

    public String deviceId; // 设备id，用于修改设备位置信息的时候使用

    /**
     * Cache from room name to cloud room id, read by modifyDeviceRoomLocation. createRoom stores
     * each id it obtains, so a later tap on the same name skips creation.
     */
    public Map<String, Long> roomIdMap = new HashMap<>();

    /**
     * HwSpinner下拉框
     */
    public HwSpinner homeSpinner;

    /**
     * Spinner entries, filled in onCreate from the key set of HomeRoomCache.homeNameMap.
     */
    public List<String> homeNames = new ArrayList<>(10);

    /**
     * 当前家庭的房间名称列表
     */
    public List<String> roomNames = new ArrayList<>(10);

    /**
     * Position of the tapped tag in roomNames, compared with each tag's view tag to pick the
     * highlight. -1 matches no tag, so nothing is highlighted.
     */
    public int selectedIndex = -1;

    /**
     * 设备要转移到的目标家庭ID
     */
    public String homeId;

    /**
     * Rows of room tags built by renderRoomNames and read by updateRoomRows, so rendering must
     * happen before any update.
     */
    public List<List<TextView>> roomRows;

    /**
     * Maps home id to a map of room name to room id. onCreate points this at the same map object
     * HomeRoomCache holds, so the cache clear in onDestroy empties it too.
     */
    public static Map<String, Map<String, Long>> homeRoomMap = new HashMap<>();

    /**
     * Margin on the outer end of each row (right in LTR, left in RTL). At 0 the row ends flush,
     * while inner gaps stay 8dp.
     */
    public static int edgeMargin = 0;

    public String currentHomeId;

    /**
     * 设备当前所在家庭ID
     */
    public String fromHomeId;

    public TextView itemNameText;

    /**
     * 房间标签组
     */
    public FlowTagGroup roomTagGroup;

    /**
     * 房间显示更多或收起布局
     */
    public LinearLayout showMoreLayout;

    /**
     * 房间显示更多或收起文本
     */
    public TextView showMoreText;

    /**
     * 房间显示更多或收起箭头
     */
    public ImageView moreOrLessArrow;

    /**
     * Both this field and activity refer to this activity instance.
     */
    public Context context;

    public Activity activity;

    // 界面根布局
    public View rootView;

    /**
     * 设备选择房间父布局
     */
    public LinearLayout roomSettingOutline;

    /**
     * 选择房间完成按钮
     */
    public TextView completeButton;

    /**
     * 用于判断是否点击了房间标签
     */
    public boolean roomSelected;

    /**
     * Progress dialog shown while a move is in flight. handleModifyResult, ModifyRoomCallback and
     * the give-up branches of createRoom and retryCreateRoom dismiss it.
     */
    public LoadDialog loadDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        Log.info(TAG, "onCreate()");
        // The thread must be started before getLooper(), which returns null for a thread that has
        // not started.
        sWorkerThread = new HandlerThread(TAG);
        sWorkerThread.start();
        sHandler = new RoomHandler(this, sWorkerThread.getLooper());
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            deviceId = safeIntent.getStringExtra("deviceId");
            fromHomeId = safeIntent.getStringExtra("fromHomeId");
            homeNames.addAll(HomeRoomCache.homeNameMap.keySet());
            // Shares the cache's map object rather than copying it.
            homeRoomMap = HomeRoomCache.homeRoomMap;
        }
        activity = this;
        initView();
    }

    private void initView() {
        rootView = dialogFindViewById(R.id.activity_room_select_root);
        roomTagGroup = (FlowTagGroup) dialogFindViewById(R.id.device_location_info_list);
        showMoreLayout = (LinearLayout) dialogFindViewById(R.id.ll_show_more_or_less);
        showMoreText = (TextView) dialogFindViewById(R.id.text_show_more_or_less);
        moreOrLessArrow = (ImageView) dialogFindViewById(R.id.more_or_less_arrow);
        homeSpinner = (HwSpinner) dialogFindViewById(R.id.home_setting_spinner);
        itemNameText = (TextView) dialogFindViewById(R.id.language_item_name);
        // The label starts as "more rooms", meaning collapsed. The posted runnable below reads
        // this label back as the expansion state.
        showMoreText.setText(R.string.more_rooms);
        moreOrLessArrow.setImageResource(R.drawable.icon_more_rooms);
        roomSettingOutline = (LinearLayout) dialogFindViewById(R.id.room_setting_outline);
        completeButton = (TextView) dialogFindViewById(R.id.choose_room_complete);
        getItemWidth();
        // The button starts dimmed until a room tag is tapped.
        setCompleteEnabled(false);
        loadDialog = new LoadDialog(this);
        // 在下拉框中添加家庭名称
        RoomSelectAdapter roomSelectAdapter = new RoomSelectAdapter(this, context,
            R.layout.hwspinner_item, homeNames);
        homeSpinner.setAdapter(roomSelectAdapter);
        homeSpinner.setOnItemSelectedListener(new HomeSpinnerSelectListener(this));
        // 默认第一个homeId
        List<String> homeIdList = new ArrayList<>(homeRoomMap.keySet());
        try {
            // If homeRoomMap is empty, get(0) throws IndexOutOfBoundsException. That is caught, so
            // roomNames stays empty and no tags are drawn.
            roomNames = new ArrayList<>(homeRoomMap.get(homeIdList.get(0)).keySet());
        } catch (IndexOutOfBoundsException e) {
            Log.error(true, TAG, "Conversion exception");
        }
        roomTagGroup.setVisibility(View.VISIBLE);
        showMoreLayout.setVisibility(View.VISIBLE);
        // The tags are sized from the outline's width, which it has only once it is laid out.
        roomSettingOutline.post(new Runnable() {
            @Override
            public void run() {
                renderRoomNames(roomNames);
                // The label was just set to more_rooms, so isShowingMore is false and the first
                // render shows at most four rows.
                boolean isShowingMore = !TextUtils.equals(showMoreText.getText(), getString(R.string.more_rooms));
                updateRoomRows(isShowingMore);
            }
        });
        showMoreLayout.setOnClickListener(new HomeRoomSelectClickListener(this));
        // This local shadows the field but finds the same view id, so the listener lands on the
        // button that setCompleteEnabled dims.
        TextView completeButton = (TextView) dialogFindViewById(R.id.choose_room_complete);
        completeButton.setOnClickListener(new UseButtonClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base back handling, it also calls the base class's finishWithoutBackground
        // with the root view.
        finishWithoutBackground(rootView, activity);
    }

    /**
     * Computes the width of one tag in dp: the outline width is converted from px to dp, 64 is
     * subtracted, and the result is divided by 3 with integer division. A 360dp outline gives
     * (360-64)/3 = 98dp. Before layout the width is 0, giving -64/3 = -21, so callers that size
     * tags must run after layout.
     */
    public final int getItemWidth() {
        return (WindowUtils.pxToDp(this, roomSettingOutline.getWidth()) - 64) / 3;
    }

    /**
     * Returns the existing row for an in-range index. For any other index it appends a new empty
     * row and returns that row, so passing roomRows.size() grows the list by exactly one.
     */
    public final List<TextView> getRoomRow(int index) {
        List<TextView> row;
        if (index < 0 || index >= roomRows.size()) {
            row = new ArrayList<>();
            roomRows.add(row);
        } else {
            row = roomRows.get(index);
        }
        return row;
    }

    /**
     * Rebuilds roomRows from the given names, clearing each old row before clearing the outer
     * list.
     */
    public final void renderRoomNames(List<String> oldRoomNames) {
        if (roomRows == null) {
            roomRows = new ArrayList<>();
        } else {
            for (List<TextView> row : roomRows) {
                row.clear();
            }
            roomRows.clear();
        }
        int roomHeight = 0;
        int size = oldRoomNames.size();
        String roomName;
        for (int i = 0; i < size; i++) {
            roomName = oldRoomNames.get(i);
            // 构造TextView
            roomHeight = roomRows.size() - 1 >= 0 ? roomRows.size() - 1 : 0;
            List<TextView> row = getRoomRow(roomHeight);
            if (row == null) {
                continue;
            }
            LayoutInflater inflater = LayoutInflater.from(this);
            // The view is inflated without a parent. Its layout params are supplied later, when
            // updateRoomRows adds it to the tag group.
            View textView = inflater.inflate(R.layout.hand_device_info_setting_layout_room_name_textview, null);
            TextView addView = null;
            if (textView instanceof TextView) {
                addView = (TextView) textView;
                // Max, min and exact width are all pinned to the item width minus 1dp, so every
                // tag has the same size whatever its text length.
                addView.setMaxWidth(WindowUtils.dpToPxWithContext(this, getItemWidth() - 1));
                addView.setMinWidth(WindowUtils.dpToPxWithContext(this, getItemWidth() - 1));
                addView.setWidth(WindowUtils.dpToPxWithContext(this, getItemWidth() - 1));
                addView.setText(roomName);
                // The tag and the listener index are the position in this list. The listener reads
                // roomNames and the highlight compares against selectedIndex, so the list passed
                // here must be roomNames for the two to agree.
                addView.setTag(i);
                addView.setOnClickListener(new RoomTagClickListener(i));
            }
            if (addView != null) {
                int currentWidth = 0;
                // Width already used in the row, in dp: the number of tags times (item width + 8dp
                // gap).
                for (TextView ignored : row) {
                    currentWidth += getItemWidth() + 8;
                }
                // Available width: the outline width in px minus 48dp converted to px, then
                // converted back to dp.
                int maxWidth = roomSettingOutline.getWidth() - WindowUtils.dpToPx(48.0F);
                maxWidth = WindowUtils.pxToDp(this, maxWidth);
                // A tag fits if the used width plus one more tag stays within the available width
                // plus 8. For a 360dp outline, the item width is 98 and the limit is 312+8 = 320.
                // Tags one to three need 98, 204 and 310, so they fit. The fourth needs 318+98 =
                // 416 and starts a new row, giving three tags per row.
                if (currentWidth + getItemWidth() <= maxWidth + 8) {
                    row.add(addView);
                } else {
                    roomHeight++;
                    // roomHeight was the last index, so +1 equals roomRows.size(). That index is
                    // out of range, so getRoomRow appends a fresh row holding this tag.
                    getRoomRow(roomHeight).add(addView);
                }
            }
        }
    }

    /**
     * Refills the tag group from roomRows: every row when all is true, otherwise the first four.
     * The same TextView instances are reused on each call.
     */
    public final void updateRoomRows(boolean all) {
        roomTagGroup.reset();
        // Removing all views first detaches the tags added by the previous call, so they can be
        // added again below.
        roomTagGroup.removeAllViews();

        int len = roomRows.size();
        Log.info(true, TAG, "showRowRoomsIndex = ", len);
        int collapsedRowCount = 4;
        for (int i = 0; i < len && (all || i < collapsedRowCount); i++) {
            List<TextView> textViews = roomRows.get(i);
            if (textViews == null) {
                continue;
            }
            // A copy is made so the RTL reversal never reorders roomRows itself.
            List<TextView> copy = new ArrayList<>();
            copy.addAll(textViews);
            int size = copy.size();
            if (WindowUtils.isRtlLayout()) {
                // In RTL layouts the order in which tags are added to the group is mirrored.
                Collections.reverse(copy);
            }
            int margin = WindowUtils.dpToPxWithContext(this, 8.0f);
            for (int j = 0; j < size; j++) {
                TextView view = copy.get(j);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // In RTL, j==0 (the row's last room after reversal) gets edgeMargin on the left
                // and the others get 8dp. In LTR, the last tag gets edgeMargin on the right.
                if (WindowUtils.isRtlLayout()) {
                    if (j == 0) {
                        layoutParams.leftMargin = edgeMargin;
                    } else {
                        layoutParams.leftMargin = margin;
                    }
                } else {
                    // Inside the loop size is at least 1, so lastIndex is always size-1.
                    int lastIndex = size >= 1 ? size - 1 : 0;
                    if (j == lastIndex) {
                        layoutParams.rightMargin = edgeMargin;
                    } else {
                        layoutParams.rightMargin = margin;
                    }
                }
                layoutParams.bottomMargin = margin;
                // A tag that is not an Integer is treated as 0, so it compares like the first
                // room.
                int tag = view.getTag() instanceof Integer ? (int) view.getTag() : 0;
                if (tag == selectedIndex) {
                    view.setBackgroundResource(R.drawable.add_device_room_item_click);
                    view.setTextColor(ContextCompat.getColor(this, R.color.emui_color_text_primary));
                } else {
                    view.setBackgroundResource(R.drawable.add_device_room_item_not_click);
                    view.setTextColor(ContextCompat.getColor(this, R.color.emui_color_text_secondary));
                }
                roomTagGroup.addView(view, layoutParams);
            }
        }
        // The toggle is hidden when there are four rows or fewer. For example, 12 rooms at three
        // per row make four rows and hide it, while 13 rooms make five rows and show it.
        if (collapsedRowCount >= len) {
            showMoreLayout.setVisibility(View.GONE);
        } else {
            showMoreLayout.setVisibility(View.VISIBLE);
        }
        if (all) {
            showMoreText.setText(R.string.room_collapse);
            moreOrLessArrow.setImageResource(R.drawable.icon_collapse_rooms);
        } else {
            showMoreText.setText(R.string.more_rooms);
            moreOrLessArrow.setImageResource(R.drawable.icon_more_rooms);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared cache. homeRoomMap is the same map object, so it is emptied as well.
        HomeRoomCache.homeNameMap.clear();
        HomeRoomCache.homeRoomMap.clear();
        if (sWorkerThread != null) {
            // quitSafely lets messages that are already due finish, then stops the looper.
            sWorkerThread.quitSafely();
            sWorkerThread = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 功能描述:房间标签点击事件监听内部类
     */
    public class RoomTagClickListener implements View.OnClickListener {
        /**
         * Position of this tag in roomNames.
         */
        public int index;

        public RoomTagClickListener(int index) {
            this.index = index;
        }

        /**
         * 房间标签点击事件
         *
         * @param view View
         */
        @Override
        public void onClick(View view) {
            roomSelected = true;
            // The selection is recorded before the bounds check. The highlight only repaints
            // later, when ModifyRoomCallback calls updateRoomRows after a successful move.
            selectedIndex = index;
            if (selectedIndex < 0 || selectedIndex >= roomNames.size()) {
                return;
            }
            String roomName = roomNames.get(index);
            modifyDeviceRoomLocation(roomName);
            // The button is enabled as soon as a valid tag is tapped, before the move finishes.
            setCompleteEnabled(true);
        }
    }

    /**
     * 功能描述:修改设备房间位置
     *
     * @param roomName String
     */
    private void modifyDeviceRoomLocation(String roomName) {
        Log.info(true, TAG, "modifyDeviceRoomLocation");
        // The dialog is shown only if it is not already showing, so quick repeated taps do not
        // stack dialogs.
        if (!loadDialog.isShowing()) {
            loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
            loadDialog.show();
        }
        if (roomIdMap != null) {
            currentRoomId = roomIdMap.get(roomName);
        }
        // String.valueOf on a null Long gives "null", never an empty string, so the null check is
        // what routes the tap to createRoom.
        String roomId = String.valueOf(currentRoomId);
        if (TextUtils.isEmpty(roomId) || currentRoomId == null) {
            // Room creation gets five attempts in total; see retryCreateRoom.
            createRoom(homeId, roomName, 5);
        } else {
            Log.info(true, TAG, "currentRoomId is not null , roomId = ", LogMasker.maskSensitive(roomId));
            if (!TextUtils.isEmpty(roomId)) {
                transferDeviceToRoom(Arrays.asList(deviceId), roomId,
                    new ModifyRoomCallback(this));
            } else {
                Log.error(true, TAG, "homeId is null");
                ToastUtil.showTextToast(context, R.string.hw_otherdevices_setting_modify_name_fail);
            }
        }
    }

    /**
     * 功能描述:转移设备到另一房间
     *
     * @param deviceIds 设备ID列表
     * @param roomId 目标房间ID
     * @param callback 结果回调
     */
    public final void transferDeviceToRoom(List<String> deviceIds, String roomId, BaseResultCallback callback) {
        // With a null argument it returns without calling the callback at all.
        if (deviceIds == null || roomId == null || callback == null) {
            Log.warn(true, TAG, "modify device location failed ，invalid argument");
            return;
        }
        // The home ids are captured at call time, so this transfer and its logs use the values as
        // of this call.
        final String toHomeId = homeId;
        final String fromHomeId = this.fromHomeId;
        BaseResultCallback callbackTransfer = new BaseResultCallback() {
            @Override
            public void onResult(int st, String errorCode, Object object) {
                Log.info(true, TAG,
                    "add device to room on result, errorCode = ", st, " object: ", object);
                // Only a String result is treated as the response body and parsed as a
                // DeviceListResponse.
                if ((object instanceof String)) {
                    if (st == 0) {
                        DeviceListResponse deviceListResponse = JsonUtils.fromJson(object.toString(),
                            DeviceListResponse.class);
                        if (deviceListResponse == null) {
                            Log.warn(true, TAG, "add device to room failed device list is null[",
                                st, "][", errorCode, "][",
                                LogMasker.maskSensitive(HomeAndRoomSelectDialogActivity.this.fromHomeId), "][",
                                LogMasker.maskSensitive(toHomeId), "]");
                            handleModifyResult(HomeAndRoomSelectDialogActivity.this, -1, errorCode,
                                    (String) object, null, callback);
                            return;
                        }
                        Log.info(true, TAG,
                            "add device to room on result, errorCode[", st, "][", errorCode, "][",
                            0, "][", LogMasker.maskSensitive(HomeAndRoomSelectDialogActivity.this.fromHomeId), "][",
                            LogMasker.maskSensitive(toHomeId), "]");
                        // After a successful move the device is in the target home, so later
                        // transfers from this dialog start from there.
                        HomeAndRoomSelectDialogActivity.this.fromHomeId = toHomeId;
                        // On success, handleModifyResult dismisses the dialog, enables the button
                        // and forwards the result to the caller's callback.
                        handleModifyResult(HomeAndRoomSelectDialogActivity.this, 0, errorCode, (String) object, null,
                                callback);
                        return;
                    }
                    // On failure, handleModifyResult shows its own toast and does not forward
                    // anything to the caller's callback.
                    handleModifyResult(HomeAndRoomSelectDialogActivity.this, -1, errorCode, (String) object, null,
                            callback);
                    Log.warn(true, TAG, "add device to room failed[", st, "][", errorCode, "][",
                        LogMasker.maskSensitive(HomeAndRoomSelectDialogActivity.this.fromHomeId), "][",
                        LogMasker.maskSensitive(toHomeId), "]");
                    return;
                }
                Log.warn(true, TAG, "transferDevice response is error");
                // A non-String result is passed to the caller's callback as -1 with a null object.
                // This includes the validation failures below.
                callback.onResult(-1, errorCode, null);
            }
        };
        Log.info(true, TAG, "HomeAndRoomSelectDialogActivity: transferDevice");
        // Validation failures call the wrapper with a null object, so they end at the -1 branch
        // above.
        if (TextUtils.isEmpty(fromHomeId) || TextUtils.isEmpty(toHomeId) || TextUtils.isEmpty(roomId)) {
            Log.warn(true, TAG, "fromHomeId or toHomeId or toRoomId invalid");
            callbackTransfer.onResult(-1, "invalid parameters", null);
        } else if (deviceIds.isEmpty()) {
            Log.warn(true, TAG, "devIds invalid");
            callbackTransfer.onResult(-1, "invalid parameters", null);
        } else {
            BackgroundWorker.getInstance()
                    .transferDevice(fromHomeId, toHomeId, deviceIds, roomId, callbackTransfer);
        }
    }

    public class ModifyRoomCallback implements BaseResultCallback {
        /**
         * A weak reference does not keep the activity reachable while the cloud call is pending.
         */
        public WeakReference<HomeAndRoomSelectDialogActivity> activityRef;

        /**
         * 构造房间修改回调
         *
         * @param activity HomeAndRoomSelectDialogActivity
         */
        public ModifyRoomCallback(HomeAndRoomSelectDialogActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResult(final int errorCode, String s, Object object) {
            Log.info(true, TAG, "modify room, errorCode = ", errorCode);
            // The outer dialog is dismissed before checking whether the activity is still
            // reachable.
            loadDialog.dismiss();
            final HomeAndRoomSelectDialogActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (errorCode == 0) {
                        Log.info(true, TAG, "modify device location success");
                        HomeAndRoomSelectDialogActivity activity = activityRef.get();
                        if (activity != null) {
                            // isShowingMore is true while collapsed, so its negation keeps the
                            // current expansion state while repainting the highlight for the new
                            // selectedIndex.
                            boolean isShowingMore = !HomeAndRoomSelectDialogActivity.isShowingMore(activity);
                            activity.updateRoomRows(isShowingMore);
                        }
                    } else {
                        handleFailedEvent(errorCode);
                    }
                }
            };
            // runOnUiThread runs the view updates at once on the UI thread and posts them
            // otherwise.
            activity.runOnUiThread(runnable);
        }

        private void handleFailedEvent(int errorCode) {
            HomeAndRoomSelectDialogActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Error codes map to messages: -2 shows a timeout toast, -3 shows a cloud-login toast,
            // and any other code shows the generic failure toast.
            if (errorCode == -2) {
                ToastUtil.showTextToast(activity, R.string.hw_common_device_modify_location_time_out_tip);
            } else if (errorCode == -3) {
                ToastUtil.showTextToast(activity, R.string.msg_cloud_login_fail);
            } else {
                ToastUtil.showToast(getOuterActivity(), R.string.hw_otherdevices_setting_modify_name_fail);
            }
        }

        /**
         * 获取当前Activity即外部类对象
         *
         * @return HomeAndRoomSelectDialogActivity
         */
        final HomeAndRoomSelectDialogActivity getOuterActivity() {
            // Returns the enclosing instance, unlike activityRef, which may already be cleared.
            return HomeAndRoomSelectDialogActivity.this;
        }
    }

    /**
     * Only errorCode 0 counts as success. deviceList is used only for logging each non-null id.
     */
    public static void handleModifyResult(HomeAndRoomSelectDialogActivity activity,
        int errorCode, String s, String object, List<String> deviceList, BaseResultCallback callbackTransfer) {
        if (errorCode == 0) {
            activity.loadDialog.dismiss();
            activity.setCompleteEnabled(true);
            String maskSensitive = LogMasker.maskSensitive(activity.fromHomeId);
            Log.info(true, TAG, "handleSuccessEvent modify device location success[", maskSensitive, "]");
            // The caller's callback is reached only on success.
            callbackTransfer.onResult(errorCode, s, object);
        } else {
            if (deviceList != null) {
                for (String failedDeviceId : deviceList) {
                    if (failedDeviceId == null) {
                        continue;
                    }
                    Log.info(true, TAG, "handleFailedEvent[", LogMasker.maskSensitive(failedDeviceId), "]");
                }
            }
            activity.loadDialog.dismiss();
            Log.info(true, TAG, "handleFailedEvent modify device location failed");
            ToastUtil.showTextToast(activity.context, R.string.hw_otherdevices_setting_modify_name_fail);
        }
    }

    public static class RoomHandler extends StaticHandler<HomeAndRoomSelectDialogActivity> {

        public RoomHandler(HomeAndRoomSelectDialogActivity activity, Looper looper) {
            super(activity, looper);
        }

        @Override
        public void handleMessage(HomeAndRoomSelectDialogActivity activity, Message msg) {
            if (activity == null || msg == null) {
                Log.warn(TAG, "object or msg is null !");
                return;
            }
            switch (msg.what) {
                // Message 1 is a create-room retry from retryCreateRoom. arg1 carries the attempts
                // left, and the call runs on the worker looper.
                case 1:
                    Log.info(true, TAG, "create room");
                    String homeId = "";
                    String room = "";
                    // If obj is not a Bundle, home id and room name both default to empty strings.
                    if (msg.obj instanceof Bundle) {
                        homeId = ((Bundle) msg.obj).getString("homeId");
                        room = ((Bundle) msg.obj).getString("roomName");
                    }
                    activity.createRoom(homeId, room, msg.arg1);
                    break;
                default:
                    Log.warn(true, TAG, "unknown msg :", msg.what);
                    break;
            }
        }
    }

    /**
     * 设置完成按钮的可用性
     *
     * @param isEnabled 是否可用
     */
    public final void setCompleteEnabled(boolean isEnabled) {
        // Only the opacity changes; 0.38 dims the button. The click listener stays attached either
        // way.
        if (isEnabled) {
            completeButton.setAlpha(1.0F);
        } else {
            completeButton.setAlpha(0.38F);
        }
    }

    /**
     * retryCount is the number of attempts left, and each failed attempt hands off to
     * retryCreateRoom. The id comes from the first room in the RoomInfoListEntity that
     * queryDeviceInHome returns for this home and room name.
     */
    public final void createRoom(final String homeId, final String roomName, final int retryCount) {
        // A count of zero or less means no attempt is made: the dialog is dismissed and a failure
        // toast is shown.
        if (retryCount <= 0) {
            Log.warn(true, TAG, "create Room Failed");
            loadDialog.dismiss();
            ToastUtil.showToast(context, R.string.hw_otherdevices_setting_modify_name_fail);
            return;
        }

        Log.info(true, TAG, "start create room");
        BackgroundWorker.getInstance().queryDeviceInHome(homeId, roomName, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, Object object) {
                if (errorCode != 0 || !(object instanceof RoomInfoListEntity)) {
                    retryCreateRoom(HomeAndRoomSelectDialogActivity.this, homeId, roomName, retryCount);
                } else {
                    Log.info(true, TAG, "create room success");
                    RoomInfoListEntity roomInfoListEntity = (RoomInfoListEntity) object;
                    List<RoomCloudEntity> roomList = roomInfoListEntity.getRooms();
                    if (roomList == null || roomList.isEmpty() || roomList.get(0) == null) {
                        Log.warn(true, TAG, "createRoom, roomList is null");
                        retryCreateRoom(HomeAndRoomSelectDialogActivity.this, homeId, roomName, retryCount);
                        return;
                    }
                    Long roomId = roomList.get(0).getResponseRoomId();
                    if (roomId == null) {
                        Log.warn(true, TAG, "createRoom, roomId is null");
                        retryCreateRoom(HomeAndRoomSelectDialogActivity.this, homeId, roomName, retryCount);
                        return;
                    }
                    String roomIdStr = String.valueOf(roomId);
                    if (TextUtils.equals(roomIdStr, "null")|| TextUtils.isEmpty(roomIdStr)) {
                        Log.warn(true, TAG, "createRoom, string roomId is null");
                        retryCreateRoom(HomeAndRoomSelectDialogActivity.this, homeId, roomName, retryCount);
                        return;
                    }
                    // The id is cached under the room name so the next tap on this room transfers
                    // directly.
                    roomIdMap.put(roomName, roomId);
                    Log.info(true, TAG, "roomId = ", LogMasker.maskSensitive(roomIdStr));
                    transferDeviceToRoom(Arrays.asList(deviceId),
                        roomIdStr, new ModifyRoomCallback(HomeAndRoomSelectDialogActivity.this));
                }
            }
        });
    }

    /**
     * Decrements the count and posts another attempt while it stays positive. Starting from 5,
     * attempts run with counts 5, 4, 3, 2 and 1. A failure at 1 drops the count to 0, so it gives
     * up with a toast after five attempts in total.
     */
    public static void retryCreateRoom(HomeAndRoomSelectDialogActivity activity, final String homeId,
        final String roomName, int retryCount) {
        retryCount--;
        Bundle bundle = new Bundle();
        if (retryCount > 0) {
            // The retry is posted only while sHandler is set.
            if (sHandler != null) {
                Message retryMessage = sHandler.obtainMessage();
                retryMessage.what = 1;
                retryMessage.arg1 = retryCount;
                bundle.putString("homeId", homeId);
                bundle.putString("roomName", roomName);
                retryMessage.obj = bundle;
                sHandler.sendMessage(retryMessage);
            }
        } else {
            activity.loadDialog.dismiss();
            ToastUtil.showToast(activity.context, R.string.hw_otherdevices_setting_modify_name_fail);
            Log.warn(true, TAG, "get Homes Failed");
        }
    }

    /**
     *  获取弹窗内容布局
     *
     * @return int 弹窗内容布局
     */
    @Override
    public int getDialogContentView() {
        // Layout inflated as the dialog's content.
        return R.layout.hand_device_room_setting_layout;
    }

    public static boolean isShowingMore(HomeAndRoomSelectDialogActivity activity) {
        // Returns true while the label reads "more rooms", meaning the list is collapsed.
        return TextUtils.equals(activity.showMoreText.getText(), activity.getString(R.string.more_rooms));
    }
}
