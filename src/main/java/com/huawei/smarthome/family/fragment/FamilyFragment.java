/*
 * Shows two lists of sharing data: the members the user shares with, taken from InvitationManager,
 * and the homes others have shared to the user, built from local database tables by
 * queryReceivedHomes. EventBus events and activity results only post messages or reassign adapter
 * items, and MessageHandler does the list refreshes and shows the follow-up dialogs. Lists and
 * click listeners are set up once per view, by whichever runs first of onResume and the
 * SHOW_FROM_HOME message. The listener lives from onCreate to onDestroy, while onCreateView must
 * run before refreshLayout and list setup, which read the inflated views.
 */
package com.huawei.smarthome.family.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cafebabe.FamilyMemberAddCallback;
import cafebabe.AddShareClickListener;
import cafebabe.AppContext2;
import cafebabe.AsyncRunner;
import cafebabe.DeviceGroupHelper;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.HouseMemberService;
import cafebabe.IKnowClickListener;
import cafebabe.InvitationManager;
import cafebabe.LaterClickListener;
import cafebabe.ListUtils;
import cafebabe.WaitingDialogUtils;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.MemberListConverter;
import cafebabe.NetworkStateHelper;
import cafebabe.ObjectHandler;
import cafebabe.JsonUtils;
import cafebabe.DeviceFilter;
import cafebabe.SharedDeviceHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;
import com.huawei.smarthome.family.activity.HomeGroupQrCodeActivity;
import com.huawei.smarthome.family.adapter.FamilyShareAdapter;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * “家庭管理”Fragment的实现类
 *
 */
public class FamilyFragment extends Fragment implements View.OnClickListener {
    /**
     * Tag passed to every Logger2 call here, including those made from MessageHandler.
     */
    public static final String LOG_TAG = FamilyFragment.class.getSimpleName();
    /**
     * Adapter for the "my shared" list; created once in initSharedList and kept, then its items
     * are replaced wholesale with InvitationManager members on each refresh.
     */
    public FamilyShareAdapter<AiLifeMemberEntity> mSharedAdapter;
    /**
     * Adapter for the "received" list; its items are always the sorted result of
     * queryReceivedHomes.
     */
    public FamilyShareAdapter<AiLifeHomeEntity> mReceivedAdapter;
    /**
     * Set to the hosting activity in onCreateView; used for intents, adapters and dialogs, and
     * checked against FragmentActivity before the member-limit prompt is shown.
     */
    public Context mContext;
    public View mRootView;
    public View mSharedHeader;
    /**
     * Empty state of the shared list; shown or hidden by the shared count listener and hidden
     * along with the whole section when HouseMemberService.shouldHideShared is true.
     */
    public RelativeLayout mSharedEmptyLayout = null;
    public HwTextView mNoMembersText = null;
    /**
     * Add-member button; a click opens the QR page with request code 85, as does a click on
     * mNoMembersText.
     */
    public HwButton mAddDeviceButton = null;
    /**
     * Card holding the add button; visible only while the shared list has entries, and always
     * hidden below Android N.
     */
    public HwAdvancedCardView mAddDeviceCardView = null;

    public ListView mSharedListView;
    public TextView mSharedHeaderTitle;

    public TextView mReceivedHeaderTitle;
    public View mReceivedHeader;
    public ListView mReceivedListView;
    /**
     * Empty state of the received list; it is the list's empty view and is also toggled by the
     * received count listener.
     */
    public View mReceivedEmptyView;
    /**
     * Guards one-time loading. Both onResume and the SHOW_FROM_HOME message check and set this
     * flag, so the lists and click listeners are set up only once per fragment view.
     */
    public boolean mLoaded = false;
    public ScrollView mScrollView;
    public HwScrollbarView mScrollbarView;
    /**
     * Last dialog built by MessageHandler; re-laid out on configuration changes and closed by
     * dismissDialog.
     */
    public CommCustomDialog mCommCustomDialog;
    /**
     * Time in ms of the last click on the add button or no-members text, used for the 1000 ms
     * debounce in onClick; starts at 0 so the first click always passes.
     */
    public long mLastClickTime;

    /**
     * 消息处理句柄
     */
    public MessageHandler mMessageHandler = new MessageHandler(this);

    /**
     * Event监听器
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        // One event can post several messages: "members_changed" and "device_shared_cancel" match
        // both checks below, so each posts MSG_REFRESH_OWN_LIST and MSG_REFRESH_SHARED_LIST.
        // Refresh work never runs inside the listener itself.
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                Logger2.warn(true, LOG_TAG, new Object[] {"onEvent event is null."});
                return;
            }

            String eventName = event.name;
            if (eventName == null) {
                return;
            }
            // 首页完全显示后，才去开始刷新数据
            if (TextUtils.equals(eventName, "house_list_fragment_showed")) {
                Message message = Message.obtain();
                message.what = MessageHandler.SHOW_FROM_HOME;
                mMessageHandler.sendMessage(message);
            }

            boolean isTmpHomeChanged = FamilyFragment.this.isTmpHomeChanged(event);
            Serializable memberEntity = null;
            Intent intent = event.intent;
            if (intent != null) {
                // The entity extra is read only when the event carries an intent, and it rides
                // along as message.obj.
                memberEntity = StringUtils2.getSafeSerializableExtra(intent, "entity_key");
            }
            if (isTmpHomeChanged) {
                Message message = Message.obtain();
                message.what = MessageHandler.MSG_REFRESH_OWN_LIST;
                message.obj = memberEntity;
                mMessageHandler.sendMessage(message);
            }

            boolean isJoinedHomeChanged = FamilyFragment.this.isJoinedHomeChanged(event);
            if (isJoinedHomeChanged) {
                Message message = Message.obtain();
                message.what = MessageHandler.MSG_REFRESH_SHARED_LIST;
                mMessageHandler.sendMessage(message);
            }
        }
    };

    /**
     * True for five event names that touch the user's own members or groups, which makes the
     * shared list reload. For example "homes_changed" gives true here, while "devices_changed"
     * gives false here but true in isJoinedHomeChanged.
     */
    private boolean isTmpHomeChanged(EventBus.Event2 event) {
        if (event == null) {
            return false;
        }

        String eventName = event.name;
        if (eventName == null) {
            return false;
        }
        switch (eventName) {
            case "homes_changed":
            case "SNSGroupsChanged":
            case "members_changed":
            case "delete_home_member_to_owner":
            case "device_shared_cancel":
                return true;
            default:
                return false;
        }
    }

    /**
     * True for six event names that touch devices or family membership, which makes the received
     * list be rebuilt from the database.
     */
    private boolean isJoinedHomeChanged(EventBus.Event2 event) {
        if (event == null) {
            return false;
        }

        String eventName = event.name;
        if (eventName == null) {
            return false;
        }
        switch (eventName) {
            case "devices_changed":
            case "device_shared_cancel":
            case "members_changed":
            case "device_shared":
            case "delete_home_member_to_family":
            case "add_home_member_to_family":
                return true;
            default:
                return false;
        }
    }

    /**
     * 返回时刷新列表
     *
     * @param requestCode 返回码
     * @param resultCode  结果码
     * @param data        返回数据
     * @see Activity#onActivityResult(int, int, Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request and result code pairs. (85, 20009) follows the QR page opened in
        // onClick and adds a member. (10001, 90001) reloads shared members. RESULT_OK with 20006
        // or 40001, the code used by openDeleteMembers, also reloads them. (10001, 90002) rebuilds
        // the received list. Request 10001 comes from both list item clicks, and any other pair is
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 85 && resultCode == 20009) {
            if (data == null) {
                Logger2.warn(true, LOG_TAG, new Object[] {"onActivityResult intent data == null"});
            } else {
                String stringExtra = new SafeIntent(data).getStringExtra("200010");
                // The "200010" string extra is turned into a member by
                // WaitingDialogUtils.decryptMember; a null result is logged and nothing is added.
                AiLifeMemberEntity memberInfo = WaitingDialogUtils.decryptMember(stringExtra);
                if (memberInfo == null) {
                    Logger2.warn(true, LOG_TAG, new Object[] {"addMembers memberInfo is null"});
                } else {
                    FamilyMemberAddCallback addMemberCallback = new FamilyMemberAddCallback(this);
                    // The limit blocks only above 100 entries: with 100 members the add still goes
                    // ahead, with 101 the prompt is shown. If mContext is not a FragmentActivity
                    // the prompt cannot be shown, so the add goes ahead anyway.
                    boolean memberSizeError = mSharedAdapter != null
                            && mSharedAdapter.getCount() > 100;
                    if (!memberSizeError || !(mContext instanceof FragmentActivity)) {
                        InvitationManager.getInstance().addMember(memberInfo, addMemberCallback);
                    } else {
                        String toast = AppContext2.getAppContext().getString(
                                R.string.smarthome_family_toast_member_number_limited);
                        PromptDialogParams params = new PromptDialogParams(null, toast);
                        DialogHelper2.show((FragmentActivity) mContext, params);
                    }
                }
            }
        } else if (requestCode == 10001 && resultCode == 90001) {
            // The redraw is posted as MSG_NOTIFY_DATA_CHANGED, so it runs later on the handler
            // rather than inline.
            mSharedAdapter.items = InvitationManager.getInstance().getMembers();
            mMessageHandler.sendEmptyMessage(MessageHandler.MSG_NOTIFY_DATA_CHANGED);
        } else if (resultCode == Activity.RESULT_OK && (requestCode == 20006 || requestCode == 40001)) {
            // 设置成员数据
            setSharedMemberData();
        } else if (requestCode == 10001 && resultCode == 90002) {
            // 设置“收到”成员数据
            setReceivedMemberData();
        }
    }

    /**
     * Reloads the shared list from InvitationManager; before initSharedList has created the
     * adapter, the call is only logged.
     */
    private void setSharedMemberData() {
        if (mSharedAdapter == null) {
            Logger2.warn(true, LOG_TAG, new Object[] {"setSharedMemberData mSharedAdapter is null"});
        } else {
            mSharedAdapter.items = InvitationManager.getInstance().getMembers();
            mSharedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-runs the database query synchronously on the calling thread; a missing adapter is only
     * logged.
     */
    private void setReceivedMemberData() {
        if (mReceivedAdapter == null) {
            Logger2.warn(true, LOG_TAG, new Object[] {"setReceivedMemberData mReceivedAdapter is null"});
        } else {
            mReceivedAdapter.items = queryReceivedHomes();
            mReceivedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int family = R.id.familyandsharedeviceactivity_add_device;
        int tvNoMemberId = R.id.tv_no_members;
        int id = view.getId();
        boolean isCorrectId = id == family || id == tvNoMemberId;
        boolean isRepeatedMsg = System.currentTimeMillis() - mLastClickTime < 1000L;
        if (isCorrectId && !isRepeatedMsg) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), HomeGroupQrCodeActivity.class);
            intent.putExtra("share_type", "group_share");
            intent.putExtra("key_group_entrance", "mine_share");
            intent.putExtra("fromActivity", "FamilyFragment");
            // The result comes back as request code 85 and is handled in onActivityResult.
            startActivityForResult(intent, 85);
        }
        if (isCorrectId) {
            mLastClickTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 通知适配器横竖屏切换，需要重新更新数据
        if (mSharedAdapter != null) {
            mSharedAdapter.notifyDataSetChanged();
        }
        if (mReceivedAdapter != null) {
            mReceivedAdapter.notifyDataSetChanged();
        }
        refreshLayout();
        // 处理对话框
        if (mCommCustomDialog != null) {
            WindowUtils.setWindowLayout(mCommCustomDialog.getWindow(), mContext, 2);
        }
    }

    /**
     * Activity创建时调用
     *
     * @param savedInstanceState 上次异常保存下来的数据
     * @see Fragment#onActivityCreated(Bundle)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 在创建Fragment时调用
     *
     * @param savedInstanceState 上次异常保存下来的数据
     * @see Fragment#onCreate(Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to ten event names, the same names the checks above and the show event test
        // for. Registration spans onCreate to onDestroy, longer than the view, so events may
        // arrive before the views or adapters exist, which is why the handler cases check the
        // adapters for null.
        EventBus.register(mEventListener, 2, "delete_home_member_to_owner",
                "device_shared", "device_shared_cancel", "members_changed", "delete_home_member_to_family",
                "add_home_member_to_family", "SNSGroupsChanged", "devices_changed", "homes_changed",
                "house_list_fragment_showed");
    }

    /**
     * 在创建Fragment的View时调用
     *
     * @param inflater           布局加载器
     * @param container          容器
     * @param savedInstanceState 上次异常保存下来的数据
     * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Cleared first so a detached fragment returns no view.
        mRootView = null;
        mContext = getActivity();
        if (mContext == null || inflater == null) {
            return mRootView;
        }

        // Reset so a recreated view loads its lists again on the next onResume or SHOW_FROM_HOME.
        mLoaded = false;
        mRootView = inflater.inflate(R.layout.family_manager, container, false);
        mScrollView = mRootView.findViewById(R.id.scroll_view);
        mScrollbarView = mRootView.findViewById(R.id.scroll_bar);
        // Links the custom scrollbar to the scroll view so it follows its scroll position.
        HwScrollbarHelper.bindScrollView(mScrollView, mScrollbarView);
        mSharedHeader = mRootView.findViewById(R.id.my_shared_header);
        mSharedHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
        // Both headers contain a child with the same id, so each title is looked up inside its own
        // header.
        mSharedHeaderTitle = mSharedHeader.findViewById(R.id.hwsubheader_title_left);
        mSharedHeaderTitle.setText(getString(R.string.smarthome_family_my_shared_tab));

        mSharedListView = mRootView.findViewById(R.id.family_manager_lv);

        // 禁止拉伸过度效果
        mSharedListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置点击效果
        mSharedListView.setSelector(mContext.getDrawable(R.drawable.hwlistdrawable_round_rectangle_card_bg));

        mAddDeviceCardView = mRootView.findViewById(R.id.familyandsharedeviceactivity_add_device_card_view);
        mAddDeviceButton = mRootView.findViewById(R.id.familyandsharedeviceactivity_add_device);
        mAddDeviceButton.setText(R.string.smarthome_family_add_member);
        mNoMembersText = mRootView.findViewById(R.id.tv_no_members);
        mSharedEmptyLayout = mRootView.findViewById(R.id.family_manager_shared_view);
        // The list swaps to this layout whenever its adapter is empty.
        mSharedListView.setEmptyView(mSharedEmptyLayout);

        mReceivedHeader = mRootView.findViewById(R.id.my_received_header);
        mReceivedHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
        mReceivedHeaderTitle = mReceivedHeader.findViewById(R.id.hwsubheader_title_left);
        mReceivedHeaderTitle.setText(getString(R.string.smarthome_family_my_received_tab));

        mReceivedListView = mRootView.findViewById(R.id.family_membermanager_lv);
        mReceivedListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置点击效果
        mReceivedListView.setSelector(mContext.getDrawable(R.drawable.hwlistdrawable_round_rectangle_card_bg));
        mReceivedEmptyView = mRootView.findViewById(R.id.family_manager_view);
        // The received empty view reuses the tv_no_members id; looking it up inside
        // mReceivedEmptyView sets that view's text and leaves mNoMembersText, found from the root,
        // alone.
        TextView emptyText = mReceivedEmptyView.findViewById(R.id.tv_no_members);
        emptyText.setText(R.string.smarthome_family_no_shares);
        mReceivedListView.setEmptyView(mReceivedEmptyView);
        // Runs last because it pads the headers and the add button assigned above.
        refreshLayout();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so the listener stops receiving events.
        EventBus.unregister(mEventListener);
        super.onDestroy();
    }

    /**
     * 整个页面显示时调用
     *
     * @see Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // A later resume keeps the loaded lists; refreshes then come only from events and activity
        // results.
        if (mLoaded) {
            return;
        }

        mLoaded = true;
        // 初始化分享成员数据
        initSharedList();
        // Clicks are wired only when both views were found.
        if (mAddDeviceButton != null && mNoMembersText != null) {
            mAddDeviceButton.setOnClickListener(this);
            mNoMembersText.setOnClickListener(this);
        }

        // 初始化接收用户列表数据
        initReceivedList();

        // 按条件隐藏"我的分享"部分
        if (HouseMemberService.shouldHideShared()) {
            // Fields are used without null checks here, so onCreateView must have completed.
            mSharedHeader.setVisibility(View.GONE);
            mSharedListView.setVisibility(View.GONE);
            mAddDeviceCardView.setVisibility(View.GONE);
            mSharedEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Synchronized on the fragment, since both the UI and the handler call it. Member rows flagged
     * 1 become received homes. Each member is skipped if null, if its home is invalid, if the home
     * type is "MultiHome", or if no home entity can be built. Devices are counted without null
     * entries, shielded "virtual" products or "SNSGroup" types. For example, five devices with one
     * virtual and one SNSGroup give a count of 3.
     */
    public final synchronized List<AiLifeHomeEntity> queryReceivedHomes() {
        String houseId = DataBaseApi.getInternalStorage("last_id");
        String userId = DataBaseApi.getCurrentHomeId();
        List<MemberInfoTable> memberInfo = MineDataBaseApi.getMemberInfo(houseId, userId, 1);
        // “收到”中用来存储从“数据库”获取的“成员数据”
        List<AiLifeMemberEntity> members = MemberListConverter.toEntityList(memberInfo);
        if (members == null) {
            // A null converted list gives an empty result instead of null, so adapters never
            // receive null from here.
            return ListUtils.emptyList();
        }
        // 为每个成员所在的家庭生成“收到”条目
        List<AiLifeHomeEntity> receiveds = new ArrayList<>(members.size());
        if (!members.isEmpty()) {
            for (AiLifeMemberEntity subMember : members) {
                if (subMember == null) {
                    continue;
                }

                String homeId = subMember.getHomeId();
                if (HouseMemberService.isInvalidHome(homeId)) {
                    continue;
                }

                HomeInfoTable homeInfo = HomeDataBaseApi.getHomeInfo(houseId, homeId);
                // A missing home row passes this test; it is then dropped when toEntity returns
                // null below.
                if (homeInfo != null && TextUtils.equals(homeInfo.getHomeType(), "MultiHome")) {
                    continue;
                }

                AiLifeHomeEntity home = AsyncRunner.toEntity(homeInfo);
                if (home == null) {
                    continue;
                }

                // 从数据库读取该家庭的设备列表
                ArrayList<DeviceInfoTable> devices = DeviceGroupHelper.filterDevicesByGroup(
                        DataBaseApi.getDeviceInfo(houseId, homeId));
                LogMasker.maskSensitive(houseId);
                // 统计设备数量，跳过群组设备
                int devicenum = 0;
                if (devices != null && !devices.isEmpty()) {
                    for (DeviceInfoTable device : devices) {
                        if (device == null || DeviceFilter.isShieldedProduct(device.getProductId(), "virtual")
                                || TextUtils.equals(device.getHomeType(), "SNSGroup")) {
                            continue;
                        }
                        devicenum++;
                    }
                }
                home.setDeviceNum(devicenum);
                // The account name is preferred, and an empty or null account name falls back to
                // the member's plain name.
                String name = subMember.getAccountName();
                if (TextUtils.isEmpty(name)) {
                    name = subMember.getName();
                }
                home.setHwAccountName(name);
                receiveds.add(home);
            }
        }

        receiveds.size();
        // The list returned is the one from AsyncRunner.sortHomes, not the unsorted one.
        List<AiLifeHomeEntity> receivedEntity = AsyncRunner.sortHomes(receiveds);
        return receivedEntity;
    }

    /**
     * Fills the received list. The adapter, and with it the count listener, is created only on the
     * first call; later calls only swap items. Without a list view it returns after setting items.
     * A tap does nothing when the network is unavailable; otherwise it opens the shared-device
     * page with request 10001.
     */
    public final void initReceivedList() {
        FamilyShareAdapter.CountListener countlistener = new FamilyShareAdapter.CountListener() {
            @Override
            public void onCountChanged(int count) {
                if (mReceivedEmptyView == null) {
                    return;
                }

                // Zero or a negative count shows the empty view, and any positive count hides it.
                if (count <= 0) {
                    mReceivedEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mReceivedEmptyView.setVisibility(View.GONE);
                }
            }
        };

        List<AiLifeHomeEntity> receivedShows = queryReceivedHomes();
        if (mReceivedAdapter == null) {
            mReceivedAdapter = new FamilyShareAdapter<>(mContext, countlistener);
        }

        mReceivedAdapter.items = receivedShows;
        if (mReceivedListView == null) {
            return;
        }

        mReceivedListView.setAdapter(mReceivedAdapter);
        mReceivedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkStateHelper.isUnavailable()) {
                    return;
                }

                Intent intent = new Intent(mContext, FamilyAndShareDeviceActivity.class);
                // 将数据给分享设备页面
                List<AiLifeHomeEntity> datas = ListUtils.getSafeList(mReceivedAdapter.items, position);
                intent.putExtra("datas", (Serializable) datas);
                // "FamilyMember" here and "FamilyFragment" in openDeviceDetail tell the opened
                // page which list it came from.
                intent.putExtra("flag_from", "FamilyMember");
                intent.putExtra("onclik_item", position);
                startActivityForResult(intent, 10001);
            }
        });
    }

    /**
     * Fills the shared list. The adapter is created once and keeps the first count listener. Taps
     * open device details unless the network is unavailable, and a long press always opens the
     * delete-members page and consumes the event.
     */
    public final void initSharedList() {
        FamilyShareAdapter.CountListener countlistener = new FamilyShareAdapter.CountListener() {
            @Override
            public void onCountChanged(int count) {
                // With no members the empty layout shows and the add card hides; with members it
                // is the other way round.
                if (mSharedEmptyLayout != null && mAddDeviceCardView != null) {
                    if (count <= 0) {
                        mSharedEmptyLayout.setVisibility(View.VISIBLE);
                        mAddDeviceCardView.setVisibility(View.GONE);
                    } else {
                        mSharedEmptyLayout.setVisibility(View.GONE);
                        mAddDeviceCardView.setVisibility(View.VISIBLE);
                    }

                    // Android N以下隐藏添加入口和提示
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        if (mAddDeviceCardView != null) {
                            mAddDeviceCardView.setVisibility(View.GONE);
                        }
                        if (mNoMembersText != null) {
                            mNoMembersText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };

        List<AiLifeMemberEntity> shareMembers = InvitationManager.getInstance().getMembers();

        if (mSharedAdapter == null) {
            mSharedAdapter = new FamilyShareAdapter<>(mContext, countlistener);
        }

        mSharedAdapter.items = shareMembers;
        if (mSharedListView == null) {
            return;
        }

        mSharedListView.setAdapter(mSharedAdapter);
        mSharedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetworkStateHelper.isUnavailable()) {
                    return;
                }

                openDeviceDetail(FamilyFragment.this, position);
            }
        });

        // 用户长按列表进入“删除成员”界面
        mSharedListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 在删除时需要 deleteMembers 数据
                openDeleteMembers(FamilyFragment.this);
                return true;
            }
        });
    }

    public final void refreshLayout() {
        // Applies adaptive margins to the content and scrollbar and padding to both headers and
        // the add button; mRootView and those views must already be assigned.
        View scrollContent = mRootView.findViewById(R.id.scroll_content);
        WindowUtils.setAdaptiveMargins(scrollContent, 12, 2);
        WindowUtils.setAdaptiveMargins(mRootView.findViewById(R.id.scroll_bar), 0, 2);
        WindowUtils.applyPadding12(mSharedHeader);
        WindowUtils.applyPadding12(mReceivedHeader);
        WindowUtils.applyPadding12(mAddDeviceButton);
    }

    /**
     * Static helper used by the shared list's item click; it sends the list from getSafeList for
     * that position and the position. The result comes back as request 10001 and is handled by the
     * 90001 and 90002 branches of onActivityResult.
     */
    public static void openDeviceDetail(FamilyFragment fragment, int position) {
        Intent intent = new Intent(fragment.mContext, FamilyAndShareDeviceActivity.class);
        // 将数据给分享设备页面
        List<AiLifeMemberEntity> items = ListUtils.getSafeList(fragment.mSharedAdapter.items, position);
        intent.putExtra("datas", (Serializable) items);
        intent.putExtra("flag_from", "FamilyFragment");
        intent.putExtra("onclik_item", position);
        intent.putExtra("share_type", "personal_share");
        intent.putExtra("key_group_entrance", "mine_share");
        fragment.startActivityForResult(intent, 10001);
    }
    
    public static void openDeleteMembers(FamilyFragment fragment) {
        Intent intent = new Intent();
        // Every current shared item is passed, cast to an ArrayList of AiLifeMemberEntity, so the
        // next page can choose whom to delete.
        List<AiLifeMemberEntity> entities = fragment.mSharedAdapter.items;
        ArrayList arrayList = JsonUtils.castList(entities, AiLifeMemberEntity.class);
        intent.putExtra("deletemembers", arrayList);
        intent.putExtra("from", "delete");
        intent.putExtra("share_type", "personal_share");
        intent.putExtra("key_group_entrance", "mine_share");
        intent.setClass(fragment.mContext, ChoiceSharedMemberActivity.class);
        // A RESULT_OK under request 40001 reloads the shared list in onActivityResult.
        fragment.startActivityForResult(intent, 40001);
    }

    /**
     * Dismisses only a dialog that exists and is still showing, so repeated calls do nothing.
     */
    public static void dismissDialog(FamilyFragment fragment) {
        if (fragment.mCommCustomDialog != null && fragment.mCommCustomDialog.isShowing()) {
            fragment.mCommCustomDialog.dismiss();
        }
    }

    /**
     * Static entry that MessageHandler uses to rebuild the received list.
     */
    public static List getReceivedHomes(FamilyFragment fragment) {
        return fragment.queryReceivedHomes();
    }

    /**
     * 消息处理句柄, 用于UI线程接收消息
     *
     */
    public static class MessageHandler extends ObjectHandler {
        /**
         * Values of message.what handled in handleMessage below.
         */
        private static final int MSG_SHOW_RESVEIVED_ITEM = 20001;
        private static final int MSG_NOTIFY_DATA_CHANGED = 20003;
        private static final int MSG_REFRESH_OWN_LIST = 20005;
        private static final int MSG_REFRESH_SHARED_LIST = 20007;
        private static final int SHOW_FROM_HOME = 20008;

        public MessageHandler(FamilyFragment fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            FamilyFragment familyFragment = (FamilyFragment) object;
            if (familyFragment == null || message == null) {
                return;
            }

            switch (message.what) {
                // Redraws the shared list, then, for a member payload, loads the shared devices.
                // With none it shows a one-button notice; with some it offers "Later" or "add
                // share" for that member. Both dialogs cannot be cancelled and are kept in
                // mCommCustomDialog.
                case MSG_SHOW_RESVEIVED_ITEM: {
                    familyFragment.mSharedAdapter.notifyDataSetChanged();
                    Object newEntity = message.obj;
                    if (newEntity instanceof AiLifeMemberEntity) {
                        AiLifeMemberEntity memberEntity = (AiLifeMemberEntity) newEntity;
                        SharedDeviceHelper.loadSharedDevices();
                        ArrayList<AiLifeDeviceEntity> sharedDevices = SharedDeviceHelper.getSharedDevices();
                        Context context = familyFragment.getContext();
                        if (context == null) {
                            Logger2.error(true, LOG_TAG, new Object[]{"handleMessage context is null"});
                            return;
                        }

                        if (sharedDevices == null || sharedDevices.isEmpty()) {
                            String messageContent = context.getString(R.string.share_device_add_member_no_device_tip,
                                    memberEntity.getName());
                            memberEntity.getHeadPortrait();
                            CommCustomDialog.Builder builder = new CommCustomDialog.Builder(familyFragment.mContext);
                            builder.cancelable = false;
                            builder.content = messageContent;
                            builder.setOkButton(R.string.hw_common_ui_custom_dialog_btn_i_know,
                                    new IKnowClickListener(familyFragment));
                            builder.topMargin = 16;
                            familyFragment.mCommCustomDialog = builder.createCommDialog();
                            familyFragment.mCommCustomDialog.show();
                        } else {
                            String messageContent = context.getString(R.string.share_device_add_member_has_device_tip,
                                    memberEntity.getName());
                            // The second dialog is built only while the fragment is attached to an
                            // activity.
                            if (familyFragment.getActivity() == null) {
                                return;
                            }

                            CommCustomDialog.Builder builder = new CommCustomDialog.Builder(familyFragment.mContext);
                            builder.cancelable = false;
                            builder.content = messageContent;
                            builder.setCancelButton(R.string.Later_on, new LaterClickListener(familyFragment));
                            builder.setOkButton(R.string.smarthome_family_add_share, new AddShareClickListener(
                                    familyFragment, memberEntity));
                            builder.topMargin = 16;
                            familyFragment.mCommCustomDialog = builder.createCommDialog();
                            familyFragment.mCommCustomDialog.show();
                        }
                    }
                }
                    break;
                case MSG_NOTIFY_DATA_CHANGED:
                    familyFragment.mSharedAdapter.notifyDataSetChanged();
                    break;
                // message.obj is not used; members are read again from InvitationManager, and a
                // missing adapter means nothing is refreshed.
                case MSG_REFRESH_OWN_LIST: {
                    List<AiLifeMemberEntity> members = InvitationManager.getInstance().getMembers();
                    if (familyFragment.mSharedAdapter != null) {
                        familyFragment.mSharedAdapter.items = members;
                        familyFragment.mSharedAdapter.notifyDataSetChanged();
                    }
                }
                    break;
                // Re-runs the database query, then swaps the received items if the adapter exists.
                case MSG_REFRESH_SHARED_LIST: {
                    List<AiLifeHomeEntity> sharedShows = getReceivedHomes(familyFragment);
                    if (familyFragment.mReceivedAdapter != null) {
                        familyFragment.mReceivedAdapter.items = sharedShows;
                        familyFragment.mReceivedAdapter.notifyDataSetChanged();
                    }
                }
                    break;
                // Same setup as onResume; whichever of the two runs first loads the lists, and the
                // other sees mLoaded and stops. Unlike onResume, the views are null-checked before
                // the shared section is hidden.
                case SHOW_FROM_HOME:
                    // 首页完全显示后，才需要开始刷新数据
                    if (familyFragment.mLoaded) {
                        return;
                    }
                    familyFragment.mLoaded = true;
                    familyFragment.initSharedList();
                    if (familyFragment.mAddDeviceButton != null && familyFragment.mNoMembersText != null) {
                        familyFragment.mAddDeviceButton.setOnClickListener(familyFragment);
                        familyFragment.mNoMembersText.setOnClickListener(familyFragment);
                    }

                    familyFragment.initReceivedList();
                    // When the shared section stays visible, setup ends here with a return, which
                    // leaves the whole handleMessage call.
                    if (!HouseMemberService.shouldHideShared()) {
                        return;
                    }

                    if (familyFragment.mSharedHeader != null && familyFragment.mSharedListView != null
                            && familyFragment.mAddDeviceCardView != null && familyFragment.mSharedEmptyLayout != null) {
                        familyFragment.mSharedHeader.setVisibility(View.GONE);
                        familyFragment.mSharedListView.setVisibility(View.GONE);
                        familyFragment.mAddDeviceCardView.setVisibility(View.GONE);
                        familyFragment.mSharedEmptyLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
