/*
 * Shows one account's nickname and shared-device list in a single screen, in one of three modes
 * picked by the "flag_from" extra. "FamilyMember" is a read-only view of a home shared to the
 * current user, with a remove-share button. "FamilyFragment" is an editable view of a member the
 * user shares to, with add and swipe-delete. "InviteConfirm" shows a pending invitation with
 * accept and refuse buttons. Device rows come from a background database read in loadShareDevices,
 * which posts the list to ActivityHandler to be filtered and set on ShareDeviceAdapter; a cloud
 * fetch or EventBus event triggers that reload again.
 */
package com.huawei.smarthome.family.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.FamilyShareAppBarListener;
import cafebabe.AppContext2;
import cafebabe.BatteryIconUtils;
import cafebabe.ConnectionModeManager;
import cafebabe.DeleteMemberClickListener;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceConverter;
import cafebabe.DeviceGroupHelper;
import cafebabe.DeviceListFilter;
import cafebabe.DeviceListHelper;
import cafebabe.DialogConfig;
import cafebabe.DialogHelper2;
import cafebabe.ErrorReporter2;
import cafebabe.EventBus;
import cafebabe.FamilyShareInputCallback;
import cafebabe.InvitationManager;
import cafebabe.ListUtils;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.MemberDeleteCallback;
import cafebabe.MemberListConverter;
import cafebabe.ModifyNameCancelListener;
import cafebabe.ModifyNameConfirmListener;
import cafebabe.ObjectHandler;
import cafebabe.JsonUtils;
import cafebabe.PluginServiceNotifier;
import cafebabe.ProductIdProcessor;
import cafebabe.RemoveShareClickListener;
import cafebabe.BaseResultCallback;
import cafebabe.RtlLayoutHelper;
import cafebabe.ShareDeviceActionListener;
import cafebabe.ShareDeviceSelectListener;
import cafebabe.ThreadUtil;
import cafebabe.DeviceLayoutUtils;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.view.SwipeListView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import cafebabe.DeviceGroupChecker;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.StringUtils2;

/**
 * 家庭和分享设备管理共用同一个页面
 *
 */
public class FamilyAndShareDeviceActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = FamilyAndShareDeviceActivity.class.getSimpleName();
    public Context context;
    /**
     * Launching intent kept from onCreate; finishWithResult hands it back unchanged as the result
     * data.
     */
    public Intent intent = null;
    public RelativeLayout rootLayout;
    /**
     * Main-thread receiver for background results and UI requests; it must exist before
     * loadShareDevices runs, because that method obtains its Message from it.
     */
    public ActivityHandler handler;

    public TextView accountTitle;
    public TextView nickNameTitle;
    public TextView hwAccountText;
    public TextView shareHeaderTitle;
    public TextView nickNameText;
    public TextView addDeviceButton;
    public View nickNameItem;
    public ImageView nickNameArrow;
    public View footerView;
    public View deviceShareHeader;

    /**
     * Updated on configuration changes and dismissed in onDestroy; this class itself does not
     * create either dialog.
     */
    public CommCustomDialog firstDialog;
    public CommCustomDialog secondDialog;

    public HwButton deleteButton;
    public LinearLayout deleteLayout;
    public LinearLayout confirmLayout;
    public HwButton refuseButton;
    public HwButton acceptButton;

    public SwipeListView deviceListView;
    public ShareDeviceAdapter deviceAdapter;
    public String hwAccountName;
    public HwAppBar appBar;
    /**
     * Query key for loadShareDevices; taken from the home entity in FamilyMember mode and from the
     * current home in FamilyFragment mode.
     */
    public String homeId;
    /**
     * Query key for the device table and the sharer id passed to unshareDevicesToMember; read from
     * storage key "last_id" or from the member entity, depending on mode.
     */
    public String userId;
    /**
     * Mode selector read from the "flag_from" extra; it decides which header, buttons, list setup
     * and result code apply.
     */
    public String flagFrom;
    public AiLifeHomeEntity homeEntity = null;
    public MemberInviteMqttEntity inviteEntity = null;
    public AiLifeMemberEntity memberEntity = null;
    /**
     * True by default and in FamilyFragment mode, false for FamilyMember and InviteConfirm. It
     * gates nickname editing, picks cloud fetch over a plain local reload, and sets the capability
     * flag used in the database query.
     */
    public boolean editable = true;

    /**
     * Result code returned for every mode other than FamilyMember, including InviteConfirm and an
     * unknown mode.
     */
    private static final int RESULT_FAMILY_SC = 90001;
    private static final int RESULT_FAMILY_MEMBER = 90002;
    /**
     * Ties the device picker launched from onClick to the reload in onActivityResult.
     */
    private static final int REQUEST_CODE_TO_SELECT_DEVICE = 30004;
    /**
     * Message "what" for a nickname update; the handler reads the new name from the bundle key
     * "edit_memeber".
     */
    private static final int HANDLE_EDIT_NICKNAME = 30003;
    /**
     * Length inserted into the name-too-long toast that the handler shows for message 30007.
     */
    private static final int NICK_NAME_MAX_LENTH = 18;

    /**
     * 监听成员和分享设备变化事件
     */
    public EventBus.EventListener2 deviceEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (TextUtils.equals(flagFrom, "InviteConfirm")) {
                return;
            }
            if (event == null) {
                return;
            }
            String action = event.name;
            Logger2.info(true, TAG, new Object[]{"Receive Event, action = ", action});
            if (action == null) {
                return;
            }
            // Maps the action name to an index: 0 closes the page, 1 to 4 reload the list, and -1
            // (any other name) does nothing.
            int c;
            switch (action) {
                case "delete_home_member_to_owner":
                    c = 0;
                    break;
                case "device_shared_cancel":
                    c = 1;
                    break;
                case "device_shared":
                    c = 2;
                    break;
                case "SNSGroupsChanged":
                    c = 3;
                    break;
                case "members_changed":
                    c = 4;
                    break;
                default:
                    c = -1;
                    break;
            }
            if (c == 0) {
                finish();
                return;
            }
            if (c == 1 || c == 2 || c == 3 || c == 4) {
                // Editable pages go through the cloud fetch, which reloads the local list only on
                // success. Read-only pages just reread the local database.
                if (editable) {
                    fetchShareDevicesFromCloud();
                } else {
                    loadShareDevices();
                }
            }
        }
    };

    /**
     * 删除分享设备成功后的处理
     *
     * @param activity 当前页面
     * @param devList 已删除的设备
     */
    public static void onDeleteShareDevicesSuccess(FamilyAndShareDeviceActivity activity,
        List<AiLifeDeviceEntity> devList) {
        if (StringUtils2.isListEmpty(devList)) {
            Logger2.warn(true, TAG, new Object[]{"deleteFamilyShareDevicesSuccess devList == null"});
            return;
        }
        // Sized to the input, since neither list can grow larger than it.
        ArrayList<AiLifeDeviceEntity> matchedDevices = new ArrayList<>(devList.size());
        ArrayList<String> deviceIds = new ArrayList<>(devList.size());
        for (AiLifeDeviceEntity deviceEntity : devList) {
            if (deviceEntity == null) {
                continue;
            }
            deviceIds.add(deviceEntity.getDeviceId());
            String prodId = deviceEntity.getProdId();
            if (ProductIdProcessor.getInstance().isMatched(prodId)) {
                matchedDevices.add(deviceEntity);
            }
        }
        DeviceCacheApiImpl.INSTANCE.removeDevices(deviceIds);
        if (!matchedDevices.isEmpty()) {
            PluginServiceNotifier.getInstance().notifyDevicesDeleted(matchedDevices);
        }
    }

    @Override
    public void handleScrollToTop() {
        // The list view is bound late in onCreate, so it may still be null when a scroll-to-top
        // request arrives.
        ListView listView = deviceListView;
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the picker reports success the list is reloaded in the background.
        // notifyDataSetChanged here only redraws the current rows; the new rows arrive later
        // through handler message 30001.
        if (requestCode == REQUEST_CODE_TO_SELECT_DEVICE && resultCode == RESULT_OK) {
            loadShareDevices();
            deviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregisterStatusBarClickReceiver in onDetachedFromWindow, so the receiver
        // lives only while the window is attached.
        initScrollToTopReceiver();
    }

    @Override
    public void onBackPressed() {
        // Routed through finishWithResult so the caller always gets the mode-specific result code,
        // even on back.
        finishWithResult();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.nick_name_item) {
            // Read-only modes also make the row unclickable, so this check covers any click that
            // still arrives.
            if (!editable) {
                return;
            }
            DialogConfig dialogConfig;
            CharSequence text = nickNameText.getText();
            // A null TextView text becomes "", so the prefill below is skipped rather than filled
            // with "null".
            String nickText = null == text ? "" : text.toString();
            dialogConfig = new DialogConfig(getString(R.string.smarthome_family_editmembername), null);
            if (!TextUtils.isEmpty(nickText)) {
                dialogConfig.inputText = nickText;
            }
            dialogConfig.setTipText(getString(R.string.modify_family_name_can_not_contains_special_characters));
            dialogConfig.confirmText = getString(R.string.homecommon_sdk_dialog_ok_text);
            // Confirm, cancel and input-check handlers each receive this activity to apply the
            // result.
            DialogHelper2.showEditDialog(this, dialogConfig, new ModifyNameConfirmListener(this),
                new ModifyNameCancelListener(this), new FamilyShareInputCallback(this));
        } else if (id == R.id.familyandsharedeviceactivity_empty_adddevice
            || id == R.id.familyandsharedeviceactivity_add_device) {
            // Shares are made to a member, so nothing is offered until a member entity was
            // resolved in onCreate.
            if (memberEntity == null) {
                return;
            }
            // Refreshes the helper's cache before reading it, so candidates reflect the current
            // device set.
            DeviceListHelper.loadDevices();
            List<AiLifeDeviceEntity> allDevices = DeviceListHelper.getDevices();
            List<AiLifeDeviceEntity> allShareDevices = DeviceCapabilityChecker.filterShareableDevices(allDevices);
            List<AiLifeDeviceEntity> existShareDevices = deviceAdapter != null ? deviceAdapter.deviceList : null;
            // Drops candidates that the adapter already lists, comparing with compareTo == 0. The
            // outer loop runs backwards so removing index k does not shift indices still to be
            // visited, and the inner loop stops at the first match. Example: candidates [A, B, C]
            // with existing [B]: index 2 (C) stays, index 1 (B) is removed, index 0 (A) stays,
            // giving [A, C]. Despite its name, allDevicesSize holds the count of existing shares.
            if ((allShareDevices != null) && (existShareDevices != null)) {
                final int allDevicesSize = existShareDevices.size();
                for (int index = allShareDevices.size() - 1; index >= 0; index--) {
                    for (int i = 0; i < allDevicesSize; i++) {
                        AiLifeDeviceEntity homeInfoEntity = existShareDevices.get(i);
                        AiLifeDeviceEntity devicesEntity = allShareDevices.get(index);
                        if (homeInfoEntity == null || devicesEntity == null) {
                            continue;
                        }
                        if (homeInfoEntity.compareTo(devicesEntity) == 0) {
                            allShareDevices.remove(index);
                            break;
                        }
                    }
                }
            }
            // The filtered candidates are stored in the helper before the empty check, so they are
            // stored even when the toast path is taken.
            DeviceListHelper.setSelectableDevices(allShareDevices);
            if (StringUtils2.isListEmpty(allShareDevices)) {
                ToastUtil.showToast(context, R.string.no_shared_device_toast);
            } else {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), SharedDeviceSelectActivity.class.getName());
                intent.putExtra("memberinfo", memberEntity);
                intent.putExtra("from", "FamilyActivity");
                intent.putExtra("key_group_entrance", "native");
                intent.putExtra("share_type", "personal_share");
                // The request code makes onActivityResult reload the list when the picker returns
                // RESULT_OK.
                startActivityForResult(intent, REQUEST_CODE_TO_SELECT_DEVICE);
            }
        } else if (id == R.id.familyandsharedeviceactivity_refuse) {
            confirmInvite("0");
        } else if (id == R.id.familyandsharedeviceactivity_accept) {
            confirmInvite("1");
        } else {
            Logger2.info(false, TAG, new Object[]{"onClick other"});
        }
    }

    /**
     * 同意或拒绝分享
     *
     * @param confirm "1" 为同意，"0" 为拒绝
     */
    public final void confirmInvite(String confirm) {
        Logger2.info(true, TAG, new Object[]{"confirm is ", confirm});
        if (inviteEntity == null) {
            Logger2.warn(true, TAG, new Object[]{"memberInviteMqttEntity is null"});
            ErrorReporter2.getInstance().report(-1);
            return;
        }
        InvitationManager.getInstance().acceptOwnerInvite(inviteEntity.getShareCode(), confirm,
            new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object data) {
                    Logger2.info(true, TAG, new Object[]{"errorCode is ", errorCode});
                    if (errorCode != 0) {
                        ErrorReporter2.getInstance().report(errorCode);
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Margins, footer padding, row backgrounds and dialogs all depend on screen size, so each
        // is recomputed here; the adapter redraw reapplies row card padding in dp.
        super.onConfigurationChanged(newConfig);
        refreshLayoutMargins();
        if (footerView != null) {
            int paddingSizeTopDp = 12;
            footerView.setPadding(0, WindowUtils.dpToPx(paddingSizeTopDp), 0, 0);
        }
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
        updateDialog(firstDialog);
        updateDialog(secondDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        int colorId = R.color.common_emui_background_color;
        setContentView(R.layout.familyandsharedeviceactivity);
        changeAbStatusBar(ContextCompat.getColor(context, colorId));
        handler = new ActivityHandler(this);
        deviceAdapter = new ShareDeviceAdapter(context);
        EventBus.register(deviceEventListener, 2, "delete_home_member_to_owner",
                 "device_shared_cancel",
                 "device_shared",
                 "SNSGroupsChanged",
                 "members_changed");
        appBar = findViewById(R.id.family_and_share_device_bar);
        appBar.setTitle(R.string.smarthome_family_my_share);
        appBar.setAppBarListener(new FamilyShareAppBarListener(this));
        accountTitle = findViewById(R.id.hw_account_title);
        // One medium-weight typeface is built once and shared by the account title and the
        // nickname title.
        Typeface typeface = Typeface.create(AppContext2.getStringById(R.string.emui_text_font_family_medium),
                Typeface.NORMAL);
        accountTitle.setTypeface(typeface);
        accountTitle.setBackgroundResource(R.drawable.selector_list_item_background);
        accountTitle.setPadding(0, 0, 0, 0);
        accountTitle.setText(R.string.HW_account);
        nickNameItem = findViewById(R.id.nick_name_item);
        nickNameItem.setBackgroundResource(R.drawable.hwlistdrawable_round_rectangle_card_bg);
        nickNameTitle = nickNameItem.findViewById(R.id.hwlistpattern_title);
        nickNameTitle.setTypeface(typeface);
        nickNameText = nickNameItem.findViewById(R.id.hwlistpattern_text_right);
        nickNameArrow = nickNameItem.findViewById(R.id.hwlistpattern_arrow);
        nickNameText.setSingleLine(true);
        nickNameTitle.setSingleLine(true);
        nickNameTitle.setText(R.string.smarthome_family_add_member_sharename);
        RtlLayoutHelper.getInstance().applyLayoutDirection(nickNameTitle);
        nickNameText.setGravity(8388613);
        // Weight 1 lets the title take the row's spare width next to the right-aligned nickname;
        // it is applied only when the layout params convert to LinearLayout params.
        LinearLayout.LayoutParams params = ObjectConvertUtil.convertToGenerics(nickNameTitle.getLayoutParams(),
                LinearLayout.LayoutParams.class);
        if (params != null) {
            params.weight = 1.0f;
            nickNameTitle.setLayoutParams(params);
        }
        deviceShareHeader = findViewById(R.id.device_share_header);
        deviceShareHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.common_emui_background_color));
        WindowUtils.applyDefaultPadding(deviceShareHeader);
        shareHeaderTitle = deviceShareHeader.findViewById(R.id.hwsubheader_title_left);
        deleteButton = findViewById(R.id.familyandsharedeviceactivity_del);
        refuseButton = findViewById(R.id.familyandsharedeviceactivity_refuse);
        acceptButton = findViewById(R.id.familyandsharedeviceactivity_accept);
        refuseButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        deleteLayout = findViewById(R.id.familyandsharedeviceactivity_del_layout);
        confirmLayout = findViewById(R.id.familyandsharedeviceactivity_confirm_layout);
        nickNameItem.setOnClickListener(this);
        hwAccountText = findViewById(R.id.familyandsharedeviceactivity_hw);
        intent = getIntent();
        // With no intent, flagFrom stays null and nothing is loaded; the list view is still
        // configured below.
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[]{"intent is null, please check"});
        } else {
            // All extras are read through SafeIntent.
            SafeIntent safeIntent = new SafeIntent(intent);
            flagFrom = safeIntent.getStringExtra("flag_from");
            if (!TextUtils.isEmpty(flagFrom)) {
                // Read-only view of a home that another user shares to this one; the home entity
                // travels in the "datas" extra.
                if (TextUtils.equals(flagFrom, "FamilyMember")) {
                    Serializable map = safeIntent.getSerializableExtra("datas");
                    shareHeaderTitle.setText(R.string.smarthome_family_add_member_descripe);
                    homeEntity = ObjectConvertUtil.convertToGenerics(map, AiLifeHomeEntity.class);
                    if (homeEntity == null) {
                        // finish() does not stop onCreate, so the shared setup after the mode
                        // branch still runs on this path.
                        finish();
                        Logger2.warn(false, TAG, new Object[]{"data error"});
                    } else {
                        // The owner's id comes from stored "last_id", and the home id comes from
                        // the shared home itself.
                        userId = DataBaseApi.getInternalStorage("last_id");
                        homeId = homeEntity.getHomeId();
                        accountTitle.setText(R.string.smarthome_family_memnber_hw);
                        hwAccountName = homeEntity.getHwAccountName();
                        nickNameItem.setClickable(false);
                        hwAccountText.setText(LanguageUtil.toBidiText(StringUtils2.
                                normalizePhoneNumber(hwAccountName)));
                        nickNameTitle.setText(R.string.smarthome_family_add_member_sharename);
                        nickNameText.setText(LanguageUtil.toBidiText(homeEntity.getName()));
                        nickNameArrow.setVisibility(View.GONE);
                        editable = false;
                        appBar.setTitle(homeEntity.getName());
                        deleteButton.setText(R.string.smarthome_family_remove_share);
                        deleteButton.setOnClickListener(new RemoveShareClickListener(this));
                        // Finds the member record for this home: the first non-null entry whose
                        // home id equals homeId. A null list yields an empty entity, but a list
                        // with no match leaves memberEntity null, which blocks the add and delete
                        // flows.
                        List<AiLifeMemberEntity> memberDataList = MemberListConverter.toMemberList(MineDataBaseApi.
                                getMemberInfo(userId, DataBaseApi.getCurrentHomeId(), 1));
                        if (memberDataList != null) {
                            for (AiLifeMemberEntity memberEntity1 : memberDataList) {
                                if (memberEntity1 == null) {
                                    continue;
                                }
                                if (TextUtils.equals(homeId, memberEntity1.getHomeId())) {
                                    memberEntity = memberEntity1;
                                    break;
                                }
                            }
                        } else {
                            memberEntity = new AiLifeMemberEntity();
                        }
                    }
                } else if (TextUtils.equals(flagFrom, "FamilyFragment")) {
                    Serializable map = safeIntent.getSerializableExtra("datas");
                    shareHeaderTitle.setText(R.string.share_devices);
                    AiLifeMemberEntity tmp = ObjectConvertUtil.convertToGenerics(map, AiLifeMemberEntity.class);
                    memberEntity = tmp;
                    if (tmp != null) {
                        userId = memberEntity.getUserId();
                        homeId = DataBaseApi.getCurrentHomeId();
                        editable = true;
                        hwAccountText.setText(LanguageUtil.toBidiText(StringUtils2.
                                normalizePhoneNumber(memberEntity.getAccountName())));
                        accountTitle.setText(R.string.smarthome_family_memnber_hw);
                        nickNameTitle.setText(R.string.smarthome_family_add_member_member);
                        nickNameText.setText(LanguageUtil.toBidiText(memberEntity.getName()));
                        appBar.setTitle(R.string.smarthome_family_member_management);
                        deleteButton.setText(R.string.smarthome_family_add_member_del);
                        deleteButton.setOnClickListener(new DeleteMemberClickListener(this));
                    }
                } else if (TextUtils.equals(flagFrom, "InviteConfirm")) {
                    confirmLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                    Serializable map = safeIntent.getSerializableExtra("datas");
                    shareHeaderTitle.setText(R.string.smarthome_family_add_member_descripe);
                    inviteEntity = ObjectConvertUtil.convertToGenerics(map, MemberInviteMqttEntity.class);
                    if (inviteEntity == null) {
                        Logger2.warn(true, TAG, new Object[]{"data error"});
                        finish();
                    } else {
                        hwAccountText.setText(LanguageUtil.toBidiText(StringUtils2.
                                normalizePhoneNumber(inviteEntity.getAccountName())));
                        accountTitle.setText(R.string.smarthome_family_memnber_hw);
                        nickNameItem.setClickable(false);
                        nickNameTitle.setText(R.string.smarthome_family_add_member_sharename);
                        nickNameText.setText(LanguageUtil.toBidiText(inviteEntity.getNickName()));
                        nickNameArrow.setVisibility(View.GONE);
                        editable = false;
                        appBar.setTitle(LanguageUtil.toBidiText(inviteEntity.getNickName()));
                        refuseButton.setOnClickListener(this);
                        acceptButton.setOnClickListener(this);
                    }
                } else {
                    Logger2.warn(false, TAG, new Object[]{"doDifferentiation other"});
                }
                // Every mode except InviteConfirm, including an unrecognised flag, starts a local
                // read so rows appear before any cloud answer.
                if (!TextUtils.equals(flagFrom, "InviteConfirm")) {
                    loadShareDevices();
                }
            } else {
                finish();
                Logger2.warn(false, TAG, new Object[]{"activity jump error"});
            }
        }
        // Runs before the footer is inflated, so addDeviceButton is still null on this first call.
        refreshLayoutMargins();
        deviceListView = findViewById(R.id.familyandsharedeviceactivity_lv);
        View emptyListView = findViewById(R.id.familyandsharedeviceactivity_empty);
        TextView emptyAddView = findViewById(R.id.familyandsharedeviceactivity_empty_adddevice);
        // Only FamilyFragment mode gets the footer add button and the empty-list add link.
        // FamilyMember hides the link, and InviteConfirm locks scrolling.
        if ("FamilyMember".equals(flagFrom)) {
            emptyAddView.setVisibility(View.GONE);
        } else if ("FamilyFragment".equals(flagFrom)) {
            footerView = LayoutInflater.from(context).inflate(R.layout.share_device_footer_view, null);
            // The footer is added with isSelectable false, so it never acts as a device row.
            deviceListView.addFooterView(footerView, null, false);
            deviceListView.setIsFootViewScroller(false);
            addDeviceButton = footerView.findViewById(R.id.familyandsharedeviceactivity_add_device);
            addDeviceButton.setOnClickListener(this);
            emptyAddView.setVisibility(View.VISIBLE);
            emptyAddView.setText(R.string.smarthome_family_add_share_devices);
            emptyAddView.setOnClickListener(this);
        } else if ("InviteConfirm".equals(flagFrom)) {
            deviceListView.setCanScroll(false);
        } else {
            Logger2.info(false, TAG, new Object[]{"initListView other"});
        }
        deviceListView.setEmptyView(emptyListView);
        if (deviceAdapter != null) {
            // Invite rows are built from the invite payload: device id, name, and a
            // DeviceInfoEntity carrying the product id. They pass through the same two filters as
            // handler message 30001. No delete or long-click listener is set, so these rows are
            // display-only.
            if (TextUtils.equals(flagFrom, "InviteConfirm")) {
                ArrayList<AiLifeDeviceEntity> devices = new ArrayList<>();
                if ((inviteEntity != null) && !StringUtils2.isListEmpty(inviteEntity.getDevices())) {
                    for (MemberInviteMqttEntity.Devices invitationDevices : inviteEntity.getDevices()) {
                        if (invitationDevices == null) {
                            continue;
                        }
                        AiLifeDeviceEntity homeInfoEntity = new AiLifeDeviceEntity();
                        homeInfoEntity.setDeviceId(invitationDevices.getDeviceId());
                        homeInfoEntity.setDeviceName(invitationDevices.getDeviceName());
                        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
                        deviceInfo.setProductId(invitationDevices.getProductId());
                        homeInfoEntity.setDeviceInfo(deviceInfo);
                        devices.add(homeInfoEntity);
                    }
                }
                deviceAdapter.deviceList = DeviceCapabilityChecker.filterShareableDevices(
                        DeviceListFilter.filter(devices));
                deviceListView.setAdapter(deviceAdapter);
            } else {
                // Other modes start with no rows; message 30001 fills the list once
                // loadShareDevices finishes.
                deviceAdapter.deviceList = null;
                deviceListView.setAdapter(deviceAdapter);
                deviceAdapter.deleteListener = new ShareDeviceActionListener(this);
                deviceAdapter.longClickListener = new ShareDeviceSelectListener(this);
            }
        }
        // Runs after the local load started above, so editable pages may refresh twice: once from
        // the database and again after the cloud sync succeeds.
        if (editable) {
            fetchShareDevicesFromCloud();
        }
    }

    /**
     * 获取分享设备
     */
    public final void loadShareDevices() {
        ThreadUtil.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                // Obtained from the activity's handler, so sendToTarget below delivers the result
                // on the main thread.
                Message respMessage = Message.obtain(handler);
                int deviceCapabilityFlag = 1;
                boolean isDeviceCapabilityFlag;
                if (editable) {
                    isDeviceCapabilityFlag = true;
                } else {
                    isDeviceCapabilityFlag = false;
                }
                if (!isDeviceCapabilityFlag) {
                    deviceCapabilityFlag = 0;
                }
                ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApi.getDeviceInfo(userId, homeId, deviceCapabilityFlag);
                deviceInfoTables = DeviceGroupHelper.filterDevicesByGroup(deviceInfoTables);
                List<AiLifeDeviceEntity> homeData = ListUtils.newArrayList();
                if (deviceInfoTables != null && !deviceInfoTables.isEmpty()) {
                    for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
                        if (deviceInfoTable == null) {
                            continue;
                        }
                        AiLifeDeviceEntity aiLifeDeviceEntity = DeviceGroupChecker.getHiLinkDeviceEntity(deviceInfoTable);
                        if (aiLifeDeviceEntity != null
                                && !DeviceCapabilityChecker.isExcludedDevice(aiLifeDeviceEntity.getDeviceId())) {
                            aiLifeDeviceEntity.setDeviceName(deviceInfoTable.getDeviceName());
                            homeData.add(aiLifeDeviceEntity);
                        }
                    }
                }
                respMessage.obj = homeData;
                respMessage.what = 30001;
                respMessage.sendToTarget();
            }
        });
    }

    /**
     * 向云端获取设备信息
     */
    public final void fetchShareDevicesFromCloud() {
        if (memberEntity == null) {
            Logger2.warn(true, TAG, new Object[]{"getShareDevicesFromCloud return"});
            return;
        }
        ConnectionModeManager.getInstance().getMyShareDevices(DataBaseApi.getCurrentHomeId(),
            memberEntity.getUserId(), memberEntity.getMemberId(), new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String message, Object data) {
                    Logger2.warn(true, TAG,
                        new Object[]{"getShareDevicesFromCloud errCode : ", errorCode});
                    if (errorCode == 0) {
                        loadShareDevices();
                    }
                }
            }, 3);
    }

    /**
     * 判断是否不是从家庭成员入口（FamilyMember）进入
     *
     * @return 不是 FamilyMember 入口时为 true
     */
    public boolean isNotFamilyMember() {
        return !"FamilyMember".equals(flagFrom);
    }

    @Override
    public void onDestroy() {
        dismissDialog(firstDialog);
        dismissDialog(secondDialog);
        EventBus.unregister(deviceEventListener);
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // Undoes the receiver set up in onAttachedToWindow.
        unregisterStatusBarClickReceiver();
        super.onDetachedFromWindow();
    }

    /**
     * Returns RESULT_FAMILY_MEMBER only for FamilyMember mode and RESULT_FAMILY_SC for every other
     * mode, passing the original launch intent back as data.
     */
    public void finishWithResult() {
        int statusCode;
        boolean isNotFamilyMember = isNotFamilyMember();
        if (isNotFamilyMember) {
            statusCode = RESULT_FAMILY_SC;
        } else {
            statusCode = RESULT_FAMILY_MEMBER;
        }
        setResult(statusCode, intent);
        finish();
    }

    /**
     * Recomputes side margins from the first value DeviceLayoutUtils returns, converted by
     * LogMasker.convertMargin; an empty array leaves the distance at 0. That distance is applied
     * to the account block, the share header and the list. The three action buttons get an
     * adaptive width, and the app bar and padded rows are refreshed. Called from onCreate and on
     * every configuration change.
     */
    public final void refreshLayoutMargins() {
        rootLayout = findViewById(R.id.family_and_share_root);
        int distance = 0;
        updateRootViewMargin(rootLayout, 0, 0);
        int[] margins = DeviceLayoutUtils.getLayoutMargins(context, 0, 0, 2);
        if (margins.length > 0) {
            distance = LogMasker.convertMargin(this, margins[0]);
        }
        WindowUtils.setAdaptiveMargins(findViewById(R.id.familyandsharedeviceactivity_account_ll), distance, 2);
        WindowUtils.setAdaptiveMargins(findViewById(R.id.device_share_header), distance, 2);
        WindowUtils.setAdaptiveMargins(findViewById(R.id.familyandsharedeviceactivity_lv), distance, 2);
        WindowUtils.setAdaptiveWidth(deleteButton, this, 0, 2);
        WindowUtils.setAdaptiveWidth(refuseButton, this, 0, 2);
        WindowUtils.setAdaptiveWidth(acceptButton, this, 0, 2);
        DeviceLayoutUtils.updateAppBar(appBar);
        WindowUtils.applyDefaultPadding(nickNameItem);
        WindowUtils.applyDefaultPadding(findViewById(R.id.account));
        WindowUtils.applyDefaultPadding(addDeviceButton);
    }

    /**
     * Runs on the main thread the results of background work and callbacks. ObjectHandler passes
     * the activity in as the object argument, which is checked for null before use.
     */
    public static class ActivityHandler extends ObjectHandler {
        public ActivityHandler(FamilyAndShareDeviceActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            FamilyAndShareDeviceActivity activity = (FamilyAndShareDeviceActivity) object;
            if (activity == null || message == null) {
                return;
            }
            switch (message.what) {
                case HANDLE_EDIT_NICKNAME:
                    // A message without a bundle leaves the nickname unchanged.
                    Bundle bundle = message.getData();
                    if (bundle != null) {
                        String nickname = bundle.getString("edit_memeber");
                        activity.nickNameText.setText(nickname);
                    }
                    break;
                // Result of loadShareDevices. The raw list is cast, passed through
                // DeviceListFilter and then the shareable filter, and replaces the adapter's list
                // before redrawing.
                case 30001:
                    if (activity.deviceAdapter != null) {
                        ArrayList<AiLifeDeviceEntity> deviceList = JsonUtils.castList(message.obj,
                            AiLifeDeviceEntity.class);
                        List<AiLifeDeviceEntity> homeInfoList = DeviceListFilter.filter(deviceList);
                        homeInfoList = DeviceCapabilityChecker.filterShareableDevices(homeInfoList);
                        activity.deviceAdapter.deviceList = homeInfoList;
                        activity.deviceAdapter.notifyDataSetChanged();
                    }
                    break;
                // Closes the page through the same result path as the back key.
                case 6:
                    activity.finishWithResult();
                    break;
                // Removes the row at index arg1 when it lies in [0, size); an out-of-range index
                // only triggers a redraw. If a row is swiped open, a scroll message carrying that
                // view, its current scrollX and a target of 0 is sent to a new ScrollHandler, and
                // isOpened is cleared so the next removal is not treated as still open.
                case 30005:
                    ShareDeviceAdapter adapter = activity.deviceAdapter;
                    int location = message.arg1;
                    boolean devicesEmpty = StringUtils2.isListEmpty(adapter.deviceList);
                    if (!devicesEmpty && location >= 0 && location < adapter.deviceList.size()) {
                        adapter.deviceList.remove(location);
                        SwipeListView listView = activity.deviceListView;
                        boolean mSwip = listView.currentItemView != null;
                        if (mSwip) {
                            Message tmpMessage = listView.new ScrollHandler().obtainMessage();
                            View myView = listView.currentItemView;
                            tmpMessage.obj = myView;
                            int scrollXX = myView.getScrollX();
                            tmpMessage.arg1 = scrollXX;
                            tmpMessage.arg2 = 0;
                            tmpMessage.sendToTarget();
                            listView.isOpened = false;
                        }
                    }
                    activity.deviceAdapter.notifyDataSetChanged();
                    break;
                // Generic delete-failure toast, shown with the activity's context.
                case 30002:
                    ToastUtil.showToast(activity.context, R.string.smarthome_family_delete_fail);
                    break;
                case 30007:
                    // The limit is inserted with Locale.ROOT, so the number is formatted the same
                    // in every locale.
                    String str = AppContext2
                        .getStringById(R.string.add_room_name_length_limit);
                    ToastUtil.showTextToast(String.format(Locale.ROOT, str, NICK_NAME_MAX_LENTH));

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inner class, so each delete click reaches the activity's fields. Rows come from deviceList,
     * which onCreate and the handler replace wholesale and message 30005 trims in place.
     */
    public class ShareDeviceAdapter extends BaseAdapter {
        public DeleteActionListener deleteListener;
        public Context context;
        public AdapterView.OnItemLongClickListener longClickListener;
        public List<AiLifeDeviceEntity> deviceList;
        public CountChangeListener countListener;
        public ShareDeviceAdapter(@NonNull Context context) {
            this.deleteListener = null;
            this.longClickListener = null;
            this.context = context;
            this.countListener = null;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows. countListener is called on every getCount,
            // including the call getView makes for the divider check, so it may fire many times
            // per layout.
            final int sizeDevice = (deviceList == null) ? 0 : deviceList.size();
            if (countListener != null) {
                countListener.onCountChanged(sizeDevice);
            }
            return sizeDevice;
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions go to ListUtils.safeGet instead of List.get.
            return ListUtils.safeGet(deviceList, position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, so ids shift when a row is removed.
            return position;
        }

        /**
         * Reuses row views through a ViewHolder stored in the view tag. Listeners are rebuilt on
         * every bind so they capture the current position, and the card shape is chosen from that
         * position and the list size.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.swipe_emui_list_view_item,
                    parent, false);
                viewHolder = new ViewHolder();
                viewHolder.deleteItemLayout = convertView.findViewById(R.id.swipelistview_item_del);
                viewHolder.iconView = convertView.findViewById(R.id.hwlistpattern_icon);
                viewHolder.titleView = convertView.findViewById(R.id.hwlistpattern_title);
                viewHolder.dividerView = convertView.findViewById(R.id.swipe_divider);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = ObjectConvertUtil.convertToGenerics(convertView.getTag(), ViewHolder.class);
            }
            // Forwards long presses with a null parent and id 0, and returns false so the event is
            // not marked as consumed.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(null, view, position, 0);
                    }
                    return false;
                }
            });
            // The delete button is wired only when deleteListener is set; invitation rows get no
            // listener. The listener is cast to ShareDeviceActionListener to reach the activity.
            // Any mode other than FamilyMember removes the share via unshareDevicesToMember with
            // the activity's user id. FamilyMember mode calls unshareDevicesByMember with the
            // member's own ids. In both cases, nothing is sent when memberEntity is null.
            if (deleteListener != null && (viewHolder != null)) {
                viewHolder.deleteItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FamilyAndShareDeviceActivity activity = ((ShareDeviceActionListener) deleteListener).activity;
                        ShareDeviceAdapter adapter = activity.deviceAdapter;
                        AiLifeDeviceEntity deleteEntity;
                        if (adapter != null) {
                            // Reads the entity at the position captured at bind time; safeGet
                            // covers the list having shrunk since.
                            deleteEntity = ListUtils.safeGet(adapter.deviceList, position);
                        } else {
                            deleteEntity = null;
                        }
                        if (activity.isNotFamilyMember()) {
                            ArrayList<AiLifeDeviceEntity> deleteDevices = new ArrayList<>(1);
                            deleteDevices.add(deleteEntity);
                            if (activity.memberEntity != null) {
                                InvitationManager.getInstance().unshareDevicesToMember(activity.userId,
                                    activity.memberEntity.getMemberId(), deleteDevices,
                                    new MemberDeleteCallback(activity, deleteDevices, position));
                            }
                        } else {
                            ArrayList<AiLifeDeviceEntity> deleteDevices = new ArrayList<>(1);
                            deleteDevices.add(deleteEntity);
                            if (activity.memberEntity != null) {
                                InvitationManager.getInstance().unshareDevicesByMember(
                                    activity.memberEntity.getUserId(), activity.memberEntity.getMemberId(),
                                    activity.memberEntity.getHomeId(), deleteDevices,
                                    new MemberDeleteCallback(activity, deleteDevices, position));
                            }
                        }
                    }
                });
            }
            // Icon and name are set only when an entity exists at this position; otherwise the
            // recycled view keeps its old content.
            AiLifeDeviceEntity deviceInfo = ListUtils.safeGet(deviceList, position);
            if (deviceInfo != null && (viewHolder != null)) {
                DeviceConverter.loadDeviceIcon(viewHolder.iconView, deviceInfo.getDeviceId(),
                    deviceInfo.getProdId());
                Typeface typeface = Typeface.create(AppContext2.getStringById(
                        R.string.emui_text_font_family_medium), Typeface.NORMAL);
                viewHolder.titleView.setTypeface(typeface);
                String deviceName = deviceInfo.getDeviceName();
                viewHolder.titleView.setText(deviceName);
            }
            if (viewHolder != null) {
                View lineView = viewHolder.dividerView;
                // The divider starts after the start padding plus the icon width, so it lines up
                // with the title. For example, a padding of 16 and an icon width of 40 give a 56
                // left margin, moved to the right side in RTL languages. The last row hides its
                // divider.
                int paddingLeft = BatteryIconUtils.getItemStartPadding();
                int paddingRight = paddingLeft + BatteryIconUtils.getItemIconWidth();
                int[] frontPadding = new int[] {paddingRight, 0, 0, 0};
                if (LanguageUtil.isRtlLanguage()) {
                    frontPadding = new int[] { 0, 0, paddingRight, 0 };
                }
                WindowUtils.setViewMargins(lineView, frontPadding);
                if (position >= getCount() - 1) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
            // Picks the card shape. A single row gets all corners rounded with 4dp top and bottom
            // padding, the first row the top corners and top padding, the last row the bottom
            // corners and bottom padding, and middle rows a flat panel. Example with 3 rows: 0 is
            // top, 1 is middle, 2 is bottom.
            if (deviceList != null && deviceList.size() == 1) {
                convertView.setBackgroundResource(R.drawable.emui11_1_card_view_corner);
                convertView.setPadding(BatteryIconUtils.getCardPadding(),
                    WindowUtils.dpToPx(4.0f), BatteryIconUtils.getCardPadding(),
                    WindowUtils.dpToPx(4.0f));
            } else if (position == 0) {
                convertView.setBackgroundResource(R.drawable.emui11_1_card_view_top_corner);
                convertView.setPadding(BatteryIconUtils.getCardPadding(),
                    WindowUtils.dpToPx(4.0f), BatteryIconUtils.getCardPadding(), 0);
            } else if (deviceList != null && position == deviceList.size() - 1) {
                convertView.setBackgroundResource(R.drawable.emui11_1_card_view_bottom_corner);
                convertView.setPadding(BatteryIconUtils.getCardPadding(), 0,
                    BatteryIconUtils.getCardPadding(),
                    WindowUtils.dpToPx(4.0f));
            } else {
                convertView.setBackgroundResource(R.color.emui_card_panel_bg);
                convertView.setPadding(BatteryIconUtils.getCardPadding(), 0, BatteryIconUtils.getCardPadding(), 0);
            }
            return convertView;
        }

        /**
         * Holds the row's child views so recycled rows skip repeated findViewById calls.
         */
        public class ViewHolder {
            public RelativeLayout deleteItemLayout;
            public ImageView iconView;
            public TextView titleView;
            public View dividerView;
        }
    }

    /**
     * Receives the row count every time getCount runs.
     */
    public interface CountChangeListener {
        void onCountChanged(int count);
    }

    /**
     * Has no methods; the adapter casts an instance to ShareDeviceActionListener before using it.
     */
    public interface DeleteActionListener {
    }
}
