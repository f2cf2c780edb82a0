/*
 * Lets the user pick people from a member list, then share the selected devices with them, remove
 * members or devices, or add members to a home group. The "from" extra read at launch (share,
 * devices, delete or group) decides which list is loaded and what the bottom action does. onCreate
 * fills mMembers and hands it to ChoiceSharedMemberAdapter, which reports each selection change
 * back through onSelectionChanged so the title, select-all and share/delete controls follow the
 * checked count. New members arrive at runtime from the QR and account screens through
 * onActivityResult, and event-bus broadcasts become MemberHandler messages that reload the list or
 * close the screen. Before ShareDevicesCallback runs, devices with product id "113J" each get an
 * extend-data record through processCamera and processNextCamera, one at a time. On compact
 * screens the share and select-all controls move into the app bar, so refreshLayout must run
 * before any code touches mImgShareOrDelete or mImgSelectAll.
 */
package com.huawei.smarthome.family.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.LiveActivityStack;
import cafebabe.SharedMemberAddCallback;
import cafebabe.AppBarMenuListener;
import cafebabe.AppContextHelper;
import cafebabe.AsyncRunner;
import cafebabe.ChoiceSharedMemberCancelListener;
import cafebabe.ChoiceSharedMemberDialogCallback;
import cafebabe.CloudServiceControl;
import cafebabe.ConfirmClickListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListHelper;
import cafebabe.DeviceTypeChecker;
import cafebabe.DeviceApiBase;
import cafebabe.EventBus;
import cafebabe.ExtendDataCallback;
import cafebabe.FamilyShareHelper;
import cafebabe.HomeMemberManager;
import cafebabe.HouseMemberService;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.RemoveCancelListener;
import cafebabe.RemoveConfirmListener;
import cafebabe.BaseResultCallback;
import cafebabe.RtlLayoutHelper;
import cafebabe.SecurityHelper;
import cafebabe.ShareDevicesCallback;
import cafebabe.SharedHelpers;
import cafebabe.SharedMemberChoiceListener;
import cafebabe.SharedMemberResultCallback;
import cafebabe.SharedMemberResultHandler;
import cafebabe.StringUtils2;
import cafebabe.ViewHelper;
import cafebabe.WaitingDialogUtils;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ExtendDataEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.adapter.ChoiceSharedMemberAdapter;
import com.huawei.smarthome.family.util.WeixinMiniProShareManager;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomListDialog;
import com.huawei.smarthome.homecommon.ui.view.ListCustomDialog;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 选择分享成员页面
 */
public class ChoiceSharedMemberActivity extends BaseActivity
        implements View.OnClickListener, ChoiceSharedMemberAdapter.OnSelectionChangedListener {
    public static final String TAG = ChoiceSharedMemberActivity.class.getSimpleName();

    /**
     * Class-wide monitor that getCurrentMembers takes on top of the instance lock, so member reads
     * from every instance of this screen run one at a time.
     */
    public static final Object LOCK = new Object();

    /**
     * Share confirmation built by showShareDialog2 when there are no security-device names to
     * list; kept so onConfigurationChanged can update it and onDestroy can dismiss it.
     */
    public CommCustomDialog mCommDialog;

    /**
     * Share confirmation variant that also lists the names in mDeviceNames.
     */
    public ListCustomDialog mListDialog;

    public Context mContext;

    public ImageView mWeixinIcon;

    public HwAppBar mAppBar;

    public HwRecyclerView mMemberList;

    /**
     * Label of the bottom action; onCreate switches it to the delete text in every mode other than
     * share and group.
     */
    public TextView mShareOrDeleteText;

    /**
     * Scan row; together with mAccountItem and mWeixinItem it forms the add-member block, and its
     * title and description views are bound as items 1 and 2 in onCreate.
     */
    public View mScanItem;

    public TextView mTextViewItem1;

    public TextView mTextViewItem2;

    public ImageView mItemView2;

    /**
     * Account row, whose title and description are bound as items 3 and 4; setupGroupMode retexts
     * items 1, 3 and 5.
     */
    public View mAccountItem;

    public TextView mTextViewItem3;

    public TextView mTextViewItem4;

    public ImageView mItemView3;

    public View mWeixinItem;

    public TextView mTextViewItem5;

    public TextView mTvSelectAll;

    /**
     * Points at the bottom-bar icon on wide screens or at the app bar middle icon on compact
     * screens; refreshLayout reassigns it on every configuration change, so no other reference to
     * the old view should be kept.
     */
    public ImageView mImgShareOrDelete;

    /**
     * Same rule as mImgShareOrDelete: bottom-bar icon on wide screens, app bar right icon on
     * compact screens, or the middle icon in compact group mode.
     */
    public ImageView mImgSelectAll;

    /**
     * Bottom bar holding share/delete and select-all; hidden on compact screens, where both
     * controls live in the app bar.
     */
    public LinearLayout mShareLayout;

    public LinearLayout mShareBottomLayout;

    public LinearLayout mAccountContainer;

    public RelativeLayout mAccountScanLayout;

    public RelativeLayout mAccountNumLayout;

    public RelativeLayout mWeixinShareLayout;

    public RelativeLayout mRlShareOrDelete;

    public RelativeLayout mRlSelectAll;

    public View mSubHeader;

    public TextView mSubHeaderTitle;

    public View mScanShareDivider;

    public View mAccountShareDivider;

    /**
     * Rows of the list, the same list object the adapter's items field is set to. It holds
     * AiLifeDeviceEntity items in devices mode, AiLifeMemberEntity items in share and delete
     * modes, and HouseMemberInfoBean items added by scan or account, so readers check the type or
     * go through DeviceListHelper.getItemName.
     */
    public List<Object> mMembers;

    /**
     * Checked row indexes as decimal strings, taken from the adapter's selectedIds; every reader
     * parses them with ListUtils.parseInt and indexes mMembers.
     */
    public List<String> mPositions;

    /**
     * Names of the security devices among mSelectedDevices; onCreate sets it to null when there
     * are none, which makes showShareDialog2 use the plain dialog rather than the list dialog.
     */
    public List<String> mDeviceNames;

    public ChoiceSharedMemberAdapter mAdapter;

    /**
     * True while every row is checked; toggleSelectAll flips it and onSelectionChanged recomputes
     * it from the count.
     */
    public boolean mAllSelect = false;

    /**
     * Launch mode; onCreate overwrites this default with the "from" extra whenever an intent
     * exists, and if that extra is missing none of the loading branches there match.
     */
    public String mSource = "share";

    public String mShareEntrance = "upperRightAddShare";

    /**
     * When this equals "personal_share", onCreate clears mGroupEntrance.
     */
    public String mPersonalShareType = "personal_share";

    public String mGroupEntrance = "mine_family";

    public CustomListDialog mRemoveDialog;

    public Dialog mDialog;

    /**
     * Value returned by TouchBlocker; while true, touches on the member list are consumed and
     * never reach it.
     */
    public boolean mTouchEvent = false;

    /**
     * Devices to share, from the "selecteddevices" extra or else DeviceListHelper.selectedDevices;
     * also given to the adapter and written back to DeviceListHelper before the account screen
     * opens.
     */
    public ArrayList<AiLifeDeviceEntity> mSelectedDevices;

    public Intent mIntent;

    /**
     * mUserId, mMemberId, mHomeId and mIsFromMyReceived are read from the intent only in devices
     * mode.
     */
    public String mUserId;

    public String mMemberId;

    public String mHomeId;

    public boolean mIsFromMyReceived;

    /**
     * Weak-reference handler that applies event reactions on the main thread; onActivityResult and
     * handleEvent skip their work while it is still null.
     */
    public MemberHandler uiHandler;

    public String mHomeName;

    /**
     * Group id from the "choseHomeId" extra; used for the invite code and as the target of
     * HouseMemberService.addMember in group mode.
     */
    public String mHid;

    /**
     * Set when DeviceTypeChecker.isRouterShare accepts the selected devices; it hides the
     * mWeixinShareLayout row and switches the success toast to the long router tip.
     */
    public boolean mIsRouterShare = false;

    /**
     * Devices with product id "113J" from the current share, rebuilt on each shareDevicesToMembers
     * call; processCamera walks it by index.
     */
    public ArrayList<AiLifeDeviceEntity> mHaiQueDeviceEntityList = ListUtils.newArrayList();

    /**
     * Copy of the full share list used during the extend-data walk; a device whose extend-data
     * post fails is removed from it.
     */
    public List<AiLifeDeviceEntity> mAllShareDevices = ListUtils.newArrayList();

    /**
     * 事件监听器
     */
    public EventBus.EventListener2 mBroadcastReceiver = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            // Hands every event to the static handleEvent so the decoding lives in one place;
            // registered in onCreate for three actions and unregistered in onDestroy.
            handleEvent(ChoiceSharedMemberActivity.this, event);
        }
    };

    /**
     * Handles the two member-adding flows. Result 20009 comes back from the QR screen and result
     * 1001 from the account screen. Request 1001 is the single scan, whose member goes to
     * HomeMemberManager, while request 1000 is the multi-select flow, whose member is decrypted
     * into a HouseMemberInfoBean and inserted at the top of the list. Whenever data is present,
     * the subheader title ends visible only if mMembers is non-empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data nothing is added and the subheader visibility is left as it was.
        if (data == null) {
            return;
        }

        SafeIntent intent = new SafeIntent(data);
        if (resultCode == 20009) {
            // 选中二维码返回的成员
            if (requestCode == 1001) {
                // The isShowDialog flag, 0 when absent, travels to SharedMemberAddCallback
                // together with the parsed member.
                int from = intent.getIntExtra("isShowDialog", 0);
                AiLifeMemberEntity aiLifeMemberEntity = WaitingDialogUtils
                        .parseMemberEntity(intent.getStringExtra("200010"));
                if (aiLifeMemberEntity != null && uiHandler != null) {
                    HomeMemberManager.getInstance().addMember(aiLifeMemberEntity,
                            new SharedMemberAddCallback(this, from));
                }
            }

            // 多选界面二维码扫描回来的成员
            if (requestCode == 1000) {
                HouseMemberInfoBean qrMember = new HouseMemberInfoBean();
                // Nickname and uuid both arrive encrypted; the uuid is also used as the user id,
                // which is the key addMemberIfAbsent compares for duplicates.
                String memberUuid = AesCryptUtils.aesDecrypt(intent.getStringExtra("memberUUID"));
                qrMember.setMemberNickName(AesCryptUtils.aesDecrypt(intent.getStringExtra("nickName")));
                qrMember.setMemberUuid(memberUuid);
                qrMember.setUserId(memberUuid);
                // addMemberByType later branches on this add type.
                qrMember.setAddMemberType("qr_code_add_member");
                addMemberIfAbsent(qrMember);
            }
        }

        // 账号添加
        if (resultCode == 1001) {
            if (requestCode == 1000) {
                SafeIntent safeIntent = new SafeIntent(data);
                HouseMemberInfoBean accountMember = new HouseMemberInfoBean();
                String nickName = AesCryptUtils.aesDecrypt(safeIntent.getStringExtra("nickName"));
                // Only the show_nickname caller gets the plain nickname; every other caller gets
                // the masked form.
                if (TextUtils.equals(safeIntent.getStringExtra("from"), "show_nickname")) {
                    accountMember.setMemberNickName(nickName);
                } else {
                    accountMember.setMemberNickName(WaitingDialogUtils.maskText(nickName));
                }

                String accountName = AesCryptUtils.aesDecrypt(safeIntent.getStringExtra("accountName"));
                // The shown account name is formatted and then masked, while the raw decrypted
                // value is stored as account id and user id, so duplicate checks compare unmasked
                // ids.
                accountMember.setAccountName(WaitingDialogUtils.maskText(StringUtils2.formatAccount(accountName)));
                accountMember.setAccountId(accountName);
                accountMember.setUserId(accountName);
                accountMember.setAddMemberType("hawei_id_add_member");
                addMemberIfAbsent(accountMember);
            }
        }
        if (mMembers.size() == 0) {
            mSubHeaderTitle.setVisibility(View.GONE);
        } else {
            mSubHeaderTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller sees RESULT_CANCELED unless
        // removeMembersAt already set -1.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while isCurrentActivityHasFocus reports false.
        if (view == null || !this.isCurrentActivityHasFocus()) {
            return;
        }

        if (view.getId() == R.id.rl_selset_all) {
            toggleSelectAll();
        } else if (view.getId() == R.id.rl_share_or_delete) {
            onShareOrDeleteClick();
        } else if (view.getId() == R.id.item_account_scan) {
            AppLogger.info(true, TAG, new Object[]{" start scan"});

            Intent scanQrCodeIntent = new Intent();
            scanQrCodeIntent.setClassName(getPackageName(), HomeGroupQrCodeActivity.class.getName());

            // Group mode uses request 1000, so the scanned member comes back through the
            // multi-select branch of onActivityResult; other modes use 1001, whose member is added
            // through HomeMemberManager.
            if (StringUtils2.isEqual(mSource, "group")) {
                scanQrCodeIntent.putExtra("fromActivity", "GroupDetailFragment");
                startActivityForResult(scanQrCodeIntent, 1000);
            } else {
                startActivityForResult(scanQrCodeIntent, 1001);
            }
        } else if (view.getId() == R.id.item_account_num) {
            AppLogger.info(true, TAG, new Object[]{" start phone num"});
            goToPhoneNumInfoActivity();
        } else if (view.getId() == R.id.item_weixin_share) {
            // In group mode the invite code is requested for the home (mHid, mHomeName) and no
            // device list is passed; otherwise a share code is requested for the selected devices.
            if (TextUtils.equals(mSource, "group")) {
                WeixinMiniProShareManager.getInstance().getInviteCode(mHid, mHomeName);
                FamilyShareHelper.onWeixinShare(mGroupEntrance, (List<AiLifeDeviceEntity>) null);
            } else {
                if (mSelectedDevices == null) {
                    return;
                }
                // The arrays are sized for the whole list, but null entries are skipped without
                // advancing i, so with one null among three devices the last slot of each array
                // stays null; a device without device info also leaves its product id slot null.
                int size = mSelectedDevices.size();
                String[] deviceIds = new String[size];
                String[] deviceNames = new String[size];
                String[] deviceProdIds = new String[size];
                int i = 0;
                for (AiLifeDeviceEntity entity : mSelectedDevices) {
                    if (entity == null) {
                        continue;
                    }
                    deviceIds[i] = entity.getDeviceId();
                    deviceNames[i] = entity.getDeviceName();
                    DeviceInfoEntity deviceInfoEntity = entity.getDeviceInfo();
                    if (deviceInfoEntity != null) {
                        deviceProdIds[i] = deviceInfoEntity.getProductId();
                    }
                    i++;
                }
                WeixinMiniProShareManager.getInstance().getShareCode(deviceIds, deviceNames, deviceProdIds);
                FamilyShareHelper.onWeixinShare((String) null, (List<AiLifeDeviceEntity>) mSelectedDevices);
            }
        } else {
            AppLogger.info(true, TAG, new Object[]{"onClick other"});
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // refreshLayout may point mImgSelectAll and mImgShareOrDelete at other views, so the
        // adapter's current count and ids are replayed through onSelectionChanged to restore the
        // title, select-all and action state on them.
        refreshLayout();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            if (mAdapter.selectionListener != null) {
                mAdapter.selectionListener.onSelectionChanged(mAdapter.checkedCount, mAdapter.selectedIds);
            }
        }
        // Each stored dialog, open or not, is passed to updateDialog after the configuration
        // change.
        updateDialog(mCommDialog);
        updateDialog(mListDialog);
        updateDialog(mRemoveDialog);
        updateDialog(mDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choice_share_member);
        mContext = this;
        changeAbStatusBar(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
        Intent intent = getIntent();
        if (intent != null) {
            mIntent = intent;
            SafeIntent safeIntent = new SafeIntent(mIntent);
            String shareEntrance = safeIntent.getStringExtra("key_share_entrance");
            // A missing entrance becomes an empty string instead of keeping the field's default.
            mShareEntrance = TextUtils.isEmpty(shareEntrance) ? "" : shareEntrance;
            mPersonalShareType = safeIntent.getStringExtra("share_type");
            mGroupEntrance = safeIntent.getStringExtra("key_group_entrance");
            // Personal shares carry no group entrance; with null here the adapter keeps its own
            // mineShareType default.
            mGroupEntrance = StringUtils2.isEqual(mPersonalShareType, "personal_share") ? null : mGroupEntrance;
            mSource = safeIntent.getStringExtra("from");
        }

        mAppBar = (HwAppBar) findViewById(R.id.choice_shared_member_bar);
        mAppBar.setTitle(R.string.add_assistant_unselecte);

        mScanItem = findViewById(R.id.share_scan_item);
        mTextViewItem1 = mScanItem.findViewById(R.id.hwlistpattern_text1);
        // One medium-weight typeface is shared by the three row titles.
        Typeface typeface =
                Typeface.create(AppContextHelper.getString(R.string.emui_text_font_family_medium), Typeface.NORMAL);
        mTextViewItem1.setTypeface(typeface);
        mTextViewItem2 = mScanItem.findViewById(R.id.hwlistpattern_text2);
        // Descriptions are allowed to wrap over several lines.
        mTextViewItem2.setSingleLine(false);
        mItemView2 = mScanItem.findViewById(R.id.hwlistpattern_icon);
        mTextViewItem1.setText(R.string.share_to_scan);
        mTextViewItem2.setText(R.string.share_to_scan_description);
        RtlLayoutHelper.getInstance().adaptTextView(mTextViewItem1);
        RtlLayoutHelper.getInstance().adaptTextView(mTextViewItem2);
        mItemView2.setImageResource(R.drawable.avatar_icon_scan);

        mAccountItem = findViewById(R.id.share_account_item);
        mTextViewItem3 = mAccountItem.findViewById(R.id.hwlistpattern_text1);
        mTextViewItem3.setTypeface(typeface);
        mTextViewItem4 = mAccountItem.findViewById(R.id.hwlistpattern_text2);
        mItemView3 = mAccountItem.findViewById(R.id.hwlistpattern_icon);
        mTextViewItem3.setText(R.string.share_to_phone_num);
        mTextViewItem4.setSingleLine(false);
        mTextViewItem4.setText(R.string.share_to_contacts_tips);
        RtlLayoutHelper.getInstance().adaptTextView(mTextViewItem3);
        RtlLayoutHelper.getInstance().adaptTextView(mTextViewItem4);
        mItemView3.setImageResource(R.drawable.avatar_icon_account);

        // 分享至微信
        mWeixinItem = findViewById(R.id.share_weixin_item);
        mTextViewItem5 = mWeixinItem.findViewById(R.id.hwlistpattern_title);
        mTextViewItem5.setTypeface(typeface);
        mWeixinIcon = mWeixinItem.findViewById(R.id.hwlistpattern_icon);
        mTextViewItem5.setText(R.string.share_to_weixin_tips);
        RtlLayoutHelper.getInstance().adaptTextView(mTextViewItem5);
        mWeixinIcon.setImageResource(R.drawable.avatar_icon_weixin);

        mShareLayout = (LinearLayout) findViewById(R.id.share_and_selet_all);
        mShareBottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        mSubHeader = findViewById(R.id.member_list_subheader);
        mSubHeaderTitle = (TextView) findViewById(R.id.hwsubheader_title_left);
        mSubHeaderTitle.setText(R.string.share_to_last_member);
        mSubHeader.setPadding(
                (int) getResources().getDimension(R.dimen.smarthome_max_padding), 0,
                (int) getResources().getDimension(R.dimen.smarthome_max_padding), 0);
        mSubHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
        mRlShareOrDelete = (RelativeLayout) findViewById(R.id.rl_share_or_delete);
        mRlShareOrDelete.setOnClickListener(this);
        mShareOrDeleteText = (TextView) findViewById(R.id.btn_share_bottom_icon);
        mRlSelectAll = (RelativeLayout) findViewById(R.id.rl_selset_all);
        mRlSelectAll.setOnClickListener(this);
        mTvSelectAll = (TextView) findViewById(R.id.tv_shared_select_all);
        mMemberList = (HwRecyclerView) findViewById(R.id.rcy_member_list);
        mAccountContainer = (LinearLayout) findViewById(R.id.item_account_container);
        mAccountScanLayout = (RelativeLayout) findViewById(R.id.item_account_scan);
        mAccountNumLayout = (RelativeLayout) findViewById(R.id.item_account_num);
        mWeixinShareLayout = (RelativeLayout) findViewById(R.id.item_weixin_share);
        mScanShareDivider = findViewById(R.id.scan_share_divider);
        mAccountShareDivider = findViewById(R.id.account_share_divider);
        mAccountScanLayout.setOnClickListener(this);
        mAccountNumLayout.setOnClickListener(this);
        mWeixinShareLayout.setOnClickListener(this);
        // Touches on the list are gated by mTouchEvent through TouchBlocker.
        mMemberList.setOnTouchListener(new TouchBlocker());
        // refreshLayout binds mImgShareOrDelete and mImgSelectAll, so it has to run before
        // disableShareOrDelete and the select-all setup below.
        refreshLayout();
        disableShareOrDelete();
        mMembers = ListUtils.newArrayList();
        mDeviceNames = ListUtils.newArrayList();
        uiHandler = new MemberHandler(this);

        // Each mode fills mMembers from its own source: devices mode takes devices from
        // "deletedevices", share mode reads the current home's members from storage, delete mode
        // takes members from "deletemembers", and group mode starts empty.
        if (TextUtils.equals(mSource, "devices")) {
            if (mIntent != null && TextUtils.equals("devices", "devices")) {
                SafeIntent safeIntent = new SafeIntent(mIntent);
                mUserId = safeIntent.getStringExtra("userId");
                mMemberId = safeIntent.getStringExtra("memberId");
                mHomeId = safeIntent.getStringExtra("homeId");
                mIsFromMyReceived = safeIntent.getBooleanExtra("is_from_my_received", false);
                ArrayList<AiLifeDeviceEntity> memberList = JsonUtils.castList(
                        safeIntent.getSerializableExtra("deletedevices"), AiLifeDeviceEntity.class);
                if (mMembers != null) {
                    mMembers.addAll(memberList);
                }
            }
        } else if (TextUtils.equals(mSource, "share")) {
            if (mIntent != null && TextUtils.equals("share", "share")) {
                List<AiLifeMemberEntity> memberList = getCurrentMembers();
                if (!StringUtils2.isEmptyList(memberList) && mMembers != null) {
                    mMembers.addAll(memberList);
                }

                // The intent extra wins; the static DeviceListHelper.selectedDevices is the
                // fallback when the caller did not pass devices in the intent.
                Serializable selectedDevices = SharedHelpers.getSerializableExtra(mIntent, "selecteddevices");
                if (selectedDevices != null) {
                    mSelectedDevices = JsonUtils.castList(selectedDevices, AiLifeDeviceEntity.class);
                } else {
                    mSelectedDevices = DeviceListHelper.selectedDevices;
                }
                // Only security devices are named in the confirmation; with none, mDeviceNames
                // becomes null and showShareDialog2 falls back to the plain dialog.
                List<AiLifeDeviceEntity> aiLifeDeviceEntityList = DeviceListHelper.getSecurityDevices(mSelectedDevices);
                if (StringUtils2.isEmptyList(aiLifeDeviceEntityList)) {
                    mDeviceNames = null;
                } else {
                    for (AiLifeDeviceEntity entity : aiLifeDeviceEntityList) {
                        if (entity == null) {
                            continue;
                        }
                        mDeviceNames.add(entity.getDeviceName());
                    }
                }
            }
        } else if (TextUtils.equals(mSource, "delete")) {
            if (mIntent != null && mMembers != null && TextUtils.equals("delete", "delete")) {
                Serializable selectedMembers = SharedHelpers.getSerializableExtra(mIntent, "deletemembers");
                if (selectedMembers != null) {
                    ArrayList<AiLifeMemberEntity> personalMember = JsonUtils
                            .castList(selectedMembers, AiLifeMemberEntity.class);
                    mMembers.addAll(personalMember);
                }
            }
        } else if (TextUtils.equals(mSource, "group")) {
            // from group
            if (mIntent != null) {
                SafeIntent safeIntent = new SafeIntent(mIntent);
                mHid = safeIntent.getStringExtra("choseHomeId");
                mHomeName = safeIntent.getStringExtra("homeName");
                setupGroupMode();
            }
        }
        // An empty list hides the list and its header and dims select-all. On compact screens only
        // the app bar icon is made unclickable; elsewhere the bottom-bar row is disabled and its
        // label faded to 0.3 as well.
        if (mMembers.size() == 0) {
            mMemberList.setVisibility(View.GONE);
            mSubHeader.setVisibility(View.GONE);
            mSubHeaderTitle.setVisibility(View.GONE);
            if (DeviceLayoutUtils.isCompactScreen(this)) {
                mImgSelectAll.setClickable(false);
            } else {
                mRlSelectAll.setClickable(false);
                mRlSelectAll.setEnabled(false);
                mTvSelectAll.setAlpha(0.3f);
            }
            mImgSelectAll.setAlpha(0.3f);
        } else {
            mMemberList.setVisibility(View.VISIBLE);
            mSubHeader.setVisibility(View.VISIBLE);
            mSubHeaderTitle.setVisibility(View.VISIBLE);
            enableSelectAll();
        }
        mAdapter = new ChoiceSharedMemberAdapter(this, mMembers);
        // mineShareType and personalShareType keep the adapter's defaults when the intent gave
        // null.
        if (mGroupEntrance != null) {
            mAdapter.mineShareType = mGroupEntrance;
        }
        if (mPersonalShareType != null) {
            mAdapter.personalShareType = mPersonalShareType;
        }
        mAdapter.selectionListener = this;
        // When no devices were selected the adapter gets an empty list, never null.
        mMemberList.setLayoutManager(new RecycleViewLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mSelectedDevices == null) {
            mAdapter.devices = ListUtils.emptyList();
        } else {
            mAdapter.devices = mSelectedDevices;
        }
        mMemberList.setAdapter(mAdapter);

        // In share and group modes the add-member rows are shown, unless a selected device has
        // type "008" or "099". In that case the scan and share rows and both dividers are hidden,
        // and the account row keeps whatever visibility the layout gave it.
        if (StringUtils2.isEqual(mSource, "share") || StringUtils2.isEqual(mSource, "group")) {
            boolean isNeedHideBottomLayout = false;
            if (StringUtils2.isEmptyList(mSelectedDevices)) {
                setBottomVisibility(View.VISIBLE);
            } else {
                for (AiLifeDeviceEntity entity : mSelectedDevices) {
                    if (entity == null) {
                        continue;
                    }
                    String deviceType = entity.getDeviceType();
                    if (TextUtils.equals(deviceType, "008") || TextUtils.equals(deviceType, "099")) {
                        isNeedHideBottomLayout = true;
                        break;
                    }
                }
                if (isNeedHideBottomLayout) {
                    mAccountScanLayout.setVisibility(View.GONE);
                    mWeixinShareLayout.setVisibility(View.GONE);
                    mScanShareDivider.setVisibility(View.GONE);
                    mAccountShareDivider.setVisibility(View.GONE);
                } else {
                    setBottomVisibility(View.VISIBLE);
                }

                // Below Android N the scan row and its divider are hidden. The check is repeated
                // after the if/else so that it also applies when no devices were selected.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mAccountScanLayout.setVisibility(View.GONE);
                    mScanShareDivider.setVisibility(View.GONE);
                }
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mAccountScanLayout.setVisibility(View.GONE);
                mScanShareDivider.setVisibility(View.GONE);
            }
        } else {
            // Delete and devices modes turn the bottom action into a delete and hide the whole
            // add-member block, including the list subheader.
            mShareOrDeleteText.setText(AppContextHelper.getString(R.string.remove_share_device_delete));
            mImgShareOrDelete.setImageResource(R.drawable.delete_icon);
            setBottomVisibility(View.GONE);
        }

        if (mSelectedDevices != null) {
            mIsRouterShare = DeviceTypeChecker.isRouterShare(mSelectedDevices);
        }
        // Router shares hide the mWeixinShareLayout row and the divider above it.
        if (mIsRouterShare) {
            mWeixinShareLayout.setVisibility(View.GONE); // hide weixin item
            mAccountShareDivider.setVisibility(View.GONE); // hide divider
        }

        // Only the first two actions reach MemberHandler; handleEvent accepts members_changed but
        // does nothing with it.
        EventBus.register(mBroadcastReceiver, 2, "delete_home_member_to_owner", "delete_home_member_to_family",
                "members_changed");
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered before the dialogs close, so no new handler message is
        // queued from an event during teardown.
        mTouchEvent = false;
        EventBus.unregister(mBroadcastReceiver);

        if (mCommDialog != null && mCommDialog.isShowing()) {
            mCommDialog.dismiss();
            mCommDialog = null;
        }

        if (mListDialog != null && mListDialog.isShowing()) {
            mListDialog.dismiss();
            mListDialog = null;
        }

        if (mRemoveDialog != null && mRemoveDialog.isShowing()) {
            mRemoveDialog.dismiss();
            mRemoveDialog = null;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }

        // Also closes the loading dialog that submitSelection may have opened.
        WaitingDialogUtils.dismissWaitingDialog();
        super.onDestroy();
    }

    /**
     * Switches between all rows checked and none. On deselect, the adapter's selectedIds,
     * checkedStates and checkedCount are reset directly after selectAll(false). On select,
     * checkedCount is set to the item count, and mPositions is aliased to the adapter's
     * selectedIds and sorted as strings in place. The title then shows mMembers.size(); for
     * example, with 4 rows it reads the plural for 4.
     */
    public final void toggleSelectAll() {
        Resources resource = getResources();
        if (resource == null || mAdapter == null) {
            return;
        }
        if (mAllSelect) {
            // 取消全选
            mAllSelect = false;
            mAdapter.selectAll(false);
            mAppBar.setTitle(resource.getString(R.string.add_assistant_unselecte));
            mTvSelectAll.setText(resource.getString(R.string.ifttt_select_all));
            DeviceLayoutUtils.setImage(mImgSelectAll, R.drawable.public_bottom_select_all);
            mAdapter.selectedIds.clear();
            mAdapter.checkedStates.clear();
            mAdapter.checkedCount = 0;
            disableShareOrDelete();
        } else {
            // 执行全选
            mAllSelect = true;
            mAdapter.selectAll(true);
            if (mAdapter.items != null) {
                mAdapter.checkedCount = mAdapter.items.size();
            } else {
                mAdapter.checkedCount = 0;
            }
            mPositions = mAdapter.selectedIds;
            Collections.sort(mPositions);
            mTvSelectAll.setText(resource.getString(R.string.IDS_common_all_deselect));
            DeviceLayoutUtils.setImage(mImgSelectAll, R.drawable.public_bottom_unselect_all);
            int count = 0;
            if (mMembers != null) {
                count = mMembers.size();
            }
            String selectCount = resource.getQuantityString(R.plurals.shared_select_device_items, count, count);
            mAppBar.setTitle(selectCount);
            enableShareOrDelete();
        }
    }

    /**
     * Reads the last-used home id from internal storage, parses that home's stored record and
     * extracts its members with DeviceListHelper; when parsing yields null it logs and returns an
     * empty list.
     */
    public final synchronized List<AiLifeMemberEntity> getCurrentMembers() {
        synchronized (LOCK) {
            String hid = DataBaseApi.getInternalStorage("last_id");
            List<AiLifeHomeEntity> cloudHomes = AsyncRunner.parseHomeList(DataBaseApi.getHomeInfo(hid));
            if (cloudHomes != null) {
                return DeviceListHelper.getHomeMembers(hid, cloudHomes);
            }
            AppLogger.warn(true, TAG, new Object[]{" getCurrentMemberDatas() data null!"});
            return ListUtils.emptyList();
        }
    }

    /**
     * Adapter callback that keeps the UI in step with the selection. A count of 0 resets the title
     * and select-all and dims the action. Any other count shows the plural count as the title,
     * takes the adapter's ids as mPositions and enables the action. Select-all switches to
     * deselect only when count equals mMembers.size(); for example, 3 of 3 shows deselect-all,
     * while 2 of 3 shows select-all.
     */
    @Override
    public void onSelectionChanged(int count, List<String> selectedIds) {
        Resources resource = getResources();
        if (resource == null) {
            return;
        }
        if (count == 0) {
            mAppBar.setTitle(resource.getString(R.string.add_assistant_unselecte));
            mTvSelectAll.setText(resource.getString(R.string.ifttt_select_all));
            DeviceLayoutUtils.setImage(mImgSelectAll, R.drawable.public_bottom_select_all);
            mAllSelect = false;
            disableShareOrDelete();
        } else {
            String selectText = resource.getQuantityString(R.plurals.shared_select_device_items, count, count);
            mAppBar.setTitle(selectText);
            mPositions = selectedIds;
            enableShareOrDelete();
            if (mMembers != null && count == mMembers.size()) {
                mTvSelectAll.setText(resource.getString(R.string.IDS_common_all_deselect));
                DeviceLayoutUtils.setImage(mImgSelectAll, R.drawable.public_bottom_unselect_all);
                mAllSelect = true;
            } else {
                mTvSelectAll.setText(resource.getString(R.string.ifttt_select_all));
                DeviceLayoutUtils.setImage(mImgSelectAll, R.drawable.public_bottom_select_all);
                mAllSelect = false;
            }
        }
    }

    public class TouchBlocker implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returning true consumes the touch so the list ignores it; while mTouchEvent is
            // false, its default and its value after onDestroy, touches pass through.
            return mTouchEvent;
        }
    }

    /**
     * 界面消息处理
     */
    public static class MemberHandler extends WeakHandler {
        /**
         * Positions handed to removeMembersAt when message 1013 or 1014 arrives; it has to hold
         * the wanted positions before either message is sent.
         */
        public ArrayList<String> mNeedDeletePosList = new ArrayList<>(10);

        public MemberHandler(ChoiceSharedMemberActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            // Casts the weakly held object back to the activity and stops when it or the message
            // is null.
            ChoiceSharedMemberActivity activity = (ChoiceSharedMemberActivity) object;
            if (activity == null || msg == null) {
                AppLogger.warn(true, ChoiceSharedMemberActivity.TAG, new Object[]{"object/msg is null!"});
                return;
            }
            switch (msg.what) {
                // Case 1015 shows the list and subheader if they were hidden, points the adapter
                // at mMembers, checks the last row and refreshes. When msg.obj carries a member,
                // the share dialog opens for that one member unless arg1 is 1.
                case 1015:
                    if (activity.mAdapter != null && activity.mMembers != null
                            && activity.mMemberList != null && activity.mMemberList.getVisibility() != View.VISIBLE
                            && activity.mSubHeader != null) {
                        activity.mMemberList.setVisibility(View.VISIBLE);
                        activity.mSubHeader.setVisibility(View.VISIBLE);
                    }
                    if (activity.mAdapter != null && activity.mMembers != null) {
                        activity.mAdapter.items = activity.mMembers;
                        activity.mAdapter.selectItem(activity.mAdapter.items.size() - 1);
                        activity.mAdapter.notifyDataSetChanged();
                    }
                    activity.enableSelectAll();

                    Object data = msg.obj;
                    if (data != null) {
                        AiLifeMemberEntity memberInfo = ObjectConvertUtil.convertToGenerics(data, AiLifeMemberEntity.class);
                        List<AiLifeMemberEntity> als = new ArrayList<>(1);
                        als.add(memberInfo);
                        if (msg.arg1 != 1) {
                            showShareDialogFor(activity, als);
                        }
                    }
                    break;
                // Case 1012 shows the success toast, the long router tip for router shares, then
                // asks LiveActivityStack to pop back to the main activity.
                case 1012:
                    AppLogger.info(true, TAG, new Object[]{" MSG_SHARE_SUCCESS_CODE"});
                    if (activity.mIsRouterShare) {
                        ToastUtil.showLongToast(activity, R.string.router_successful_share_tip);
                    } else {
                        ToastUtil.showToast(activity, R.string.share_to_member_succeed);
                    }
                    LiveActivityStack.getInstance().popToActivity("com.huawei.smarthome.activity.MainActivity");
                    break;
                case 1013:
                case 1014:
                    // devices_changed is broadcast before the removal, because removeMembersAt
                    // finishes the activity with RESULT_OK once the rows are removed.
                    SharedHelpers.sendEvent("devices_changed");
                    removeMembersAt(activity, activity, mNeedDeletePosList);
                    break;
                case 1016:
                    ToastUtil.showToast(activity, R.string.hw_ifttt_delete_rule_network_erro_tip);
                    break;
                // Cases 205002 and 100060006 only show toasts: member already exists, and cannot
                // share with oneself.
                case 205002:
                    ToastUtil.showToast(activity, R.string.smarthome_family_member_already_exist);
                    break;
                case 100060006:
                    ToastUtil.showToast(activity, R.string.smarthome_family_unable_share_to_self);
                    break;
                // Cases 1017 and 1018: in devices mode the screen closes; otherwise members are
                // reloaded from storage, and an empty reload leaves the current list in place
                // while still refreshing the adapter.
                case 1017:
                case 1018:
                    AppLogger.info(true, TAG, new Object[]{" MSG_DELETE_HOME_MEMBER_TO_OWNER"});
                    if (StringUtils2.isEqual(activity.mSource, "devices")) {
                        activity.finish();
                    } else {
                        List<AiLifeMemberEntity> memberList = activity.getCurrentMembers();
                        if (!StringUtils2.isEmptyList(memberList) && activity.mMembers != null) {
                            activity.mMembers.clear();
                            activity.mMembers.addAll(memberList);
                        }
                        if (activity.mAdapter != null) {
                            activity.mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inserts a member added by scan or account at index 0, unless a HouseMemberInfoBean already
     * in the list has the same user id; rows of other types are never compared.
     */
    public final void addMemberIfAbsent(HouseMemberInfoBean qrMember) {
        if (mMembers == null || mAdapter == null) {
            return;
        }

        boolean isMemberExist = false;
        for (Object member : mMembers) {
            if (member instanceof HouseMemberInfoBean
                    && TextUtils.equals(((HouseMemberInfoBean) member).getUserId(), qrMember.getUserId())) {
                isMemberExist = true;
                break;
            }
        }
        if (!isMemberExist) {
            mSubHeader.setVisibility(View.VISIBLE);
            mMemberList.setVisibility(View.VISIBLE);
            mMembers.add(0, qrMember);
            mAdapter.items = mMembers;

            // 新成员插在首位，原有选中位置整体后移一位
            ArrayList<String> list = new ArrayList<>(mAdapter.selectedIds);
            mAdapter.selectedIds.clear();
            mAdapter.checkedStates.clear();
            mAdapter.checkedCount = 0;
            for (String posStr : list) {
                try {
                    int pos = Integer.parseInt(posStr);
                    // The bound keeps a shifted index inside the grown list; a stored position
                    // that cannot be parsed is logged and dropped.
                    if (mMembers.size() > (pos + 1) && pos >= 0) {
                        mAdapter.selectItem(pos + 1);
                    }
                } catch (NumberFormatException e) {
                    AppLogger.error(true, TAG, new Object[]{"position string parse error"});
                }
            }
            mAdapter.selectItem(0);
            mAdapter.notifyDataSetChanged();
            // A non-empty list always leaves select-all usable.
            enableSelectAll();
        }
    }

    /**
     * Builds the confirmation for sharing mSelectedDevices with the given members, titled with the
     * device count. The ok listeners receive the member list. When mDeviceNames has entries, a
     * list dialog also names the security devices. Nothing is shown when mSelectedDevices is null.
     */
    public final void showShareDialog2(List<AiLifeMemberEntity> aiLifeMembers) {
        AppLogger.info(true, TAG, new Object[]{" showShareDialog()"});
        CommCustomDialog.Builder builder;

        if (StringUtils2.isEmptyList(mDeviceNames)) {
            Resources resources = getResources();
            if (mSelectedDevices != null && resources != null) {
                String title = resources.getQuantityString(R.plurals.share_devices_dialog_title_tip1,
                        mSelectedDevices.size(), mSelectedDevices.size());
                builder = new CommCustomDialog.Builder(this);
                builder.title = title;
                builder.setOkButton(R.string.IDS_common_ok, new SharedMemberChoiceListener(this, aiLifeMembers));
                builder.setCancelButton(R.string.IDS_common_cancel, new ChoiceSharedMemberDialogCallback(this));
                builder.gravity = 16;
                mCommDialog = builder.createCommDialog();
                mCommDialog.show();
            }
        } else {
            Resources resources = getResources();
            if (mSelectedDevices != null && resources != null) {
                String title = resources.getQuantityString(R.plurals.share_devices_dialog_title_tip1,
                        mSelectedDevices.size(), mSelectedDevices.size());
                ListCustomDialog.Builder builder1 = new ListCustomDialog.Builder(this);
                builder1.title = title;
                builder1.message = builder1.context.getString(R.string.share_security_devices_dialog_title_tip);
                builder1.items = mDeviceNames;
                builder1.setPositiveButton(R.string.IDS_common_ok, new ConfirmClickListener(this, aiLifeMembers));
                builder1.setNegativeButton(R.string.IDS_common_cancel, new ChoiceSharedMemberCancelListener(this));
                mListDialog = builder1.create();
                mListDialog.show();
            }
        }
    }

    /**
     * Applies one visibility to the whole add-member block, including the list subheader and both
     * dividers; callers that want only some rows shown must hide the others after calling this.
     */
    public final void setBottomVisibility(int visibility) {
        mAccountContainer.setVisibility(visibility);
        mAccountScanLayout.setVisibility(visibility);
        mAccountNumLayout.setVisibility(visibility);
        mSubHeader.setVisibility(visibility);
        mWeixinShareLayout.setVisibility(visibility);
        mScanShareDivider.setVisibility(visibility);
        mAccountShareDivider.setVisibility(visibility);
    }

    /**
     * On compact screens only the app bar icon's clickability changes; on wider screens the
     * bottom-bar row is also enabled and its label returns to full opacity.
     */
    public final void enableSelectAll() {
        if (DeviceLayoutUtils.isCompactScreen(this)) {
            mImgSelectAll.setClickable(true);
        } else {
            mRlSelectAll.setClickable(true);
            mRlSelectAll.setEnabled(true);
            mTvSelectAll.setAlpha(1.0f);
        }
        mImgSelectAll.setAlpha(1.0f);
    }

    /**
     * Group mode returns early, so the action control is never dimmed there; elsewhere the control
     * drops to 0.3 opacity and stops taking clicks.
     */
    public final void disableShareOrDelete() {
        if (StringUtils2.isEqual(mSource, "group")) {
            return;
        }
        if (DeviceLayoutUtils.isCompactScreen(this)) {
            mImgShareOrDelete.setClickable(false);
        } else {
            mRlShareOrDelete.setClickable(false);
            mRlShareOrDelete.setEnabled(false);
            mShareOrDeleteText.setAlpha(0.3f);
        }
        mImgShareOrDelete.setAlpha(0.3f);
    }

    /**
     * Mirror of disableShareOrDelete, with the same group-mode early return.
     */
    public final void enableShareOrDelete() {
        if (StringUtils2.isEqual(mSource, "group")) {
            return;
        }
        if (DeviceLayoutUtils.isCompactScreen(this)) {
            mImgShareOrDelete.setClickable(true);
        } else {
            mRlShareOrDelete.setClickable(true);
            mRlShareOrDelete.setEnabled(true);
            mShareOrDeleteText.setAlpha(1.0f);
        }
        mImgShareOrDelete.setAlpha(1.0f);
    }

    /**
     * In share mode the selected rows are converted to member entities and the share confirmation
     * opens; a null conversion stops here. In other modes the display names of all rows, when
     * mAllSelect is set, or of the rows at mPositions are collected, and a removal dialog with a
     * red confirm button opens, titled for members in delete mode and for devices in devices mode.
     * Any other source only logs.
     */
    public final void onShareOrDeleteClick() {
        if (StringUtils2.isEqual(mSource, "share")) {
            List<AiLifeMemberEntity> aiLifeMemberEntityList = DeviceListHelper.toMemberEntities(getSelectedMembers());
            if (aiLifeMemberEntityList == null) {
                return;
            }
            showShareDialog2(aiLifeMemberEntityList);
        } else {
            ArrayList<String> memberNameList = new ArrayList<String>(5);
            // 1.存名字
            String name;
            if (mAllSelect) {
                if (mMembers != null) {
                    for (Object object : mMembers) {
                        name = DeviceListHelper.getItemName(object);
                        if (!TextUtils.isEmpty(name)) {
                            memberNameList.add(name);
                        }
                    }
                }
            } else {
                if (!StringUtils2.isEmptyList(mPositions)) {
                    for (String posStr : mPositions) {
                        // Names are skipped when empty, so the dialog list can be shorter than the
                        // selection.
                        name = DeviceListHelper.getItemName(ListUtils.getItem(mMembers, ListUtils.parseInt(posStr)));
                        if (!TextUtils.isEmpty(name)) {
                            memberNameList.add(name);
                        }
                    }
                } else {
                    AppLogger.info(true, TAG, new Object[]{"not matched"});
                }
            }
            // 2.弹dialog
            CustomListDialog.Builder builder = new CustomListDialog.Builder(this);
            if (StringUtils2.isEqual(mSource, "delete")) {
                builder.title = getResources().getString(R.string.smarthome_family_member_remove_member_title);
            } else if (StringUtils2.isEqual(mSource, "devices")) {
                builder.title = getResources().getString(R.string.smarthome_family_member_remove_device_title);
            } else {
                AppLogger.info(true, TAG, new Object[]{"unknown style"});
                return;
            }

            // The builder's items may be null or already filled; they are created or cleared
            // before the names are added.
            if (builder.items == null) {
                builder.items = new ArrayList<>(6);
            }
            builder.items.clear();
            builder.items.addAll(memberNameList);
            RemoveConfirmListener confirmListener = new RemoveConfirmListener(this);
            builder.okText = builder.context.getString(R.string.remove_share_device_delete);
            builder.positiveListener = confirmListener;
            builder.okTextColor = ContextCompat.getColor(this, R.color.emui_dialog_red_text);
            RemoveCancelListener cancelListener = new RemoveCancelListener(this);
            builder.cancelText = builder.context.getString(R.string.IDS_common_cancel);
            builder.negativeListener = cancelListener;
            mRemoveDialog = builder.createListDialog();
            mRemoveDialog.show();
        }
    }

    /**
     * Group mode only. On compact screens the bottom bar is hidden, the app bar middle icon
     * becomes select-all and the right icon becomes the confirm icon, replacing what refreshLayout
     * set. On wider screens only the right confirm icon is added. Either way the three add rows
     * get group texts.
     */
    public final void setupGroupMode() {
        if (!StringUtils2.isEqual(mSource, "group")) {
            return;
        }

        if (DeviceLayoutUtils.isCompactScreen(this)) {
            mShareLayout.setVisibility(View.GONE);
            mAppBar.setMiddleIconImage(R.drawable.public_bottom_select_all);
            mAppBar.setRightIconImage(R.drawable.common_appbar_ok);
            mImgSelectAll = mAppBar.getMiddleImage();
        } else {
            mAppBar.setRightIconImage(R.drawable.common_appbar_ok);
        }
        mAppBar.setRightIconVisible(true);

        // Width 0 with no weight collapses the share/delete row so that only select-all remains in
        // the bottom bar; the height is copied from the view's current measured height.
        mRlShareOrDelete.setLayoutParams(
                new LinearLayout.LayoutParams(0, mRlShareOrDelete.getHeight()));
        mTextViewItem1.setText(R.string.group_add_by_scan);
        mTextViewItem3.setText(R.string.group_add_by_phone_num);
        mTextViewItem5.setText(R.string.group_add_by_weixin_tips);
    }

    /**
     * Lays the screen out for the current window class. On compact screens the bottom bar goes
     * away and share and select-all become app bar middle and right icons. Otherwise the bottom
     * bar returns and those app bar icons are removed. Either way both icon fields are re-pointed,
     * group mode is re-applied on top, and margins and columns are recomputed.
     */
    public final void refreshLayout() {
        DeviceLayoutUtils.updatePadding(mSubHeader);
        updateRootViewMargin(findViewById(R.id.choice_shared_member_root), 0, 0);

        int[] displayOffset = DeviceLayoutUtils.getLayoutMargins(mContext, 0, 0, 2);
        // 紧凑屏幕下隐藏底部栏，将"分享"、"全选"按钮放到标题栏
        if (DeviceLayoutUtils.isCompactScreen(this)) {
            mShareLayout.setVisibility(View.GONE);
            // Icons that already exist are only shown again, so their size, padding and scale type
            // are set only the first time they are created.
            if (mAppBar.getMiddleImage() != null && mAppBar.getRightImageView() != null) {
                mAppBar.getMiddleImage().setVisibility(View.VISIBLE);
                mAppBar.getRightImageView().setVisibility(View.VISIBLE);
            } else {
                int appBarDimenSize =
                        AppContextHelper.getDimensionPixelSize(R.dimen.hwappbarpattern_icon_size);
                mAppBar.setMiddleIconImage(R.drawable.shared_icon, appBarDimenSize);
                int dimenSize = AppContextHelper.getDimensionPixelSize(R.dimen.hwappbarpattern_icon_padding);
                mAppBar.getMiddleImage().setPaddingRelative(dimenSize, dimenSize, dimenSize, dimenSize);
                mAppBar.getMiddleImage().setScaleType(ImageView.ScaleType.FIT_XY);
                mAppBar.setRightIconImage(R.drawable.public_bottom_select_all, appBarDimenSize);
                mAppBar.getRightImageView().setPaddingRelative(dimenSize, dimenSize, dimenSize, dimenSize);
                mAppBar.getRightImageView().setScaleType(ImageView.ScaleType.FIT_XY);
            }
            mAppBar.setAppBarListener(new AppBarMenuListener(this));

            mImgShareOrDelete = mAppBar.getMiddleImage();
            mImgSelectAll = mAppBar.getRightImageView();
        } else {
            mShareLayout.setVisibility(View.VISIBLE);
            mAppBar.setMiddleIconGone();
            mAppBar.setRightIconGone();
            mAppBar.setAppBarListener(new AppBarMenuListener(this));

            mImgShareOrDelete = findViewById(R.id.img_share_or_delete_icon);
            // Every mode other than share, group included, uses the delete icon in the bottom bar.
            if (!StringUtils2.isEqual(mSource, "share")) {
                mImgShareOrDelete.setImageResource(R.drawable.delete_icon);
            }
            mImgSelectAll = findViewById(R.id.img_select_all);
        }
        setupGroupMode();

        int displayToolBarWidth = 0;
        // The first offset is a dp value converted to pixels; an empty array leaves a zero margin.
        if (displayOffset.length > 0) {
            displayToolBarWidth = SecurityHelper.dipToPx(this, displayOffset[0]);
        }
        DeviceLayoutUtils.setViewMargin(findViewById(R.id.choice_shared_member_layout),
                displayToolBarWidth, 2);
        LinearLayout bottomLayout = mShareBottomLayout;
        int screenWidth = DeviceLayoutUtils.getScreenWidthDp(this);
        // Only widths from 600 dp up to but not including 840 dp adjust the bottom bar's columns;
        // for example 700 dp does, while 840 dp does not.
        if (screenWidth >= 600 && screenWidth < 840) {
            DeviceLayoutUtils.adjustColumnLayout(bottomLayout, 0, 6);
        }
        DeviceLayoutUtils.adjustAppBar(mAppBar);
    }

    /**
     * Maps each string in mPositions to the item at that index of mMembers through ListUtils;
     * returns null, not an empty list, when nothing is selected.
     */
    public final List<Object> getSelectedMembers() {
        List<Object> memberList = null;
        if (!StringUtils2.isEmptyList(mPositions)) {
            memberList = new ArrayList<>(mPositions.size());
            for (String posStr : mPositions) {
                memberList.add(ListUtils.getItem(mMembers, ListUtils.parseInt(posStr)));
            }
        }
        return memberList;
    }

    private void goToPhoneNumInfoActivity() {
        AppLogger.info(true, TAG, new Object[]{"goToPhoneNumInfoActivity start "});
        // The account screen gets the devices through these static DeviceListHelper fields rather
        // than the intent, so they are set before it starts.
        DeviceListHelper.selectedDevices = mSelectedDevices;
        DeviceListHelper.shareDeviceList = mSelectedDevices;
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), ShareSelectAccountActivity.class.getName());
        intent.putExtra("key_share_entrance", mShareEntrance);
        intent.putExtra("share_type", mPersonalShareType);
        intent.putExtra("key_group_entrance", mGroupEntrance);
        if (StringUtils2.isEqual(mSource, "group")) {
            intent.putExtra("from", "group");
        }
        // The account screen's result returns with request 1000 and is handled by the account
        // branch of onActivityResult.
        startActivityForResult(intent, 1000);
    }

    /**
     * Collects the objects at the given positions first and removes them afterwards, so indexes do
     * not shift during removal; for example, positions "0" and "1" on [a, b, c] leave [c]. It then
     * sets RESULT_OK and finishes. An index out of range is caught before anything is removed, and
     * the screen stays open. Only objectSrc is read.
     */
    public static void removeMembersAt(ChoiceSharedMemberActivity activity, ChoiceSharedMemberActivity objectSrc,
            ArrayList<String> positions) {
        if (objectSrc == null) {
            AppLogger.warn(true, TAG, new Object[]{"object is null"});
        } else if (objectSrc.mMembers == null) {
            AppLogger.warn(true, TAG, new Object[]{"object.mMembers is null"});
        } else if (StringUtils2.isEmptyList(positions)) {
            AppLogger.warn(true, TAG, new Object[]{"positions is empty"});
        } else {
            try {
                ArrayList<Object> members = ListUtils.newArrayList();
                for (String posStr : positions) {
                    members.add(objectSrc.mMembers.get(ListUtils.parseInt(posStr)));
                }
                objectSrc.mMembers.removeAll(members);
                objectSrc.setResult(-1);
                objectSrc.finish();
                AppLogger.info(true, TAG, new Object[]{"delete object index = ", positions.toString()});
            } catch (IndexOutOfBoundsException e) {
                AppLogger.error(true, TAG, new Object[]{"delete Item fail."});
            }
        }
    }

    public static void showShareDialogFor(ChoiceSharedMemberActivity activity,
            List<AiLifeMemberEntity> aiLifeMemberEntities) {
        // Static entry point that MemberHandler uses to open the share dialog.
        activity.showShareDialog2(aiLifeMemberEntities);
    }

    /**
     * 静态方法，处理event事件
     */
    public static void handleEvent(ChoiceSharedMemberActivity activity, EventBus.Event2 event) {
        // Turns an event into a handler message. The entity_key extra, if present, becomes
        // msg.obj, and only the two member-deletion actions are posted, as 1017 and 1018. A null
        // event, an empty action or a null uiHandler ends it early.
        String action;
        Intent intent;
        Message msg;
        Serializable serializable = null;
        if (event == null) {
            return;
        }
        intent = event.intent;
        if (intent != null) {
            serializable = SharedHelpers.getSerializableExtra(intent, "entity_key");
        }
        action = event.name;
        if (StringUtils2.isEmptyText(action)) {
            // 接收Action为空时，不处理直接返回
            return;
        }

        AppLogger.info(true, TAG, new Object[]{"Receive action = ", action});
        msg = Message.obtain();
        msg.obj = serializable;
        if (activity.uiHandler == null) {
            return;
        }
        switch (action) {
            case "delete_home_member_to_owner":
                msg.what = 1017;
                activity.uiHandler.sendMessage(msg);
                break;
            case "delete_home_member_to_family":
                msg.what = 1018;
                activity.uiHandler.sendMessage(msg);
                break;
            default:
                // 其他Action（包括members_changed）不处理
                break;
        }
    }

    /**
     * Confirm action. In group mode, repeated clicks are ignored; otherwise a loading dialog opens
     * and HouseMemberService.addMember runs for each selected HouseMemberInfoBean. With no
     * selection the screen just finishes, and onDestroy closes the loading dialog. In other modes
     * it toggles select-all.
     */
    public static void submitSelection(ChoiceSharedMemberActivity activity) {
        if (StringUtils2.isEqual(activity.mSource, "group")) {
            if (!ViewHelper.isRepeatedClick()) {
                WaitingDialogUtils
                        .showWaitingDialog(activity, AppContextHelper.getString(R.string.IDS_common_loading_label));
                if (StringUtils2.isEmptyList(activity.mPositions)) {
                    activity.finish();
                    return;
                }
                // One-element arrays let every SharedMemberResultHandler read and update the same
                // counter and flag; hasError starts as true.
                int[] count = {0};
                boolean[] hasError = {true};
                for (String posStr : activity.mPositions) {
                    Object object = ListUtils.getItem(activity.mMembers, ListUtils.parseInt(posStr));
                    // Rows of other types are skipped, so if no selected row is a
                    // HouseMemberInfoBean no request is sent and the loading dialog stays up.
                    if (object instanceof HouseMemberInfoBean) {
                        HouseMemberInfoBean info = (HouseMemberInfoBean) object;
                        HouseMemberService.addMember(activity.mHid, info,
                                new SharedMemberResultHandler(activity, count, hasError, info));
                    }
                }
            }
        } else {
            activity.toggleSelectAll();
        }
    }

    /**
     * Reports an added member according to how it was added: QR adds pass the user id, account
     * adds pass null, and any other type is only logged; a null info does nothing.
     */
    public static void addMemberByType(ChoiceSharedMemberActivity activity, HouseMemberInfoBean info) {
        if (info == null) {
            return;
        }

        String userId = info.getUserId();
        if (StringUtils2.isEqual("qr_code_add_member", info.getAddMemberType())) {
            FamilyShareHelper.onQrCodeMemberAdded(activity.mGroupEntrance, userId);
        } else if (StringUtils2.isEqual("hawei_id_add_member", info.getAddMemberType())) {
            FamilyShareHelper.onAccountMemberAdded(activity.mGroupEntrance, null);
        } else {
            AppLogger.info(true, TAG, new Object[]{"Adding member in other ways!"});
        }
    }

    public static void shareDevicesToMembers(ChoiceSharedMemberActivity activity,
            List<AiLifeDeviceEntity> sharedDeviceList, List<AiLifeMemberEntity> sharedMemberList) {
        // Devices with product id "113J" are collected here before sharing. If any are found,
        // sharing goes through the camera extend-data walk instead of a direct share.
        // mHaiQueDeviceEntityList is cleared first, so a second call does not add the same devices
        // again.
        activity.mHaiQueDeviceEntityList.clear();
        for (AiLifeDeviceEntity aiLifeDeviceEntity : sharedDeviceList) {
            if (aiLifeDeviceEntity != null && TextUtils.equals(aiLifeDeviceEntity.getProdId(), "113J")) {
                activity.mHaiQueDeviceEntityList.add(aiLifeDeviceEntity);
            }
        }

        AppLogger.info(true, TAG,
                new Object[]{"mHaiQueDeviceEntityList size : ", activity.mHaiQueDeviceEntityList.size()});
        // With no "113J" devices the full list is shared straight through HomeMemberManager.
        // Otherwise the full list is copied into mAllShareDevices and the walk starts at index 0,
        // with ShareDevicesCallback holding the members until the walk ends. For example, with A
        // ("113J"), B and C ("113J"), the walk visits A and then C.
        if (StringUtils2.isEmptyList(activity.mHaiQueDeviceEntityList)) {
            HomeMemberManager.getInstance()
                    .shareDevices(sharedDeviceList, sharedMemberList, 0, new SharedMemberResultCallback(activity,
                            sharedDeviceList, sharedMemberList));
        } else if (activity.mAllShareDevices != null) {
            if (!activity.mAllShareDevices.isEmpty()) {
                activity.mAllShareDevices.clear();
            }
            activity.mAllShareDevices.addAll(sharedDeviceList);
            AppLogger.info(true, TAG,
                    new Object[]{"shareDeviceToMembers mAllShareDeviceList.size:", activity.mAllShareDevices.size()});
            activity.processCamera(0, new ShareDevicesCallback(activity, sharedMemberList));
        }
    }

    /**
     * Moves the walk on by one and reports code 0 to the callback once it passes the last index;
     * for example, with 2 devices, finishing index 1 gives 2, which ends the walk.
     */
    public final void processNextCamera(int processCameraNumber, BaseResultCallback callback) {
        int newProcessCameraNumber = processCameraNumber + 1;
        if (newProcessCameraNumber >= mHaiQueDeviceEntityList.size()) {
            AppLogger.info(true, TAG, new Object[]{"processHaiQueCameraData completed"});
            callback.onResult(0, "", null);
        } else {
            processCamera(newProcessCameraNumber, callback);
        }
    }

    /**
     * Handles one device of the walk. An index outside the list ends the walk with code 0, and a
     * device that already has extend data is skipped. Otherwise a DeviceShare record with the
     * current time is posted, and when it completes, whether it succeeded or not, the walk
     * continues at the next index. An empty list returns without ever calling back.
     */
    public final void processCamera(int processCameraNumber, BaseResultCallback callback) {
        AppLogger.info(true, TAG, new Object[]{"processHaiQueCameraData | processCameraNumber:", processCameraNumber});
        if (StringUtils2.isEmptyList(mHaiQueDeviceEntityList)) {
            AppLogger.warn(true, TAG, new Object[]{"processHaiQueCameraData | mHaiQueDeviceEntityList is empty"});
            return;
        }

        if (processCameraNumber < 0 || processCameraNumber >= mHaiQueDeviceEntityList.size()) {
            AppLogger.info(true, TAG, new Object[]{"processHaiQueCameraData completed"});
            callback.onResult(0, "", null);
            return;
        }
        AiLifeDeviceEntity aiLifeDeviceEntity = mHaiQueDeviceEntityList.get(processCameraNumber);
        // A null entry is checked with an empty id; if that reports no extend data, the walk stops
        // below without calling back.
        String deviceId = aiLifeDeviceEntity != null ? aiLifeDeviceEntity.getDeviceId() : "";
        if (DeviceApiBase.hasExtendData(deviceId)) {
            AppLogger.info(true, TAG, new Object[]{"has extend data"});
            processNextCamera(processCameraNumber, callback);
            return;
        }

        if (aiLifeDeviceEntity == null) {
            return;
        }
        BaseResultCallback resultCallback = new BaseResultCallback() {
            @Override
            public void onResult(int requestCode, String requestId, @Nullable Object object) {
                if (requestCode == 0) {
                    AppLogger.info(true, TAG, new Object[]{"processHaiQueCameraData | add success"});
                } else {
                    // A failed post drops the device from mAllShareDevices, the copy made in
                    // shareDevicesToMembers, and the walk still continues.
                    mAllShareDevices.remove(aiLifeDeviceEntity);
                    AppLogger.info(true, TAG, new Object[]{"processHaiQueCameraData | Remove device:",
                            aiLifeDeviceEntity.getDeviceName()});
                }
                runCameraProcessing(ChoiceSharedMemberActivity.this, processCameraNumber, callback);
            }
        };

        ExtendDataEntity entity = new ExtendDataEntity();
        // The record's data is a JSON object holding only deviceShareTimestamp, the posting time
        // in milliseconds.
        entity.setType("DeviceShare");
        JSONObject object = new JSONObject();
        object.put("deviceShareTimestamp", System.currentTimeMillis());
        entity.setData(object.toString());

        String cameraDeviceId = aiLifeDeviceEntity.getDeviceId();
        CloudServiceControl.getInstance().postDeviceExtendData(cameraDeviceId, 0, entity,
                new ExtendDataCallback(this, cameraDeviceId, resultCallback));
    }

    /**
     * Static step through which the anonymous result callback in processCamera continues the walk.
     */
    public static void runCameraProcessing(ChoiceSharedMemberActivity activity, int processCameraNumber,
            BaseResultCallback callback) {
        activity.processNextCamera(processCameraNumber, callback);
    }
}
