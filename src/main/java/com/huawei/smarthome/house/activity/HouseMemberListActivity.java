/*
 * Lists the members of one home. It first fills the list from local HouseMemberTable rows for the
 * user id stored under "last_id". It then calls TaskScope.queryHouseMembers and replaces the
 * contents when that callback succeeds. Refreshes go through ListHandler: message 20001 reloads
 * remotely, and 20002 pushes mMemberList into the adapter and resizes the list. Tapping a member
 * opens HouseMemberDetailActivity (request 10001). The owner-only add button opens
 * ChoiceSharedMemberActivity (request 10002). Their results, like a multiHome_homesMemberChanged
 * event, send 20001. Back press returns "memberRefresh", which tells the caller whether an add or
 * remove result arrived.
 */
package com.huawei.smarthome.house.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListHelper;
import cafebabe.EventBus;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.ListAppBarListener;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.TaskScope;
import cafebabe.ViewHelper;
import cafebabe.WeakHandler;

import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HouseDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTable;
import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.house.adapter.HouseMemberListAdapter;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员列表页面
 *
 */
public class HouseMemberListActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = HouseMemberListActivity.class.getSimpleName();
    public HwAppBar appBar;
    public ScrollView scrollView;
    public HwScrollbarView scrollbarView;
    public RelativeLayout contentLayout;
    public ListView listView;
    public View footerView;
    public List<HouseMemberInfoBean> mMemberList;
    public HouseMemberListAdapter memberAdapter;
    public HwButton addMemberButton;
    public String homeId;
    public String role;
    public String homeName;
    public ListHandler handler;
    /**
     * Set only by a successful add or remove result in onActivityResult; an EventBus-driven reload
     * leaves it unchanged. onBackPressed reports it.
     */
    public boolean memberChanged = false;

    /**
     * Member count at the last height measurement. It starts at 0, so the first call in onCreate,
     * made while the list is still empty, skips measuring. onConfigurationChanged sets it to -1 to
     * force a new measurement.
     */
    public int lastMemberCount;

    public Context context;

    public HouseMemberListActivity() {
        // Built in the constructor, so the list and the handler exist before onCreate and before
        // any callback could send a message.
        mMemberList = new ArrayList<>(10);
        handler = new ListHandler(HouseMemberListActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_member_list);
        context = this;
        appBar = findViewById(R.id.house_member_list_bar);
        appBar.setTitle(R.string.house_member_list_title);
        appBar.setAppBarListener(new ListAppBarListener(this));
        scrollView = findViewById(R.id.scroll_view);
        scrollbarView = findViewById(R.id.scroll_bar);
        contentLayout = findViewById(R.id.house_member_list_scroll_content);
        HwScrollbarHelper.bindScrollView(scrollView, scrollbarView);
        memberAdapter = new HouseMemberListAdapter(this);
        // The adapter starts with the empty list. onCreate may replace mMemberList with a new
        // object below, so the adapter has to be updated again after the local load.
        memberAdapter.updateMembers(mMemberList);
        listView = findViewById(R.id.house_member_list_lv);
        listView.setAdapter(memberAdapter);
        listView.setSelector(R.drawable.hwlistdrawable_round_rectangle_card_bg);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adjustListHeight(listView, memberAdapter, false);
        listView.setOnItemClickListener((parent, view, position, id) -> openMemberDetail(position));
        footerView = findViewById(R.id.myfooterview);
        addMemberButton = findViewById(R.id.house_member_list_add_member);
        addMemberButton.setText(R.string.house_member_add);
        addMemberButton.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent == null) {
            Logger.error(true, TAG, "intent is null, please check");
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            homeId = safeIntent.getStringExtra("home_id");
            homeName = safeIntent.getStringExtra("homeName");
            role = safeIntent.getStringExtra("home_role");
            // Only the "owner" role shows the add footer. Any other role, or a missing extra,
            // makes it INVISIBLE, which keeps its space.
            if ("owner".equals(role)) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.INVISIBLE);
            }
            String userId = DataBaseApi.getInternalStorage("last_id");
            // Without a home id or stored user id, the local preload is skipped. loadMembers still
            // runs and returns early itself when homeId is empty.
            if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(userId)) {
                Logger.error(true, TAG, "currentHouseId or userId is empty.");
            } else {
                List<HouseMemberTable> members = HouseDataBaseApi.getHouseMember(userId, homeId);
                if (CollectionUtil.isEmpty(members)) {
                    mMemberList = ListUtils.newEmptyList();
                } else {
                    // Each local row is copied field by field into a new bean. Null rows are
                    // skipped, so the list can be shorter than the table result.
                    mMemberList = new ArrayList<>(members.size());
                    for (HouseMemberTable memberTable : members) {
                        if (memberTable == null) {
                            continue;
                        }
                        HouseMemberInfoBean houseMemberInfo = new HouseMemberInfoBean();
                        houseMemberInfo.setUserId(memberTable.getUserId());
                        houseMemberInfo.setMemberId(memberTable.getMemberId());
                        houseMemberInfo.setMemberNickName(memberTable.getMemberNickName());
                        houseMemberInfo.setRole(memberTable.getRole());
                        houseMemberInfo.setIsCurrentUser(memberTable.isCurrentUser());
                        houseMemberInfo.setImageUrl(memberTable.getImageUrl());
                        mMemberList.add(houseMemberInfo);
                    }
                }
                // 列表先用本地数据刷新一遍，再请求成员列表
                if (memberAdapter != null) {
                    memberAdapter.updateMembers(mMemberList);
                    adjustListHeight(listView, memberAdapter, false);
                }
            }
            // 请求家庭成员列表，用回调刷新
            loadMembers();
        }
        refreshLayout();
        // Subscribes to member-change events. onDestroy unregisters the same listener.
        EventBus.register(eventListener, 2, "multiHome_homesMemberChanged");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(eventListener);
        super.onDestroy();
    }

    public final void refreshLayout() {
        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.setAdaptiveMargins(scrollbarView, 0, 2);
        DeviceLayoutUtils.setAdaptiveMargins(contentLayout, 12, 2);
        DeviceLayoutUtils.applyPadding12(addMemberButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two paths mean the members changed. Request 10002 ending RESULT_OK (add), and request
        // 10001 ending with 20012 (the detail page's remove result), each set memberChanged and
        // send 20001 to reload.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            memberChanged = true;
            Message message = Message.obtain();
            message.what = 20001;
            handler.sendMessage(message);
        }
        if (requestCode == 10001 && resultCode == 20012) {
            memberChanged = true;
            Message message = Message.obtain();
            message.what = 20001;
            handler.sendMessage(message);
        }
    }

    /**
     * Opens the detail page of the tapped member; its result (request 10001) reloads the list.
     */
    public final void openMemberDetail(int position) {
        // If ListUtils.getItem yields null for this position, nothing is launched.
        HouseMemberInfoBean member = ListUtils.getItem(mMemberList, position);
        if (member == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, HouseMemberDetailActivity.class);
        intent.putExtra("datas", member);
        intent.putExtra("home_id", homeId);
        // The home role is passed as the entry flag. For example, role "owner" and a member whose
        // role is "family" enable removal on the detail page.
        HouseMemberDetailActivity.putEntryFlag(role, member, intent);
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Logger.info(true, TAG, "member changed ", memberChanged);
        // Returned as RESULT_OK on every back press, carrying whether an add or remove result
        // arrived during this visit.
        intent.putExtra("memberRefresh", memberChanged);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Repeated taps are dropped, so a quick double tap cannot start the add page twice.
        if (ViewHelper.isRepeatedClick()) {
            Logger.error(true, TAG, "item fast click");
            return;
        }
        int id = view.getId();
        if (id == R.id.house_member_list_add_member) {
            Logger.info(true, TAG, "add member");
            Intent intent = new Intent();
            // 打开共享成员选择页
            intent.setClass(this, ChoiceSharedMemberActivity.class);
            // The chooser gets the home id, the home name and "from" = "group". Its RESULT_OK
            // comes back as request 10002.
            intent.putExtra("choseHomeId", homeId);
            intent.putExtra("homeName", homeName);
            intent.putExtra("from", "group");
            startActivityForResult(intent, 10002);
        } else {
            Logger.info(false, TAG, "onClick other");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        if (null != memberAdapter) {
            // A count of -1 can never equal the list size, so the next adjustListHeight call
            // measures again for the new configuration.
            lastMemberCount = -1;
            adjustListHeight(listView, memberAdapter, false);
            memberAdapter.notifyDataSetChanged();
        }
        DeviceListHelper.updateListView(this, listView);
        refreshLayout();
    }

    /**
     * Gives the ListView an explicit height equal to its measured rows plus divider heights, so
     * the list can sit inside the ScrollView. isContract adds 48 dp, but every call here passes
     * false, so the extra height is 0.
     */
    public final void adjustListHeight(ListView listView, ListAdapter listAdapter, boolean isContract) {
        if (listView == null || listAdapter == null) {
            return;
        }
        // Skips the measurement when the member count is unchanged, so an edit that keeps the
        // count leaves the old height; configuration changes reset the count to force it.
        if (lastMemberCount == mMemberList.size()) {
            return;
        }
        lastMemberCount = mMemberList.size();
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row is inflated fresh (a null convertView) only to measure it. Null rows add
            // nothing to the total.
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem != null) {
                totalHeight = SharedHelpers.addMeasuredHeight(listItem, 0, 0, totalHeight);
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int paddingHeight = 0;
        if (isContract) {
            paddingHeight = 48;
        }
        totalHeight = SharedHelpers.sumDividerHeight(count, -1, listView.getDividerHeight(), totalHeight);
        // The dp amounts are converted to pixels with this activity's display metrics before they
        // are added to the measured total.
        params.height = totalHeight + DeviceLayoutUtils.dpToPxWithContext(this, 0)
            + DeviceLayoutUtils.dpToPxWithContext(this, paddingHeight);
        listView.setLayoutParams(params);
    }

    /**
     * 查询家庭成员列表
     */
    public final void loadMembers() {
        // With no home id there is no query and no callback, so the list keeps whatever the local
        // preload put in.
        if (TextUtils.isEmpty(homeId)) {
            Logger.error(true, TAG, "currentHouseId is empty.");
            return;
        }
        // 家庭成员列表查询结果回调
        TaskScope.getInstance().queryHouseMembers(new BaseResultCallback() {
            @Override
            public void onResult(int returnCode, String msg, @Nullable Object obj) {
                List<HouseMemberInfoBean> members;
                // A non-zero return code leaves the current list unchanged and sends no message.
                if (returnCode != 0) {
                    Logger.error(true, TAG, "query house member list fail");
                    return;
                }
                // The result object is turned back into JSON and parsed into HouseMemberInfoBean
                // items. An empty or null parse result clears the list.
                members = JsonUtil3.parseArray(JsonUtils.toJsonString(obj), HouseMemberInfoBean.class);
                if (mMemberList != null) {
                    // The list is updated in place. The adapter and the height change only when
                    // ListHandler handles message 20002 below.
                    mMemberList.clear();
                    mMemberList.addAll(CollectionUtil.isEmpty(members) ? ListUtils.newEmptyList() : members);
                    for (HouseMemberInfoBean houseMemberInfo : mMemberList) {
                        if (houseMemberInfo == null) {
                            continue;
                        }
                        // isCurrentUser is recomputed for each member by comparing its user id
                        // with the stored "last_id", because the query result does not carry the
                        // local table's flag.
                        String currentUserId = DataBaseApi.getInternalStorage("last_id");
                        houseMemberInfo.setIsCurrentUser(TextUtils.equals(houseMemberInfo.getUserId(),
                            currentUserId));
                    }
                    Message message = Message.obtain();
                    message.what = 20002;
                    handler.sendMessage(message);
                }
            }
        }, homeId);
    }

    public static class ListHandler extends WeakHandler<HouseMemberListActivity> {
        public ListHandler(HouseMemberListActivity view) {
            super(view);
        }

        @Override
        public void handleMessage(HouseMemberListActivity houseMemberListActivity, Message msg) {
            HouseMemberListActivity view = houseMemberListActivity;
            if (view == null || msg == null) {
                Logger.error(true, TAG, "MyHandler:object or msg is null");
                return;
            }
            switch (msg.what) {
                // Both ListHandler messages end in the same state: 20001 asks for a fresh remote
                // list, and that query's success later sends 20002 to apply it.
                case 20001:
                    refreshMembers(view);
                    break;
                case 20002:
                    if (view.memberAdapter != null) {
                        view.memberAdapter.updateMembers(view.mMemberList);
                        view.adjustListHeight(view.listView, view.memberAdapter, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    public EventBus.Listener eventListener = new EventBus.Listener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                Logger.error(true, TAG, "onEvent event is null.");
                return;
            }
            // Switching on a null String throws a NullPointerException, so a nameless event is
            // dropped first.
            if (event.name == null) {
                return;
            }
            switch (event.name) {
                case "multiHome_homesMemberChanged":
                    // The event is forwarded as 20001, so an outside change reloads the list the
                    // same way an add or remove result does, but without setting memberChanged.
                    Message message = Message.obtain();
                    message.what = 20001;
                    handler.sendMessage(message);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 刷新家庭成员
     *
     * @param view 家庭成员列表页面
     */
    public static void refreshMembers(HouseMemberListActivity view) {
        // 刷新家庭成员列表
        view.loadMembers();
    }
}
