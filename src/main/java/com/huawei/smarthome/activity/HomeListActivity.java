/*
 * Lists homes in a RecyclerView and lets the user create a new one. When opened with jumpFrom set
 * to sharedHomes, the list is loaded in shared mode and the create button is hidden. onCreate
 * registers an EventBus listener, builds the views, creates HomeListPresenter with this activity,
 * shows the loading layout and asks the presenter to load. Loaded data and loading state come back
 * through the HomeListView methods below. Reloads are also triggered by events and by results for
 * request code 5, and onDestroy unregisters the listener.
 */
package com.huawei.smarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CreateHomeCallback;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.HomeListAppBarListener;
import cafebabe.HomeListItemClickListener;
import cafebabe.HomeListPresenter;
import cafebabe.HomeListPresenterApi;
import cafebabe.HomeListView;
import cafebabe.HomeRepository;
import cafebabe.AppLogger;

import com.huawei.smarthome.R;
import com.huawei.smarthome.adapter.HomeListAdapter;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多家庭/共享家庭使用的activity
 *
 */
public class HomeListActivity extends BaseActivity implements View.OnClickListener, HomeListView {
    public static final String TAG = HomeListActivity.class.getSimpleName();

    public HwAppBar mAppBar;

    public RecyclerView mRecyclerView;

    public HomeListAdapter mAdapter;

    public HwButton mCreateHomeButton;

    public HomeListPresenter mHomeListPresenter;

    public Context mContext;

    /**
     * Starts empty with capacity 10 and is given to the adapter before the first load, so the list
     * first renders with no rows.
     */
    public List<AiLifeHomeEntity> mHomeList = new ArrayList<>(10);

    /**
     * Keyed by String. Replaced as a whole, together with mHomeList, on each load.
     */
    public Map<String, AiLifeHomeEntity> mHomeMap = new ConcurrentHashMap<>(10);

    /**
     * True only when the jumpFrom extra equals sharedHomes. It hides the create button and is
     * passed to every loadHomeList call.
     */
    public boolean mIsJumpFromSharedHomes = false;

    /**
     * Set by the member-change event. It does not reload on its own; the next OK result for
     * request 5 reloads and clears it.
     */
    public boolean mIsNeedRefresh = false;

    public View mLoadingLayout;

    /**
     * Holds a strong reference to the activity. Member changes only mark a pending refresh, while
     * deviceMoved reloads straight away.
     */
    public static class HomeEventListener implements EventBus.EventListener2 {
        public HomeListActivity mActivity;

        public HomeEventListener(HomeListActivity homeListActivity) {
            mActivity = homeListActivity;
        }

        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || event.name == null) {
                return;
            }
            switch (event.name) {
                case "multiHome_homesMemberChanged":
                    mActivity.mIsNeedRefresh = true;
                    break;
                case "deviceMoved":
                    mActivity.mHomeListPresenter.loadHomeList(mActivity.mIsJumpFromSharedHomes);
                    break;
                default:
                    break;
            }
        }
    }

    public EventBus.EventListener2 mEventListener = new HomeEventListener(this);

    @Override
    public void onHomeListLoaded(List<AiLifeHomeEntity> list, Map<String, AiLifeHomeEntity> map) {
        // Stores the given list and map by reference, and the adapter receives the same objects
        // before it is told to redraw.
        mHomeList = list;
        mHomeMap = map;
        mAdapter.homeEntityList = mHomeList;
        mAdapter.homeEntityMap = mHomeMap;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingStart() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingEnd() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(HomeListPresenterApi presenter) {}

    public final void updatePadding() {
        if (mAppBar == null) {
            return;
        }
        // Gives the app bar 8 dp of horizontal padding on each side and none at the top or bottom.
        mAppBar.setPadding(DeviceLayoutUtils.dpToPx(8.0f), 0, DeviceLayoutUtils.dpToPx(8.0f), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored, and among OK results only request code 5 is
        // handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 5) {
            AppLogger.info(true, TAG, "onActivityResult");
            if (data == null) {
                AppLogger.error(true, TAG, "onActivityResult data is null");
                return;
            }
            boolean isTitleChange = data.getBooleanExtra("isTitleChange", false);
            boolean isNeedRefresh = data.getBooleanExtra("need_refresh", false);
            boolean isMemberChanged = data.getBooleanExtra("memberRefresh", false);
            AppLogger.info(true, TAG, "onActivityResult isTitleChange = ", isTitleChange,
                    " isNeedRefresh = ", isNeedRefresh);
            // Any one of the three extras, or a pending event refresh, causes a single reload. For
            // example, with mIsNeedRefresh true and all extras false, the list reloads and the
            // flag is cleared.
            if (isTitleChange || isNeedRefresh || isMemberChanged || mIsNeedRefresh) {
                mHomeListPresenter.loadHomeList(mIsJumpFromSharedHomes);
                if (mIsNeedRefresh) {
                    mIsNeedRefresh = false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.error(true, TAG, "onClick view is null");
            return;
        }
        switch (view.getId()) {
            case R.id.create_new_home_button:
                AppLogger.info(true, TAG, "create home");
                List<HomeInfoTable> ownerHomeInfo = HomeDataBaseApi.getOwnerHomeInfo();
                // A null result counts as zero owned homes.
                int ownerHomeNumber = ownerHomeInfo != null ? ownerHomeInfo.size() : 0;
                AppLogger.info(true, "rw3", "getOwnerHomeListNumber number = ", ownerHomeNumber);
                // a user may own at most 5 homes
                if (ownerHomeNumber < 5) {
                    HomeRepository homeRepository = HomeRepository.getInstance();
                    // Reads the owned homes a second time just before creating. At 5 or more it
                    // only logs, without a toast; otherwise it creates a home with null arguments
                    // through CreateHomeCallback.
                    List<HomeInfoTable> latestOwnerHomeInfo = HomeDataBaseApi.getOwnerHomeInfo();
                    if (latestOwnerHomeInfo != null && latestOwnerHomeInfo.size() >= 5) {
                        AppLogger.error(true, "bw3", "create home number more than 5");
                    } else {
                        homeRepository.createHome(null, null, new CreateHomeCallback(homeRepository, this), this);
                    }
                } else {
                    // Example: 4 owned homes lead to createHome, while 5 lead to this toast.
                    ToastUtil.showShortToast(R.string.home_manager_home_number_upper_limit_hints);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
        // Repeats the initView margin and padding calls, because a configuration change can change
        // the screen size.
        DeviceLayoutUtils.setAdaptiveMargins(mRecyclerView, 12, 2);
        DeviceLayoutUtils.setAdaptiveMargins(mCreateHomeButton, 12, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            mIsJumpFromSharedHomes = TextUtils.equals(new SafeIntent(intent).getStringExtra("jumpFrom"),
                "sharedHomes");
        }
        // Subscribes only to the two event names that HomeEventListener handles.
        EventBus.register(mEventListener, 0, "multiHome_homesMemberChanged", "deviceMoved");
        initView();
        mHomeListPresenter = new HomeListPresenter(this);

        // Shows the loading layout through the presenter's mView, and skips it if that field is
        // null.
        HomeListView homeListView = mHomeListPresenter.mView;
        if (homeListView != null) {
            homeListView.onLoadingStart();
        }

        RecycleViewLinearLayoutManager layoutManager = new RecycleViewLinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeListAdapter(mContext);
        mAdapter.homeEntityList = mHomeList;
        mAdapter.homeEntityMap = mHomeMap;
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks are handed to HomeListItemClickListener, which gets this activity.
        mAdapter.onItemClickListener = new HomeListItemClickListener(this);
        // The first load. It runs only after the adapter is attached, so onHomeListLoaded always
        // finds mAdapter set.
        mHomeListPresenter.loadHomeList(mIsJumpFromSharedHomes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mEventListener);
        // Cleared after unregistering, so the same listener cannot be registered again later.
        mEventListener = null;
    }

    private void initView() {
        mAppBar = findViewById(R.id.home_list_activity_bar);
        mAppBar.setTitle(R.string.home_manager_title);
        mRecyclerView = findViewById(R.id.home_list_recycler_view);
        mCreateHomeButton = findViewById(R.id.create_new_home_button);
        // In shared mode the button is hidden, but the click listener below is still attached.
        if (mIsJumpFromSharedHomes) {
            mCreateHomeButton.setVisibility(View.GONE);
        }
        mLoadingLayout = findViewById(R.id.home_list_loading_layout);
        mCreateHomeButton.setOnClickListener(this);
        mAppBar.setAppBarListener(new HomeListAppBarListener(this));
        // Passes zeros to the base class helper for the root view's margins.
        updateRootViewMargin(findViewById(R.id.home_list_root_view), 0, 0);
        updatePadding();
        DeviceLayoutUtils.setAdaptiveMargins(mRecyclerView, 12, 2);
        DeviceLayoutUtils.setAdaptiveMargins(mCreateHomeButton, 12, 2);
    }
}
