/*
 * Builds the main ability gallery screen: a search view on top, a vertical list with one row per
 * cached service type, and a terms-and-privacy footer. onCreate fills the rows from
 * AbilityCache.serviceTypes as it stands, then queues requests on the cache's handler. Replies
 * come back through onResult, which parses the JSON into the cache and the database and posts an
 * ActivityRefreshTask to the UI thread. Search callbacks from HandSearchAbilityView switch which
 * of the list, history and result layouts is shown. addFooter decides, once the list is built,
 * whether the footer scrolls inside the list or is pinned to the bottom of the margin layout.
 */
package com.huawei.smarthome.hag.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.AbilityAdapter;
import cafebabe.AbilityCache;
import cafebabe.AbilityItemClickListener;
import cafebabe.ActivityRefreshTask;
import cafebabe.AbilityListUtils;
import cafebabe.AnalyticsReporter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.NavigationHelper;
import cafebabe.BaseResultCallback;
import cafebabe.ScreenUtils;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.AbilityDbManager;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.common.ui.view.CustomGridView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.hag.adapter.AbilityMoreAdapter;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.bean.AbilityListBean;
import com.huawei.smarthome.hag.view.HandSearchAbilityView;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技术能力展示列表界面，带搜索框。
 */
public class AbilityGalleryActivity extends AbilityBaseActivity implements BaseResultCallback, HandSearchAbilityView.SearchCallback {
    public static final String TAG = AbilityGalleryActivity.class.getSimpleName();

    public HandSearchAbilityView searchView;
    public RelativeLayout searchRoot;
    public LinearLayout searchResultLayout;
    public LinearLayout searchHistoryLayout;
    public LinearLayout loadingLayout;
    public LinearLayout networkErrorLayout;
    public View footerView;
    public TextView termsView;
    public AbilityMoreAdapter moreAdapter;
    /**
     * Lets the first onResume, which directly follows onCreate, skip the refresh, since onCreate
     * has just built the rows.
     */
    public boolean isFirstResume = true;
    /**
     * Filled by parseAllServices from the default branch of onResult; it is replaced only when a
     * non-empty list is parsed.
     */
    public List<AbilityBean> abilityList = new ArrayList(10);
    /**
     * Holds one entry per service type, in the iteration order of AbilityCache.serviceTypes, and
     * is what moreAdapter is built from.
     */
    public List<AbilityListBean> abilityListBeans = new ArrayList(10);
    public RelativeLayout marginLayout;
    public HwRecyclerView serviceListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(true, TAG, "onCreate enter");
        setContentView(R.layout.activity_ability_gallery);

        // AbilityCache is initialised before anything below reads AbilityCache.serviceTypes or the
        // cache handler.
        AbilityCache.init();
        this.rootLayout = (RelativeLayout) findViewById(R.id.services_root);
        updateRootViewMargin(this.rootLayout, 0, 0);
        this.marginLayout = (RelativeLayout) findViewById(R.id.margin_view);
        this.serviceListView = (HwRecyclerView) findViewById(R.id.serviceListLayout);
        applyMagicLayout();
        this.loadingLayout = (LinearLayout) findViewById(R.id.services_loading_layout);
        this.networkErrorLayout = (LinearLayout) findViewById(R.id.network_error_layout);
        this.searchRoot = (RelativeLayout) findViewById(R.id.searchRoot);
        this.searchResultLayout = (LinearLayout) findViewById(R.id.ll_search_result);
        this.searchHistoryLayout = (LinearLayout) findViewById(R.id.ll_search_history);
        searchView = (HandSearchAbilityView) findViewById(R.id.search_view_ability);
        searchView.setActivity(this);
        searchView.setCallback(this);
        searchView.setSearchResultView(searchResultLayout, (CustomGridView) findViewById(R.id.gridview_search_result), (LinearLayout) findViewById(R.id.ll_search_history));
        this.appBar = (HwAppBar) searchView.findViewById(R.id.appbar);
        DeviceLayoutUtils.applyPadding8(this.appBar);
        // Runs after searchView and all layouts are found, because it sizes them; it runs again on
        // every configuration change.
        updateLayoutMargins();

        AbilityListUtils.initData();
        // The requests are only queued on the cache handler here, so the loop below still reads
        // whatever the cache already held; fresh data arrives later through onResult.
        requestAbilityAndPrivacy();

        AbilityListUtils.bindActivity(this);

        // Each non-null type becomes one list row holding its filtered "all_service" abilities; a
        // type without that key gets an empty list before filtering.
        for (Map.Entry<String, LinkedHashMap<String, List<AbilityBean>>> typeEntry : AbilityCache.serviceTypes.entrySet()) {
            if (typeEntry == null || typeEntry.getValue() == null) {
                continue;
            }
            // The cached list is copied into a new list, so filterAbilityList receives a separate
            // list object rather than the cache's own.
            List<AbilityBean> tmpList = new ArrayList<>(10);
            List<AbilityBean> currentList = typeEntry.getValue().get("all_service");
            if (currentList != null) {
                tmpList.addAll(currentList);
            }

            List<AbilityBean> servingList = AbilityListUtils.filterAbilityList(typeEntry.getKey(), tmpList, false);
            this.serviceMap.put(typeEntry.getKey(), servingList);
            this.abilityListBeans.add(new AbilityListBean(typeEntry.getKey(), servingList));
        }

        RecycleViewLinearLayoutManager layoutManager = new RecycleViewLinearLayoutManager(this, 1, false);
        this.serviceListView.setLayoutManager(layoutManager);
        // A maximum of 0 for view type 0 keeps no spare views of that type in the pool, so each
        // such row is inflated anew instead of being reused.
        this.serviceListView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        this.moreAdapter = new AbilityMoreAdapter(this, "", this.abilityListBeans, new AbilityItemClickListener(this));
        this.serviceListView.setAdapter(this.moreAdapter);
        this.serviceListView.addItemDecoration(new AbilityMoreActivity.BottomSpaceDecoration());

        // Both the loading and error layouts start hidden; only the error layout's click listener
        // shows the loading layout again.
        this.loadingLayout.setVisibility(View.GONE);
        this.networkErrorLayout.setVisibility(View.GONE);
        this.searchView.setEditTextVisiable(true);
        initListener();

        // Inflated with attachToRoot false so that addFooter can decide where the footer goes.
        this.footerView = LayoutInflater.from(this).inflate(R.layout.ability_footer, this.serviceListView, false);
        this.termsView = this.footerView.findViewById(R.id.fast_app_terms_and_privacy);
        if (this.termsView != null) {
            final String termsAndConditionsText = getString(R.string.fastapp_license_agreement).trim();
            String privacyText = getString(R.string.fastapp_privacy_statement).trim();
            SpannableString spannableString = new SpannableString(getString(R.string.app_about_notice_agreement_policy_new,
                    termsAndConditionsText, privacyText));

            // indexOf finds the first occurrence of each text in the formatted sentence; if either
            // text is missing, no span is set and the footer keeps its layout text.
            final int termsIdx = spannableString.toString().indexOf(termsAndConditionsText);
            final int privacyIdxNew = spannableString.toString().indexOf(privacyText);
            if (termsIdx != -1 && privacyIdxNew != -1) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // join the span; the type string picks which document
                // InformationActivitySingleProcess shows.
                spannableString.setSpan(new AgreementSpan(new SoftReference<Context>(this), "user_agreement_fast_app", null),
                        termsIdx, termsIdx + termsAndConditionsText.length(), 33);
                spannableString.setSpan(new AgreementSpan(new SoftReference<Context>(this), "privacy_statement_fast_app", null),
                        privacyIdxNew, privacyIdxNew + privacyText.length(), 33);
                // This colour runs across the terms link only.
                // The leading sentence text keeps its normal colour.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_functional_blue)),
                        termsIdx, termsIdx + termsAndConditionsText.length(), 33);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_functional_blue)),
                        privacyIdxNew, privacyIdxNew + privacyText.length(), 33);
                // The background span covers the whole sentence, from 0 to its length, not just
                // the two links.
                spannableString.setSpan(new MyBackgroundSpan(ContextCompat.getColor(this, R.color.emui_color_subbg),
                        new SoftReference<>(this.termsView)), 0, spannableString.length(), 33);

                this.termsView.setText(spannableString);
                // LinkMovementMethod routes taps to the ClickableSpan objects; without it the
                // links would not react.
                this.termsView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Called after the adapter is attached, because it measures serviceListView and may hand
        // the footer to moreAdapter.
        addFooter();
        AnalyticsReporter.report("gpy2l9ymu1r6z8cadyde");
        this.isFirstResume = true;
    }

    /**
     * 请求全部服务数据
     */
    public final void requestAbilityAndPrivacy() {
        AppLogger.info(true, TAG, "getAbilityAndPrivacy");
        AbilityCache cache = AbilityCache.getInstance();
        Handler handler = cache.handler;
        if (handler != null) {
            // Message 1001 carries this activity as obj and "getAllService" as requestType in its
            // data bundle; onResult has a branch for that same request type.
            Message msg = handler.obtainMessage(1001);
            msg.obj = this;
            Bundle data = new Bundle();
            data.putString("requestType", "getAllService");
            msg.setData(data);
            msg.sendToTarget();
        }

        // The second message carries no data; each message is sent only if the cache handler
        // exists, so with no handler nothing is requested and no error is shown.
        Handler priHandler = AbilityCache.getInstance().handler;
        if (priHandler != null) {
            priHandler.obtainMessage(1002).sendToTarget();
        }
    }

    /**
     * 配置变化处理
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutMargins();
    }

    /**
     * 初始化监听
     */
    public void initListener() {
        this.networkErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While offline the retry is refused with a toast and the error layout stays
                // visible; otherwise it swaps to the loading layout and sends both requests again.
                if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
                    ToastUtil.showToast(R.string.update_network_error);
                    return;
                }

                AbilityGalleryActivity.this.networkErrorLayout.setVisibility(View.GONE);
                AbilityGalleryActivity.this.loadingLayout.setVisibility(View.VISIBLE);
                AbilityGalleryActivity.this.requestAbilityAndPrivacy();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the search view instead of super, so this method never finishes the
        // activity itself; onSearchInputDismissed is where this class calls finish.
        this.searchView.exitSearch();
    }

    /**
     * 处理请求结果。
     *
     * @param errorCode   错误码
     * @param requestType 请求类型
     * @param callBack    回调参数
     */
    @Override
    public void onResult(int errorCode, String requestType, @Nullable Object callBack) {
        if (requestType == null) {
            AppLogger.error(true, TAG, "request type is unknown");
            return;
        }
        AppLogger.info(true, TAG, "errorCode :", errorCode);
        // Parsing runs only on errorCode 0 with a payload; in any other case the method still
        // falls through to push the cache and refresh the screen below.
        if (errorCode == 0 && callBack != null) {
            try {
                // requestType is a comma-separated list whose first item selects the parser; for
                // example "getFirstTyeService,T" splits into [getFirstTyeService, T], and the
                // first object of the JSON array is stored under type T.
                String[] disPartMsg = requestType.split(",");
                if (disPartMsg == null || disPartMsg.length == 0) {
                    AppLogger.error(true, TAG, "parse msg error");
                    return;
                }
                if (TextUtils.equals(disPartMsg[0], "getAllService")) {
                    JSONArray typeArray = new JSONArray(callBack.toString());
                    // Existing rows are deleted before the loop so the table holds only the types
                    // in this response; a JSONException partway through leaves just the types
                    // parsed so far.
                    AbilityDbManager.delete();
                    int typeCount = typeArray.length();
                    JSONObject typeObj;
                    for (int index = 0; index < typeCount; index++) {
                        typeObj = typeArray.getJSONObject(index);
                        String typeName = typeObj.getString("typeName");
                        parseServiceType(typeName, typeObj);
                    }
                } else if (TextUtils.equals(disPartMsg[0], "getFirstTyeService")) {
                    JSONArray typeArray = new JSONArray(callBack.toString());
                    JSONObject typeObj = typeArray.getJSONObject(0);
                    parseServiceType(disPartMsg[1], typeObj);
                } else if (TextUtils.equals(disPartMsg[0], "getSecondTyeService")) {
                    new JSONArray(callBack.toString());
                    String topType = disPartMsg[1];
                    String subType = disPartMsg[2];
                } else {
                    // Any other request type is read as a single JSON object carrying total and
                    // abilityList.
                    JSONObject abilityAndServiceObj = new JSONObject(callBack.toString());
                    parseAllServices(abilityAndServiceObj);
                }
            } catch (JSONException e) {
                AppLogger.error(true, TAG, "parse json error");
            } catch (ArrayIndexOutOfBoundsException e) {
                // Callback里头处理回调结果时，数组下标越界  Array index out of bounds exception
                AppLogger.error(true, TAG, "array index is invalid");
            }
        }

        // Runs on whatever thread delivered the result; the view refresh itself is posted with
        // runOnUiThread, so view changes happen on the main thread.
        AbilityListUtils.updateServiceTypes(AbilityCache.serviceTypes);
        runOnUiThread(new ActivityRefreshTask(this));
    }

    /**
     * 解析全部能力列表并保存。
     *
     * @param jsonObject        数据
     * @throws JSONException 异常
     */
    public final void parseAllServices(JSONObject jsonObject) throws JSONException {
        // getInt throws JSONException when total is missing, which ends parsing before the list is
        // touched.
        int abilityTotal = jsonObject.getInt("total");
        AppLogger.info(true, TAG, "onResult total:", abilityTotal);

        JSONArray abilityList = jsonObject.getJSONArray("abilityList");
        if (abilityList == null) {
            return;
        }
        // The local abilityList is a JSONArray that shadows the field; the field is replaced only
        // by a non-empty parse, so an empty response keeps the previous list.
        List<AbilityBean> beanList = AbilityListUtils.parseAbilityBeans(abilityList.toString());
        if (beanList == null || beanList.isEmpty()) {
            return;
        }

        this.abilityList.clear();
        this.abilityList.addAll(beanList);
        // Stores the raw JSON array text from the local variable, not the parsed bean list.
        DataBaseApi.setInternalStorage("ability_list_key", abilityList.toString());
    }

    /**
     * 解析某一服务类型及其子类型的能力列表，并写入缓存和数据库。
     *
     * @param jsonObject   数据
     * @param serviceType 服务类型
     * @throws JSONException 异常
     */
    public final void parseServiceType(String serviceType, JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            AppLogger.error(true, TAG, "null json object of type: ", serviceType);
            return;
        }

        // LinkedHashMap keeps insertion order, so "all_service", when present, comes before the
        // sub-types, which follow their order in subTypeList.
        LinkedHashMap<String, List<AbilityBean>> subTypes = new LinkedHashMap<String, List<AbilityBean>>();
        // getJSONArray throws if abilityList is absent, so a type object without it fails before
        // the cache or the database is written.
        JSONArray abilityList = jsonObject.getJSONArray("abilityList");
        if (abilityList != null) {
            // "all_service" is added only for a non-empty parse, so a type whose main list is
            // empty has no such key.
            List<AbilityBean> tmpList = AbilityListUtils.parseTypeAbilities(abilityList.toString());
            if (tmpList != null && !tmpList.isEmpty()) {
                subTypes.put("all_service", tmpList);
            }
        }

        // subTypeList is optional: without it, the map holds at most "all_service".
        if (jsonObject.has("subTypeList")) {
            JSONArray subTypeList = jsonObject.getJSONArray("subTypeList");
            if (subTypeList != null && subTypeList.length() != 0) {
                int typeNum = subTypeList.length();
                for (int index = 0; index < typeNum; index++) {
                    JSONObject subTypeObj = subTypeList.getJSONObject(index);
                    String subTypeName = subTypeObj.getString("subTypeName");
                    JSONArray subTypeList1 = subTypeObj.getJSONArray("subTypeAbilityList");
                    // An empty sub-type is skipped, and later sub-types in the same response
                    // are still read.
                    if (subTypeList1 == null || subTypeList1.length() == 0) {
                        AppLogger.warn(true, TAG, "no ability in subType: ", subTypeName);
                        continue;
                    }
                    subTypes.put(subTypeName, AbilityListUtils.parseTypeAbilities(subTypeList1.toString()));
                }
            }
        }

        // Cache and database are written only after every sub-type has parsed, so any
        // JSONException above stops both writes.
        AbilityCache.getInstance().putSubTypes(serviceType, subTypes);

        // The database row is built from the whole type object, not from the parsed map.
        AbilityDbManager.insert(AbilityListUtils.toAbilityTable(serviceType, jsonObject));
    }

    /**
     * 判断缓存中是否没有任何服务。
     *
     * @param activity 当前界面
     * @return 空返回true，否则返回false
     */
    public static boolean isAllServicesEmpty(AbilityGalleryActivity activity) {
        // Returns false at the first type with at least one sub-type entry; for example {A: {}, B:
        // {all_service: [...]}} gives false, and an empty cache gives true.
        for (Map.Entry<String, LinkedHashMap<String, List<AbilityBean>>> abilityMap : AbilityCache.serviceTypes.entrySet()) {
            if (abilityMap != null && abilityMap.getValue() != null && abilityMap.getValue().size() > 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isFirstResume) {
            this.isFirstResume = false;
            return;
        }
        // On later resumes only FIRST_TYPE and SECOND_TYPE are re-filtered from the cache, then
        // adapter positions 0 and 1 are redrawn.
        refreshServiceList(AbilityCache.FIRST_TYPE);
        refreshServiceList(AbilityCache.SECOND_TYPE);
        this.moreAdapter.notifyItemRangeChanged(0, 2);
    }

    /**
     * 刷新前两个服务类型的列表数据。
     *
     * @param serviceType 服务类型
     */
    public final void refreshServiceList(String serviceType) {
        // Any other type returns here with nothing changed.
        if (!TextUtils.equals(serviceType, AbilityCache.FIRST_TYPE)
                && !TextUtils.equals(serviceType, AbilityCache.SECOND_TYPE)) {
            return;
        }

        // A type missing from the cache leaves both adapters untouched.
        LinkedHashMap<String, List<AbilityBean>> subTypes = AbilityCache.getInstance().getSubTypes(serviceType);
        if (subTypes != null) {
            List<AbilityBean> subTypes1 = subTypes.get("all_service");
            List<AbilityBean> filteredList = AbilityListUtils.filterAbilityList(serviceType, subTypes1, false);
            AbilityAdapter adapter = null;

            if (TextUtils.equals(serviceType, AbilityCache.FIRST_TYPE)) {
                // The adapters come from the presenter of the base class; a null adapter is
                // skipped.
                adapter = this.presenter.myAbilityAdapter;
            } else {
                adapter = this.presenter.allAbilityAdapter;
                // For the second type the no-data title is shown only when its "all_service" list
                // is null or empty.
                this.titleTextView.setText(AppContextHelper.getString(R.string.no_data));
                if (subTypes1 == null || subTypes1.size() == 0) {
                    this.titleTextView.setVisibility(View.VISIBLE);
                } else {
                    this.titleTextView.setVisibility(View.GONE);
                }
            }

            if (adapter != null) {
                adapter.setData(filteredList);
            }
        }
    }

    /**
     * 退出搜索，显示服务列表。
     */
    @Override
    public void onSearchCollapsed() {
        switchSearchMode(false);
    }

    /**
     * 进入搜索，隐藏服务列表。
     */
    @Override
    public void onSearchExpanded() {
        switchSearchMode(true);
    }

    @Override
    public void onSearchInputDismissed() {
        AppLogger.info(true, TAG, "onBack");
        finish();
    }

    /**
     * 切换服务列表与搜索历史的显示。
     *
     * @param isSearching 是否处于搜索状态
     */
    public final void switchSearchMode(boolean isSearching) {
        // The list becomes INVISIBLE, not GONE, so it keeps its layout space while history fades
        // in; the result layout is hidden in both modes until onSearchResultsVisibilityChanged
        // shows it.
        if (isSearching) {
            this.serviceListView.setVisibility(View.INVISIBLE);
            this.searchResultLayout.setVisibility(View.GONE);
            ViewHelper.fadeIn(this.searchHistoryLayout, 200);
        } else {
            this.serviceListView.setVisibility(View.VISIBLE);
            this.searchResultLayout.setVisibility(View.GONE);
            ViewHelper.fadeOut(this.searchHistoryLayout, 200);
        }
    }

    /**
     * 切换搜索历史与搜索结果的显示。
     *
     * @param isHistoryVisible 是否历史可见
     */
    @Override
    public void onSearchResultsVisibilityChanged(boolean isHistoryVisible) {
        // History and results exclude each other: after each call exactly one of the two is
        // visible.
        if (isHistoryVisible) {
            this.searchHistoryLayout.setVisibility(View.VISIBLE);
            this.searchResultLayout.setVisibility(View.GONE);
        } else {
            this.searchHistoryLayout.setVisibility(View.GONE);
            this.searchResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加页脚。
     */
    public final void addFooter() {
        int height = 0;
        // The footer is first detached from wherever the last call put it: from its parent
        // ViewGroup if it has one, otherwise from the adapter, whose last item is then refreshed.
        ViewParent parent = this.footerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.footerView);
        } else {
            this.moreAdapter.footerView = null;
            this.moreAdapter.notifyItemChanged(this.moreAdapter.getItemCount() - 1);
        }

        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the list's full
        // content height, not its on-screen height.
        this.serviceListView.measure(0, 0);
        int recyclerViewHeight = this.serviceListView.getMeasuredHeight();
        // The navigation bar height counts only when the bar is not hidden.
        if (!NavigationHelper.getInstance().isNavigationHidden()) {
            height += ScreenUtils.getNavigationBarHeight();
        }
        // Space left for the list; for example a 2340 px screen, app bar 168, terms 96, 24 dp and
        // 16 dp at density 3 giving 72 and 48, and a 126 px navigation bar leave
        // 2340-168-96-72-48-126 = 1830 px.
        int maxHeight = DeviceLayoutUtils.getScreenHeightPx() - this.appBar.getMeasuredHeight()
                - this.termsView.getMeasuredHeight() - DeviceLayoutUtils.dpToPx(24.0f)
                - DeviceLayoutUtils.dpToPx(16.0f) - height;
        boolean isRecyclerViewLongerThanScreen;
        if (DeviceLayoutUtils.isPadDevice()) {
            // On pads the status bar height is also subtracted, so the footer moves into the list
            // at a shorter list height.
            isRecyclerViewLongerThanScreen = recyclerViewHeight > maxHeight - ScreenUtils.getStatusBarHeight();
        } else {
            isRecyclerViewLongerThanScreen = recyclerViewHeight > maxHeight;
        }

        if (isRecyclerViewLongerThanScreen) {
            // RecyclerView的高度大于屏幕高度，需将页脚放入RecyclerView内部
            this.moreAdapter.footerView = this.footerView;
            this.moreAdapter.notifyItemInserted(this.moreAdapter.getItemCount() - 1);
        } else {
            // RecyclerView的高度小于等于屏幕高度，需将页脚固定在界面底部
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginLeft = 0;
            int marginTop = 0;
            layoutParams.setMargins(marginLeft, marginTop, 0, DeviceLayoutUtils.dpToPx(24.0f));
            // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM; with the margin set above, the footer
            // sits 24 dp above the bottom of marginLayout.
            layoutParams.addRule(12);
            this.footerView.setLayoutParams(layoutParams);
            this.marginLayout.addView(this.footerView);
        }
    }

    /**
     * 根据屏幕更新各布局的边距。
     */
    public final void updateLayoutMargins() {
        int defaultMarginType = 0;
        // Called from onCreate and onConfigurationChanged, so every width is recomputed from the
        // current screen each time.
        updateRootViewMargin(this.searchRoot, 0, 0);
        DeviceLayoutUtils.setWidthWithGap(this.marginLayout, this, 2, defaultMarginType);
        DeviceLayoutUtils.setWidthWithGap(this.searchResultLayout, this, 2, defaultMarginType);
        DeviceLayoutUtils.setWidthWithGap(this.searchHistoryLayout, this, 0, defaultMarginType);
        // searchView is null-checked because the steps below read its inner layouts.
        if (this.searchView != null) {
            this.searchView.updateLayoutMetrics();
            DeviceLayoutUtils.setWidthWithGap(this.searchView.historyLayout, this.searchView.activity, 0, defaultMarginType);
            DeviceLayoutUtils.setWidthWithGap(this.searchView.titleLayout, this.searchView.activity, 0, defaultMarginType);
            // While a search is active the search view adjusts its own layout; otherwise only its
            // result layout width is reset.
            if (this.searchView.isSearchActive) {
                this.searchView.adjustSearchingLayout();
            } else {
                DeviceLayoutUtils.setWidthWithGap(this.searchView.searchResultLayout, this.searchView.activity, 2, defaultMarginType);
            }
        }
    }

    /**
     * 协议内容提示类。
     */
    public static class AgreementSpan extends ClickableSpan {
        /**
         * Resolved once from the SoftReference in the constructor; when it is null, onClick does
         * nothing.
         */
        public Context context;

        public String typeName;

        public AgreementSpan(SoftReference<Context> softRef, String serviceType, AbilityItemClickListener listener) {
            this.typeName = serviceType;
            this.context = softRef.get();
        }

        /**
         * 重写标题点击事件函数
         *
         * @param widget 按件控件
         */
        @Override
        public void onClick(@NonNull View widget) {
            if (context == null) {
                return;
            }
            // Taps are ignored while the host activity reports through isCurrentActivityHasFocus
            // that it has no focus.
            if (context instanceof BaseActivity && !((BaseActivity) context).isCurrentActivityHasFocus()) {
                AppLogger.warn(true, TAG, "isCurrentActivityHasFocus is false");
                return;
            }
            Intent intent = new Intent();
            // The target is named by a class string, so a missing class shows up only as
            // ActivityNotFoundException, which is caught and logged.
            intent.setClassName(context.getPackageName(), "com.huawei.smarthome.about.InformationActivitySingleProcess");
            intent.putExtra("from", true);
            intent.putExtra("type", this.typeName);

            Configuration configuration = context.getResources().getConfiguration();
            // The first configured locale goes along as "local", beside the app language in
            // "set_language".
            Locale locale = ConfigurationCompat.getLocales(configuration).get(0);
            intent.putExtra("set_language", LanguageUtil.getCurrentLanguage());
            intent.putExtra("local", locale);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppLogger.error(true, TAG, "Err: activity not found.");
            }
            // 根据传入的Type判定点击的为用户协议，还是隐私声明。
            // 总共有两个Type：user_agreement_fast_app 和 privacy_statement_fast_app
        }

        /**
         * 重写式样绘制函数
         *
         * @param paint 绘制工具类
         */
        @Override
        public void updateDrawState(TextPaint paint) {
            if (paint == null) {
                return; // 无绘制工具类
            }
            super.updateDrawState(paint);
            // Runs on each draw of the span; setting the colour here and clearing the underline
            // overrides the default link look.
            paint.setColor(ContextCompat.getColor(context, R.color.scene_temp_color)); // 设置可点击协议的文字颜色
            paint.setUnderlineText(false);
        }
    }
}
