/*
 * Shows two lists of homes read from the local database: homes the user owns and shares with
 * others, and homes shared to the user. Home changes reach it through an EventBus listener that
 * posts a message to mHandler, whose handler calls loadHomesFromLocal; the first onResume and
 * every returning activity result also call that method. loadHomesFromLocal filters the homes by
 * role, fills in device counts, splits them into two lists and hands them to two HouseListAdapter
 * instances created in onCreateView. After the add-member flow returns, visibility of each list
 * and its empty view is switched from the reloaded data.
 */
package com.huawei.smarthome.house.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContext2;
import cafebabe.AsyncRunner;
import cafebabe.DeviceEntityConverter;
import cafebabe.EventBus;
import cafebabe.HouseListCallback;
import cafebabe.IntentUtils;
import cafebabe.Logger;
import cafebabe.AppLogger;
import cafebabe.ObjectHandler;
import cafebabe.ReceivedItemCountListener;
import cafebabe.SharedItemCountListener;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.house.adapter.HouseListAdapter;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的共享和我收到的碎片
 */
public class HouseListFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = HouseListFragment.class.getSimpleName();

    /**
     * Same numeric value as REQUEST_CODE_REFRESH_HOME_LIST, but this one is only compared against
     * Message.what and the other only against activity request codes, so the two never meet.
     */
    private static final int MSG_HOMES_UPDATE = 10001;

    private static final int REQUEST_CODE_REFRESH_HOME_LIST = 10001;

    private static final int REQUEST_CODE_ADD_MEMBER = 10002;

    /**
     * Used both as the item spacing of each list, converted to pixels, and as the margin argument
     * for the scroll content in updateViewStates.
     */
    private static final int LIST_BOTTOM_PADDING_DP = 12;

    public Context mContext;

    public FragmentActivity mActivity;

    public RelativeLayout mShareListEmptyView = null;

    public HwTextView mNoAcceptHomes = null;

    public HwButton mAddMemberBtn = null;

    public HouseListAdapter mShareListAdapter;

    /**
     * Replaced with a new list on each loadHomesFromLocal call; the share adapter receives
     * whatever list this field holds when onCreateView runs.
     */
    public List<AiLifeHomeEntity> mShareHomeEntityList = new ArrayList<>(10);

    public HouseListAdapter mReceivedListAdapter;

    public List<AiLifeHomeEntity> mReceivedHomeEntityList = new ArrayList<>(10);

    public RecyclerView mShareHomeRv;

    public RecyclerView mReceivedHomeRv;

    public HouseListAdapter.ItemActionCallback mItemActionCallback;

    public View mShareListHeader;

    public View mReceivedHomeListHeader;

    public TextView mShareListTitle;

    public TextView mReceivedHomeListTitle;

    public View mHomeManageView;

    /**
     * Created with the field initialisers, so events can be routed to this fragment from onCreate
     * onward, before any view exists.
     */
    public Handler mHandler = new HouseListFragment.MyHandler(this);

    /**
     * Makes the local load and the "house_list_fragment_showed" event happen only on the first
     * onResume; later refreshes come from events and activity results.
     */
    public boolean mSendEnter = false;

    public ScrollView mScrollView;

    public HwScrollbarView mScrollBarView;

    public LinearLayout mScrollRegionLayout;

    /**
     * Receives the fragment back from ObjectHandler as a plain Object and casts it; only
     * MSG_HOMES_UPDATE triggers work, other message codes fall through and are ignored.
     */
    public static class MyHandler extends ObjectHandler {
        public MyHandler(HouseListFragment object) {
            super(object);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            HouseListFragment fragment = (HouseListFragment) object;
            if (fragment == null || msg == null) {
                Logger.warn(true, TAG, "MyHandler:object or msg is null");
                return;
            }
            switch (msg.what) {
                case MSG_HOMES_UPDATE:
                    refreshHomes(fragment);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Listens only for the two actions registered in onCreate; the reload is posted through
     * mHandler instead of being run inside this callback.
     */
    public EventBus.EventListener mEventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                Logger.warn(true, TAG, "onEvent event is null.");
                return;
            }
            String action = event.action;
            if (action == null) {
                return;
            }
            String entityKey = null;
            Intent eventIntent = event.intent;
            if (eventIntent != null) {
                entityKey = IntentUtils.getSafeStringExtra(eventIntent, "entity_key");
            }
            // A message from Message.obtain starts with what equal to 0, so for any action not
            // matched below the handler reaches its default branch and does nothing.
            Message msg = Message.obtain();
            switch (action) {
                case "multiHome_homesChanged":
                case "multiHome_homesMemberChanged":
                    msg.what = MSG_HOMES_UPDATE;
                    break;
                default:
                    break;
            }
            if (mHandler == null) {
                return;
            }
            // The entity_key extra, or null when the event has no intent, travels along as
            // msg.obj.
            msg.obj = entityKey;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Rebinding every item and reapplying margins lets both lists follow the new width or
        // orientation without reloading data.
        super.onConfigurationChanged(newConfig);
        // 只刷新当前区域的ui
        if (mShareListAdapter != null) {
            mShareListAdapter.notifyDataSetChanged();
        }

        if (mReceivedListAdapter != null) {
            mReceivedListAdapter.notifyDataSetChanged();
        }
        // 设置间距适配
        updateViewStates();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events can arrive while no view
        // exists; loadHomesFromLocal checks the adapters for null for that case.
        EventBus.register(mEventListener, 2, "multiHome_homesChanged", "multiHome_homesMemberChanged");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for the focus check in onClick.
        mActivity = getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from HomeManageActivity only reloads the data; the adapters then redraw both
        // lists.
        if (requestCode == REQUEST_CODE_REFRESH_HOME_LIST) {
            loadHomesFromLocal();
        }
        // Returning from the add-member flow also switches each list against its empty view, since
        // the membership of the homes may have changed.
        if (requestCode == REQUEST_CODE_ADD_MEMBER) {
            loadHomesFromLocal();
            // 根据列表数据,是否显示emptyView
            if (CollectionUtil.isEmpty(mReceivedHomeEntityList)) {
                mReceivedHomeRv.setVisibility(View.GONE);
                mHomeManageView.setVisibility(View.VISIBLE);
            } else {
                mReceivedHomeRv.setVisibility(View.VISIBLE);
                mHomeManageView.setVisibility(View.GONE);
            }
            // No shared homes: the list and the add-member button are hidden and the empty-share
            // view shown.
            if (CollectionUtil.isEmpty(mShareHomeEntityList)) {
                mShareHomeRv.setVisibility(View.GONE);
                mAddMemberBtn.setVisibility(View.GONE);
                mShareListEmptyView.setVisibility(View.VISIBLE);
            } else {
                mShareHomeRv.setVisibility(View.VISIBLE);
                mAddMemberBtn.setVisibility(View.VISIBLE);
                mShareListEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Without a host activity there is no context for the views, so no view is created.
        mContext = getActivity();
        if (mContext == null) {
            return null;
        }
        View contentView = inflater.inflate(R.layout.house_list, container, false);
        // 初始化滚动条与内容
        mScrollView = contentView.findViewById(R.id.scroll_view);
        mScrollBarView = contentView.findViewById(R.id.scroll_bar);
        mScrollRegionLayout = contentView.findViewById(R.id.house_scroll_content);
        // Ties the custom scroll bar to the scroll view so it follows its position.
        HwScrollbarHelper.bindScrollView(mScrollView, mScrollBarView);

        // 我的共享列表相关
        mShareListHeader = contentView.findViewById(R.id.my_shared_header);
        mShareListHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
        mShareListTitle = mShareListHeader.findViewById(R.id.hwsubheader_title_left);
        mShareListTitle.setText(getString(R.string.smarthome_family_my_shared_tab));
        mShareHomeRv = contentView.findViewById(R.id.my_shared_lv);
        mShareHomeRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAddMemberBtn = contentView.findViewById(R.id.home_member_add);
        mAddMemberBtn.setOnClickListener(this);
        mNoAcceptHomes = contentView.findViewById(R.id.tv_no_accept_homes);
        mNoAcceptHomes.setOnClickListener(this);
        mShareListEmptyView = contentView.findViewById(R.id.home_manager_shared_view);
        mShareListAdapter = new HouseListAdapter(mContext);
        // Only the share adapter gets initial data here; the received adapter stays empty until
        // loadHomesFromLocal runs.
        mShareListAdapter.updateHouseList(mShareHomeEntityList);
        RecycleViewLinearLayoutManager linearLayoutManager
                = new RecycleViewLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mShareHomeRv.setLayoutManager(linearLayoutManager);
        // The 12 dp constant goes through AppLogger.dpToPx with the application context before
        // becoming the spacing between items.
        int decorationSpace = AppLogger.dpToPx(AppContext2.getAppContext(), LIST_BOTTOM_PADDING_DP);
        mShareHomeRv.addItemDecoration(new HouseListAdapter.HouseItemDecoration(decorationSpace));
        mShareHomeRv.setAdapter(mShareListAdapter);
        // 我收到的列表相关
        mReceivedHomeListHeader = contentView.findViewById(R.id.my_received_header);
        mReceivedHomeListHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_emui_background_color));
        mReceivedHomeListTitle = mReceivedHomeListHeader.findViewById(R.id.hwsubheader_title_left);
        mReceivedHomeListTitle.setText(getString(R.string.smarthome_family_my_received_tab));
        mReceivedHomeRv = contentView.findViewById(R.id.my_received_lv);
        mReceivedHomeRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mHomeManageView = contentView.findViewById(R.id.home_manager_view);
        mReceivedListAdapter = new HouseListAdapter(mContext);
        RecycleViewLinearLayoutManager linearLayoutManager2
                = new RecycleViewLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mReceivedHomeRv.setLayoutManager(linearLayoutManager2);
        int decorationSpace2 = AppLogger.dpToPx(AppContext2.getAppContext(), LIST_BOTTOM_PADDING_DP);
        mReceivedHomeRv.addItemDecoration(new HouseListAdapter.HouseItemDecoration(decorationSpace2));
        mReceivedHomeRv.setAdapter(mReceivedListAdapter);

        // 设置间距适配
        updateViewStates();
        // One callback serves both adapters, so item actions in either list reach the same
        // handler.
        mItemActionCallback = new HouseListCallback(this);
        // 绑定listener
        mShareListAdapter.itemActionCallback = mItemActionCallback;
        mReceivedListAdapter.itemActionCallback = mItemActionCallback;

        // 绑定家庭数量更新监听
        mShareListAdapter.itemCountListener = new SharedItemCountListener(this);
        mReceivedListAdapter.itemCountListener = new ReceivedItemCountListener(this);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!mSendEnter) {
            mSendEnter = true;
            // 查询缓存的家庭列表并显示
            loadHomesFromLocal();
            // Dispatched after the load, so listeners see the lists already filled.
            EventBus.dispatch(new EventBus.Event("house_list_fragment_showed"));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Clicks are dropped while a BaseActivity host reports it has no focus; hosts of other
        // types skip this check.
        if (mActivity instanceof BaseActivity && !((BaseActivity) mActivity).isCurrentActivityHasFocus()) {
            return;
        }
        int viewId = view.getId();
        // The add-member button and the "no accepted homes" text open the same screen, tagged
        // jumpFrom=sharedHomes, and its result comes back as REQUEST_CODE_ADD_MEMBER.
        if (viewId == R.id.home_member_add || viewId == R.id.tv_no_accept_homes) {
            Intent intent = IntentUtils.logNewIntent(true, TAG, "onclick on home add member view");
            intent.setClassName(mContext, "com.huawei.smarthome.activity.HomeListActivity");
            intent.putExtra("jumpFrom", "sharedHomes");
            try {
                startActivityForResult(intent, REQUEST_CODE_ADD_MEMBER);
            } catch (ActivityNotFoundException exception) {
                Logger.error(true, TAG, "jumpToHomeListActivity fail.");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further event posts a reload for this
        // fragment.
        EventBus.unregister(mEventListener);
        super.onDestroy();
    }

    /**
     * 刷新家庭列表
     *
     * @param object HouseListFragment
     */
    public static void refreshHomes(HouseListFragment object) {
        // Static entry point used by MyHandler; the fragment passed in must not be null.
        object.loadHomesFromLocal();
    }

    /**
     * 从本地数据库查询家庭，分别刷新我的共享和我收到的列表
     */
    public final void loadHomesFromLocal() {
        // Reads every cached home, keeps only the relevant ones, counts devices per home, splits
        // by role and pushes both lists to the adapters.
        List<AiLifeHomeEntity> aiLifeHomeEntities = HomeDataBaseApi.tablesToEntityList(HomeDataBaseApi.getHomeInfo());
        // 只保留我是所有者的家庭和多家庭类型中我是成员的家庭
        if (!CollectionUtil.isEmpty(aiLifeHomeEntities)) {
            Iterator<AiLifeHomeEntity> iterator = aiLifeHomeEntities.iterator();
            while (iterator.hasNext()) {
                AiLifeHomeEntity home = iterator.next();
                if (home == null) {
                    continue;
                }
                if (TextUtils.equals(home.getRole(), "owner")) {
                    continue;
                }
                if (TextUtils.equals(home.getRole(), "family")
                    && TextUtils.equals(home.getHomeType(), "MultiHome")) {
                    continue;
                }
                iterator.remove();
            }
        }
        if (!CollectionUtil.isEmpty(aiLifeHomeEntities)) {
            // Homes without an id keep whatever device count they already had; an empty or null
            // device list counts as 0.
            for (AiLifeHomeEntity entity : aiLifeHomeEntities) {
                if (entity == null || TextUtils.isEmpty(entity.getHomeId())) {
                    continue;
                }
                List<AiLifeDeviceEntity> deviceHomeList = DeviceEntityConverter
                    .getFilteredLocalDevices(entity.getHomeId());
                entity.setDeviceNum(CollectionUtil.isEmpty(deviceHomeList) ? 0 : deviceHomeList.size());
            }
        }
        // 过滤我的共享(我是所有者的家庭)
        mShareHomeEntityList = AsyncRunner.filterByRole(aiLifeHomeEntities, "owner");
        // 过滤我收到的(我是被共享者的家庭)
        mReceivedHomeEntityList = AsyncRunner.filterByRole(aiLifeHomeEntities, "family");
        // These counts are taken before the member filter below, so the shared count here can be
        // larger than the one logged afterwards.
        Logger.info(true, TAG,
            "getDataFromLocal sharedHomeList size=", CollectionUtil.isEmpty(mShareHomeEntityList) ? 0
                : mShareHomeEntityList.size(), ", receivedHomeList size=",
            CollectionUtil.isEmpty(mReceivedHomeEntityList) ? 0 : mReceivedHomeEntityList.size());
        // An owned home stays in the shared list only if its summary reports more than one member;
        // a home with only its owner (memberNum 1) or with no summary is dropped, as it is not
        // shared with anyone.
        if (!CollectionUtil.isEmpty(mShareHomeEntityList)) {
            Iterator<AiLifeHomeEntity> iterator = mShareHomeEntityList.iterator();
            while (iterator.hasNext()) {
                HomeInfoEntity entity = iterator.next();
                if (entity == null) {
                    continue;
                }
                HomeInfoEntity.Summary summary = entity.getSummary();
                if (summary != null && summary.getMemberNum() > 1) {
                    continue;
                }
                iterator.remove();
            }
        }

        // 我的共享列表显示(我是所有者)
        int sharedHomeCount = CollectionUtil.isEmpty(mShareHomeEntityList) ? 0 : mShareHomeEntityList.size();
        Logger.info(true, TAG, "refreshListView sharedHomeList size=", sharedHomeCount);
        // The adapters are null until onCreateView runs; the lists are still stored in the fields
        // so the view setup can pick them up.
        if (mShareListAdapter != null) {
            mShareListAdapter.updateHouseList(mShareHomeEntityList);
        }

        // 我收到的列表显示
        if (mReceivedListAdapter != null) {
            mReceivedListAdapter.updateHouseList(mReceivedHomeEntityList);
        }
    }

    /**
     * Reapplies the adaptive margins and padding to the scroll bar, the scroll content, both
     * headers and the add button; called from onCreateView and onConfigurationChanged.
     */
    public final void updateViewStates() {
        // 设置边距适配
        WindowUtils.setAdaptiveMargins(mScrollBarView, 0, 2);
        WindowUtils.setAdaptiveMargins(mScrollRegionLayout, LIST_BOTTOM_PADDING_DP, 2);
        WindowUtils.applyPadding12(mShareListHeader);
        WindowUtils.applyPadding12(mReceivedHomeListHeader);
        WindowUtils.applyPadding12(mAddMemberBtn);
    }

    /**
     * Opens HomeManageActivity for the given home id; its result uses
     * REQUEST_CODE_REFRESH_HOME_LIST, so returning reloads both lists. The fragment must be
     * non-null and have mContext set by onCreateView.
     */
    public static void jumpToHomeManagerActivity(HouseListFragment fragment, AiLifeHomeEntity item) {
        if (item == null) {
            Logger.warn(true, TAG, "jumpToHomeManagerActivity item is null.");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(fragment.mContext, "com.huawei.smarthome.homepage.activity.HomeManageActivity");
        intent.putExtra("home_id", item.getHomeId());
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE_REFRESH_HOME_LIST);
        } catch (ActivityNotFoundException e) {
            Logger.error(true, TAG, "jumpToHomeManagerActivity fail.");
        }
    }

}
