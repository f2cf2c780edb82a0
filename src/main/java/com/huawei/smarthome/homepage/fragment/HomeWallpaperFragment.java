/*
 * Shows a grid of wallpapers in one of three modes chosen by the "wallpaper_manager_fragment_id"
 * argument: 0 is the main list, 2 is a short list of at most six led by the current home's
 * wallpaper, and any other id lists owned wallpapers. refreshWallpaperData gathers preset, custom
 * and recently awarded wallpapers. getDisplayWallpapers orders and merges them for the mode, and
 * updateWallpaperList stores the result and switches between the loading, error and grid views.
 * Remote results return through callbacks holding this fragment, through HomeWallpaperHandler
 * messages, and through the "update_after_exchange" event, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.huawei.smarthome.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cafebabe.ThemeManager;
import cafebabe.JsonUtils;
import cafebabe.EventBus;
import cafebabe.WeakHandler;
import cafebabe.ScoreAwardHelper;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.WallpaperDownloadTask;
import cafebabe.WallpaperCacheManager;
import cafebabe.WallpaperDownloadCallback;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HomeAppUtils;
import cafebabe.RetryClickListener;
import cafebabe.HomeGridUtils;
import cafebabe.WallpaperLoadCallback;
import cafebabe.AwardManager;
import cafebabe.OwnedWallpaperLoadCallback;
import cafebabe.CouponManager;
import cafebabe.DetailLoadCallback;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.homepage.classify.adapter.HomeWallpaperAdapter;
import com.huawei.smarthome.homepage.classify.util.ItemDecoration;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 壁纸Fragment层
 */
public class HomeWallpaperFragment extends Fragment {
    public static final String TAG = HomeWallpaperFragment.class.getSimpleName();
    /**
     * Set from the arguments in onCreateView; 0, 2 and any other value select the display, loading
     * and layout behaviour used throughout this class.
     */
    public int fragmentId;
    public Context context;
    /**
     * True only for fragment id 0; it enables full-width rows and the special item decoration in
     * setupLayoutManager.
     */
    public boolean isMainMode = false;
    public boolean overScrollEnabled = true;
    /**
     * Column count last chosen by setupLayoutManager, always one of 3, 4, 5 or 7.
     */
    public int spanCount;
    public RelativeLayout loadingLayout;
    public LinearLayout emptyLayout;
    public HwRecyclerView recyclerView;
    public RelativeLayout errorLayout;
    public ItemDecoration itemDecoration;
    public HomeWallpaperAdapter adapter;
    public HomeWallpaperHandler handler;
    /**
     * The list currently bound to the adapter; updateWallpaperList replaces it only when a
     * non-empty new list differs from it.
     */
    public ArrayList<WallpaperItem> wallpaperList = new ArrayList<>(10);
    public String downloadKey;
    public String homeId;
    // The score wallpaper id last read from the wallpaper cache by the load callback.
    public String scoreWallpaperId;

    /**
     * Source lists refreshed by refreshWallpaperData and combined by getDisplayWallpapers.
     */
    public ArrayList<WallpaperItem> presetWallpapers = new ArrayList<>(10);
    public ArrayList<WallpaperItem> customWallpapers = new ArrayList<>(10);
    public ArrayList<WallpaperItem> recentWallpapers = new ArrayList<>(10);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the exchange event reaches this fragment
        // for its whole lifetime.
        EventBus.register(mEventListener, 2, "update_after_exchange");
        AppLogger.info(true, TAG, new Object[]{"onCreate"});
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        context = getContext();
        View view = inflater.inflate(R.layout.fragment_home_wallpaper, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of 0 means a missing id falls back to main mode.
            this.fragmentId = bundle.getInt("wallpaper_manager_fragment_id", 0);
            if (fragmentId == 0) {
                isMainMode = true;
            } else if (fragmentId == 2) {
                overScrollEnabled = false;
            } else {
                AppLogger.info(true, TAG, new Object[]{"other fragment"});
            }
            homeId = bundle.getString("home_id");
        }
        // Created before loadWallpapers runs below, because sendWallpaperList posts through this
        // handler.
        handler = new HomeWallpaperHandler(this);
        emptyLayout = (LinearLayout) view.findViewById(R.id.wallpaper_empty);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.wallpaper_loading);
        errorLayout = (RelativeLayout) view.findViewById(R.id.wallpaper_network_error);
        recyclerView = view.findViewById(R.id.rv_wallpaper);
        recyclerView.setNestedScrollingEnabled(false);
        if (!overScrollEnabled) {
            recyclerView.enableOverScroll(false);
        }
        // Only the owned-wallpaper list (id 1) gets a 12dp top padding.
        if (fragmentId == 1) {
            recyclerView.setPadding(0, DeviceLayoutUtils.dpToPxWithContext(context, 12f), 0, 0);
        }
        adapter = new HomeWallpaperAdapter(this, isMainMode, homeId);

        setupLayoutManager();
        // Turning off change animations keeps items from flashing when setData rebinds the same
        // positions.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        errorLayout.setOnClickListener(new RetryClickListener(this));
        if (fragmentId == 2) {
            loadingLayout.setGravity(Gravity.CENTER);
            errorLayout.setGravity(Gravity.CENTER);
        } else {
            // Outside mode 2, the progress bar is pushed down 72dp and the network-error image
            // 96dp, each with a second value of twice 56dp.
            int loadingViewMarginTop = DeviceLayoutUtils.dpToPxWithContext(context, 72f);
            int margin = DeviceLayoutUtils.dpToPxWithContext(context, 56f) * 2;
            HwProgressBar progressBar = view.findViewById(R.id.loading);
            HomeAppUtils.setTopMarginForView(progressBar, loadingViewMarginTop, margin);
            ImageView errorView = view.findViewById(R.id.no_wifi_image);
            loadingViewMarginTop = DeviceLayoutUtils.dpToPxWithContext(context, 96f);
            HomeAppUtils.setTopMarginForView(errorView, loadingViewMarginTop, margin);
        }
        // Picks the first screen before any data arrives: the grid if a list is already held,
        // otherwise the error view when offline or the spinner when online; loadWallpapers then
        // refreshes it.
        if (wallpaperList == null || wallpaperList.size() == 0) {
            if (!NetworkUtil.isNetworkAvailable(context)) {
                showNetworkError();
            } else {
                showLoading();
            }
        } else {
            showWallpaperList();
        }
        loadWallpapers();
        return view;
    }

    public final EventBus.EventListener mEventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            if (event == null) {
                return;
            }
            String name = event.name;
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // The exchange event re-requests owned wallpapers so that newly exchanged ones appear.
            if (name.equals("update_after_exchange")) {
                refreshAfterExchange(HomeWallpaperFragment.this);
            }
        }
    };

    /**
     * Applies a new list and picks the view to show. A null or empty list keeps the current one,
     * so the error view appears only if nothing has been loaded yet. An unchanged list returns
     * early without rebinding the adapter.
     */
    public void updateWallpaperList(ArrayList<WallpaperItem> newList) {
        if (newList != null && newList.size() != 0) {
            AppLogger.info(true, TAG, new Object[]{"updateWallpaperList: size=", newList.size()});
            if (!isSame(wallpaperList, newList)) {
                wallpaperList = newList;
            } else {
                AppLogger.warn(true, TAG, new Object[]{"updateWallpaperList not changed"});
                return;
            }
        } else {
            AppLogger.warn(true, TAG, new Object[]{"updateWallpaperList empty"});
        }
        if (wallpaperList.size() == 0) {
            showNetworkError();
        } else {
            showWallpaperList();
        }
    }

    private boolean isSame(ArrayList<WallpaperItem> oldList, ArrayList<WallpaperItem> newList) {
        // a missing old list or an empty new list counts as unchanged
        if (oldList == null || newList.isEmpty()) {
            return true;
        }
        if (oldList.size() != newList.size()) {
            return false;
        }
        // Compares position by position on id, type name and type; a pair where either side is
        // null is not compared. Example: old [a, b] and new [a, c] differ at index 1 and return
        // false.
        for (int n = 0; n < oldList.size(); n++) {
            WallpaperItem one = oldList.get(n);
            WallpaperItem other = newList.get(n);
            if (one != null && other != null && (!TextUtils.equals(one.getWallpaperId(), other.getWallpaperId())
                    || !TextUtils.equals(one.getWallpaperTypeName(), other.getWallpaperTypeName())
                    || one.getWallpaperType() != other.getWallpaperType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both branches first show local data at once. Ids 0 and 2 then run a download task on a
     * background executor, with the cache manager and a version key built from "mw3". Other ids
     * ask the coupon manager for owned wallpapers. Results come back through the callbacks, which
     * hold this fragment.
     */
    public void loadWallpapers() {
        if (this.fragmentId == 2 || this.fragmentId == 0) {
            refreshWallpaperData();
            final WallpaperCacheManager mgr = WallpaperCacheManager.getInstance();
            WallpaperLoadCallback loadCallback = new WallpaperLoadCallback(this);
            WallpaperDownloadCallback downloadCallback = new WallpaperDownloadCallback(mgr, loadCallback);
            String versionKey = SharedHelpers.concat("mw3", "_downloadWallpaperVersion");
            BackgroundTaskExecutor.execute(new WallpaperDownloadTask(mgr, downloadCallback, versionKey));
        } else {
            refreshWallpaperData();
            CouponManager.getInstance().requestWallpapers(1, new OwnedWallpaperLoadCallback(this));
        }
    }

    /**
     * Returns without touching the displayed list when no preset wallpapers exist, so the custom
     * and recent lists are not read in that case.
     */
    public final void refreshWallpaperData() {
        // 预置壁纸
        presetWallpapers = ThemeManager.getInstance().getPresetWallpapers();
        if (presetWallpapers == null || presetWallpapers.size() == 0) {
            return;
        }
        // 自定义壁纸
        List<WallpaperItem> custom = JsonUtil3.parseArray(
                DataBaseApi.getInternalStorage("my_wallpaper_item_list_key"), WallpaperItem.class);
        // A parse that gives no list, a non-ArrayList list or an empty list leaves the previous
        // custom list in place.
        if (custom instanceof ArrayList && custom.size() != 0) {
            customWallpapers = (ArrayList<WallpaperItem>)custom;
        }

        // 最近领取壁纸
        recentWallpapers = ScoreAwardHelper.toWallpaperItems(
                ScoreAwardHelper.getWallpaperAwardsByActivityCode(ScoreAwardHelper.getExchangeActivityCode()));
        updateWallpaperList(getDisplayWallpapers());
    }

    /**
     * Orders the sources by mode. Id 2 puts presets before merged custom and recent wallpapers, id
     * 0 puts merged custom and recent before presets, and other ids merge the theme's list with
     * the custom ones.
     */
    public final ArrayList<WallpaperItem> getDisplayWallpapers() {
        ArrayList<WallpaperItem> tempList = new ArrayList<>(10);
        if (this.fragmentId == 2) {
            tempList.addAll(presetWallpapers);
            tempList.addAll(mergeWallpapers(customWallpapers, recentWallpapers));

            ArrayList<WallpaperItem> result = new ArrayList<>(10);
            // Moves the first item whose id matches the home's wallpaper to the front; only one
            // match is moved.
            Iterator<WallpaperItem> it = tempList.iterator();
            String homeWallpaper = DataBaseApi.getWallpaperIdByHomeId(homeId);
            while (it.hasNext()) {
                WallpaperItem wi = it.next();
                if (wi != null && TextUtils.equals(wi.getWallpaperId(), homeWallpaper)) {
                    it.remove();
                    result.add(wi);
                    break;
                }
            }

            result.addAll(tempList);
            // Caps the short list at six. Example: eight items with the home wallpaper at index 4
            // become that item followed by the first five of the rest. The sublist is copied into
            // a new list so the result no longer depends on the longer one.
            if (result.size() > 6) {
                List<WallpaperItem> tmpList = result.subList(0, 6);
                result = new ArrayList<>(10);
                result.addAll(tmpList);
            }
            return result;
        } else if (this.fragmentId == 0) {
            tempList.addAll(mergeWallpapers(customWallpapers, recentWallpapers));
            tempList.addAll(presetWallpapers);
        } else {
            tempList.addAll(mergeWallpapers(ThemeManager.getInstance().getWallpaperList(), customWallpapers));
        }
        return tempList;
    }

    public static class HomeWallpaperHandler extends WeakHandler {
        public HomeWallpaperHandler(HomeWallpaperFragment homeDevicesFragment) {
            super(homeDevicesFragment);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            // The fragment is passed in as object and null-checked before use. What 0 carries a
            // wallpaper list built by sendWallpaperList, and what 1 starts a detail query.
            HomeWallpaperFragment hostActivity = (HomeWallpaperFragment)object;
            if (hostActivity == null || msg == null) {
                return;
            }
            if (msg.what == 0) {
                if (msg.obj instanceof List) {
                    hostActivity.updateWallpaperList(JsonUtils.castList(msg.obj, WallpaperItem.class));
                }
            } else if (msg.what == 1) {
                fetchWallpaperDetail(hostActivity);
            }
        }
    }

    /**
     * Queries award details for the stored downloadKey; the callback receives this fragment.
     */
    public static void fetchWallpaperDetail(HomeWallpaperFragment wp) {
        AwardManager.getInstance().queryDetail(wp.downloadKey, new DetailLoadCallback(wp));
    }

    /**
     * Builds the display list on the calling thread and posts it as message 0, so
     * updateWallpaperList runs through the handler. The handler is set in onCreateView, so this
     * needs the view to have been created first.
     */
    public static void sendWallpaperList(HomeWallpaperFragment wp) {
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = wp.getDisplayWallpapers();
        wp.handler.sendMessage(msg);
    }

    public static void refreshAfterExchange(HomeWallpaperFragment wp) {
        CouponManager.getInstance().requestWallpapers(1, new OwnedWallpaperLoadCallback(wp));
    }

    /**
     * Each of the three show methods makes exactly one of the four views visible; the null checks
     * let them run before the views are bound.
     */
    public void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void showNetworkError() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses columns from the device grid: 4 gives 5, or 3 below 470dp of width; 8 gives 5, or 4
     * on a compact device in a compact window; 12 gives 7; any other value gives 3.
     */
    public final void setupLayoutManager() {
        recyclerView.setAdapter(adapter);
        // span count follows the device's grid column count
        int gridColumns = DeviceLayoutUtils.getGridColumnCount();
        int columns = 5;
        if (gridColumns == 4) {
            if (DeviceLayoutUtils.getScreenWidthDp(context) < 470) {
                columns = 3;
            }
        } else if (gridColumns == 8) {
            if (DeviceLayoutUtils.isCompactDevice() && DeviceLayoutUtils.isCompactWindow(context)) {
                columns = 4;
            }
        } else if (gridColumns == 12) {
            columns = 7;
        } else {
            columns = 3;
        }
        spanCount = columns;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        if (isMainMode) {
            // In main mode an item of view type 1 fills the whole row, for example all 5 spans,
            // while every other item takes one span.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == 1) {
                        return layoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
        // The old decoration is removed before the new one is added, because this method runs
        // again on configuration changes and the spacing would otherwise stack.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        HomeGridUtils.getInstance();
        itemDecoration = new ItemDecoration(spanCount,
                DeviceLayoutUtils.dpToPx(12f));
        if (isMainMode) {
            itemDecoration.specialViewType = 1;
            itemDecoration.fillBottom = true;
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    public final void showWallpaperList() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.INVISIBLE);
        }
        if (adapter != null) {
            adapter.setData(wallpaperList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(true, TAG, new Object[]{"onDestroy"});
        EventBus.unregister(mEventListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column count depends on screen width and window size, so the grid is rebuilt after a
        // configuration change.
        setupLayoutManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the request with code 100 returns, the short list (id 2) reloads all its data,
        // while the other modes only rebind the list they hold.
        if (requestCode == 100) {
            if (fragmentId == 2) {
                loadWallpapers();
            } else {
                adapter.setData(wallpaperList);
            }
        }
    }

    /**
     * Keeps the first occurrence of each item in insertion order, with duplicates judged by
     * WallpaperItem's equals and hashCode. Example: [a, b] and [b, c] give [a, b, c].
     */
    public final ArrayList<WallpaperItem> mergeWallpapers(List<WallpaperItem> srcList, List<WallpaperItem> targetList) {
        LinkedHashSet<WallpaperItem> linkedHashSet = new LinkedHashSet<WallpaperItem>(10);
        linkedHashSet.addAll(srcList);
        linkedHashSet.addAll(targetList);
        ArrayList<WallpaperItem> newList = new ArrayList<>(10);
        newList.addAll(linkedHashSet);
        return newList;
    }

    /**
     * Reads a JSON object of texts keyed by language. Example: for {"default":"A","fr":"B"}, "fr"
     * gives "B", "de" gives "A" and an empty language gives "A". Text that does not parse gives an
     * empty string.
     */
    public final String getLocalizedText(String defaultStr, String langForJson) {
        JSONObject json = JsonUtil3.parseObject(defaultStr);
        if (json == null) {
            return "";
        }
        String result = json.getString("default");
        // 获取指定语言
        if (TextUtils.isEmpty(langForJson)) {
            return result;
        }

        String tmp = json.getString(langForJson);
        return tmp != null ? tmp : result;
    }
}
