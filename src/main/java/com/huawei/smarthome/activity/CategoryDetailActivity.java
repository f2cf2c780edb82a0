/*
 * Shows one room's devices and lets the owner of the home rename the room or move devices into and
 * out of it. onCreate reads the home, the room and the device list from the launching intent,
 * decides which controls are visible or enabled, and then calls initData. initData groups the
 * devices by their source and builds one titled, non-scrolling list per group with
 * RoomDeviceAdapter. Clicks open either the rename dialog or RemoveOrAddDeviceActivity with
 * request code 4. On result code 6 the activity reloads the room's devices through RoomDataManager
 * and runs initData again, while handleRoomNameInput validates a confirmed name and sends the
 * update on a background task.
 */
package com.huawei.smarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.CloudServiceControl;
import cafebabe.DeviceIconFactory;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogShowUtil;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.RenameDialogCallback;
import cafebabe.RequestGuard;
import cafebabe.BaseResultCallback;
import cafebabe.RoomAppBarListenerImpl;
import cafebabe.RoomDataManager;
import cafebabe.RoomNameUpdateCallback;
import cafebabe.RoomUtil;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.TextChangeListener;
import cafebabe.UpdateRoomNameTask;
import cafebabe.ViewHelper;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfo;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CategoryDetailActivity extends BaseActivity implements View.OnClickListener {

    public static CharSequence sInputText;

    public static final String TAG = CategoryDetailActivity.class.getSimpleName();

    public LinearLayout mAddDeviceButton;

    public LinearLayout mDeleteDeviceButton;

    public LinearLayout mBottomLayout;

    public HwAppBar mAppBar;

    public View mRoomNameItem;

    public LinearLayout mRightTextArrowLayout;

    public ImageView mArrowImage;

    public TextView mRoomNameText;

    public TextView mEmptyDevicesView;

    public TextView mRightTextView;

    /**
     * Devices of this room, read from the "room_devices" extra in onCreate and replaced from
     * RoomDataManager.roomsByName after a reload; initData finishes the activity when this is
     * null.
     */
    public List<CategoryManageActivity.RoomManageEntity> mDeviceDatas;

    /**
     * Maps each group title to the devices in that group and is rebuilt by every initData call; as
     * a HashMap it yields the groups in hash order, not in the order of mDeviceDatas.
     */
    public Map<String, List<CategoryManageActivity.RoomManageEntity>> mRoomGroupTitleDevices;

    /**
     * True when any device of the room reports isShared; it hides the editing controls and makes
     * initData show the shared groups instead of the own-device group.
     */
    public boolean mIsRoomHasShare;

    /**
     * Read from the intent; when non-empty, rooms are loaded per gateway and the id is passed on
     * to RemoveOrAddDeviceActivity.
     */
    public String mGatewayId;

    /**
     * Chosen in initData: RoomDataManager.DEFAULT without a gateway, the getInstance result with
     * one.
     */
    public RoomDataManager mRoomDataManager;

    public String mHomeId;

    public String mRoomId = "";

    public String mRoomName = "";

    /**
     * Name from RoomUtil.getDefaultRoomName; a room with this name is never offered the rename
     * dialog.
     */
    public String mDefaultRoomName = "";

    /**
     * Validates a room name confirmed in the rename dialog and sends the update only if every
     * check passes. The checks run in order: empty name, name already used by another room of this
     * home, display width over 30, and then an unchanged name or invalid characters, in which case
     * nothing is sent. Only the duplicate-name case clears dismissOnConfirm, so the dialog stays
     * open for correction; in every other case it closes.
     */
    public static void handleRoomNameInput(CategoryDetailActivity categoryDetailActivity, String roomName, EditTextDialogFragment editTextDialogFragment) {
        editTextDialogFragment.dismissOnConfirm = true;
        if (TextUtils.isEmpty(roomName)) {
            ToastUtil.showToast(categoryDetailActivity, R.string.smarthome_room_name_not_empty);
        } else if (!TextUtils.equals(roomName, categoryDetailActivity.mRoomNameText.getText().toString()) && RoomUtil.findUserRoomInHome(categoryDetailActivity.mHomeId, roomName) != null) {
            editTextDialogFragment.dismissOnConfirm = false;
            ToastUtil.showToast(categoryDetailActivity, R.string.smarthome_home_room_name_same);
        } else if (categoryDetailActivity.getDisplayWidth(roomName) > 30) {
            ToastUtil.showTextToast(categoryDetailActivity.getResources().getString(R.string.modify_device_name_max_word_limit_exceeded));
        } else if (!TextUtils.equals(roomName, categoryDetailActivity.mRoomNameText.getText().toString()) && !EditTextDialogFragment.containsInvalidChars(roomName)) {
            String homeId = categoryDetailActivity.mHomeId;
            String roomId = categoryDetailActivity.mRoomId;
            // RoomNameUpdateCallback receives the activity and the new name and gets the result of
            // the update.
            BaseResultCallback callback = new RoomNameUpdateCallback(categoryDetailActivity, roomName);
            CloudServiceControl control = CloudServiceControl.getInstance();
            RoomInfo roomInfo = RoomUtil.buildRoomInfo(homeId, roomName);
            String requestKey = SharedHelpers.concat("u04", "_061_updateRoom");
            // The same request key goes to the guard and to the task; when the guard reports the
            // request as a duplicate, nothing is sent.
            if (!RequestGuard.isDuplicateRequest(requestKey, callback)) {
                if (TextUtils.isEmpty(homeId)) {
                    // Without a home id no request is made, and the callback gets code 201803 with
                    // "Error" at once.
                    callback.onResult(201803, "Error", "");
                } else {
                    // The update runs off the UI thread through BackgroundTaskExecutor.
                    BackgroundTaskExecutor.execute(new UpdateRoomNameTask(control, homeId, roomId, roomInfo, callback, requestKey));
                }
            }
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    // Characters taking three bytes in UTF-8 count as three, all others as one.
    public int getDisplayWidth(String text) {
        // Null and empty text both give a width of 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int length = text.length();
        int width = 0;
        for (int index = 0; index < length; index++) {
            String substring = text.substring(index, index + 1);
            try {
                // Each char is encoded on its own; for "ab" followed by one common CJK character
                // the loop adds 1, 1 and 3, giving 5.
                if (substring.getBytes("utf-8").length == 3) {
                    width += 3;
                } else {
                    width++;
                }
            } catch (UnsupportedEncodingException unused) {
                AppLogger.logMessage(false, TAG, "UnsupportedEncoding");
            }
        }
        return width;
    }

    /**
     * Rebuilds the device groups and their views from mDeviceDatas. Devices with an empty source
     * field count as the room's own. The others are grouped by the second ':'-separated part of
     * that field, and a source that does not split into at least two parts is dropped. A room with
     * shared devices shows only the shared groups, while any other room shows one group of its own
     * devices. Each run clears the container first, so it can be repeated after a reload or a
     * configuration change.
     */
    public final void initData() {
        if (TextUtils.isEmpty(this.mGatewayId)) {
            this.mRoomDataManager = RoomDataManager.DEFAULT;
        } else {
            this.mRoomDataManager = RoomDataManager.getInstance();
        }
        List<CategoryManageActivity.RoomManageEntity> devices = this.mDeviceDatas;
        // A null list ends the activity; an empty list still goes on and only shows the
        // empty-devices text.
        if (devices == null) {
            AppLogger.logWarnMessage(true, TAG, "mDeviceDatas is null");
            finish();
            return;
        }
        if (devices.size() == 0) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.mEmptyDevicesView.setVisibility(0);
        } else {
            this.mEmptyDevicesView.setVisibility(8);
        }
        // A new map on each call, so groups from an earlier run do not linger.
        this.mRoomGroupTitleDevices = new HashMap();
        ArrayList ownDevices = new ArrayList();
        Map sharedGroups = new HashMap(10);
        for (CategoryManageActivity.RoomManageEntity roomManageEntity : this.mDeviceDatas) {
            if (roomManageEntity == null) {
                continue;
            } else {
                String from = roomManageEntity.getFrom();
                if (TextUtils.isEmpty(from)) {
                    ownDevices.add(roomManageEntity);
                } else {
                    // For a source "A:B" the device goes into group "B", and RoomDeviceAdapter
                    // later shows "A" in its row.
                    String[] split = from.split(":");
                    if (split.length >= 2) {
                        String groupKey = split[1];
                        if (sharedGroups.containsKey(groupKey)) {
                            List group = (List) sharedGroups.get(groupKey);
                            if (group != null) {
                                group.add(roomManageEntity);
                            }
                        } else {
                            ArrayList newGroup = new ArrayList(10);
                            newGroup.add(roomManageEntity);
                            sharedGroups.put(groupKey, newGroup);
                        }
                    }
                }
            }
        }
        // Without shared devices there is one group titled with the plural device count; when the
        // room has shared devices, its own devices are not shown at all.
        if (!this.mIsRoomHasShare) {
            this.mRoomGroupTitleDevices.put(getResources().getQuantityString(R.plurals.smarthome_room_device_size, ownDevices.size(), Integer.valueOf(ownDevices.size())), ownDevices);
        } else if (!sharedGroups.isEmpty()) {
            Set<Map.Entry<String, List<CategoryManageActivity.RoomManageEntity>>> entrySet = sharedGroups.entrySet();
            if (entrySet != null && !entrySet.isEmpty()) {
                for (Map.Entry<String, List<CategoryManageActivity.RoomManageEntity>> entry : entrySet) {
                    if (entry == null) {
                        break;
                    }
                    List<CategoryManageActivity.RoomManageEntity> value = entry.getValue();
                    String key = entry.getKey();
                    // Shared groups are only added when non-empty, so only the own-device group
                    // can reach the view code with zero devices.
                    if (value != null && value.size() > 0) {
                        // The title is the group key followed by the plural device count between
                        // parentheses.
                        StringBuilder newBuilder = SharedHelpers.newBuilderFrom(key);
                        SharedHelpers.appendThreeStrings(newBuilder, "(", getResources().getQuantityString(R.plurals.smarthome_room_device_size, value.size(), Integer.valueOf(value.size())), ")");
                        this.mRoomGroupTitleDevices.put(newBuilder.toString(), value);
                    }
                }
            }
        }
        Map<String, List<CategoryManageActivity.RoomManageEntity>> map = this.mRoomGroupTitleDevices;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.share_room_device);
        // With no groups or no container nothing is redrawn, so any earlier views stay.
        if (map != null && !map.isEmpty() && linearLayout != null) {
            linearLayout.removeAllViews();
            Set<Map.Entry<String, List<CategoryManageActivity.RoomManageEntity>>> entrySet2 = map.entrySet();
            if (entrySet2 != null && !entrySet2.isEmpty()) {
                for (Map.Entry<String, List<CategoryManageActivity.RoomManageEntity>> entry2 : entrySet2) {
                    // A null entry, a null title or a null device list ends the whole method, so
                    // later groups are not added.
                    if (entry2 == null) {
                        return;
                    }
                    String groupTitle = entry2.getKey();
                    if (groupTitle == null) {
                        return;
                    }
                    LinearLayout groupLayout = new LinearLayout(this);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and orientation 1 is vertical,
                    // stacking the header above the list.
                    groupLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    groupLayout.setOrientation(1);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.hwsubheader_title_action, null);
                    ((TextView) inflate.findViewById(R.id.hwsubheader_title_left)).setText(groupTitle);
                    inflate.setPadding(DeviceLayoutUtils.dpToPx(12.0f), 0, 0, 0);
                    inflate.setBackgroundColor(ContextCompat.getColor(this, R.color.emui_color_subbg));
                    LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                    marginLayoutParams.bottomMargin = DeviceLayoutUtils.dpToPx(4.0f);
                    groupLayout.addView(inflate, marginLayoutParams);
                    List<CategoryManageActivity.RoomManageEntity> groupDevices = entry2.getValue();
                    if (groupDevices == null) {
                        return;
                    }
                    // A group with no devices adds only its header and then ends the method,
                    // leaving any later groups out.
                    if (groupDevices.size() == 0) {
                        linearLayout.addView(groupLayout);
                        return;
                    }
                    ListView listView = new ListView(this);
                    listView.setDivider(null);
                    listView.setSelector(R.color.transparent);
                    RoomDeviceAdapter roomDeviceAdapter = new RoomDeviceAdapter(this);
                    roomDeviceAdapter.mEntities = groupDevices;
                    listView.setAdapter(roomDeviceAdapter);
                    listView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_card_background));
                    // Disabled so the rows do not respond to taps; the list only displays devices.
                    listView.setEnabled(false);
                    groupLayout.addView(listView, new LinearLayout.LayoutParams(-1, -2));
                    // Expand the list to the full height of its items.
                    if (listView.getAdapter() instanceof RoomDeviceAdapter) {
                        RoomDeviceAdapter roomDeviceAdapter2 = (RoomDeviceAdapter) listView.getAdapter();
                        if (roomDeviceAdapter2 != null) {
                            int count = roomDeviceAdapter2.getCount();
                            int totalHeight = 0;
                            for (int position = 0; position < count; position++) {
                                // Each row is built fresh with no recycled view and measured, and
                                // the heights are added up.
                                View view = roomDeviceAdapter2.getView(position, null, listView);
                                if (view != null) {
                                    totalHeight = SharedHelpers.measureHeightPlus(view, 0, 0, totalHeight);
                                }
                            }
                            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                            // The count, the divider height and the summed height give the list a
                            // fixed height, so the list shows all rows at once instead of
                            // scrolling inside the page.
                            layoutParams.height = SharedHelpers.mulAddOffset(count, -1, listView.getDividerHeight(), totalHeight);
                            listView.setLayoutParams(layoutParams);
                        }
                    }
                    linearLayout.addView(groupLayout);
                }
                return;
            }
        }
    }

    /**
     * Returns true at the first non-null device that reports isShared; a null list or no such
     * device gives false.
     */
    public final boolean isRoomHasSharingDevice() {
        if (this.mDeviceDatas == null) {
            return false;
        }
        for (CategoryManageActivity.RoomManageEntity roomManageEntity : this.mDeviceDatas) {
            if (roomManageEntity != null && roomManageEntity.isShared()) {
                return true;
            }
        }
        return false;
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 6) {
            String internalStorage = DataBaseApi.getInternalStorage("last_id");
            if (TextUtils.isEmpty(this.mGatewayId)) {
                this.mRoomDataManager.loadRoomsForHome(internalStorage, this.mHomeId);
            } else {
                this.mRoomDataManager.loadRoomsForGateway(internalStorage, this.mHomeId, this.mGatewayId);
            }
            // If roomsByName holds no entry under this name, the list becomes null and initData
            // then finishes the activity.
            this.mDeviceDatas = this.mRoomDataManager.roomsByName.get(this.mRoomName);
            initData();
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Result code 3 goes back to the caller on every back press.
        setResult(3);
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.add_room_device) {
            // Repeated taps are ignored.
            if (!ViewHelper.isRepeatedClick()) {
                ArrayList arrayList = new ArrayList();
                // Gathers the devices of every other room; entries with an empty name, this room's
                // name or a null list are skipped.
                Map<String, List<CategoryManageActivity.RoomManageEntity>> map = this.mRoomDataManager.roomsByName;
                for (Map.Entry<String, List<CategoryManageActivity.RoomManageEntity>> entry : map.entrySet()) {
                    if (entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.equals(entry.getKey(), this.mRoomName) || entry.getValue() == null) {
                        continue;
                    }
                    arrayList.addAll(entry.getValue());
                }
                // Only own, unshared, non-group devices of other rooms can be moved in.
                Iterator it = arrayList.iterator();
                boolean hasMovableDevice = false;
                while (it.hasNext()) {
                    CategoryManageActivity.RoomManageEntity roomManageEntity = (CategoryManageActivity.RoomManageEntity) it.next();
                    if (roomManageEntity != null && !roomManageEntity.isPersonDevice() && !roomManageEntity.isShared() && !roomManageEntity.isDeviceGroup()) {
                        hasMovableDevice = true;
                        break;
                    }
                }
                // Without any movable device only a toast is shown and the picker is not opened.
                if (!hasMovableDevice) {
                    ToastUtil.showToastRes(R.string.no_move_in_device);
                    return;
                }
                Intent intent = new Intent(this, RemoveOrAddDeviceActivity.class);
                intent.putExtra("home_id", this.mHomeId);
                intent.putExtra("current_room_name", this.mRoomName);
                intent.putExtra("current_room_id", this.mRoomId);
                intent.putExtra("device_ope_type", "add_device");
                if (!TextUtils.isEmpty(this.mGatewayId)) {
                    intent.putExtra("gateway_id", this.mGatewayId);
                }
                // Request code 4; the picker's result comes back through onActivityResult, where
                // only result code 6 is acted on.
                startActivityForResult(intent, 4);
            }
        } else if (id == R.id.delete_room_device) {
            // Taps within 1000 ms of the previous one are ignored.
            if (!ViewHelper.isWithinInterval(1000L)) {
                // An empty room has nothing to move out, so only a toast is shown.
                if (this.mDeviceDatas.size() == 0) {
                    ToastUtil.showToastRes(R.string.no_move_out_device);
                    return;
                }
                Intent intent2 = new Intent(this, RemoveOrAddDeviceActivity.class);
                intent2.putExtra("home_id", this.mHomeId);
                intent2.putExtra("current_room_name", this.mRoomName);
                intent2.putExtra("current_room_id", this.mRoomId);
                intent2.putExtra("device_ope_type", "remove_device");
                if (!TextUtils.isEmpty(this.mGatewayId)) {
                    intent2.putExtra("gateway_id", this.mGatewayId);
                }
                startActivityForResult(intent2, 4);
            }
        } else if (id == R.id.room_name_item && !TextUtils.equals(this.mRoomName, this.mDefaultRoomName) && !isRoomHasSharingDevice()) {
            // Renaming is offered only for a room that is not the default room and has no shared
            // devices; the dialog starts with the displayed name.
            EditTextDialogFragment editTextDialogFragment = new EditTextDialogFragment();
            editTextDialogFragment.titleText = getResources().getString(R.string.smarthome_edit_room);
            editTextDialogFragment.setInitialText(this.mRoomNameText.getText().toString());
            editTextDialogFragment.filterEnabled = true;
            editTextDialogFragment.suppressTextChange = true;
            // The same limit of 30 as the width check in handleRoomNameInput.
            editTextDialogFragment.maxBytes = 30;
            editTextDialogFragment.defaultWarning = getString(R.string.common_ui_naming_prompt);
            editTextDialogFragment.cancelOnTouchOutside = true;
            editTextDialogFragment.warningMessage = getString(R.string.modify_family_name_can_not_contains_special_characters);
            editTextDialogFragment.textChangeListener = new TextChangeListener(this);
            // RenameDialogCallback gets this activity and the dialog, and DialogShowUtil shows the
            // dialog.
            DialogShowUtil.showDialog(this, editTextDialogFragment, new RenameDialogCallback(this, editTextDialogFragment), null, null);
        }
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        // Resizes the buttons and paddings for the new screen and rebuilds the groups; initData
        // clears the container first, so no group is added twice.
        super.onConfigurationChanged(configuration);
        DeviceLayoutUtils.setWidthByScreen(this.mAddDeviceButton, this);
        DeviceLayoutUtils.setWidthByScreen(this.mDeleteDeviceButton, this);
        DeviceLayoutUtils.applyPaddingWithOffset(this.mAppBar);
        DeviceLayoutUtils.applyDefaultPadding(this.mRoomNameItem);
        DeviceLayoutUtils.applyDefaultPadding(findViewById(R.id.list_wrap));
        initData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Binds the views and styles the room-name row, reads the intent extras, and then sets the
        // visibility and click handling of each control. The visibility rules run in order, and
        // later ones override earlier ones. initData runs last because it picks the
        // RoomDataManager from mGatewayId, which is read just before it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_room_device_info);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        this.mAppBar = (HwAppBar) findViewById(R.id.room_and_device_bar);
        this.mAppBar.setAppBarListener(new RoomAppBarListenerImpl(this));
        this.mRoomNameItem = findViewById(R.id.room_name_item);
        this.mRoomNameItem.setBackground(ContextCompat.getDrawable(AppContextHelper.getAppContext(), R.drawable.shape_card_background));
        this.mRoomNameItem.setPadding(DeviceLayoutUtils.dpToPx(12.0f), DeviceLayoutUtils.dpToPx(4.0f), DeviceLayoutUtils.dpToPx(12.0f), DeviceLayoutUtils.dpToPx(4.0f));
        TextView titleView = (TextView) this.mRoomNameItem.findViewById(R.id.text);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // The title gets half the row weight, leaving room for the room name on the right.
        layoutParams.weight = 0.5f;
        titleView.setLayoutParams(layoutParams);
        titleView.setSingleLine(true);
        this.mRightTextArrowLayout = (LinearLayout) this.mRoomNameItem.findViewById(R.id.right_text_with_arrow);
        this.mArrowImage = (ImageView) this.mRightTextArrowLayout.findViewById(R.id.hwlistpattern_arrow);
        this.mArrowImage.setImageResource(R.drawable.hwlist_pattern_arrow_right_mirror);
        this.mRoomNameText = (TextView) this.mRightTextArrowLayout.findViewById(R.id.hwlistpattern_text_right);
        // 8388613 is Gravity.END
        this.mRoomNameText.setGravity(8388613);
        this.mRoomNameText.setSingleLine(true);
        this.mRightTextView = (TextView) this.mRoomNameItem.findViewById(R.id.right_text);
        this.mRightTextView.setGravity(8388613);
        this.mRightTextView.setSingleLine(true);
        titleView.setText(R.string.smarthome_room_name);
        this.mAddDeviceButton = (LinearLayout) findViewById(R.id.add_room_device);
        this.mDeleteDeviceButton = (LinearLayout) findViewById(R.id.delete_room_device);
        this.mBottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        this.mEmptyDevicesView = (TextView) findViewById(R.id.room_devices_empty);
        DeviceLayoutUtils.setWidthByScreen(this.mDeleteDeviceButton, this);
        DeviceLayoutUtils.setWidthByScreen(this.mAddDeviceButton, this);
        this.mDefaultRoomName = RoomUtil.getDefaultRoomName();
        DeviceLayoutUtils.applyPaddingWithOffset(this.mAppBar);
        DeviceLayoutUtils.applyDefaultPadding(this.mRoomNameItem);
        DeviceLayoutUtils.applyDefaultPadding(findViewById(R.id.list_wrap));
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            this.mHomeId = safeIntent.getStringExtra("home_id");
            this.mRoomName = safeIntent.getStringExtra("room_name");
            // Both the literal "Default" and the localized default name become the localized name,
            // so the title and later comparisons use one spelling.
            if (TextUtils.equals("Default", this.mRoomName) || TextUtils.equals(RoomUtil.getDefaultRoomName(), this.mRoomName)) {
                this.mRoomName = RoomUtil.getDefaultRoomName();
            }
            String roomName = this.mRoomName;
            if (roomName != null) {
                this.mAppBar.setTitle(roomName);
                this.mRoomNameText.setText(this.mRoomName);
                this.mRightTextView.setText(this.mRoomName);
            }
            this.mRoomId = safeIntent.getStringExtra("room_id");
            this.mDeviceDatas = JsonUtils.castList(safeIntent.getSerializableExtra("room_devices"), CategoryManageActivity.RoomManageEntity.class);
            // A room whose name matches one of the three category labels is treated as a category,
            // not a real room.
            boolean isCategoryRoom = TextUtils.equals(AppContextHelper.getString(R.string.category_share), this.mRoomName)
                    || TextUtils.equals(AppContextHelper.getString(R.string.category_person), this.mRoomName)
                    || TextUtils.equals(AppContextHelper.getString(R.string.category_family_group), this.mRoomName);
            this.mIsRoomHasShare = isRoomHasSharingDevice();
            // With the multiHome customization the remove button is hidden and not focusable;
            // otherwise it is shown and listens for clicks.
            if (CustCommUtil.isCustEnabled() && CustCommUtil.isCustFeature("multiHome")) {
                this.mDeleteDeviceButton.setVisibility(8);
                this.mDeleteDeviceButton.setFocusable(false);
            } else {
                this.mDeleteDeviceButton.setVisibility(0);
                this.mDeleteDeviceButton.setOnClickListener(this);
            }
            // The default room shows its name as plain text without the arrow, matching onClick,
            // which never opens the rename dialog for it.
            if (TextUtils.equals(this.mRoomName, this.mDefaultRoomName)) {
                this.mRightTextView.setVisibility(0);
                this.mRightTextArrowLayout.setVisibility(8);
            }
            // Category rooms, rooms without an id and rooms with shared devices hide all editing:
            // both buttons, the bottom bar and the room-name row. This runs after the
            // customization check and overrides a remove button shown there.
            if (TextUtils.isEmpty(this.mRoomId) || isCategoryRoom || this.mIsRoomHasShare) {
                this.mDeleteDeviceButton.setVisibility(8);
                this.mAddDeviceButton.setVisibility(8);
                this.mBottomLayout.setVisibility(8);
                this.mRightTextView.setVisibility(0);
                this.mRightTextArrowLayout.setVisibility(8);
                this.mRoomNameItem.setVisibility(8);
            }
            // Only the home owner gets click handling on the room-name row and the add button;
            // everyone else sees them disabled, without the arrow, and the add button hidden.
            if (HomeDataBaseApi.isOwnerHome(this.mHomeId)) {
                this.mRoomNameItem.setOnClickListener(this);
                this.mAddDeviceButton.setOnClickListener(this);
            } else {
                this.mRoomNameItem.setEnabled(false);
                this.mAddDeviceButton.setEnabled(false);
                this.mArrowImage.setVisibility(8);
                this.mAddDeviceButton.setVisibility(8);
            }
            // Read before initData, which picks the RoomDataManager according to whether this is
            // empty.
            this.mGatewayId = safeIntent.getStringExtra("gateway_id");
            AppLogger.logInfoMessage(true, TAG, "is gateway: ", Boolean.valueOf(!TextUtils.isEmpty(this.mGatewayId)));
        }
        // Runs even without an intent; mDeviceDatas is then null and initData ends the activity.
        initData();
    }

    /**
     * Supplies the rows for one device group. Type 0 rows are headers showing a room name, and
     * type 1 rows show a device's icon, its name and, for shared devices, the source label. The
     * list is assigned directly to mEntities before the adapter is attached.
     */
    public static class RoomDeviceAdapter extends BaseAdapter {

        public List<CategoryManageActivity.RoomManageEntity> mEntities;

        public Context mContext;

        /**
         * Holds the header text of a type 0 row and is stored as that row's tag.
         */
        public static class TitleViewHolder {

            public TextView mTitleView;

            public TitleViewHolder() {
            }
        }

        /**
         * Holds the views of a type 1 device row and is stored as its tag, so recycled rows skip
         * the lookups.
         */
        public static class DeviceViewHolder {

            public TextView mDeviceNameView;

            public TextView mDeviceRoomNameView;

            public ImageView mDeviceImageView;

            public View mDividerView;

            public DeviceViewHolder() {
            }
        }

        public RoomDeviceAdapter(Context context) {
            this.mContext = context;
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getCount() {
            List<CategoryManageActivity.RoomManageEntity> list = this.mEntities;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int i) {
            List<CategoryManageActivity.RoomManageEntity> list = this.mEntities;
            if (list != null && i >= 0 && i < list.size()) {
                return this.mEntities.get(i);
            }
            return null;
        }

        @Override // android.widget.Adapter
        public long getItemId(int i) {
            // The position serves as the id.
            return (long) i;
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getItemViewType(int i) {
            List<CategoryManageActivity.RoomManageEntity> list = this.mEntities;
            if (list != null && i >= 0 && list.size() > i) {
                return this.mEntities.get(i).isTitle() ? 0 : 1;
            }
            return 0;
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getViewTypeCount() {
            // Two types, matching the 0 and 1 from getItemViewType; the list recycles views
            // separately per type.
            return 2;
        }

        @Override // android.widget.Adapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            TitleViewHolder titleViewHolder;
            if (this.mEntities.size() <= i || viewGroup == null) {
                return view;
            }
            CategoryManageActivity.RoomManageEntity roomManageEntity = this.mEntities.get(i);
            if (roomManageEntity == null) {
                return view;
            }
            int itemViewType = getItemViewType(i);
            DeviceViewHolder deviceViewHolder = null;
            if (view == null) {
                if (itemViewType == 0) {
                    view = SharedHelpers.inflateView(viewGroup, R.layout.hwsubheader_title_action, viewGroup, false);
                    view.setPadding(0, 0, 0, 0);
                    view.setBackgroundColor(ContextCompat.getColor(viewGroup.getContext(), R.color.transparent));
                    titleViewHolder = new TitleViewHolder();
                    titleViewHolder.mTitleView = (TextView) view.findViewById(R.id.hwsubheader_title_left);
                    view.setTag(titleViewHolder);
                } else if (itemViewType != 1) {
                    titleViewHolder = null;
                } else {
                    view = LayoutInflater.from(this.mContext).inflate(R.layout.candidate_item_layout, viewGroup, false);
                    // The checkbox of the candidate layout is hidden, since these rows are not
                    // selectable.
                    view.findViewById(R.id.selected_checkbox).setVisibility(8);
                    DeviceViewHolder deviceViewHolder2 = new DeviceViewHolder();
                    deviceViewHolder2.mDeviceImageView = (ImageView) view.findViewById(R.id.device_icon);
                    deviceViewHolder2.mDeviceNameView = (TextView) view.findViewById(R.id.device_name);
                    deviceViewHolder2.mDeviceRoomNameView = (TextView) view.findViewById(R.id.device_room_name);
                    deviceViewHolder2.mDividerView = view.findViewById(R.id.item_divider);
                    // The source label is hidden for unshared devices when the row is created.
                    if (!roomManageEntity.isShared()) {
                        deviceViewHolder2.mDeviceRoomNameView.setVisibility(8);
                    }
                    view.setTag(deviceViewHolder2);
                    titleViewHolder = null;
                    deviceViewHolder = deviceViewHolder2;
                }
            } else if (itemViewType == 0) {
                titleViewHolder = (TitleViewHolder) view.getTag();
            } else if (itemViewType != 1) {
                AppLogger.logInfoMessage(false, CategoryDetailActivity.TAG, "do nothing");
                deviceViewHolder = null;
                titleViewHolder = null;
            } else {
                deviceViewHolder = (DeviceViewHolder) view.getTag();
                titleViewHolder = null;
            }
            if (itemViewType == 0) {
                titleViewHolder.mTitleView.setText(roomManageEntity.getRoomName());
            } else if (itemViewType == 1) {
                String deviceProdId = roomManageEntity.getDeviceProdId();
                DeviceIconFactory.setDeviceIcon(deviceViewHolder.mDeviceImageView, deviceProdId, roomManageEntity.getDeviceId());
                deviceViewHolder.mDeviceNameView.setText(roomManageEntity.getDeviceName());
                if (roomManageEntity.isShared()) {
                    // For a source "A:B" the row shows "A"; an empty source returns before the
                    // divider is set.
                    String from = roomManageEntity.getFrom();
                    if (TextUtils.isEmpty(from)) {
                        return view;
                    }
                    String[] split = from.split(":");
                    if (split.length > 0) {
                        deviceViewHolder.mDeviceRoomNameView.setText(split[0]);
                    }
                }
                // The last row's divider is set to 4, View.INVISIBLE, so it keeps its space but
                // draws nothing.
                if (i == getCount() - 1) {
                    deviceViewHolder.mDividerView.setVisibility(4);
                } else {
                    deviceViewHolder.mDividerView.setVisibility(0);
                }
            }
            return view;
        }
    }
}
