/*
 * Drives a native home page: it fetches page data over the network, caches it in preferences, and
 * binds it into sections inflated lazily from ViewStubs (top ad carousel, rolling menu, a curated
 * product grid, a best-recommend row, an open-test list, partner cards and product floors).
 * Loading starts in requestData, which asks for server time and a root image path, then calls
 * requestNavigation, whose result arrives in onResponseSucceed or onResponseError. Results are
 * handed to the nested HomeHandler as numbered messages, so binding runs on the handler in a fixed
 * order and, for the slower sections, after a delay. Pages that arrive before the first onResume
 * are parked in pendingPages until then. When the network or a request fails, cached JSON is
 * parsed and bound the same way, and configuration changes re-apply layout and rebuild the grid
 * for the new screen mode.
 */
package com.huawei.zhixuan.sapplibrary.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityStackManager;
import cafebabe.AppContextHelper;
import cafebabe.ErrorCallbackHolder;
import cafebabe.CoapIpHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DiyTagResponseCallback;
import cafebabe.DomainManager;
import cafebabe.EventBus;
import cafebabe.HomeDiyTagCallback;
import cafebabe.HomeNavigationCallback;
import cafebabe.HomeNtpTimeCallback;
import cafebabe.HomeRefreshCallback;
import cafebabe.HomeRollingMenuCallback;
import cafebabe.HomeScrollChangeListener;
import cafebabe.ItemClickListener;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.ListUtil2;
import cafebabe.AppLogger;
import cafebabe.NtpTimeResponseCallback;
import cafebabe.OpenTestInfoResponseCallback;
import cafebabe.OrderNumComparator;
import cafebabe.PagerTouchListener;
import cafebabe.PreferenceHelper;
import cafebabe.PriceFormatter;
import cafebabe.RecommendRegionHolder;
import cafebabe.RollingMenuResponseCallback;
import cafebabe.RootPathResponseCallback;
import cafebabe.ScreenUtils;
import cafebabe.SearchFocusChangeListener;
import cafebabe.SharedHelpers;
import cafebabe.TagPhotoLayout;
import cafebabe.TopAdsAdapter;
import cafebabe.TouchDispatchListener;
import cafebabe.TouchHostView;
import cafebabe.VersionCodeUtils;
import cafebabe.ViewMarginUtil;
import cafebabe.VmallRequestHelper;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.huawei.uikit.phone.hwviewpager.widget.HwViewPager;
import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersCardRegionAdapter;
import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersEvent;
import com.huawei.zhixuan.sapplibrary.adapter.home.HomeFloorProductNewAdapter;
import com.huawei.zhixuan.sapplibrary.adapter.home.HorizonScrollCardRegionAdapter;
import com.huawei.zhixuan.sapplibrary.adapter.home.OpenTestInfoListEvent;
import com.huawei.zhixuan.sapplibrary.adapter.home.RollingMenuAdapter;
import com.huawei.zhixuan.sapplibrary.core.model.TempEliteProduction;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.BestRecommendDecoration;
import com.huawei.zhixuan.sapplibrary.widget.NoticeView;
import com.huawei.zhixuan.vmalldata.network.api.GetSystemConfigApi;
import com.huawei.zhixuan.vmalldata.network.api.HomeApi;
import com.huawei.zhixuan.vmalldata.network.api.SearchApi;
import com.huawei.zhixuan.vmalldata.network.api.WebApis;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;
import com.huawei.zhixuan.vmalldata.network.response.CooperationRegion;
import com.huawei.zhixuan.vmalldata.network.response.DiyTagPhoto;
import com.huawei.zhixuan.vmalldata.network.response.EliteProductRegion;
import com.huawei.zhixuan.vmalldata.network.response.FloorRegion;
import com.huawei.zhixuan.vmalldata.network.response.HomeNavigationResponse;
import com.huawei.zhixuan.vmalldata.network.response.NtpTimeResponse;
import com.huawei.zhixuan.vmalldata.network.response.OpenTestInfoListResp;
import com.huawei.zhixuan.vmalldata.network.response.OpenTestInfoVo;
import com.huawei.zhixuan.vmalldata.network.response.PageInfo;
import com.huawei.zhixuan.vmalldata.network.response.ProductPosition;
import com.huawei.zhixuan.vmalldata.network.response.QueryDiyTagPhotoResp;
import com.huawei.zhixuan.vmalldata.network.response.RecommendRegion;
import com.huawei.zhixuan.vmalldata.network.response.RollingMenuResponse;
import com.huawei.zhixuan.vmalldata.network.response.SystemConfigResponse;
import com.huawei.zhixuan.vmalldata.network.response.TopAds;
import com.huawei.zhixuan.vmalldata.okhttp.Request;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import cafebabe.StringUtils2;

/**
 * Registered as a home-state listener from onCreate until onDestroy, and passed as the
 * CommonCallback of the navigation request. State lives in public fields that the nested handler
 * and the helper callbacks read and write directly.
 */
public class HomeFragment extends Fragment implements CommonCallback, NoticeView.NoticeClickListener, View.OnClickListener, ActivityStackManager.HomeStateListener {
    public static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Shared fragment created lazily by getInstance; volatile, so the double-checked creation
     * publishes a fully built object to other threads.
     */
    public static volatile HomeFragment sInstance;

    /**
     * Monitor used for the second null check in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Base path for images. requestNavigation reads it from the root_path preference and copies it
     * into the grid and top-ad managers that already exist.
     */
    public String rootPath;

    public Activity activity;

    public View rollingMenuView = null;

    public View rootView;

    public AutoScreenColumn screenColumn;

    public NoticeView noticeView;

    public RecommendRegionHolder bestRecommendManager;

    public View pagerView;

    public NestedScrollView scrollView;

    public ImageButton backTopButton;

    public HwSearchView searchView;

    public HomeFloorProductNewAdapter floorAdapter;

    public List<FloorRegion> floorRegions;

    public TagPhotoLayout superValueManager;

    /**
     * Page being displayed. handlePages sets it, possibly to null; updatePage only overwrites it
     * with non-null values; loadPageContent and message 4 read it.
     */
    public PageInfo pageInfo;

    /**
     * Custom tag photos matched to products by id. They come from the diy_tag_cache preference or
     * from updatePage, and are pushed into the grid, the recommend row and the floor adapter.
     */
    public List<DiyTagPhoto> diyTagPhotos;

    public RecommendRegion recommendRegion;

    public EliteProductRegion eliteProductRegion;

    public TopAds topAds;

    public List<OpenTestInfoVo> openTestInfos;

    public TouchHostView topAdsManager;

    /**
     * Delivers messages 1 to 4 described on HomeHandler; built with this fragment as its target.
     */
    public HomeHandler handler = new HomeHandler(this);

    /**
     * When true, handlePages routes the page through updatePage instead of loadPageContent and
     * then clears the flag; requestData also keeps the progress view hidden while it is set.
     */
    public boolean pendingLoad;

    /**
     * True between onResume and onStop.
     */
    public boolean resumed;

    public RecyclerView rollingMenuRecycler;

    public RollingMenuAdapter rollingMenuAdapter;

    public RecyclerView floorRecyclerView;

    public CooperationRegion cooperationRegion;
    public EcoPartnersEvent ecoPartnersEvent;
    public OpenTestInfoListEvent openTestEvent;
    /**
     * Offset in milliseconds read from the service_delay_time preference, 0 when absent. It is
     * added to the device clock when deciding which floor products still have a running promotion.
     */
    public long serviceDelayTime;
    public RelativeLayout progressBar;
    public HwSwipeRefreshLayout refreshLayout;
    /**
     * Set by the first onResume and never cleared here. Until it is set, navigation pages are
     * stored in pendingPages instead of being bound.
     */
    public boolean visibleLoaded;
    /**
     * Pages received before the first onResume. loadOnFirstVisible copies them, clears and nulls
     * this field, then posts the copy as message 3.
     */
    public List<PageInfo> pendingPages;

    /**
     * Double-checked locking. The unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from creating two
     * fragments.
     */
    public static HomeFragment getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HomeFragment();
                }
            }
        }
        return sInstance;
    }

    /**
     * Inflates the page layout, wires the refresh, scroll, back-to-top, notice and search views,
     * and returns the root. Page data is bound later, by the handler, into ViewStubs of this
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Without an inflater there is no view to build, so the fragment returns null and shows
        // nothing.
        if (layoutInflater == null) {
            return null;
        }

        // The request manager and the locale for WebApis are set here, before the first request,
        // because requestData runs later from onActivityCreated.
        if (activity != null) {
            WebApis.setRequestManager(new ErrorCallbackHolder());
            WebApis.setLocale(LanguageUtil.getCurrentLocale());
            Resources res = activity.getResources();
            if (res != null) {
                Configuration config = new Configuration();
                config.setToDefaults();
                Locale newLocale = LanguageUtil.getCurrentLocale();
                config.setLocale(newLocale);
                // Below API 25 the locale is written into the resources directly. From API 25 the
                // current configuration with the new locale is applied to the resources.
                if (Build.VERSION.SDK_INT < 25) {
                    LanguageUtil.updateLocale(res, newLocale);
                } else {
                    Configuration localeConfig = new Configuration(res.getConfiguration());
                    localeConfig.setLocale(newLocale);
                    res.updateConfiguration(localeConfig, res.getDisplayMetrics());
                }
            }
        }

        // The column helper is built even when activity is null. It places the back-to-top button
        // now and recomputes columns on configuration change.
        screenColumn = new AutoScreenColumn(activity);
        rootView = layoutInflater.inflate(R.layout.vmallsapp_home_native_page, container, false);
        // Top padding equal to the status bar height keeps the content below the status bar.
        int topPadding = ScreenUtils.getStatusBarResHeight((Context) activity);
        rootView.setPadding(0, topPadding, 0, 0);
        if (rootView != null) {
            refreshLayout = rootView.findViewById(R.id.home_srl_refresh);
            pagerView = rootView.findViewById(R.id.home_native_pager);
            scrollView = rootView.findViewById(R.id.home_mall_scroll);
            // The swipe-refresh layout tracks the scroll view as its content; refresh gestures are
            // reported to the HomeRefreshCallback set below.
            refreshLayout.setContentView(scrollView);
            scrollView.setOnScrollChangeListener(new HomeScrollChangeListener(this));
            noticeView = rootView.findViewById(R.id.notice_view);
            progressBar = rootView.findViewById(R.id.progress_bar);
            backTopButton = rootView.findViewById(R.id.back_top);
            backTopButton.setOnClickListener(this);
            searchView = rootView.findViewById(R.id.search_layout_home);
            if (DeviceLayoutUtils.isRtlLayout()) {
                searchView.setTextDirection(8388629);
            }
            onSearchViewInit();
            if (screenColumn != null) {
                screenColumn.adjustBackTop(backTopButton);
            }
            // Reserves a bottom margin under the scroll view; see applyBottomMargin.
            applyBottomMargin(scrollView);
            refreshLayout.setCallback(new HomeRefreshCallback(this));
        }
        if (noticeView != null) {
            noticeView.setOnClickNoticeListener(this);
        }

        // Android throws IllegalStateException when a view that still has a parent is added to
        // another parent, so the root is detached before it is returned.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * Sets up the search field as a non-typing entry point: TYPE_NULL input, a focus listener, and
     * equal side margins of 24 dp on a pad in landscape or 12 dp elsewhere. It returns early,
     * without margins, when the layout params do not support margins.
     */
    private void onSearchViewInit() {
        if (searchView != null) {
            if (DeviceLayoutUtils.isRtlLayout()) {
                // In right-to-left layouts the text field gets an extra 16 dp end margin.
                DeviceLayoutUtils.setEndMargin((EditText) searchView.findViewById(R.id.search_src_text), 16.0F, true);
            }
            searchView.setInputType(EditorInfo.TYPE_NULL);
            searchView.setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(this));
            int finalWidth;
            ViewGroup.LayoutParams searchLayoutParams = searchView.getLayoutParams();
            ViewGroup.MarginLayoutParams params = null;
            if (searchLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) searchLayoutParams;
            }

            if (params == null) {
                AppLogger.logWarn(true, TAG, "params is null");
                return;
            }

            if (DeviceLayoutUtils.isPadLandscape(activity)) {
                finalWidth = DeviceLayoutUtils.dpToPx(24.0F);
            } else {
                finalWidth = DeviceLayoutUtils.dpToPx(12.0F);
            }

            params.leftMargin = finalWidth;
            params.rightMargin = finalWidth;
            searchView.setLayoutParams(params);
        }
    }

    /**
     * The first resume releases any pages parked in pendingPages. Search focus is cleared so the
     * field does not keep focus on return, and the top ad carousel resumes auto scrolling.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOnFirstVisible(true);
        resumed = true;
        if (searchView != null) {
            searchView.clearFocus();
        }
        setTopAdsScrolling(true);
    }

    /**
     * Both home-state callbacks, this one and onShowUp, only refresh the floor list.
     */
    @Override
    public void onHide() {
        AppLogger.logInfo(true, TAG, "onHide");
        notifyFloorAdapter();
    }

    @Override
    public void onShowUp() {
        AppLogger.logInfo(true, TAG, "onShowUp");
        notifyFloorAdapter();
    }

    /**
     * Posting through runOnUiThread runs the refresh on the main thread whatever thread calls
     * this. The adapter is checked inside the runnable because onDestroy can clear it before the
     * runnable runs.
     */
    public final void notifyFloorAdapter() {
        if (activity == null) {
            AppLogger.logWarn(true, TAG, "mActivity is null");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (floorAdapter == null) {
                    AppLogger.logWarn(true, TAG, "mFloorAdapter is null");
                    return;
                }
                floorAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    /**
     * Stops carousel auto scrolling while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        loadOnFirstVisible(false);
        setTopAdsScrolling(false);
    }

    /**
     * Stops the carousel and drops the view and section holders, so later loads create them again
     * where they check for null. It removes both listeners registered in onCreate and
     * onActivityCreated. Page data such as pageInfo, and the visibleLoaded flag, are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setTopAdsScrolling(false);
        noticeView = null;
        progressBar = null;
        backTopButton = null;
        pagerView = null;
        scrollView = null;
        floorAdapter = null;
        rootView = null;
        topAdsManager = null;
        superValueManager = null;
        eliteProductRegion = null;
        bestRecommendManager = null;
        openTestEvent = null;
        ecoPartnersEvent = null;
        rollingMenuView = null;
        rollingMenuAdapter = null;
        rollingMenuRecycler = null;
        floorRecyclerView = null;
        ActivityStackManager.getInstance().listeners.remove(this);
        EventBus.unregister(domainListener);
    }

    /**
     * Re-applies size- and orientation-dependent layout to each section already built, without
     * requesting data again. Each section is skipped while its holder is still null.
     */
    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (floorAdapter != null) {
            floorAdapter.notifyDataSetChanged();
        }

        // The ad list is copied again from topAds, or cleared when there are none, before padding
        // is recomputed, so the carousel is hidden when no ads remain.
        if (topAdsManager != null) {
            List<AdsContent> adsList = null;
            if (topAds != null) {
                adsList = topAds.getAdsList();
            } else {
                adsList = new ArrayList<>(10);
            }

            topAdsManager.adsList.clear();
            if (adsList != null) {
                topAdsManager.adsList.addAll(adsList);
            }
            if (topAdsManager.viewPager != null) {
                topAdsManager.updatePadding();
                if (!StringUtils2.isEmptyList(topAdsManager.adsList)) {
                    topAdsManager.refreshAds();
                    topAdsManager.viewPager.setVisibility(View.VISIBLE);
                } else {
                    topAdsManager.viewPager.setVisibility(View.GONE);
                }
            }
        }

        // Side padding is applied here because bindSuperValue applies layout params only when it
        // inflates the stub, which happens once. On later calls the stub is gone and the existing
        // grid is refilled with the new column count.
        if (superValueManager != null) {
            TagPhotoLayout.LayoutConfig config = new TagPhotoLayout.LayoutConfig();
            config.sidePadding = ViewMarginUtil.getSideMargin(superValueManager.context);
            superValueManager.applyLayoutParams(config);
        }

        if (rollingMenuAdapter != null) {
            rollingMenuAdapter.notifyDataSetChanged();
        }

        if (pagerView != null) {
            // Rebuilds the curated grid for the new screen mode, for example 2 columns on a phone
            // versus 4 on a pad in landscape.
            bindSuperValue(pagerView);
        }

        if (bestRecommendManager != null) {
            bestRecommendManager.applyLayoutStyle();
            if (bestRecommendManager.adapter != null) {
                bestRecommendManager.adapter.notifyDataSetChanged();
            }
        }

        if (ecoPartnersEvent != null) {
            AutoScreenColumn.applyScreenMargin(ecoPartnersEvent.rootView);
            if (ecoPartnersEvent.adapter != null) {
                ecoPartnersEvent.adapter.notifyDataSetChanged();
            }
        }

        if (openTestEvent != null) {
            openTestEvent.updateMargin();
            openTestEvent.updateColumns();
            if (openTestEvent.adapter != null) {
                openTestEvent.adapter.notifyDataSetChanged();
            }
        }

        // Columns and the back-to-top position are recomputed last, after the sections have been
        // refreshed.
        if (screenColumn != null) {
            screenColumn.updateColumns();
        }

        if (searchView != null) {
            searchView.clearFocus();
        }

        if (screenColumn != null) {
            screenColumn.adjustBackTop(backTopButton);
        }
    }

    /**
     * Registers for the home-state callbacks onHide and onShowUp, and captures the activity, which
     * most methods need and check for null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().listeners.add(this);
        if (getActivity() != null) {
            activity = getActivity();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The domain listener is registered before the first requestData, so a domain refresh that
        // arrives during loading reloads the page.
        EventBus.register(domainListener, 2, "domain_refreshded");
        requestData();
    }

    /**
     * Only the notice types with ordinals 0 and 1 retry. The notice is hidden, the progress view
     * shown, and the whole load restarted; other types are ignored.
     */
    @Override
    public void onNoticeClick(NoticeView.NoticeType noticeType) {
        int ordinal = noticeType.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            if (noticeView != null) {
                noticeView.showNotice(NoticeView.NoticeType.GONE);
            }
            showProgress(true);
            requestData();
        }
    }

    @Override
    public void onResponseError(String errorCode, String errorMessage) {
        // A failed navigation request falls back to the cached page, or shows the service-busy
        // notice when no cache exists.
        AppLogger.logError(true, TAG, "HNavigationResponse onResponseError", "errorCode = ", errorCode, "errorMessage = ", errorMessage);
        loadCacheOrShowNotice(NoticeView.NoticeType.SERVICE_BUSY);
    }

    /**
     * Handles the navigation response. It caches the response as JSON under home_cache, collects
     * product ids from each page's elite, recommend and floor regions to request tag photos, then
     * posts the page list as message 2 so binding happens on the handler. A null response or a
     * missing activity only hides the progress view.
     */
    @Override
    public void onResponseSucceed(Object result) {
        HomeNavigationResponse response = (HomeNavigationResponse) result;
        if (response == null || activity == null) {
            showProgress(false);
            return;
        }
        // The cache is written before anything is parsed, so loadCacheOrShowNotice can replay this
        // exact response later.
        PreferenceHelper.getInstance(activity).putString("home_cache", JSON.toJSONString(response));
        List<PageInfo> pageInfos = response.getPageList();
        if (!StringUtils2.isEmptyList(pageInfos)) {
            // Ids are collected across all pages in page order, with duplicates kept. For example,
            // a page whose elite region holds products 11 and 12 and whose floor holds 12 gives
            // [11, 12, 12].
            ArrayList<String> productIds = new ArrayList<>(10);
            for (PageInfo pageInfo : pageInfos) {
                if (pageInfo == null) {
                    continue;
                }

                EliteProductRegion eliteProductRegion = pageInfo.getEliteProductRegion();
                if (eliteProductRegion != null) {
                    collectProductIds(eliteProductRegion.getProductList(), productIds);
                }

                RecommendRegion recommendRegion = pageInfo.getRecommendRegion();
                if (recommendRegion != null) {
                    collectProductIds(recommendRegion.getProductList(), productIds);
                }

                List<FloorRegion> floorRegions = pageInfo.getFloorList();
                if (StringUtils2.isEmptyList(floorRegions)) {
                    continue;
                }

                for (FloorRegion floorRegion : floorRegions) {
                    if (floorRegion != null) {
                        collectProductIds(floorRegion.getProductList(), productIds);
                    }
                }
            }

            // Tag photos are requested only when the survey feature is enabled; the reply goes to
            // HomeDiyTagCallback.
            if (CustCommUtil.isFeatureEnabled("survey")) {
                VmallRequestHelper requestHelper = VmallRequestHelper.getInstance();
                HomeDiyTagCallback diyTagCallback = new HomeDiyTagCallback(this);
                String baseParams = requestHelper.getBaseParams(null);
                String extraParams = requestHelper.getCookieParam(null);
                SearchApi searchApi = WebApis.getSearchApi();
                if (searchApi != null) {
                    Request<QueryDiyTagPhotoResp> request = searchApi.requestDiyTagPhone(activity, productIds, baseParams, extraParams);
                    if (request != null) {
                        request.enqueue(new DiyTagResponseCallback(requestHelper, diyTagCallback));
                    }
                }
            }
        }

        // Posted even when pageInfos is null. Message 2 acts only when obj is a List, so a null
        // list is ignored there.
        Message m = Message.obtain();
        m.what = 2;
        m.obj = pageInfos;
        handler.sendMessage(m);
    }

    /**
     * Appends the id of each non-null product to productIds as a decimal string; a null or empty
     * input adds nothing.
     */
    public final void collectProductIds(List<ProductPosition> products, List<String> productIds) {
        if (StringUtils2.isEmptyList(products)) {
            return;
        }

        for (ProductPosition product : products) {
            if (product != null) {
                productIds.add("" + product.getProductId());
            }
        }
    }

    /**
     * Replays the last successful navigation response from preferences. Tag photos are loaded
     * first, then the pages are bound through handlePages, then the survey list is restored from
     * its own cache. Without a cached response, the given notice type is shown instead. The
     * progress view is hidden in both cases.
     */
    public final void loadCacheOrShowNotice(NoticeView.NoticeType noticeType) {
        if (activity == null) {
            return;
        }

        String response = PreferenceHelper.getInstance(activity).getString("home_cache", "");
        if (!TextUtils.isEmpty(response)) {
            // Tag photos must be in diyTagPhotos before handlePages binds the page, because the
            // grid and floor adapter read that field.
            loadDiyTagCache();
            HomeNavigationResponse homeResponse = JsonUtil3.parseObject(response, HomeNavigationResponse.class);
            if (homeResponse != null) {
                List<PageInfo> pageInfos = homeResponse.getPageList();
                handlePages(pageInfos);
            }

            loadSurveyCache();

        } else {
            if (noticeView != null) {
                noticeView.showNotice(noticeType);
            }
        }

        showProgress(false);
    }

    /**
     * Reads tag photos from the diy_tag_cache preference. An empty entry, or a null parse result,
     * leaves diyTagPhotos unchanged.
     */
    public final void loadDiyTagCache() {
        if (activity == null) {
            return;
        }
        String photoString = PreferenceHelper.getInstance(activity).getString("diy_tag_cache", "");
        if (TextUtils.isEmpty(photoString)) {
            return;
        }
        QueryDiyTagPhotoResp photoResp = JsonUtil3.parseObject(photoString, QueryDiyTagPhotoResp.class);
        if (photoResp != null) {
            diyTagPhotos = photoResp.getPhotoList();
        }
    }

    /**
     * Chooses the home page from the list and binds it. The search runs only when the survey
     * feature is enabled and the list is non-empty. Otherwise, or when no entry matches, pageInfo
     * becomes null and loadPageContent only hides the progress view.
     */
    public final void handlePages(List<PageInfo> pageInfos) {
        PageInfo homeInfo = null;
        // the home page is the first page with tab type 0
        if (CustCommUtil.isFeatureEnabled("survey") && !StringUtils2.isEmptyList(pageInfos)) {
            for (PageInfo info : pageInfos) {
                if (info == null || info.getTabTypeId() != 0L) {
                    continue;
                }
                homeInfo = info;
                break;
            }
        }
        pageInfo = homeInfo;
        // With pendingLoad set, updatePage also schedules message 1 to end the refresh animation.
        // The flag is cleared so the next call takes the normal path.
        if (pendingLoad) {
            updatePage(pageInfo, diyTagPhotos);
            pendingLoad = false;
            showProgress(false);
        } else {
            loadPageContent();
        }

    }

    /**
     * Rebinds the open-test list from the public_survey_cache preference. When that cache is
     * empty, the list is cleared and the section, if already built, is hidden.
     */
    public final void loadSurveyCache() {
        if (!CustCommUtil.isFeatureEnabled("survey")) {
            return;
        }

        if (activity == null) {
            return;
        }

        String surveyInfos = PreferenceHelper.getInstance(activity).getString("public_survey_cache", "");
        if (!TextUtils.isEmpty(surveyInfos)) {
            OpenTestInfoListResp infoListResp = JsonUtil3.parseObject(surveyInfos, OpenTestInfoListResp.class);
            if (infoListResp != null) {
                openTestInfos = infoListResp.getOpenTestInfoVo();
                openTestInfos = infoListResp.getOpenTestInfoVo();
                bindOpenTestInfo(pagerView);
            }
        } else {
            if (openTestInfos != null) {
                openTestInfos.clear();
            }
            if (openTestEvent != null) {
                View root = openTestEvent.rootView;
                if (root != null) {
                    root.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Null arguments keep the current page and tag photos, so a refresh that supplies only one of
     * them still rebinds everything. After rebinding, message 1 is posted 1500 ms later to play
     * the refresh-finish animation.
     */
    public final void updatePage(PageInfo pageInfo, List<DiyTagPhoto> diyTagPhotos) {
        if (pageInfo != null) {
            this.pageInfo = pageInfo;
        }

        if (diyTagPhotos != null) {
            this.diyTagPhotos = diyTagPhotos;
        }
        loadPageContent();
        if (floorAdapter != null) {
            floorAdapter.notifyDataSetChanged();
        }
        Message m = Message.obtain();
        m.what = 1;
        handler.sendMessageDelayed(m, 1500);
    }

    /**
     * Fetches open-test entries when the survey feature is on. On success the response is cached
     * under public_survey_cache and bound; on failure the list falls back to that cache.
     */
    public final void requestSurveyList() {
        if (!CustCommUtil.isFeatureEnabled("survey")) {
            return;
        }

        VmallRequestHelper requestHelper = VmallRequestHelper.getInstance();
        CommonCallback surveyCallback = new CommonCallback() {
            @Override
            public void onResponseSucceed(Object param) {
                OpenTestInfoListResp infoListResp = (OpenTestInfoListResp) param;
                if (infoListResp == null || activity == null) {
                    return;
                }
                String response = JSON.toJSONString(infoListResp);
                PreferenceHelper.getInstance(activity).putString("public_survey_cache", response);
                openTestInfos = infoListResp.getOpenTestInfoVo();
                openTestInfos = infoListResp.getOpenTestInfoVo();
                bindOpenTestInfo(pagerView);
            }

            @Override
            public void onResponseError(String errorCode, String errorMessage) {
                AppLogger.logError(true, TAG, "OpenTestInfoListResp onResponseError", "errorCode = ", errorCode, "errorMessage = ", errorMessage);
                loadSurveyCache();
            }
        };
        HomeApi homeApi = WebApis.getHomeApi();
        if (homeApi != null) {
            Request<OpenTestInfoListResp> request = homeApi.requestOpenTestInfoList(activity, requestHelper.getBaseParams(null));
            if (request != null) {
                request.enqueue(new OpenTestInfoResponseCallback(requestHelper, surveyCallback));
            }
        }
    }

    /**
     * Runs after the root-path request, whether that request succeeded or failed. It reads
     * root_path, falling back to the resource image URL, and sends the navigation request with the
     * fragment as its callback. It then pushes the path into the grid and top-ad managers that
     * already exist.
     */
    public static void requestNavigation(HomeFragment fragment) {
        Activity activity = fragment.activity;
        if (activity != null) {
            fragment.rootPath = PreferenceHelper.getInstance(activity).getString("root_path", DomainManager.getInstance().getVmallResourceImagesUrl());
            VmallRequestHelper requestHelper = VmallRequestHelper.getInstance();
            HomeApi homeApi = WebApis.getHomeApi();
            if (homeApi != null) {
                // The version parameter comes from VersionCodeUtils; the language and country in
                // the query are fixed strings.
                String version = String.valueOf(VersionCodeUtils.getVersionOffset());
                CoapIpHelper.prepare();
                Request<HomeNavigationResponse> request = homeApi.requestHomeNavigationInfo(fragment.activity,
                    "portal=5&version=" + version + "&lang=zh-CN&country=CN");
                if (request != null) {
                    request.enqueue(new HomeNavigationCallback(requestHelper, fragment));
                }
            }

            if (fragment.superValueManager != null) {
                fragment.superValueManager.rootPath = fragment.rootPath;
            }

            TouchHostView adsManager = fragment.topAdsManager;
            if (adsManager != null) {
                adsManager.rootPath = fragment.rootPath;
                TopAdsAdapter adsAdapter = adsManager.adapter;
                if (adsAdapter != null) {
                    adsAdapter.rootPath = fragment.rootPath;
                }
            }
        }
    }

    /**
     * Does nothing once onDestroy has cleared progressBar.
     */
    public final void showProgress(boolean show) {
        if (progressBar == null) {
            return;
        }
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The body runs once, on the first call with true. It marks the fragment as visible-loaded
     * and, when pages arrived earlier, posts a copy of them as message 3 after 150 ms and empties
     * pendingPages. Later calls, and any call with false, return at once.
     */
    public final void loadOnFirstVisible(boolean loadVisible) {
        if (visibleLoaded || !loadVisible) {
            return;
        }
        AppLogger.logInfo(true, TAG, "get data, need load ui after first visible");
        visibleLoaded = true;
        if (pendingPages == null) {
            return;
        }

        // A copy is posted because the original list is cleared on the next line.
        List<PageInfo> cachePages = new ArrayList<PageInfo>(pendingPages);
        pendingPages.clear();
        pendingPages = null;
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = cachePages;
        handler.sendMessageDelayed(msg, 150);
    }

    /**
     * Starts or stops carousel auto scrolling, passing 5000 as the interval argument. Does nothing
     * before the carousel exists.
     */
    public final void setTopAdsScrolling(boolean autoScroll) {
        if (topAdsManager != null) {
            topAdsManager.setAutoScroll(autoScroll, 5000);
        }
    }

    /**
     * Binds the parts of pageInfo that appear first: the top ad carousel, the rolling menu request
     * and, with the survey feature, the curated grid. The other sections are bound by message 4,
     * posted 1000 ms later. Without a page or a pager view, it only hides the progress view.
     */
    public final void loadPageContent() {
        if (pageInfo == null || pagerView == null) {
            showProgress(false);
            return;
        }
        topAds = pageInfo.getTopAdsRegion();
        if (topAdsManager == null) {
            topAdsManager = new TouchHostView(activity, pageInfo.getTabName(), rootPath);
        }
        List<AdsContent> adsList = null;
        if (topAds != null) {
            adsList = topAds.getAdsList();
        } else {
            adsList = new ArrayList<>(10);
        }

        // The ad list is replaced in place; a page with no top ads leaves it empty, which hides
        // the carousel below.
        topAdsManager.adsList.clear();
        if (adsList != null) {
            topAdsManager.adsList.addAll(adsList);
        }
        ViewStub topAdsStub = pagerView.findViewById(R.id.vs_top_ads);
        // The stub is inflated only the first time. Later loads reuse the existing viewPager,
        // since an inflated ViewStub is removed from the view tree.
        if (topAdsManager.viewPager == null) {
            topAdsStub.setLayoutResource(R.layout.home_top_ads);
            topAdsManager.rootView = topAdsStub.inflate();
            topAdsManager.viewPager = (HwViewPager) topAdsManager.rootView.findViewById(R.id.vp_top_ads);
            topAdsManager.viewPager.setPageMargin(DeviceLayoutUtils.dpToPx(12.0F));
            topAdsManager.updatePadding();
            ((RelativeLayout) topAdsManager.rootView.findViewById(R.id.top_ads_layout))
                .setOnTouchListener(new TouchDispatchListener(topAdsManager));
            topAdsManager.viewPager.setOnTouchListener(new PagerTouchListener(topAdsManager));
        }
        topAdsManager.adapter = null;
        if (!StringUtils2.isEmptyList(topAdsManager.adsList)) {
            topAdsManager.refreshAds();
            topAdsManager.viewPager.setVisibility(View.VISIBLE);
        } else {
            topAdsManager.viewPager.setVisibility(View.GONE);
        }

        // The rolling menu is requested on every page load; the reply goes to
        // HomeRollingMenuCallback.
        VmallRequestHelper requestHelper = VmallRequestHelper.getInstance();
        HomeRollingMenuCallback rollingMenuCallback = new HomeRollingMenuCallback(this);
        HomeApi homeApi = WebApis.getHomeApi();
        if (homeApi != null) {
            Request<RollingMenuResponse> request = homeApi.requestRollingMenuData(activity, requestHelper.getBaseParams(null));
            if (request != null) {
                request.enqueue(new RollingMenuResponseCallback(requestHelper, rollingMenuCallback));
            }
        }

        if (CustCommUtil.isFeatureEnabled("survey")) {
            if (pageInfo != null) {
                eliteProductRegion = pageInfo.getEliteProductRegion();
            }

            // The grid manager is created once with the current root path and tag photos; later
            // loads only swap in the new tag photos.
            if (superValueManager == null) {
                superValueManager = new TagPhotoLayout(activity, rootPath, diyTagPhotos);
            } else {
                superValueManager.diyTagPhotos = diyTagPhotos;
            }

            bindSuperValue(pagerView);
        }
        showProgress(false);

        // Message 4 binds the recommend row, open tests, partners and floors one second after the
        // top of the page.
        Message m = Message.obtain();
        m.what = 4;
        handler.sendMessageDelayed(m, 1000);
    }

    /**
     * Binds open-test entries under root when the survey feature is on. A null or empty list is
     * passed to bindData as is. Otherwise only entries whose getOpenTestSbomInfo is non-null are
     * kept; for example, 3 entries of which one lacks it bind 2.
     */
    public final void bindOpenTestInfo(View root) {
        if (!CustCommUtil.isFeatureEnabled("survey")) {
            return;
        }
        if (openTestEvent == null) {
            openTestEvent = new OpenTestInfoListEvent(activity);
        }
        ArrayList<OpenTestInfoVo> vos = new ArrayList<OpenTestInfoVo>(10);
        if (openTestInfos == null || openTestInfos.isEmpty()) {
            openTestEvent.bindData(root, openTestInfos);
            return;
        }
        for (OpenTestInfoVo infoVo : openTestInfos) {
            if (infoVo != null && infoVo.getOpenTestSbomInfo() != null) {
                vos.add(infoVo);
            }
        }
        openTestEvent.bindData(root, vos);
    }

    /**
     * Handles pages released on first visibility as message 3. A null list restarts the load with
     * the progress view shown. Otherwise the pages are bound and the survey list is requested, the
     * same steps message 2 takes when the fragment is already visible.
     */
    public static void onPagesVisible(HomeFragment homeV2Fragment, List<PageInfo> pageInfos) {
        if (pageInfos == null) {
            AppLogger.logInfo(true, TAG, "first visible, but no data, then request data again");
            homeV2Fragment.showProgress(true);
            homeV2Fragment.requestData();
        } else {
            homeV2Fragment.handlePages(pageInfos);
            homeV2Fragment.requestSurveyList();
        }
    }

    /**
     * Runs the binding steps for the fragment given as target. Message 1 ends the refresh
     * animation, 2 receives navigation pages, 3 receives pages parked until first visibility, and
     * 4 binds the recommend row, open tests, partners and floors. Messages with a null target are
     * dropped, and none runs unless the feature flag checked below is enabled.
     */
    public static class HomeHandler extends WeakHandler {

        public HomeHandler(HomeFragment homeFragment) {
            super(homeFragment);
        }

        @Override
        public void handleMessage(Object target, Message msg) {
            HomeFragment homeV2Fragment = (HomeFragment) target;
            if (msg == null) {
                return;
            }
            if (homeV2Fragment == null) {
                return;
            }

            if (!CustCommUtil.isFeatureEnabled("vmall")) {
                return;
            }

            switch (msg.what) {
                case 1:
                    if (homeV2Fragment.refreshLayout != null) {
                        homeV2Fragment.refreshLayout.startFinishRefreshingAnim();
                    }
                    break;
                case 2:
                    // obj is converted to a PageInfo list with JsonUtils.parseList; a non-list
                    // obj, including null, is ignored.
                    if (msg.obj instanceof List) {
                        List<PageInfo> cachePages = JsonUtils.parseList(msg.obj, PageInfo.class);
                        // Before the first onResume the pages are parked and the progress view
                        // hidden; loadOnFirstVisible later posts them as message 3.
                        if (!homeV2Fragment.visibleLoaded) {
                            AppLogger.logInfo(true, TAG, "not visible, store data");
                            homeV2Fragment.pendingPages = new ArrayList<>(cachePages);
                            homeV2Fragment.showProgress(false);
                        } else {
                            AppLogger.logInfo(true, TAG, "visible, load ui directly");
                            homeV2Fragment.handlePages(cachePages);
                            homeV2Fragment.requestSurveyList();
                        }
                    }
                    break;
                case 3:
                    if (msg.obj instanceof List) {
                        List<PageInfo> pageInfos = JsonUtils.parseList(msg.obj, PageInfo.class);
                        onPagesVisible(homeV2Fragment, pageInfos);
                    }
                    break;
                case 4:
                    View tempView = homeV2Fragment.pagerView;
                    // The recommend region is taken from the current page on each run; the holder
                    // is created only once.
                    if (homeV2Fragment.pageInfo != null) {
                        homeV2Fragment.recommendRegion = homeV2Fragment.pageInfo.getRecommendRegion();
                    }
                    if (homeV2Fragment.bestRecommendManager == null && homeV2Fragment.pageInfo != null) {
                        homeV2Fragment.bestRecommendManager = new RecommendRegionHolder(homeV2Fragment.activity, homeV2Fragment.pageInfo.getTabName(), homeV2Fragment.diyTagPhotos);
                    }
                    RecommendRegionHolder recommendHolder = homeV2Fragment.bestRecommendManager;
                    if (recommendHolder != null) {
                        RecommendRegion region = homeV2Fragment.recommendRegion;
                        // The row is bound only when the region has products; otherwise the region
                        // is cleared and the row hidden.
                        if (region != null && region.getProductList() != null && !region.getProductList().isEmpty()) {
                            if (tempView != null) {
                                recommendHolder.region = region;
                                ViewStub recommendStub = tempView.findViewById(R.id.vs_best_recommend);
                                // The stub is found only before its first inflation. After that,
                                // findViewById returns null and the existing row is reused, so the
                                // header, recycler and adapter are set up once.
                                if (recommendStub != null) {
                                    recommendStub.setLayoutResource(R.layout.item_best_recommend_region);
                                    recommendHolder.rootView = recommendStub.inflate();
                                    recommendHolder.container = (LinearLayout) recommendHolder.rootView
                                        .findViewById(R.id.hwsubheader_layout_background);
                                    ((com.huawei.uikit.phone.hwtextview.widget.HwTextView) recommendHolder.rootView
                                        .findViewById(R.id.hwsubheader_title_left)).setText(R.string.best_recommend);
                                    recommendHolder.applyLayoutStyle();
                                    recommendHolder.recyclerView = (RecyclerView) recommendHolder.rootView
                                        .findViewById(R.id.best_item_horizon_recycler_view);
                                    recommendHolder.recyclerView.setHasFixedSize(true);
                                    recommendHolder.recyclerView.setNestedScrollingEnabled(false);
                                    LinearLayoutManager manager = new LinearLayoutManager(recommendHolder.context,
                                        RecyclerView.HORIZONTAL, false);
                                    recommendHolder.recyclerView.setLayoutManager(manager);
                                    recommendHolder.adapter = new HorizonScrollCardRegionAdapter(recommendHolder.context,
                                        recommendHolder.title, recommendHolder.photos);
                                    recommendHolder.recyclerView.setAdapter(recommendHolder.adapter);
                                    recommendHolder.recyclerView.addItemDecoration(new BestRecommendDecoration(recommendHolder.context, 8));
                                }
                                // Hides the row when no region has been bound to the holder;
                                // otherwise shows it with the region's products.
                                RecommendRegion boundRegion = recommendHolder.region;
                                if (boundRegion == null) {
                                    recommendHolder.hide();
                                } else {
                                    List<ProductPosition> products = boundRegion.getProductList();
                                    if (products != null && !products.isEmpty()) {
                                        if (recommendHolder.rootView != null) {
                                            recommendHolder.rootView.setVisibility(View.VISIBLE);
                                        }
                                        // at most 20 products are shown
                                        if (products.size() > 20) {
                                            HorizonScrollCardRegionAdapter cardAdapter = recommendHolder.adapter;
                                            // subList is a view of the first 20 entries; for
                                            // example, 25 products show items 0 to 19.
                                            cardAdapter.productList = products.subList(0, 20);
                                            cardAdapter.notifyDataSetChanged();
                                        } else {
                                            HorizonScrollCardRegionAdapter cardAdapter = recommendHolder.adapter;
                                            cardAdapter.productList = products;
                                            cardAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        recommendHolder.hide();
                                    }
                                }
                            }
                            // Current tag photos are pushed into the holder and its adapter on
                            // each run, so the cards show photos that arrived after the row was
                            // built.
                            List<DiyTagPhoto> photos = homeV2Fragment.diyTagPhotos;
                            if (photos != null) {
                                recommendHolder.photos = photos;
                                HorizonScrollCardRegionAdapter cardAdapter = recommendHolder.adapter;
                                if (cardAdapter != null) {
                                    cardAdapter.diyTagPhotos = photos;
                                    photos.size();
                                    cardAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            homeV2Fragment.recommendRegion = null;
                            recommendHolder.hide();
                        }
                    }

                    // Open tests are rebound from openTestInfos on every message 4.
                    homeV2Fragment.bindOpenTestInfo(homeV2Fragment.pagerView);
                    View partnersView = homeV2Fragment.pagerView;
                    if (homeV2Fragment.pageInfo != null) {
                        homeV2Fragment.cooperationRegion = homeV2Fragment.pageInfo.getCooperationRegion();
                    }
                    if (homeV2Fragment.ecoPartnersEvent == null) {
                        homeV2Fragment.ecoPartnersEvent = new EcoPartnersEvent(homeV2Fragment.activity);
                    }
                    // Partners follow the same pattern as the recommend row: the stub is inflated
                    // once, the region's ads are bound when present, and the placeholder is hidden
                    // when there are none.
                    if (homeV2Fragment.cooperationRegion != null && homeV2Fragment.cooperationRegion.getAdsList() != null && !homeV2Fragment.cooperationRegion.getAdsList().isEmpty()) {
                        EcoPartnersEvent partnersEvent = homeV2Fragment.ecoPartnersEvent;
                        if (partnersView != null) {
                            partnersEvent.cooperationRegion = homeV2Fragment.cooperationRegion;
                            ViewStub partnersStub = partnersView.findViewById(R.id.vs_eco_partners);
                            if (partnersStub != null) {
                                partnersStub.setLayoutResource(R.layout.item_new_home_card_region);
                                partnersEvent.rootView = partnersStub.inflate();
                                partnersEvent.titleView = (com.huawei.uikit.phone.hwtextview.widget.HwTextView) partnersEvent.rootView
                                    .findViewById(R.id.hwsubheader_title_left);
                                partnersEvent.moreContainer = (ConstraintLayout) partnersEvent.rootView
                                    .findViewById(R.id.hwsubheader_more_container);
                                partnersEvent.moreContainer.setVisibility(View.GONE);
                                partnersEvent.recyclerView = (RecyclerView) partnersEvent.rootView
                                    .findViewById(R.id.item_horizon_recycler_view);
                                partnersEvent.recyclerView.setHasFixedSize(true);
                                partnersEvent.recyclerView.setNestedScrollingEnabled(false);
                                // Partner cards are listed vertically, unlike the horizontal
                                // recommend row.
                                LinearLayoutManager manager = new LinearLayoutManager(partnersEvent.context, RecyclerView.VERTICAL, false);
                                partnersEvent.recyclerView.setLayoutManager(manager);
                                AutoScreenColumn.applyScreenMargin(partnersEvent.rootView);
                                partnersEvent.adapter = new EcoPartnersCardRegionAdapter(partnersEvent.context);
                                partnersEvent.recyclerView.setAdapter(partnersEvent.adapter);
                            }
                            CooperationRegion boundRegion = partnersEvent.cooperationRegion;
                            if (boundRegion == null) {
                                partnersEvent.hidePlaceholder();
                            } else {
                                List<AdsContent> partnerAds = boundRegion.getAdsList();
                                if (partnerAds != null && !partnerAds.isEmpty()) {
                                    if (partnersEvent.rootView != null) {
                                        partnersEvent.rootView.setVisibility(View.VISIBLE);
                                    }
                                    // at most 4 partners are shown
                                    if (partnerAds.size() > 4) {
                                        EcoPartnersCardRegionAdapter partnersAdapter = partnersEvent.adapter;
                                        // For example, 6 partner ads show the first 4.
                                        partnersAdapter.adsList = partnerAds.subList(0, 4);
                                        partnersAdapter.notifyDataSetChanged();
                                    } else {
                                        EcoPartnersCardRegionAdapter partnersAdapter = partnersEvent.adapter;
                                        partnersAdapter.adsList = partnerAds;
                                        partnersAdapter.notifyDataSetChanged();
                                    }
                                    // The title is set and the more link hidden on every bind.
                                    partnersEvent.titleView.setText(R.string.eco_partner);
                                    partnersEvent.moreContainer.setVisibility(View.GONE);
                                } else {
                                    partnersEvent.hidePlaceholder();
                                }
                            }
                        }
                    } else {
                        homeV2Fragment.cooperationRegion = null;
                        homeV2Fragment.ecoPartnersEvent.hidePlaceholder();
                    }

                    View floorView = homeV2Fragment.pagerView;
                    List<FloorRegion> pageFloorRegions = null;

                    // Only floor regions with at least two products are kept. The earlier check
                    // drops regions with neither ads nor products, and a region with ads but only
                    // one product is also dropped. For example, regions with 5, 1 and 0 products
                    // keep only the first.
                    if (homeV2Fragment.activity != null) {
                        if (homeV2Fragment.pageInfo == null) {
                            pageFloorRegions = Collections.emptyList();
                        } else {
                            pageFloorRegions = homeV2Fragment.pageInfo.getFloorList();
                            if (StringUtils2.isEmptyList(pageFloorRegions)) {
                                pageFloorRegions = Collections.emptyList();
                            } else {
                                List<FloorRegion> validRegions = new ArrayList<>(10);
                                for (FloorRegion region : pageFloorRegions) {
                                    if (region == null) {
                                        continue;
                                    }

                                    if (StringUtils2.isEmptyList(region.getAdsList()) && StringUtils2.isEmptyList(region.getProductList())) {
                                        continue;
                                    }

                                    if (region.getProductList() != null && region.getProductList().size() >= 2) {
                                        validRegions.add(region);
                                    }
                                }
                                pageFloorRegions = validRegions;
                            }
                        }

                        homeV2Fragment.floorRegions = pageFloorRegions;
                        // The recycler is looked up and configured once. Nested scrolling is off
                        // so that the outer NestedScrollView does the scrolling.
                        if (homeV2Fragment.floorRecyclerView == null && floorView != null) {
                            homeV2Fragment.floorRecyclerView = floorView.findViewById(R.id.recycler_view_floor);
                            homeV2Fragment.floorRecyclerView.setHasFixedSize(true);
                            homeV2Fragment.floorRecyclerView.setNestedScrollingEnabled(false);
                            homeV2Fragment.floorRecyclerView.setLayoutManager(new LinearLayoutManager(homeV2Fragment.activity, RecyclerView.VERTICAL, false));
                        }

                        // The adapter is created only once, when the page and recycler exist.
                        // Promotion flags are computed only on this path, so later rebinds do not
                        // check end dates again.
                        if (homeV2Fragment.floorAdapter == null && homeV2Fragment.pageInfo != null && homeV2Fragment.floorRecyclerView != null) {
                            if (homeV2Fragment.floorRegions != null && !homeV2Fragment.floorRegions.isEmpty()) {
                                if (homeV2Fragment.activity != null) {
                                    homeV2Fragment.serviceDelayTime = PreferenceHelper.getInstance(homeV2Fragment.activity).getLong("service_delay_time", 0L);
                                    // Server time is estimated as device time plus the stored
                                    // offset. For example, device time 1000000 and offset 5000
                                    // give 1005000, so a product ending at 1006000 is marked as
                                    // having a running timer promotion.
                                    long currentServiceTime = System.currentTimeMillis() + homeV2Fragment.serviceDelayTime;
                                    for (FloorRegion floorRegion : homeV2Fragment.floorRegions) {
                                        if (floorRegion == null) {
                                            continue;
                                        }

                                        List<ProductPosition> productPositions = floorRegion.getProductList();
                                        if (productPositions == null || productPositions.isEmpty()) {
                                            continue;
                                        }

                                        // only the first 8 products of a floor are checked for a running promotion
                                        for (int i = 0; i < productPositions.size() && i < 8; i++) {
                                            ProductPosition productPosition = productPositions.get(i);
                                            if (productPosition == null) {
                                                continue;
                                            }
                                            AppLogger.logInfo(true, TAG, "getEndDate= ", productPosition.getEndDate(), ";serverTime=", currentServiceTime);
                                            if (productPosition.getEndDate() > currentServiceTime) {
                                                productPosition.setSupportTimerProm(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // Created even when floorRegions is empty.
                            homeV2Fragment.floorAdapter = new HomeFloorProductNewAdapter(homeV2Fragment.activity, 
                                homeV2Fragment.floorRegions, homeV2Fragment.diyTagPhotos);
                            homeV2Fragment.floorRecyclerView.setAdapter(homeV2Fragment.floorAdapter);
                        } else {
                            // Later runs reuse the adapter, giving it the new floors and tag
                            // photos.
                            if (homeV2Fragment.floorAdapter != null) {
                                List<FloorRegion> list = homeV2Fragment.floorRegions;
                                List<DiyTagPhoto> photos = homeV2Fragment.diyTagPhotos;
                                if (list != null) {
                                    homeV2Fragment.floorAdapter.floorRegions = list;
                                    homeV2Fragment.floorAdapter.diyTagPhotos = photos;
                                    homeV2Fragment.floorAdapter.notifyDataSetChanged();
                                }
                            } else {
                                AppLogger.logWarn(true, TAG, "Unknown branch");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For the back-to-top button, hides the button and scrolls the scroll view to its top. On API
     * 25 and below, the root view first takes focus from touch. Other view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.back_top && rootView != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                rootView.requestFocusFromTouch();
            }
            if (backTopButton != null) {
                backTopButton.setVisibility(View.GONE);
            }
            scrollView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Starts a full load. With network, two requests are enqueued: server time, whose reply goes
     * to HomeNtpTimeCallback, and the root image path, whose reply triggers requestNavigation
     * whether it succeeds or fails. Without network it shows a toast and falls back to the cache
     * or the no-network notice.
     */
    public final void requestData() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            if (!pendingLoad) {
                showProgress(true);
            } else {
                showProgress(false);
            }
            VmallRequestHelper ntpHelper = VmallRequestHelper.getInstance();
            HomeNtpTimeCallback ntpTimeCallback = new HomeNtpTimeCallback(this);
            String baseParams = ntpHelper.getBaseParams(null);
            String extraParams = ntpHelper.getCookieParam(null);
            HomeApi homeApi = WebApis.getHomeApi();
            if (homeApi != null) {
                Request<NtpTimeResponse> ntpTime = homeApi.getNtpTime(activity, baseParams, extraParams);
                if (ntpTime != null) {
                    ntpTime.enqueue(new NtpTimeResponseCallback(ntpHelper, ntpTimeCallback));
                }
            }

            VmallRequestHelper rootPathHelper = VmallRequestHelper.getInstance();
            CommonCallback rootPathCallback = new CommonCallback() {
                @Override
                public void onResponseSucceed(Object result) {
                    String rootPath = (String) result;
                    if (activity == null) {
                        return;
                    }
                    // The path is stored before requestNavigation, because requestNavigation reads
                    // it back from preferences.
                    PreferenceHelper.getInstance(activity).putString("root_path", rootPath);
                    requestNavigation(HomeFragment.this);
                }

                @Override
                public void onResponseError(String errorCode, String errorMessage) {
                    AppLogger.logError(true, TAG, "requestRootPathError", "errorCode = ", errorCode, "errorMessage = ", errorMessage);
                    // On failure, requestNavigation uses the previously stored path or the
                    // default.
                    requestNavigation(HomeFragment.this);
                }
            };
            String rootBaseParams = rootPathHelper.getBaseParams(null);
            String rootExtraParams = rootPathHelper.getCookieParam(null);
            GetSystemConfigApi systemConfigApi = WebApis.getSystemConfigApi();
            if (systemConfigApi != null) {
                Request<SystemConfigResponse> request = systemConfigApi.requestRootPath(activity, rootBaseParams, rootExtraParams);
                if (request != null) {
                    request.enqueue(new RootPathResponseCallback(rootPathHelper, rootPathCallback));
                }
            }
        } else {
            ToastUtil.showShortToast(AppContextHelper.getStringById(R.string.feedback_no_network_connection_prompt));
            loadCacheOrShowNotice(NoticeView.NoticeType.NO_NETWORK);
        }
    }

    /**
     * The menu stub is inflated once. When the adapter and recycler already exist, the new list is
     * swapped in, the indicator reset and, for a non-empty list, the recycler scrolled back to the
     * first item. Otherwise they are created, but only for a non-empty list, so an empty first
     * result leaves the menu view without an adapter.
     */
    public static void bindRollingMenu(HomeFragment fragment, List rollingMenu) {
        ViewStub menuViewStub = null;
        if (fragment.rootView != null) {
            menuViewStub = fragment.rootView.findViewById(R.id.vs_rolling_menu);
        }

        if (fragment.rollingMenuView == null && menuViewStub != null) {
            menuViewStub.setLayoutResource(R.layout.home_top_rolling_menu);
            fragment.rollingMenuView = menuViewStub.inflate();
        }

        if (fragment.rollingMenuAdapter != null && fragment.rollingMenuRecycler != null) {
            fragment.rollingMenuAdapter.menuList = rollingMenu;
            fragment.rollingMenuAdapter.resetIndicator();
            fragment.rollingMenuAdapter.notifyDataSetChanged();
            if (fragment.rollingMenuRecycler.getLayoutManager() instanceof RecycleViewLinearLayoutManager && !StringUtils2.isEmptyList(rollingMenu)) {
                ((RecycleViewLinearLayoutManager) fragment.rollingMenuRecycler.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            if (fragment.rollingMenuView == null || StringUtils2.isEmptyList(rollingMenu)) {
                return;
            }

            fragment.rollingMenuRecycler = fragment.rollingMenuView.findViewById(R.id.rolling_menu);
            RecycleViewLinearLayoutManager rollingMenuLayoutManager = new RecycleViewLinearLayoutManager(fragment.activity);

            rollingMenuLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            fragment.rollingMenuRecycler.setLayoutManager(rollingMenuLayoutManager);
            RadioGroup indicatorGroup = fragment.rollingMenuView.findViewById(R.id.indicator_group);
            fragment.rollingMenuAdapter = new RollingMenuAdapter(rollingMenu, fragment.activity, indicatorGroup);
            fragment.rollingMenuRecycler.setAdapter(fragment.rollingMenuAdapter);
        }
    }

    /**
     * Replaces all margins of view with 0 except a bottom margin from
     * DeviceLayoutUtils.getBottomOffset. Skipped with a warning when the view's params do not
     * support margins.
     */
    public final void applyBottomMargin(View view) {
        ViewGroup.LayoutParams parentLayoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams parentParams = null;
        if (parentLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            parentParams = (ViewGroup.MarginLayoutParams) parentLayoutParams;
        }

        if (parentParams == null) {
            AppLogger.logWarn(true, TAG, "params is null");
            return;
        }
        parentParams.setMargins(0, 0, 0, DeviceLayoutUtils.getBottomOffset());
        view.setLayoutParams(parentParams);
    }

    /**
     * Builds the curated grid from eliteProductRegion. Product entries and at most one ad are
     * merged, sorted and trimmed to 5 or 3 entries, then laid out in a GridLayout whose first card
     * spans two rows. There are 4 columns on a pad in landscape, 3 on a pad in full window and 2
     * otherwise. The section is hidden when fewer than three entries remain.
     */
    public final void bindSuperValue(View contentView) {
        if (superValueManager == null) {
            return;
        }
        int columnCount = 0;
        if (DeviceLayoutUtils.isPadLandscape(activity)) {
            columnCount = 4;
        } else if (DeviceLayoutUtils.isPadFullWindow(activity)) {
            columnCount = 3;
        } else {
            columnCount = 2;
        }
        TagPhotoLayout manager = superValueManager;
        EliteProductRegion eliteRegion = eliteProductRegion;
        int itemRes = R.layout.vmallsapp_home_super_value_select_item;
        // Without a content view or an elite region nothing is bound, and the section keeps its
        // current state.
        if (contentView == null || eliteRegion == null || columnCount == 0) {
            return;
        }

        ViewStub superValueStub = contentView.findViewById(R.id.vs_super_value);
        TagPhotoLayout.LayoutConfig config = new TagPhotoLayout.LayoutConfig();
        config.sidePadding = ViewMarginUtil.getSideMargin(manager.context);
        // Cards are 12 dp apart in both directions.
        config.horizontalSpacing = config.verticalSpacing = DeviceLayoutUtils.dpToPx(12.0F);
        // Inflated and styled only on the first call; later calls reuse manager.rootView and its
        // gridLayout.
        if (superValueStub != null) {
            superValueStub.setLayoutResource(R.layout.vmallsapp_home_super_value_select);
            manager.rootView = superValueStub.inflate();
            manager.headerBackground = (LinearLayout) manager.rootView.findViewById(R.id.hwsubheader_layout_background);
            ((HwTextView) manager.rootView.findViewById(R.id.hwsubheader_title_left)).setText(R.string.great_recommend);
            manager.gridLayout = (GridLayout) manager.rootView.findViewById(R.id.super_value_gridlayout);
            manager.applyLayoutParams(config);
        }
        config.itemLayoutRes = itemRes;
        config.columnCount = columnCount;

        List<ProductPosition> productList = eliteRegion.getProductList();
        List<AdsContent> adsList = eliteRegion.getAdsList();
        // only the ad with the lowest order number is kept
        if (adsList != null && adsList.size() > 0) {
            // For example, ads with order numbers 3, 1, 1 keep the first ad with 1, since only a
            // strictly smaller number replaces the current pick.
            List<AdsContent> firstAds = new ArrayList<>(1);
            AdsContent firstContent = adsList.get(0);
            for (AdsContent content : adsList) {
                if (firstContent != null && content != null && firstContent.getOrderNum() > content.getOrderNum()) {
                    firstContent = content;
                }
            }
            firstAds.add(firstContent);
            adsList = firstAds;
        }

        // Products become type 0 entries, and ads with an image URL become type 1 entries; each
        // carries its order number for sorting.
        List<TempEliteProduction> productions = new ArrayList<>();
        if (!StringUtils2.isEmptyList(productList)) {
            for (ProductPosition position : productList) {
                if (position != null) {
                    TempEliteProduction production = new TempEliteProduction();
                    production.setProductPosition(position);
                    production.setOrderNum(position.getOrderNum());
                    production.setType(0);
                    productions.add(production);
                }
            }
        }
        if (!StringUtils2.isEmptyList(adsList)) {
            for (AdsContent content : adsList) {
                if (content != null && !TextUtils.isEmpty(content.getImageUrl())) {
                    TempEliteProduction production = new TempEliteProduction();
                    production.setAdsContent(content);
                    production.setOrderNum(content.getOrderNum());
                    production.setType(1);
                    productions.add(production);
                }
            }
        }
        productions.removeAll(Collections.singleton(null));
        // Sorting happens before trimming, so the entries kept are the first ones in the
        // comparator's order.
        Collections.sort(productions, new OrderNumComparator(manager));
        // at most 5 cards; 4 cards do not fill the grid, so one is dropped
        if (!StringUtils2.isEmptyList(productions) && productions.size() > 5) {
            // For example, 7 entries give extraCount 2, and removing index 5 twice leaves indexes
            // 0 to 4.
            int extraCount = productions.size() - 5;
            for (int i = 0; i < extraCount; i++) {
                productions.remove(5);
            }
        }
        if (!StringUtils2.isEmptyList(productions) && productions.size() == 4) {
            productions.remove(3);
        }

        // For example, 2 entries hide the section, while 3 or 5 are shown.
        if (manager.rootView != null && (StringUtils2.isEmptyList(productions) || productions.size() < 3)) {
            manager.rootView.setVisibility(View.GONE);
            return;
        }

        if (!StringUtils2.isEmptyList(productions)) {
            GridLayout gridLayout = manager.gridLayout;
            if (gridLayout != null) {
                // All cards are rebuilt on every call, so a rebind after a configuration change
                // does not add duplicates.
                gridLayout.removeAllViews();
                for (int index = 0; index < productions.size(); index++) {
                    TempEliteProduction production = productions.get(index);
                    // Entries built from ads carry no product position; only product entries
                    // without one are skipped here.
                    if (production == null || (production.getType() == 0 && production.getProductPosition() == null)) {
                        continue;
                    }
                    ProductPosition productPosition = null;
                    String imageUrl = null;
                    String link = null;
                    DiyTagPhoto photo = null;
                    if (production.getType() == 0) {
                        if (production.getProductPosition() != null) {
                            productPosition = production.getProductPosition();
                            imageUrl = ListUtil2.getProductPicUrl(manager.rootPath, productPosition);
                            // Locale.ROOT keeps number formatting in the link independent of the
                            // device language.
                            link = String.format(Locale.ROOT, DomainManager.getInstance().getProductUrlTemplate(),
                                Long.valueOf(productPosition.getProductId()), productPosition.getSkuCode());
                            if (!StringUtils2.isEmptyList(manager.diyTagPhotos)) {
                                // The first tag photo whose id equals the product id is used.
                                for (DiyTagPhoto tagPhoto : manager.diyTagPhotos) {
                                    if (tagPhoto != null && tagPhoto.getId() == productPosition.getProductId()) {
                                        photo = tagPhoto;
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (production.getType() == 1) {
                        AdsContent adsContent = production.getAdsContent();
                        if (adsContent != null) {
                            // Ad entries use the resource image base URL plus the ad's own image
                            // path, and link to the ad's content link.
                            imageUrl = DomainManager.getInstance().getVmallResourceImagesUrl() + adsContent.getImageUrl();
                            link = adsContent.getContentLink();
                        }
                    }

                    View itemView = View.inflate(manager.context, config.itemLayoutRes, null);
                    // Clicks go to ItemClickListener with this card's link, which stays null when
                    // the entry has neither a product nor an ad.
                    itemView.setOnClickListener(new ItemClickListener(manager, link));
                    TextView titleView = (TextView) itemView.findViewById(R.id.goods_title);
                    TextView descriptionView = (TextView) itemView.findViewById(R.id.goods_description);
                    TextView priceView = (TextView) itemView.findViewById(R.id.current_price);
                    TextView unitPriceView = (TextView) itemView.findViewById(R.id.unit_price);
                    TextView moneyTagView = (TextView) itemView.findViewById(R.id.tv_money_tag);
                    TextView diyTagView = (TextView) itemView.findViewById(R.id.diy_tag);
                    TextView eliteTagView = (TextView) itemView.findViewById(R.id.diy_elite_tag);
                    if (productPosition != null) {
                        String contentName = productPosition.getContentName();
                        // Falls back to the SKU name when the content name is empty.
                        if (TextUtils.isEmpty(contentName)) {
                            contentName = productPosition.getSkuName();
                        }
                        titleView.setText(contentName);
                        if (TextUtils.isEmpty(productPosition.getDisplayMicroPromWord())) {
                            descriptionView.setVisibility(View.GONE);
                        } else {
                            descriptionView.setText(productPosition.getDisplayMicroPromWord());
                            descriptionView.setVisibility(View.VISIBLE);
                        }
                        // The price is shown when the flag is 1 and the unit price is
                        // non-negative. Price mode 2 then replaces it with the no-price text at 11
                        // sp, even when this check hid it.
                        if (productPosition.getIsShowPrice() == 1 && productPosition.getUnitPrice() >= 0.0) {
                            priceView.setText(PriceFormatter.formatPrice("" + productPosition.getUnitPrice()));
                            priceView.setVisibility(View.VISIBLE);
                            moneyTagView.setVisibility(View.VISIBLE);
                        } else {
                            priceView.setVisibility(View.GONE);
                            unitPriceView.setVisibility(View.GONE);
                            moneyTagView.setVisibility(View.GONE);
                        }
                        if (productPosition.getPriceMode() == 2) {
                            priceView.setVisibility(View.VISIBLE);
                            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
                            priceView.setText(manager.context.getString(R.string.str_no_price));
                            moneyTagView.setVisibility(View.GONE);
                        }
                        String tag = productPosition.getTag();
                        // The custom tag appears only when it is non-empty and differs from the
                        // product's own tag. That exact color string selects the blue background;
                        // any other value gives the red one.
                        if (photo != null && !TextUtils.isEmpty(photo.getDisplayTags())
                            && !TextUtils.equals(photo.getDisplayTags(), tag)) {
                            if (TextUtils.equals(photo.getBgColor(), "#68BEFF")) {
                                diyTagView.setBackgroundResource(R.drawable.bg_tv_tag_blue);
                            } else {
                                diyTagView.setBackgroundResource(R.drawable.bg_tv_tag_red);
                            }
                            // NFKC normalization folds compatibility characters, such as
                            // full-width letters, into their standard forms.
                            diyTagView.setText(Normalizer.normalize(photo.getDisplayTags(), Normalizer.Form.NFKC));
                            diyTagView.setVisibility(View.VISIBLE);
                        } else {
                            diyTagView.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(tag)) {
                            // For example, a 10-character tag shows only its first 7 characters.
                            if (tag.length() > 7) {
                                tag = tag.substring(0, 7);
                            }
                            eliteTagView.setVisibility(View.VISIBLE);
                            eliteTagView.setText(Normalizer.normalize(tag, Normalizer.Form.NFKC));
                        } else {
                            eliteTagView.setVisibility(View.GONE);
                        }
                    } else {
                        // Ad cards show no custom tag.
                        diyTagView.setVisibility(View.GONE);
                    }

                    // aspectRatio is stored on the manager and set only while it is still 0, so
                    // the value chosen for the first card processed is reused for every later card
                    // and every later bind.
                    if (manager.aspectRatio == 0.0F) {
                        if (manager.isBigCard(index)) {
                            manager.aspectRatio = 0.75F;
                        } else {
                            manager.aspectRatio = 0.703252F;
                        }
                    }

                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    int sidePadding = config.sidePadding;
                    int itemWidth;
                    if (DeviceLayoutUtils.isPadLandscape(manager.context)) {
                        // On a pad in landscape, the width subtracts both side paddings, the
                        // column gaps and a further 96 dp, then divides by the column count. For
                        // example, a 2000 px screen with 48 px padding, 36 px gaps and 288 px for
                        // 96 dp gives (2000 - 96 - 108 - 288) / 4 = 377 px.
                        itemWidth = (DeviceLayoutUtils.getScreenWidth(manager.context) - sidePadding * 2
                            - (config.columnCount - 1) * config.horizontalSpacing - DeviceLayoutUtils.dpToPx(96.0F))
                            / config.columnCount;
                    } else if (DeviceLayoutUtils.isPadFullWindow(manager.context)) {
                        int availableWidth = DeviceLayoutUtils.getScreenWidth(manager.context) - sidePadding * 2;
                        itemWidth = SharedHelpers.linearSolve(config.columnCount - 1, config.horizontalSpacing,
                            availableWidth, config.columnCount);
                    } else {
                        int availableWidth = DeviceLayoutUtils.getScreenWidth(manager.context) - sidePadding * 2;
                        itemWidth = SharedHelpers.linearSolve(config.columnCount - 1, config.horizontalSpacing,
                            availableWidth, config.columnCount);
                    }
                    params.width = itemWidth;

                    // the first card spans two rows; the others are placed by screen mode
                    int column;
                    // Card 0 always takes column 0 across two rows, at full height width /
                    // aspectRatio.
                    if (index == 0) {
                        params.columnSpec = GridLayout.spec(0, 1);
                        params.rowSpec = GridLayout.spec(0, 2);
                        params.height = (int) (params.width / manager.aspectRatio);
                        column = 0;
                    } else if (DeviceLayoutUtils.isPadLandscape(manager.context)) {
                        if (index == 1 || index == 2) {
                            column = index;
                        } else if (index == 3 || index == 4) {
                            column = 3;
                        } else {
                            column = 0;
                        }
                        int row = (index == 1 || index == 2 || index == 3) ? 0 : 1;
                        if (index == 1 || index == 2) {
                            params.columnSpec = GridLayout.spec(column, 1);
                            params.rowSpec = GridLayout.spec(row, 2);
                            params.height = (int) (params.width / manager.aspectRatio);
                        } else {
                            params.columnSpec = GridLayout.spec(column, 1);
                            params.rowSpec = GridLayout.spec(row, 1);
                            // Half height leaves room for one vertical gap, so two small cards
                            // match one tall card. For example, width 300, ratio 0.75 and gap 36
                            // give (400 - 36) / 2 = 182.
                            params.height = (int) ((params.width / manager.aspectRatio - config.verticalSpacing) / 2.0F);
                        }
                    } else if (DeviceLayoutUtils.isPadFullWindow(manager.context)) {
                        // On a pad in full window (3 columns), cards 1 and 2 stack in column 1 and
                        // cards 3 and 4 in column 2, all at half height.
                        if (index == 1 || index == 2) {
                            column = 1;
                        } else if (index == 3 || index == 4) {
                            column = 2;
                        } else {
                            column = 0;
                        }
                        int row = (index == 1 || index == 3) ? 0 : 1;
                        params.columnSpec = GridLayout.spec(column, 1);
                        params.rowSpec = GridLayout.spec(row, 1);
                        params.height = (int) ((params.width / manager.aspectRatio - config.verticalSpacing) / 2.0F);
                    } else {
                        // On a phone (2 columns), card 1 goes to column 1 row 0, card 2 to column
                        // 1 row 1, card 3 to column 0 row 2 and card 4 to column 1 row 2. For
                        // example, index 3 gives (3 + 1) & 1 = 0, so column 0, and row 4 / 2 = 2.
                        column = (index == 1 || ((index + 1) & 1) == 1) ? 1 : 0;
                        int row = index == 1 ? 0 : (index + 1) / 2;
                        params.columnSpec = GridLayout.spec(column, 1);
                        params.rowSpec = GridLayout.spec(row, 1);
                        params.height = (int) ((params.width / manager.aspectRatio - config.verticalSpacing) / 2.0F);
                    }
                    // Only cards to the right of column 0 get a start gap; every card gets a
                    // bottom gap.
                    if (column != 0) {
                        params.setMarginStart(config.horizontalSpacing);
                    }
                    params.bottomMargin = config.verticalSpacing;
                    int height = params.height;

                    ImageView backgroundImage = (ImageView) itemView.findViewById(R.id.image_product);
                    ImageView customImage = (ImageView) itemView.findViewById(R.id.custom_img);
                    View customImageContainer = (RelativeLayout) itemView.findViewById(R.id.custom_img_view);
                    // Big cards stretch the image container to the top view's width and place a
                    // square product image centered 8 dp above the bottom. The image is 144 dp on
                    // a pad in landscape and 120 dp in every other mode.
                    if (manager.isBigCard(index)) {
                        if (customImage != null && customImageContainer != null) {
                            ViewGroup.LayoutParams containerParams = customImageContainer.getLayoutParams();
                            RelativeLayout.LayoutParams alignedParams = new RelativeLayout.LayoutParams(containerParams);
                            alignedParams.addRule(RelativeLayout.ALIGN_START, R.id.top_view);
                            alignedParams.addRule(RelativeLayout.ALIGN_END, R.id.top_view);
                            customImageContainer.setLayoutParams(alignedParams);
                            ViewGroup.LayoutParams imageParams = customImage.getLayoutParams();
                            String deviceMode = DeviceLayoutUtils.getDeviceMode(manager.context);
                            if (TextUtils.equals("pad_land", deviceMode)) {
                                imageParams.width = DeviceLayoutUtils.dpToPx(144.0F);
                                imageParams.height = DeviceLayoutUtils.dpToPx(144.0F);
                            } else if (TextUtils.equals("pad_port", deviceMode) && !DeviceLayoutUtils.isFoldScreenDevice()) {
                                imageParams.width = DeviceLayoutUtils.dpToPx(120.0F);
                                imageParams.height = DeviceLayoutUtils.dpToPx(120.0F);
                            } else if (TextUtils.equals("pad_port", deviceMode) && DeviceLayoutUtils.isFoldScreenDevice()) {
                                imageParams.width = DeviceLayoutUtils.dpToPx(120.0F);
                                imageParams.height = DeviceLayoutUtils.dpToPx(120.0F);
                            } else {
                                imageParams.width = DeviceLayoutUtils.dpToPx(120.0F);
                                imageParams.height = DeviceLayoutUtils.dpToPx(120.0F);
                            }
                            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(imageParams);
                            bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                            bottomParams.bottomMargin = DeviceLayoutUtils.dpToPx(8.0F);
                            customImage.setLayoutParams(bottomParams);
                        }
                    } else if (customImage != null) {
                        // On small cards, a pad in landscape uses half the card height capped at
                        // 120 dp; for example, a 200 px card gives 100 px when 120 dp is larger
                        // than that. Pad portrait uses 76 dp and other modes 40 dp.
                        ViewGroup.LayoutParams imageParams = customImage.getLayoutParams();
                        String deviceMode = DeviceLayoutUtils.getDeviceMode(manager.context);
                        if (TextUtils.equals("pad_land", deviceMode)) {
                            int halfHeight = height / 2;
                            if (halfHeight < DeviceLayoutUtils.dpToPx(120.0F)) {
                                imageParams.width = halfHeight;
                                imageParams.height = halfHeight;
                            } else {
                                imageParams.width = DeviceLayoutUtils.dpToPx(120.0F);
                                imageParams.height = DeviceLayoutUtils.dpToPx(120.0F);
                            }
                        } else if (TextUtils.equals("pad_port", deviceMode) && !DeviceLayoutUtils.isFoldScreenDevice()) {
                            imageParams.width = DeviceLayoutUtils.dpToPx(76.0F);
                            imageParams.height = DeviceLayoutUtils.dpToPx(76.0F);
                        } else if (TextUtils.equals("pad_port", deviceMode) && DeviceLayoutUtils.isFoldScreenDevice()) {
                            imageParams.width = DeviceLayoutUtils.dpToPx(76.0F);
                            imageParams.height = DeviceLayoutUtils.dpToPx(76.0F);
                        } else {
                            imageParams.width = DeviceLayoutUtils.dpToPx(40.0F);
                            imageParams.height = DeviceLayoutUtils.dpToPx(40.0F);
                        }
                        customImage.setLayoutParams(imageParams);
                    }
                    backgroundImage.getLayoutParams().width = params.width;
                    backgroundImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // There are three image styles. Products with custom-image flag 0 get a themed
                    // background (big blue for card 0, red for cards 3 and 4, blue otherwise) with
                    // the product image on top. Products whose flag is neither 0 nor 1 get a
                    // rounded background with the image on top. Ads, and products with flag 1,
                    // load the image itself as a rounded background.
                    if (production.getType() == 0 && productPosition != null
                        && productPosition.getIsCustomImage() == 0) {
                        customImage.setVisibility(View.VISIBLE);
                        backgroundImage.setVisibility(View.VISIBLE);
                        if (index == 0) {
                            backgroundImage.setImageResource(R.drawable.supervalue_new_big_card_blue_bg);
                        } else if (index != 3 && index != 4) {
                            backgroundImage.setImageResource(R.drawable.supervalue_new_blue_bg);
                        } else {
                            backgroundImage.setImageResource(R.drawable.supervalue_new_red_bg);
                        }
                        DeviceImageLoader.loadImage(customImage, imageUrl, R.drawable.device_loading_img);
                    } else if (productPosition != null && productPosition.getIsCustomImage() != 1) {
                        customImage.setVisibility(View.VISIBLE);
                        backgroundImage.setVisibility(View.VISIBLE);
                        backgroundImage.setImageResource(R.drawable.public_survey_item_bg_all_radius);
                        DeviceImageLoader.loadImage(customImage, imageUrl, R.drawable.device_loading_img);
                    } else {
                        customImage.setVisibility(View.GONE);
                        backgroundImage.setVisibility(View.VISIBLE);
                        DeviceImageLoader.loadRoundedImage(16, backgroundImage, imageUrl, R.drawable.device_loading_img);
                    }
                    itemView.setLayoutParams(params);
                    manager.gridLayout.addView(itemView);
                    // Stops after the fifth card, matching the trim above.
                    if (index == 4) {
                        break;
                    }
                }
                // The section is shown only after the grid has been filled; reaching the end
                // without a grid hides it.
                if (manager.rootView != null) {
                    manager.rootView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        if (manager.rootView != null) {
            manager.rootView.setVisibility(View.GONE);
        }
    }


    /**
     * Reloads the whole page when a domain_refreshded event arrives; other event names are
     * ignored. Registered in onActivityCreated and unregistered in onDestroy.
     */
    public EventBus.DomainRefreshListener domainListener = new EventBus.DomainRefreshListener() {

        @Override
        public void onEvent(EventBus.Event2 event2) {
            if (event2 == null) {
                return;
            }
            if (TextUtils.equals(event2.name, "domain_refreshded")) {
                reloadHome(HomeFragment.this);
            }
        }
    };


    /**
     * Restarts loading through requestData; used by the domain listener.
     */
    public static void reloadHome(HomeFragment fragment) {
        fragment.requestData();
    }
}
