/*
 * Shows a confirmation screen for sharing a list of devices with one account, identified by a
 * phone number, and then submits the share. onCreate reads the number, the display name and the
 * share context from the intent, takes the device list from DeviceListHelper.shareDeviceList, and
 * binds it to ShareDeviceAdapter. On OK, the share is reported first. It is then either sent
 * directly through HomeMemberManager or, when any device has product id "113J", those devices are
 * walked one at a time by shareDeviceAt and advanceShare before completion goes to a
 * ShareCallback. The static shareAddFailed flag links that walk to MainNavigationHandler, which on
 * message 1010 may show a toast, pops back to the main activity and finishes.
 */
package com.huawei.smarthome.family.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.LiveActivityStack;
import cafebabe.WeakHandler;
import cafebabe.BaseResultCallback;
import cafebabe.HomeMemberManager;
import cafebabe.FamilyShareHelper;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.CloudServiceControl;
import cafebabe.ListUtils;
import cafebabe.DeviceListHelper;
import cafebabe.StringUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceGroupChecker;
import cafebabe.AppContextHelper;
import cafebabe.BatteryIconUtils;
import cafebabe.SharedPhoneMemberAppBarListener;
import cafebabe.ShareCallback;
import cafebabe.DeviceApiBase;
import cafebabe.PhoneMemberShareResultCallback;
import cafebabe.SharedCameraExtendDataCallback;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ExtendDataEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class SharedPhoneMemberInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = SharedPhoneMemberInfoActivity.class.getSimpleName();

    /**
     * Because it is static, a value set by one instance is visible to the next until that
     * instance's onCreate resets it. Within this class it is written in onCreate and on the
     * extend-data failure path.
     */
    public static boolean shareAddFailed = false;
    public RelativeLayout accountNameLayout;
    public RelativeLayout phoneNumLayout;
    /**
     * Holds the same list object as DeviceListHelper.shareDeviceList, not a copy. The adapter
     * displays it, and it is passed whole to reportShare and to the sharing calls.
     */
    public List<AiLifeDeviceEntity> deviceList;
    public ShareDeviceAdapter adapter;
    public ListView shareListView;
    public HwButton okButton;
    public TextView cancelButton;
    public View subheaderView;
    public TextView accountValueView;
    public HwAppBar appBar;
    /**
     * Views whose horizontal margins updateLayout recomputes. They must be added before the first
     * updateLayout call in onCreate, or that pass would skip them.
     */
    public List<View> viewsToPad = ListUtils.newArrayList();
    public String phoneNumber;
    public TextView shareInfoView;
    public LinearLayout shareLayout;

    public CustomDialog dialog;
    /**
     * These three defaults apply only when the activity has no intent. Otherwise onCreate
     * overwrites them, and shareType may then become null.
     */
    public String shareEntrance = "upperRightAddShare";
    public String shareType = "personal_share";
    public String groupEntrance = "mine_share";
    public MainNavigationHandler handler;
    public Context context;
    /**
     * The "113J" subset of deviceList, rebuilt on each OK press. Its indexes are the ones
     * shareDeviceAt and advanceShare walk through.
     */
    public ArrayList<AiLifeDeviceEntity> submitDevices = new ArrayList<>(2);
    /**
     * Full copy of deviceList for the camera path. A device whose extend-data post fails is
     * removed from it. The 2 is only an initial capacity.
     */
    public List<AiLifeDeviceEntity> allDevices = new ArrayList<>(2);

    /**
     * Static bridge that lets the anonymous callback inside shareDeviceAt continue the walk
     * through advanceShare.
     */
    public static void advanceShareFor(SharedPhoneMemberInfoActivity sharedPhoneMemberInfoActivity, int i,
            BaseResultCallback resultCallback2) {
        sharedPhoneMemberInfoActivity.advanceShare(i, resultCallback2);
    }

    /**
     * The constructor hands the activity to WeakHandler and does not use the app bar listener
     * argument.
     */
    public static class MainNavigationHandler extends WeakHandler {
        public MainNavigationHandler(SharedPhoneMemberInfoActivity sharedPhoneMemberInfoActivity,
                SharedPhoneMemberAppBarListener appBarListener12) {
            super(sharedPhoneMemberInfoActivity);
        }

        @Override // cafebabe.WeakHandler
        public void handleMessage(Object object, Message message) {
            BaseActivity activity = (SharedPhoneMemberInfoActivity) object;
            // Returns without action when either the activity or the message is null.
            if (activity == null || message == null) {
                String tag = SharedPhoneMemberInfoActivity.TAG;
                return;
            }
            // For code 1010, the camera tip toast shows only if some extend-data post failed. The
            // stack is then popped to MainActivity, named by class string, and this screen
            // finishes.
            if (message.what == 1010) {
                String tag = SharedPhoneMemberInfoActivity.TAG;
                if (SharedPhoneMemberInfoActivity.shareAddFailed) {
                    ToastUtil.showToastById(activity, R.string.share_ai_camera_tips);
                }
                LiveActivityStack.getInstance().popToActivity("com.huawei.smarthome.activity.MainActivity");
                activity.finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateLayout();
        // Passes the current dialog to updateDialog. It is still null if showErrorDialog has not
        // run.
        updateDialog(this.dialog);
    }

    @Override // com.huawei.smarthome.homecommon.ui.base.BaseActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before every findViewById below, which look up views in this layout.
        setContentView(R.layout.activity_phone_member_info);
        shareAddFailed = false;
        this.context = this;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        this.appBar = (HwAppBar) findViewById(R.id.phone_member_bar);
        this.appBar.setTitle(R.string.smarthome_family_my_share_account);
        this.appBar.setAppBarListener(new SharedPhoneMemberAppBarListener(this));
        ((TextView) findViewById(R.id.hw_account_title)).setText(R.string.share_huawei_account);
        this.accountValueView = (TextView) findViewById(R.id.hw_account_value);
        this.subheaderView = findViewById(R.id.device_share_subheader);
        this.subheaderView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.common_emui_background_color));
        this.viewsToPad.add(this.subheaderView);
        ((TextView) this.subheaderView.findViewById(R.id.hwsubheader_title_left)).setText(R.string.share_devices);
        this.accountNameLayout = (RelativeLayout) findViewById(R.id.item_account_name);
        this.viewsToPad.add(findViewById(R.id.item_account_phone_container));
        this.shareListView = (ListView) findViewById(R.id.share_account_list);
        this.viewsToPad.add(this.shareListView);
        // The adapter is created before the device list is known; its devices field is filled at
        // the end of onCreate.
        this.adapter = new ShareDeviceAdapter(this, null);
        this.accountNameLayout.setOnClickListener(this);
        this.phoneNumLayout = (RelativeLayout) findViewById(R.id.item_account_phone_num);
        this.phoneNumLayout.setOnClickListener(this);
        this.shareLayout = (LinearLayout) findViewById(R.id.layout_share);
        this.shareInfoView = (TextView) findViewById(R.id.share_info);
        this.okButton = (HwButton) findViewById(R.id.ok_btn);
        this.okButton.setOnClickListener(this);
        this.cancelButton = (TextView) findViewById(R.id.cancel_btn);
        this.cancelButton.setOnClickListener(this);
        // Runs only after subheaderView, shareInfoView, shareLayout, both buttons and viewsToPad
        // are set, because updateLayout uses all of them.
        updateLayout();
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            this.phoneNumber = safeIntent.getStringExtra("phoneNum");
            // The device list comes from a static field on DeviceListHelper rather than from the
            // intent.
            this.deviceList = DeviceListHelper.shareDeviceList;
            String stringExtra = safeIntent.getStringExtra("key_share_entrance");
            // A missing or empty entrance extra becomes "" rather than null.
            this.shareEntrance = TextUtils.isEmpty(stringExtra) ? "" : stringExtra;
            this.shareType = safeIntent.getStringExtra("share_type");
            this.groupEntrance = safeIntent.getStringExtra("key_group_entrance");
            // For a "personal_share" type, the group entrance is cleared to null, whatever the
            // intent carried.
            this.groupEntrance = StringUtils2.equalsNullSafe(this.shareType, "personal_share")
                    ? null : this.groupEntrance;
            this.accountValueView.setSingleLine(true);
            this.accountValueView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            String stringExtra2 = safeIntent.getStringExtra("phoneName");
            // With a name, the name goes into the account value view. Without one, the name row is
            // hidden (8 is View.GONE).
            if (stringExtra2 != null) {
                this.accountValueView.setText(stringExtra2.trim());
            } else {
                this.accountNameLayout.setVisibility(8);
            }
            String number = this.phoneNumber;
            // This writes to the same view as the name, so when both extras exist, the trimmed
            // phone number replaces the name.
            if (number != null) {
                this.accountValueView.setText(number.trim());
            }
        }
        this.handler = new MainNavigationHandler(this, null);
        // If the intent was null, deviceList is still null here and the adapter shows zero rows.
        this.adapter.devices = this.deviceList;
        this.shareListView.setAdapter(this.adapter);
    }

    public final void updateLayout() {
        View findViewById = findViewById(R.id.phone_member_root);
        // The first element of the returned array also sets the margin of every view in
        // viewsToPad, converted by SecurityHelper.dpToPx.
        int[] computeMargins = DeviceLayoutUtils.computeMargins(this.context, 0, 0, 2);
        DeviceLayoutUtils.setPaddingFromArray(findViewById, computeMargins);
        findViewById(R.id.hw_account_title).setPadding(0, 0, 0, 0);
        // Casting the dimension to int drops any fractional pixels.
        int dimension = (int) getResources().getDimension(R.dimen.cs_12_dp);
        this.subheaderView.setPadding(dimension, 0, dimension, 0);
        for (View view : this.viewsToPad) {
            DeviceLayoutUtils.setMarginsAdjusted(view, SecurityHelper.dpToPx(this.context, computeMargins[0]), 2);
        }
        DeviceLayoutUtils.setViewMargins(this.shareInfoView, 0);
        DeviceLayoutUtils.setViewMargins(this.shareLayout, 0);
        // Both button widths are updated before their paired start and end margins are set.
        updateButtonWidth(R.id.cancel_btn);
        updateButtonWidth(R.id.ok_btn);
        DeviceLayoutUtils.setPairEndStartMargins(this, this.cancelButton, this.okButton);
    }

    @Override // com.huawei.smarthome.homecommon.ui.base.BaseActivity
    public void onBackPressed() {
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            if (!(id == R.id.item_account_name || id == R.id.item_account_phone_num)) {
                if (id == R.id.ok_btn) {
                    AiLifeMemberEntity aiLifeMemberEntity = new AiLifeMemberEntity();
                    String number = this.phoneNumber;
                    // Without a phone number, the user only sees an error toast; nothing is
                    // reported or shared.
                    if (number == null) {
                        ToastUtil.showToast(this, getResources().getString(R.string.family_account_error));
                        return;
                    }
                    // The member's account id is the normalized form of the number, not the raw
                    // extra.
                    aiLifeMemberEntity.setAccountId(StringUtils2.normalizePhoneNumber(number));
                    ArrayList arrayList = new ArrayList(1);
                    arrayList.add(aiLifeMemberEntity);
                    // A "personal_share" type is reported as null; any other type is reported as
                    // given.
                    String reportedShareType = StringUtils2.equalsNullSafe(this.shareType, "personal_share")
                            ? null : this.shareType;
                    // Reporting happens before the null check on the device list and before any
                    // sharing starts.
                    FamilyShareHelper.reportShare(this.shareEntrance, reportedShareType, this.deviceList, arrayList);
                    List<AiLifeDeviceEntity> list = this.deviceList;
                    this.submitDevices.clear();
                    // When the list is null, the loop is skipped, submitDevices stays empty, and
                    // the direct branch below runs.
                    if (list != null) {
                        // HaiQue cameras (prodId 113J) need extend data set before they are shared
                        for (AiLifeDeviceEntity aiLifeDeviceEntity : list) {
                            if (aiLifeDeviceEntity != null && TextUtils.equals(aiLifeDeviceEntity.getProdId(), "113J")) {
                                this.submitDevices.add(aiLifeDeviceEntity);
                            }
                        }
                        AppLogger.info(true, TAG, new Object[] {"mSubmitShareHaiQueDeviceEntityList size : ",
                                Integer.valueOf(this.submitDevices.size())});
                    }
                    // Example: with three devices and none of them "113J", the direct call runs.
                    // If one is "113J", submitDevices has size 1 and the sequential path runs
                    // instead.
                    if (this.submitDevices.isEmpty()) {
                        HomeMemberManager.getInstance().shareDevicesToMembers(list, arrayList, 1,
                                new PhoneMemberShareResultCallback(this, list, arrayList));
                    } else {
                        // allDevices is cleared before refilling, so a second OK press starts from
                        // the current list. submitDevices is also cleared on each press, so repeat
                        // presses do not append duplicates to it.
                        if (!this.allDevices.isEmpty()) {
                            this.allDevices.clear();
                        }
                        this.allDevices.addAll(list);
                        AppLogger.info(true, TAG, new Object[] {"shareDeviceToMembers mAllList.size:",
                                Integer.valueOf(this.allDevices.size())});
                        // The walk starts at index 0. The ShareCallback receives the member list
                        // and the same flag value 1 that the direct call uses.
                        shareDeviceAt(0, new ShareCallback(this, arrayList, 1));
                    }
                } else if (id == R.id.cancel_btn) {
                    // Cancel closes the screen without reporting or sharing.
                    finish();
                }
            }
        }
    }

    /**
     * Builds a dialog whose only button dismisses it. The dialog is stored in this.dialog so
     * onConfigurationChanged can update it.
     */
    public final void showErrorDialog(String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.style = CustomDialog.Style.USER_NONENTITY;
        builder.message = message;
        builder.showCheckBox = true;
        builder.setNegativeButton(AppContextHelper.getString(R.string.hw_common_ui_custom_dialog_btn_i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                    }
                });
        this.dialog = builder.create();
        this.dialog.show();
    }

    /**
     * Walks submitDevices by index, and each step ends by calling advanceShare. Example with [A,
     * B], where A lacks extend data: A's data is posted, its callback calls advanceShare(0), then
     * shareDeviceAt(1) runs. B already has data, so advanceShare(1) finds 2 >= 2 and reports
     * onResult(0, "", null).
     */
    public final void shareDeviceAt(final int i, final BaseResultCallback resultCallback2) {
        AppLogger.info(false, TAG, new Object[] {"dealWithHaiQueCameraData | processCameraNumber:", Integer.valueOf(i)});
        // With an empty list, a warning is logged and resultCallback2 is not invoked.
        if (this.submitDevices.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[] {"dealWithHaiQueCameraData | mSubmitShareHaiQueDeviceEntityList is empty"});
        } else if (i >= this.submitDevices.size()) {
            AppLogger.info(true, TAG, new Object[] {"dealWithHaiQueCameraData completed"});
            resultCallback2.onResult(0, "", null);
        } else {
            final AiLifeDeviceEntity aiLifeDeviceEntity = ListUtils.getItem(this.submitDevices, i);
            // A null item at this index ends the walk here without invoking the callback.
            if (aiLifeDeviceEntity != null) {
                if (!DeviceApiBase.hasExtendData(aiLifeDeviceEntity.getDeviceId())) {
                    BaseResultCallback addCallback = new BaseResultCallback() {
                        @Override // cafebabe.BaseResultCallback
                        public void onResult(int errorCode, String message, @Nullable Object data) {
                            // A failed post does not stop the walk. The device is dropped from
                            // allDevices, the flag is set, and the next index still runs.
                            if (errorCode == 0) {
                                AppLogger.info(true, SharedPhoneMemberInfoActivity.TAG, new Object[] {"dealWithHaiQueCameraData | add success"});
                            } else {
                                SharedPhoneMemberInfoActivity.this.allDevices.remove(aiLifeDeviceEntity);
                                // Static flag read by MainNavigationHandler when message 1010
                                // arrives, to show the camera tip toast. It is reset to false
                                // when a new instance of this screen is created.
                                SharedPhoneMemberInfoActivity.shareAddFailed = true;
                            }
                            SharedPhoneMemberInfoActivity.advanceShareFor(SharedPhoneMemberInfoActivity.this, i, resultCallback2);
                        }
                    };
                    // Extend data is posted only for devices that lack it. The result reaches
                    // addCallback through SharedCameraExtendDataCallback.
                    ExtendDataEntity extendData = DeviceListHelper.createExtendData();
                    String deviceId = aiLifeDeviceEntity.getDeviceId();
                    CloudServiceControl.getInstance().postDeviceExtendData(deviceId, 0, extendData,
                            new SharedCameraExtendDataCallback(this, deviceId, addCallback));
                    // Returns so the next step runs only from the asynchronous callback, never
                    // twice for the same index.
                    return;
                }
                AppLogger.info(true, TAG, new Object[] {"has extend data"});
                // Devices that already have data advance synchronously, so a run of them nests
                // shareDeviceAt and advanceShare calls on one stack.
                advanceShare(i, resultCallback2);
            }
        }
    }

    /**
     * Moves on to the next index, or reports completion once index + 1 reaches the end. With three
     * devices, a call with index = 2 gives nextIndex = 3, which is at least size 3, so onResult(0,
     * "", null) fires and shareDeviceAt is not called again.
     */
    public final void advanceShare(int index, BaseResultCallback resultCallback2) {
        int nextIndex = index + 1;
        if (nextIndex >= this.submitDevices.size()) {
            AppLogger.info(true, TAG, new Object[] {"dealWithHaiQueCameraData completed"});
            resultCallback2.onResult(0, "", null);
            return;
        }
        // Each call moves forward by exactly one index, so every device in submitDevices is
        // visited once.
        shareDeviceAt(nextIndex, resultCallback2);
    }

    /**
     * The activity assigns devices directly. The constructor keeps only the context and does not
     * use its second argument.
     */
    public static class ShareDeviceAdapter extends BaseAdapter {
        public Context context = null;
        public List<AiLifeDeviceEntity> devices;

        public ShareDeviceAdapter(Context context, SharedPhoneMemberAppBarListener appBarListener12) {
            this.context = context;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            List<AiLifeDeviceEntity> list = this.devices;
            // A list that was never assigned counts as zero rows.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int i) {
            return ListUtils.getItem(this.devices, i);
        }

        @Override // android.widget.Adapter
        public long getItemId(int i) {
            // The row position doubles as its id, so ids are not stable if the list changes.
            return (long) i;
        }

        /**
         * Cached in the row's tag so recycled rows skip repeated findViewById lookups.
         */
        public static class ViewHolder {
            public TextView title;
            public ImageView icon;
            public View divider;
        }

        @Override // android.widget.Adapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                // Inflated with the parent for layout params but not attached, as ListView
                // requires.
                view = LayoutInflater.from(this.context).inflate(R.layout.swipelistview_item, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) view.findViewById(R.id.hwlistpattern_icon);
                viewHolder.title = (TextView) view.findViewById(R.id.hwlistpattern_title);
                viewHolder.divider = view.findViewById(R.id.item_divider);
                view.setTag(viewHolder);
            } else {
                // A recycled row's tag is converted back to a ViewHolder. The null check below
                // covers a failed conversion.
                viewHolder = ObjectConvertUtil.convertToGenerics(view.getTag(), ViewHolder.class);
            }
            AiLifeDeviceEntity aiLifeDeviceEntity = ListUtils.getItem(this.devices, i);
            // Icon and name are bound only when both the item and the holder exist. A recycled row
            // otherwise keeps its old content.
            if (!(aiLifeDeviceEntity == null || viewHolder == null)) {
                String deviceId = aiLifeDeviceEntity.getDeviceId();
                DeviceGroupChecker.loadDeviceIcon(viewHolder.icon, deviceId, DeviceGroupChecker.getIconUrl(deviceId, null));
                viewHolder.title.setText(aiLifeDeviceEntity.getDeviceName());
            }
            List<AiLifeDeviceEntity> list = this.devices;
            // Rows form one rounded card. A single row gets all corners and 4dp top and bottom
            // padding. Otherwise, with three rows: row 0 gets the top corners, row 1 the plain
            // card color, and row 2 the bottom corners.
            if (list == null || list.size() != 1) {
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.emui11_1_card_view_top_corner);
                    view.setPadding(BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0f), BatteryIconUtils.getCardPadding(), 0);
                } else {
                    List<AiLifeDeviceEntity> list2 = this.devices;
                    if (list2 == null || i != list2.size() - 1) {
                        view.setBackgroundResource(R.color.emui_card_bg);
                        view.setPadding(BatteryIconUtils.getCardPadding(), 0, BatteryIconUtils.getCardPadding(), 0);
                    } else {
                        view.setBackgroundResource(R.drawable.emui11_1_card_view_bottom_corner);
                        view.setPadding(BatteryIconUtils.getCardPadding(), 0, BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0f));
                    }
                }
            } else {
                view.setBackgroundResource(R.drawable.emui11_1_card_view_corner);
                view.setPadding(BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0f), BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0f));
            }
            if (viewHolder == null) {
                AppLogger.warn(true, SharedPhoneMemberInfoActivity.TAG, new Object[] {"updateItemDivider holder is null"});
            } else {
                int iconWidth = BatteryIconUtils.getIconWidth();
                // The divider starts after the icon width plus icon margin, so it lines up with
                // the text rather than the icon.
                DeviceLayoutUtils.setMarginsFromArray(viewHolder.divider,
                        new int[]{iconWidth + BatteryIconUtils.getIconMargin(), 0, BatteryIconUtils.getCardPadding(), 1});
                List<AiLifeDeviceEntity> list3 = this.devices;
                // The divider is shown on every row except the last (0 is VISIBLE, 8 is GONE). A
                // single row, being both first and last, has none.
                if (list3 == null || i != list3.size() - 1) {
                    viewHolder.divider.setVisibility(0);
                } else {
                    viewHolder.divider.setVisibility(8);
                }
            }
            return view;
        }
    }
}
