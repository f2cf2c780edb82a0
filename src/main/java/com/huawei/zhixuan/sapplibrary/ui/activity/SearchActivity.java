/*
 * Drives a product search screen whose visible areas are chosen by an integer state passed to
 * updateState, which toggles layouts and then recomputes margins for that state. Typing goes
 * through textWatcher and messageHandler, which wait 500 ms after input before requesting link
 * words. Submitting from the keyboard, a history entry, a link word or a sort tab leads into
 * startSearch or doSearch, which build paged request parameters. showSearchResult and
 * showCurrentResponse render a response by filling productList, advancing pageNum and fetching tag
 * photos into tagPhotoMap; refreshResultAdapter then copies both into the adapter. pageNum and
 * requestedPageNum together stop the same page being requested twice, so each new search resets
 * them to 1 and 0.
 */
package com.huawei.zhixuan.sapplibrary.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.HotWordRequestCallback;
import cafebabe.CategoryNavigator;
import cafebabe.SearchHistoryRequestCallback;
import cafebabe.SearchHistoryCallback;
import cafebabe.SearchLinkCallback;
import cafebabe.DomainManager;
import cafebabe.ClearHistoryRequestCallback;
import cafebabe.TagPhotoCallback;
import cafebabe.PreferenceHelper;
import cafebabe.SharedHelpers;
import cafebabe.PriceFormatter;
import cafebabe.VmallRequestHelper;
import cafebabe.ViewMarginUtil;
import cafebabe.AppLogger;
import cafebabe.SearchHistoryAdapter;
import cafebabe.SearchAnimatorListener;
import cafebabe.RecommendGridAdapter;
import cafebabe.SearchResultItemListener;
import cafebabe.SearchSpanSizeLookup;
import cafebabe.HotWordResponseCallback;
import cafebabe.AppActivityStack;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ClearHistoryCallback;
import cafebabe.SearchMessageHandler;
import cafebabe.SearchResultCallback;
import cafebabe.AppContextHelper;
import cafebabe.RecommendGridSpanSizeLookup;

import com.huawei.hoperun.framework.view.AutoWrapLinearLayout;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.CustomGridView;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;
import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.sapplibrary.adapter.search.LinkAdapter;
import com.huawei.zhixuan.sapplibrary.adapter.search.SearchResultAdapter;
import com.huawei.zhixuan.sapplibrary.core.model.SearchImageSpan;
import com.huawei.zhixuan.sapplibrary.widget.AutoScreenColumn;
import com.huawei.zhixuan.sapplibrary.widget.NoticeView;
import com.huawei.zhixuan.vmalldata.network.api.SearchApi;
import com.huawei.zhixuan.vmalldata.network.api.WebApis;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;
import com.huawei.zhixuan.vmalldata.network.response.HotWordResponse;
import com.huawei.zhixuan.vmalldata.network.response.ProductModelInfo;
import com.huawei.zhixuan.vmalldata.network.response.SearchHistoryResponse;
import com.huawei.zhixuan.vmalldata.network.response.SearchLinkWordResponse;
import com.huawei.zhixuan.vmalldata.network.response.SearchResultResponse;
import com.huawei.zhixuan.vmalldata.network.response.TagPhotoResponse;
import com.huawei.zhixuan.vmalldata.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import cafebabe.StringUtils2;
import cafebabe.HomeAppUtils;

/**
 * 搜索结果页面
 */
public class SearchActivity extends VmallBaseActivity implements TextView.OnEditorActionListener, View.OnClickListener,
    LinkAdapter.OnItemClickListener {
    public static final String TAG = SearchActivity.class.getSimpleName();

    // 联想词
    public List<String> linkWords;

    /**
     * When set and the launch intent carries no keyword, onCreate searches this word with the
     * default sort instead of loading hot words and history.
     */
    public String defaultKeyword;

    // 结果列表
    public HwRecyclerView resultListView;

    // 列表布局管理
    public LinearLayoutManager linearLayoutManager;

    // 网格布局管理
    public GridLayoutManager gridLayoutManager;

    /**
     * Hidden in the no-result state (3) and the recommendation state (11).
     */
    public TextView recommendWordView;

    // 当前无结果布局
    public LinearLayout noResultLayout;

    // 当前推荐结果布局
    public LinearLayout recommendLayout;

    /**
     * Inflated on the first call to setNoResultVisibility; noResultLayout stays null until then.
     */
    public ViewStub noResultStub;

    /**
     * Inflated on the first call to setRecommendVisibility, which also caches recommendLayout,
     * recommendTitleView and recommendGridView.
     */
    public ViewStub recommendStub;

    // 搜索结果布局
    public LinearLayout resultLayout;

    // 列表适配器
    public SearchResultAdapter resultAdapter;

    // 排序方式（desc/asc）
    public String sortType;

    // 搜索结果响应类
    public SearchResultResponse searchResponse;

    // 当前是否为列表风格
    public boolean isListStyle;

    // 热搜词
    public AutoWrapLinearLayout hotWordLayout;

    // 全局配置存取类
    public PreferenceHelper preferenceHelper;

    /**
     * Created on the first non-empty link-word response that matches the query, then reused by
     * swapping in the new word list.
     */
    public LinkAdapter linkAdapter;

    // 最近一次点击输入框时间,防止重复请求
    public long lastClickTime;

    /**
     * Set to null by clearSearchHistory, so the next successful history response builds a new
     * adapter.
     */
    public SearchHistoryAdapter historyAdapter;

    /**
     * Shown by the scroll listeners when scrolling stops away from the top, and hidden at the top,
     * after each restyle and when a first page is requested.
     */
    public ImageButton backTopButton;

    /**
     * Holds four tabs in the order relevance, newest, comment count and price; subTabListener and
     * onCreate use positions 0 to 3 directly as sort selectors.
     */
    public HwSubTabWidget subTabWidget;

    // 当前界面状态
    public int currentState;

    // 搜索栏
    public HwSearchView searchView;

    /**
     * The text field inside searchView; textWatcher is attached to it and is detached around
     * programmatic query changes in startSearch and onCreate.
     */
    public SearchView.SearchAutoComplete searchInput;

    /**
     * Shown by showLoading and hidden either by hideLoading or by hideLoadingRunnable after 10
     * seconds.
     */
    public RelativeLayout loadingView;

    /**
     * Read from the "cid" extra only for launches with the special searchFlag; openProduct appends
     * it as a cid query parameter while isFromAssistant is set.
     */
    public String channelId;

    /**
     * Lists link words; it is not focusable, so it cannot take focus from the search field, and
     * dragging it hides the keyboard through linkScrollListener.
     */
    public HwRecyclerView linkListView;

    /**
     * Container of the link-word list; updateState(10) shows it and most other states hide it.
     */
    public LinearLayout linkRootView;

    /**
     * Exists only after setHistoryVisibility has inflated the history stub.
     */
    public ListView historyListView;

    public View searchInputView;

    public TextView recommendTitleView;

    /**
     * Comes from the recommend stub; showCurrentResponse gives it a new RecommendGridAdapter each
     * time it renders a recommendation response.
     */
    public CustomGridView recommendGridView;

    public RelativeLayout searchLayout;

    /**
     * Home area, shown in state 0 and whenever history becomes visible.
     */
    public LinearLayout noSearchLayout;

    public LinearLayout hotLayout;

    public LinearLayout historyLayout;

    public ViewStub historyStub;

    /**
     * Retry area shown by showNotice; tapping it repeats either the home requests or the search,
     * depending on isHomeRequest.
     */
    public LinearLayout refreshLayout;

    public NoticeView noticeView;

    /**
     * Toggles between list and grid; its icon shows the style that a tap switches to.
     */
    public ImageView styleChangeView;

    /**
     * Copied from the "curKeyWord" intent extra in onCreate.
     */
    public String currentKeyword;

    /**
     * Checked by showHomeIfEmpty: a null or empty list triggers a new hot-word request instead of
     * showing state 0.
     */
    public List<Map<String, String>> hotWordList;

    public SearchHistoryResponse historyResponse;

    /**
     * Latest non-empty history list from the server; history item clicks index into it, and
     * clearSearchHistory empties it.
     */
    public List<SearchHistoryResponse.SearchHistoryItem> historyItems;

    // 已请求的页码
    public int requestedPageNum = 0;

    // 下一次请求的页码
    public int pageNum = 1;

    /**
     * Stays true until the first non-empty page of a search arrives. An empty response switches to
     * the no-result state only while this is true, so an empty later page leaves the current
     * results in place.
     */
    public boolean isNewSearch = true;

    /**
     * Collects products across pages; it is cleared when page 1 is requested or received, and
     * refreshResultAdapter copies it into resultAdapter.
     */
    public List<ProductModelInfo> productList = new ArrayList<>(10);

    /**
     * Products of a recommendation response (result type other than 1); clicks in the recommend
     * grid open entries from this list.
     */
    public List<ProductModelInfo> recommendProductList = new ArrayList<>(10);

    /**
     * Tag photos keyed by photo id. requestTagPhotos fills it and refreshResultAdapter copies it
     * into the adapter; it is cleared together with page 1.
     */
    public Map<String, TagPhotoResponse.TagPhoto> tagPhotoMap = new ArrayMap<>(10);

    /**
     * When true, doSearch sends no sort parameters and resets the tabs to relevance; each doSearch
     * call overwrites it with the mode it used.
     */
    public boolean isDefaultSort = true;

    /**
     * Sent as searchSortField: 2 for the newest tab, 3 for the comment tab and 1 for price.
     */
    public int sortField = 2;

    /**
     * Price direction. Selecting or reselecting the price tab flips it, and choosing another tab
     * or starting a new search resets it to true.
     */
    public boolean isPriceDesc = true;

    // 重试时是否请求首页数据（热词和历史记录）
    public boolean isHomeRequest = true;

    /**
     * Gate for link-word results. doSearch clears it so a late suggestion response cannot cover
     * the search results; typing non-empty text or tapping the field sets it again.
     */
    public boolean isLinkEnabled = true;

    /**
     * Tab chosen from the sortFieldType extra in onCreate; it stays 0 when the extra is absent or
     * unknown.
     */
    public int selectedTabIndex = 0;

    /**
     * Set for launches with the special searchFlag and cleared on the first text edit; while it is
     * set, openProduct adds the channel id to product links.
     */
    public boolean isFromAssistant = false;

    /**
     * Turns a tab choice into a fresh first-page search. Each path hides the list, shows loading
     * and sets pageNum to 1 and requestedPageNum to 0, so doSearch clears old products and its
     * duplicate-page guard passes; then it searches the current query.
     */
    public final HwSubTabListener subTabListener = new HwSubTabListener() {
        @Override
        public void onSubTabReselected(HwSubTab tab, FragmentTransaction transaction) {
            // 再次点击价格页签时切换升降序
            if (tab != null && tab.getPosition() == 3) {
                resultListView.setVisibility(View.INVISIBLE);
                noSearchLayout.setVisibility(View.GONE);
                setHistoryVisibility(View.GONE);
                showLoading();
                pageNum = 1;
                // XOR with true flips isPriceDesc and also yields the new value. E.g. after a
                // descending price search, reselecting gives isDesc false and sortType "asc".
                boolean isDesc = isPriceDesc ^= true;
                requestedPageNum = 0;
                sortField = 1;
                sortType = isDesc ? "desc" : "asc";
                // false picks the arrow icon for the new direction instead of the neutral one.
                updatePriceTab(sortType, false);
                isNewSearch = true;
                String query = getQueryText();
                // isDefaultSort is false here because only position 0 sets it true, so doSearch
                // sends the sort field and type.
                doSearch(isDefaultSort, query);
            }
        }

        @Override
        public void onSubTabSelected(HwSubTab tab, FragmentTransaction transaction) {
            if (tab == null) {
                return;
            }
            resultListView.setVisibility(View.INVISIBLE);
            noSearchLayout.setVisibility(View.GONE);
            setHistoryVisibility(View.GONE);
            showLoading();
            pageNum = 1;
            int position = tab.getPosition();
            isDefaultSort = position == 0;
            // Any tab other than price resets the flag to true, while price flips it. Starting
            // from true, the first price selection therefore gives ascending order.
            isPriceDesc = position != 3 || !isPriceDesc;
            requestedPageNum = 0;
            // Non-price tabs put the neutral icon back on the price tab; updatePriceTab ignores
            // the type when isNormal is true.
            if (position != 3) {
                updatePriceTab(sortType, true);
            }
            // Position 0 passes through every branch and keeps sortField and sortType; doSearch
            // leaves them out because isDefaultSort is true.
            String type = "desc";
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        sortField = 1;
                        if (!isPriceDesc) {
                            type = "asc";
                        }
                        sortType = type;
                        updatePriceTab(type, false);
                    }
                } else {
                    sortField = 3;
                    sortType = "desc";
                }
            } else {
                sortField = 2;
                sortType = "desc";
            }
            // Marks the search as new, so an empty first page switches to the no-result state.
            isNewSearch = true;
            String query = getQueryText();
            doSearch(isDefaultSort, query);
        }

        @Override
        public void onSubTabUnselected(HwSubTab tab, FragmentTransaction transaction) {}
    };

    // 输入变化计数,用于丢弃过期的联想请求
    public int textChangeCount = 0;

    /**
     * Opens the recommended product at the tapped grid position through openProduct, which checks
     * the bounds.
     */
    public AdapterView.OnItemClickListener recommendItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<ProductModelInfo> list = recommendProductList;
            if (list == null) {
                return;
            }
            openProduct(list, position);
        }
    };

    public final SearchResultAdapter.SearchCallback resultActionListener =
        new SearchResultAdapter.SearchCallback() {};

    /**
     * Fallback posted by showLoading with a 10 second delay, so the loading overlay disappears
     * even if no response arrives; hideLoading removes it.
     */
    public Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            RelativeLayout view = loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Handles two message kinds. what 1 carries an empty query and restores the home content; what
     * 3 is the delayed link-word trigger sent by textWatcher. Any other value is ignored.
     */
    public final SearchMessageHandler messageHandler = new SearchMessageHandler(
        new SearchMessageHandler.MessageCallback() {
            @Override
            public void handleMessage(Message message) {
                if (message == null) {
                    return;
                }
                int what = message.what;
                if (what != 1) {
                    if (what != 3) {
                        String tag = TAG;
                    } else {
                        // Only the message whose arg1 matches the latest counter runs, and earlier
                        // ones are dropped. E.g. typing three characters within 500 ms sends arg1
                        // 1, 2 and 3, and only the third requests link words. Resetting to 0
                        // restarts the count for the next round of typing.
                        if (textChangeCount == message.arg1) {
                            onQueryTextChanged(SearchActivity.this);
                            textChangeCount = 0;
                        }
                    }
                } else {
                    // message.obj is the query text captured when onQueryTextChanged sent the
                    // message.
                    showHomeIfEmpty(SearchActivity.this, "" + message.obj);
                }
            }
        });

    /**
     * Turns typing into delayed link-word requests; currentText holds the text from the last
     * onTextChanged call, which afterTextChanged then checks.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public CharSequence currentText;

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit counts as the user's own input, so product links stop carrying the channel
            // id.
            isFromAssistant = false;
            // Clearing the field skips the delay: onQueryTextChanged sees an empty query and posts
            // the home-restore message right away.
            if (TextUtils.isEmpty(currentText)) {
                onQueryTextChanged(SearchActivity.this);
            } else {
                // 输入停止500毫秒后再请求联想词
                isLinkEnabled = true;
                // The counter value travels in arg1, so the handler can tell whether newer input
                // arrived during the 500 ms wait.
                textChangeCount++;
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = textChangeCount;
                messageHandler.sendMessageDelayed(message, 500L);
            }
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            currentText = text;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
    };

    /**
     * When scrolling stops (state 0, SCROLL_STATE_IDLE), the back-to-top button appears if the
     * first visible item is not position 0 and the screen is not in state 11; otherwise it is
     * hidden. Starting a drag (state 1) hides the keyboard.
     */
    public final RecyclerView.OnScrollListener resultScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == 0) {
                if (PriceFormatter.getFirstVisiblePosition(view) != 0 && currentState != 11) {
                    if (backTopButton.getVisibility() != View.VISIBLE) {
                        backTopButton.setVisibility(View.VISIBLE);
                    }
                } else if (backTopButton.getVisibility() != View.GONE) {
                    backTopButton.setVisibility(View.GONE);
                }
            }
            if (newState == 1) {
                showSoftInputFor(SearchActivity.this, false);
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {}
    };

    /**
     * For the recommendation grid: when scrolling stops away from the top the button appears,
     * except in state 11 where it is hidden. At the top it is always hidden, and a touch scroll
     * (state 1) hides the keyboard.
     */
    public final AbsListView.OnScrollListener recommendScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == 0) {
                if (view != null && view.getFirstVisiblePosition() != 0) {
                    if (currentState != 11) {
                        if (backTopButton.getVisibility() == View.GONE) {
                            backTopButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        backTopButton.setVisibility(View.GONE);
                    }
                } else {
                    backTopButton.setVisibility(View.GONE);
                }
            }
            if (scrollState == 1) {
                showSoftInputFor(SearchActivity.this, false);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
    };

    /**
     * Hides the keyboard when the user starts dragging the link-word list.
     */
    public RecyclerView.OnScrollListener linkScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == 1) {
                showSoftInputFor(SearchActivity.this, false);
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {}
    };

    public static void setHistoryVisibilityFor(SearchActivity activity, int visibility) {
        activity.setHistoryVisibility(visibility);
    }

    public static void refreshResultAdapterFor(SearchActivity activity) {
        activity.refreshResultAdapter();
    }

    public static void hideLoadingFor(SearchActivity activity) {
        activity.hideLoading();
    }

    /**
     * Clears history locally before asking the server to delete it. The layout is hidden, the
     * shared list is emptied, and the adapter is notified and then dropped. The request uses the
     * stored user_euid, or "euid=" joined with the stored tidRadom value when none is stored, plus
     * the cookie and version parameters.
     */
    public static void clearSearchHistory(SearchActivity activity) {
        activity.setHistoryVisibility(View.GONE);
        List<SearchHistoryResponse.SearchHistoryItem> items = activity.historyItems;
        if (items != null) {
            items.clear();
        }
        BaseAdapter adapter = activity.historyAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.historyAdapter = null;
        VmallRequestHelper helper = VmallRequestHelper.getInstance();
        ClearHistoryCallback callback = new ClearHistoryCallback(activity);
        String euid = helper.getStoredValue(activity, "user_euid");
        if (TextUtils.isEmpty(euid)) {
            euid = SharedHelpers.concat("euid=", helper.getStoredValue(activity, "tidRadom"));
        }
        // No request is sent when the API or the built request is null; the response goes to
        // ClearHistoryCallback.
        SearchApi searchApi = WebApis.getSearchApi();
        if (searchApi != null) {
            String version = helper.getVersionParam();
            Request<BaseResponse> request = searchApi.requestSearchClearHistory(activity, euid,
                helper.getCookieParam(null), version);
            if (request != null) {
                request.enqueue(new ClearHistoryRequestCallback(helper, callback));
            }
        }
    }

    /**
     * Switches resultListView between the linear and grid managers and sets the adapter's viewType
     * to 1 for list or 0 for grid. It then reloads the adapter data so every cell rebinds in the
     * new style.
     */
    public final void showResultStyle(boolean isList) {
        if (resultListView.getVisibility() != View.VISIBLE) {
            resultListView.setVisibility(View.VISIBLE);
        }
        if (isList) {
            resultListView.setLayoutManager(linearLayoutManager);
            resultAdapter.viewType = 1;
        } else {
            resultListView.setLayoutManager(gridLayoutManager);
            resultAdapter.viewType = 0;
        }
        SearchResultResponse response = searchResponse;
        if (response != null) {
            int pageSize = response.getPageSize();
            // Footer 102 while more results remain, 103 otherwise or when there is no response.
            // E.g. page 2 with size 20 and 55 in total: 40 < 55 gives 102; page 3 gives 60 >= 55
            // and 103.
            if (searchResponse.getPageNum() * pageSize < searchResponse.getTotalCount()) {
                resultAdapter.footStyle = 102;
            } else {
                resultAdapter.footStyle = 103;
            }
        } else {
            resultAdapter.footStyle = 103;
        }
        refreshResultAdapter();
        SearchResultAdapter adapter = resultAdapter;
        List<ProductModelInfo> list = productList;
        if (list != null) {
            adapter.products.clear();
            adapter.products.addAll(list);
        }
        SearchResultAdapter photoAdapter = resultAdapter;
        Map<String, TagPhotoResponse.TagPhoto> map = tagPhotoMap;
        if (map != null) {
            photoAdapter.photos.clear();
            photoAdapter.photos.putAll(map);
        }
        resultAdapter.notifyDataSetChanged();
        // Hidden after each restyle; the scroll listeners show it again once a scroll ends away
        // from the top.
        backTopButton.setVisibility(View.GONE);
    }

    /**
     * Passing 0 for both animations removes the exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Shows or hides the keyboard for searchView, and does nothing when the input method service
     * is not an InputMethodManager.
     */
    public final void showSoftInput(boolean show) {
        if (!(getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager)) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            inputManager.showSoftInput(searchView, 0);
            // toggleSoftInput with 2 (SHOW_FORCED) and 1 (HIDE_IMPLICIT_ONLY) forces the keyboard
            // up in addition to the showSoftInput call.
            inputManager.toggleSoftInput(2, 1);
        } else {
            inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }

    /**
     * Fetches link words for keyword and shows them only if they still apply when the reply
     * arrives. The captured keyword is written into the response and compared with the live query,
     * so a reply for "ph" that arrives after the user has typed "pho" is not shown. Error replies
     * are ignored.
     */
    public final void requestLinkWords(String keyword) {
        VmallRequestHelper helper = VmallRequestHelper.getInstance();
        CommonCallback callback = new CommonCallback() {
            @Override
            public void onResponseSucceed(Object result) {
                SearchLinkWordResponse response = (SearchLinkWordResponse) result;
                if (response != null) {
                    response.setKeyword(keyword);
                    SearchActivity activity = SearchActivity.this;
                    // doSearch sets isLinkEnabled to false, so a suggestion reply that lands after
                    // a search was submitted leaves the results screen alone.
                    if (activity.isLinkEnabled) {
                        activity.hideLoading();
                        List<SearchLinkWordResponse.SearchLinkWord> wordList = response.getWordList();
                        activity.linkWords = new ArrayList<>(10);
                        for (SearchLinkWordResponse.SearchLinkWord word : wordList) {
                            if (word == null) {
                                continue;
                            }
                            activity.linkWords.add(word.getKeyword());
                        }
                        String responseKeyword = response.getKeyword();
                        // 只展示与当前输入一致的联想词
                        if (!PriceFormatter.isEmpty(responseKeyword)
                            && TextUtils.equals(responseKeyword, activity.getQueryText())) {
                            if (!StringUtils2.isEmptyList(activity.linkWords)) {
                                LinkAdapter adapter = activity.linkAdapter;
                                // The adapter is created once, with this activity as its click
                                // listener, and then reused by replacing its word list.
                                if (adapter == null) {
                                    LinkAdapter newAdapter = new LinkAdapter(activity, activity.linkWords);
                                    activity.linkAdapter = newAdapter;
                                    newAdapter.listener = activity;
                                    activity.linkListView.setAdapter(newAdapter);
                                } else {
                                    adapter.words = activity.linkWords;
                                    adapter.notifyDataSetChanged();
                                }
                                // State 10 only shows the link root and hides the style button, so
                                // the remaining areas are hidden explicitly here.
                                activity.updateState(10);
                                activity.resultLayout.setVisibility(View.GONE);
                                activity.noSearchLayout.setVisibility(View.GONE);
                                activity.hotLayout.setVisibility(View.GONE);
                                activity.setHistoryVisibility(View.GONE);
                            } else {
                                activity.linkRootView.setVisibility(View.GONE);
                                activity.resultLayout.setVisibility(View.GONE);
                                activity.resultLayout.setBackgroundColor(
                                    AppContextHelper.getColor(R.color.transparent));
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponseError(String code, String message) {}
        };
        String cookie = helper.getCookieParam(null);
        String version = helper.getVersionParam();
        SearchApi searchApi = WebApis.getSearchApi();
        if (searchApi != null) {
            Request<SearchLinkWordResponse> request = searchApi.requestSearchLinkWord(this, keyword, cookie, version);
            if (request != null) {
                request.enqueue(new SearchHistoryCallback(helper, callback));
            }
        }
    }

    /**
     * Wires clicks for refresh, the style toggle and the search field, plus the keyboard search
     * action and link-list scrolling. When the query field gains focus, it shows the cursor,
     * re-applies the current query without submitting and raises the keyboard.
     */
    @Override
    public void initListener() {
        refreshLayout.setOnClickListener(this);
        styleChangeView.setOnClickListener(this);
        searchInput.setOnClickListener(this);
        searchInput.setOnEditorActionListener(this);
        linkListView.addOnScrollListener(linkScrollListener);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    searchInput.setCursorVisible(true);
                    SearchView focusedView = searchView;
                    focusedView.setQuery(focusedView.getQuery(), false);
                    showSoftInput(true);
                }
            }
        });
    }

    /**
     * Looks up every view and builds the result list. The grid manager's span count comes from the
     * inherited autoScreenColumn, which must already be set. The list or grid manager is chosen
     * from isListStyle as it is at this moment, and showResultStyle in onCreate applies the final
     * style after the saved preference is read.
     */
    @Override
    public void initView() {
        (backTopButton = (ImageButton) findViewById(R.id.back_top)).setOnClickListener(this);
        resultLayout = (LinearLayout) findViewById(R.id.search_result_layout);
        recommendStub = (ViewStub) findViewById(R.id.search_recomend_vs);
        noResultStub = (ViewStub) findViewById(R.id.search_no_result_vs);
        recommendWordView = (TextView) findViewById(R.id.recommendword_tv);
        resultListView = (HwRecyclerView) findViewById(R.id.search_result_list);
        int style = this.isListStyle ? 1 : 0;
        SearchResultAdapter adapter = new SearchResultAdapter(this, style);
        resultAdapter = adapter;
        adapter.callback = resultActionListener;
        adapter.screenColumn = autoScreenColumn;
        // Clicks on the list footer go to SearchResultItemListener.
        adapter.footClickListener = new SearchResultItemListener(this);
        (linearLayoutManager = new LinearLayoutManager(this, 1, false)).setSmoothScrollbarEnabled(true);
        (gridLayoutManager = new GridLayoutManager(this, autoScreenColumn.columnCount, 1, false))
            .setSpanSizeLookup(new SearchSpanSizeLookup(this));
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        resultListView.setHasFixedSize(true);
        if (this.isListStyle) {
            resultListView.setLayoutManager(linearLayoutManager);
        } else {
            resultListView.setLayoutManager(gridLayoutManager);
        }
        resultListView.enableOverScroll(true);
        resultListView.enablePhysicalFling(false);
        resultListView.addOnScrollListener(resultScrollListener);
        resultListView.setAdapter(resultAdapter);
        styleChangeView = (ImageView) findViewById(R.id.style_change);
        noticeView = (NoticeView) findViewById(R.id.notice_view);
        refreshLayout = (LinearLayout) findViewById(R.id.refresh_layout);
        historyStub = (ViewStub) findViewById(R.id.search_history_layout);
        hotLayout = (LinearLayout) findViewById(R.id.hot_layout);
        noSearchLayout = (LinearLayout) findViewById(R.id.no_search_layout);
        searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        linkListView = (HwRecyclerView) findViewById(R.id.link_listView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 1 is RecyclerView.VERTICAL.
        manager.setOrientation(1);
        linkListView.setLayoutManager(manager);
        linkListView.enableOverScroll(true);
        linkListView.setHasFixedSize(true);
        linkListView.setFocusable(false);
        linkRootView = (LinearLayout) findViewById(R.id.cardview_root_view);
        loadingView = (RelativeLayout) findViewById(R.id.loading_view);
        searchView = (HwSearchView) findViewById(R.id.search_input_Et);
        searchInputView = findViewById(R.id.search_input_view);
        // search_src_text is the id of the text field inside the AppCompat SearchView.
        searchInput = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        if (DeviceLayoutUtils.isRtl()) {
            searchInput.setTextDirection(8388629);
        }
        findViewById(R.id.search_back_button).setOnClickListener(this);
        subTabWidget = (HwSubTabWidget) findViewById(R.id.navigator_layout);
        hotWordLayout = (AutoWrapLinearLayout) findViewById(R.id.hot_gridview);
        updateRootViewMargin(searchLayout, 0, 0);
        updateRootViewMargin(searchInputView, 0, 0);
        updateHotLayoutMargin(hotLayout);
        changeAbStatusBar(ContextCompat.getColor(this, com.huawei.smarthome.feedback.R.color.emui_color_subbg));
        ViewMarginUtil.applyPaddingMargin(linkListView, 0, DeviceLayoutUtils.dipToPx(8.0F), 0);
        updateRootViewMarginDefault(findViewById(R.id.link_listView));
        updateRootViewMargin(findViewById(R.id.search_activity), 0, 0);
    }

    /**
     * Inflates the recommendation stub on first use and caches the layout, title and grid; later
     * calls only change visibility. Code that reads recommendTitleView or recommendGridView must
     * call this first, as updateState(11) does. If the inflated view is not a LinearLayout, the
     * call returns without changing anything.
     */
    public final void setRecommendVisibility(int visibility) {
        if (recommendLayout == null) {
            View view = recommendStub.inflate();
            if (!(view instanceof LinearLayout)) {
                return;
            }
            recommendTitleView = (TextView) (recommendLayout = (LinearLayout) view).findViewById(R.id.recommend_tv);
            (recommendGridView = (CustomGridView) recommendLayout.findViewById(R.id.search_recommend_grid))
                .setFixHeight(true);
            recommendGridView.setSameHeight(false);
            recommendGridView.setOnItemClickListener(recommendItemClickListener);
        }
        recommendLayout.setVisibility(visibility);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    /**
     * Inflates the history stub on first use and wires the clear button, item clicks and touches
     * that hide the keyboard; historyListView is null until then. If the inflated view is not a
     * LinearLayout, the call returns without changing anything.
     */
    public final void setHistoryVisibility(int visibility) {
        if (historyLayout == null) {
            View view = historyStub.inflate();
            if (!(view instanceof LinearLayout)) {
                return;
            }
            TextView clearView = (TextView) (historyLayout = (LinearLayout) view).findViewById(R.id.search_history_clear);
            historyListView = (ListView) historyLayout.findViewById(R.id.search_history_list);
            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearSearchHistory(SearchActivity.this);
                }
            });
            historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (historyItems == null) {
                        return;
                    }
                    resultLayout.setVisibility(View.VISIBLE);
                    requestedPageNum = 0;
                    // Out-of-range positions and null items are ignored.
                    if (position >= 0 && position < historyItems.size()) {
                        SearchHistoryResponse.SearchHistoryItem item = historyItems.get(position);
                        if (item == null) {
                            return;
                        }
                        // false lets startSearch write the history keyword into the search field.
                        startSearch(item.getKeyword(), false);
                    }
                }
            });
            historyListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    showSoftInputFor(SearchActivity.this, false);
                    // Returning false lets the list still handle the touch for scrolling and
                    // clicks.
                    return false;
                }
            });
        }
        historyLayout.setVisibility(visibility);
        // Showing history also shows noSearchLayout; hiding history leaves noSearchLayout as it
        // is.
        if (visibility == View.VISIBLE) {
            noSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the result adapter again so RecyclerView rebinds every item for the new screen size,
     * and refreshes the recommend grid. It then recomputes margins and redraws the stored
     * response.
     */
    @Override
    public void onScreenChanged() {
        ViewGroup group = resultListView;
        if (group != null && group.getVisibility() == View.VISIBLE) {
            RecyclerView.Adapter adapter = resultListView.getAdapter();
            if (adapter != null) {
                resultListView.setAdapter(adapter);
            }
        }
        GridView gridView = recommendGridView;
        if (gridView != null && gridView.getVisibility() == View.VISIBLE) {
            ListAdapter adapter = recommendGridView.getAdapter();
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }
        updateLayoutMargins();
        showCurrentResponse();
    }

    /**
     * Types 0 and 1 show the no-network notice and set isHomeRequest to true or false, which
     * decides what the refresh retry does. Type 7 re-renders the stored searchResponse when there
     * is one and shows the notice only when there is none.
     */
    public void showNoNetwork(int type) {
        hideLoading();
        if (type == 0) {
            updateState(4);
            isHomeRequest = true;
        }
        if (type == 1) {
            updateState(4);
            isHomeRequest = false;
        }
        if (type == 7) {
            SearchResultResponse response = searchResponse;
            if (response != null) {
                showSearchResult(response);
            } else {
                updateState(4);
            }
            isHomeRequest = false;
        }
    }

    /**
     * Also removes the pending hideLoadingRunnable that showLoading posted.
     */
    public final void hideLoading() {
        RelativeLayout view = loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        messageHandler.removeCallbacks(hideLoadingRunnable);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        int styleChangeId = R.id.style_change;
        boolean shouldRequestLink = false;
        if (id == styleChangeId) {
            // Fast repeated taps are ignored. After the toggle the icon shows the other style, and
            // the choice is saved under SEARCH_SHOW, the key onCreate reads.
            if (!HomeAppUtils.isFastClick()) {
                if (isListStyle) {
                    isListStyle = false;
                    styleChangeView.setImageResource(R.mipmap.listview_style_list);
                } else {
                    isListStyle = true;
                    styleChangeView.setImageResource(R.mipmap.listview_style_grid);
                }
                preferenceHelper.putBoolean("SEARCH_SHOW", isListStyle);
                updateLayoutMargins();
                showResultStyle(isListStyle);
            }
        } else if (id == R.id.refresh_layout) {
            // requestedPageNum must be reset because doSearch sets it before the network check;
            // without this, its duplicate-page guard would block the retry of page 1.
            requestedPageNum = 0;
            refreshLayout.setVisibility(View.GONE);
            showLoading();
            if (isHomeRequest) {
                requestHotWords();
                requestSearchHistory();
            } else {
                pageNum = 1;
                String query = getQueryText();
                doSearch(isDefaultSort, query);
            }
        } else if (id == R.id.search_src_text) {
            // Tapping the field requests link words only when the query is non-empty, the last
            // counted tap was more than 500 ms ago and the link list is not already showing. E.g.
            // taps at 1000 ms and 1300 ms: the second falls within 500 ms, and lastClickTime stays
            // 1000.
            searchInput.setCursorVisible(true);
            boolean isLinkShown = linkListView.getVisibility() == View.VISIBLE;
            String query = getQueryText();
            if (!"".equals(query)) {
                boolean isFastClick;
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    lastClickTime = System.currentTimeMillis();
                    isFastClick = false;
                } else {
                    isFastClick = true;
                }
                if (!isFastClick) {
                    shouldRequestLink = true;
                }
            }
            if (shouldRequestLink && !isLinkShown) {
                requestLinkWords(query);
            }
            // State 7 only hides the style toggle; isLinkEnabled is set again so that text typed
            // after a search can bring suggestions back.
            updateState(7);
            isLinkEnabled = true;
        } else if (id == R.id.back_top) {
            resultListView.scrollToPosition(0);
            backTopButton.setVisibility(View.GONE);
        } else if (id == R.id.search_back_button) {
            showSoftInput(false);
            // When this activity is the root of its task it finishes directly; otherwise normal
            // back handling applies.
            if (isTaskRoot()) {
                finish();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // 13: Window.FEATURE_CONTENT_TRANSITIONS
        getWindow().requestFeature(13);
        // Window features must be requested before the content is created, so this precedes
        // super.onCreate.
        super.onCreate(bundle);
        // When CustCommUtil.isGlobalRegion() is true, the activity finishes at once and skips all
        // setup.
        if (CustCommUtil.isGlobalRegion()) {
            finish();
            return;
        }
        isListStyle = (preferenceHelper = PreferenceHelper.getInstance(this)).getBoolean("SEARCH_SHOW", true);
        // searchInput is only assigned in initView, so this line relies on super.onCreate having
        // built the views.
        searchInput.addTextChangedListener(textWatcher);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            String keyword;
            // One searchFlag value switches to a different keyword extra, marks the launch as
            // coming from the assistant and reads the channel id.
            if ("jumpFromDuola".equals(safeIntent.getStringExtra("searchFlag"))) {
                keyword = safeIntent.getStringExtra("extra_vmall_search_key");
                isFromAssistant = true;
                channelId = safeIntent.getStringExtra("cid");
            } else {
                keyword = safeIntent.getStringExtra("keyWord");
            }
            // setQuery runs textWatcher, which sets isLinkEnabled and posts a delayed link-word
            // message. For a non-empty keyword, the doSearch call below clears isLinkEnabled
            // again, so that message finds it false and requests nothing.
            searchView.setQuery(keyword, false);
            currentKeyword = safeIntent.getStringExtra("curKeyWord");
            // Maps sortFieldType to sort settings and a tab: 1 is newest (field 2, tab 1), 2 is
            // comments (field 3, tab 2), 3 is price ascending and 4 price descending (field 1, tab
            // 3). Any other value keeps the defaults and tab 0.
            int sortFieldType = safeIntent.getIntExtra("sortFieldType", 0);
            if (sortFieldType != 1) {
                if (sortFieldType != 2) {
                    if (sortFieldType != 3) {
                        if (sortFieldType == 4) {
                            sortField = 1;
                            isPriceDesc = true;
                            sortType = "desc";
                            selectedTabIndex = 3;
                        }
                    } else {
                        sortField = 1;
                        isPriceDesc = false;
                        sortType = "asc";
                        selectedTabIndex = 3;
                    }
                } else {
                    sortField = 3;
                    sortType = "desc";
                    selectedTabIndex = 2;
                }
            } else {
                sortField = 2;
                sortType = "desc";
                selectedTabIndex = 1;
            }
            // Only showStyle 0 gives list style; without the extra the saved preference read above
            // is kept.
            isListStyle = safeIntent.getIntExtra("showStyle", isListStyle ? 0 : 1) == 0;
            // With no keyword, it searches defaultKeyword if that is set; otherwise it loads hot
            // words and history for the home screen.
            if (PriceFormatter.isEmpty(keyword)) {
                if (!PriceFormatter.isEmpty(defaultKeyword)) {
                    showLoading();
                    searchInput.removeTextChangedListener(textWatcher);
                    doSearch(true, defaultKeyword);
                } else {
                    requestHotWords();
                    requestSearchHistory();
                }
            } else if ("".equals(keyword.trim())) {
                ToastUtil.showToast(this, getString(R.string.input_search_word));
            } else {
                showLoading();
                searchInput.removeTextChangedListener(textWatcher);
                doSearch(isDefaultSort, keyword.trim());
                searchInput.addTextChangedListener(textWatcher);
            }
        }
        // Adds the four sort tabs without selecting any, then selects selectedTabIndex. The price
        // tab shows a direction arrow only when it is the selected tab.
        if (subTabWidget != null) {
            String[] titles = {getResources().getString(R.string.relevance), getResources().getString(R.string.newes),
                getResources().getString(R.string.comment_number), getResources().getString(R.string.price)};
            for (int index = 0; index < 4; index++) {
                String title = titles[index];
                HwSubTab tab = subTabWidget.newSubTab();
                if (tab != null) {
                    tab.setText(title);
                    tab.setSubTabListener(subTabListener);
                    subTabWidget.addSubTab(tab, false);
                }
            }
            subTabWidget.setSubTabScrollingOffsets(selectedTabIndex, 0.0F);
            subTabWidget.setSubTabSelected(selectedTabIndex);
            if (selectedTabIndex == 3) {
                updatePriceTab(sortType, false);
            } else {
                updatePriceTab("asc", true);
            }
        }
        // Applies the final list or grid style, including the footer style and the data copy into
        // the adapter.
        showResultStyle(isListStyle);
        // Registered in the shared activity list here and removed again in onDestroy.
        AppActivityStack.getInstance().mActivities.add(this);
        // Slides hotLayout up from y 200 to 0 after a 200 ms delay.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("y", 200.0F, 0.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(hotLayout, holder);
        animator.setStartDelay(200L);
        animator.addListener(new SearchAnimatorListener(this));
        animator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppActivityStack.getInstance().mActivities.remove(this);
    }

    /**
     * Handles the keyboard's search key. It hides the keyboard if the input method is active,
     * hides the no-result and recommendation views, and starts a fresh search on the field's text.
     * Returning true consumes the action; other actions return false so default handling applies.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3: EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3 && view != null && view.getContext() != null
            && view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
            if (((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                showSoftInput(false);
            }
            setNoResultVisibility(View.GONE);
            setRecommendVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            startSearch(getQueryText(), false);
            return true;
        }
        return false;
    }

    /**
     * A non-empty keyWord extra replaces the query. A search runs only when searchFlag is
     * "searchFromOutside", using whatever text the field then holds.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.info(false, TAG, new Object[]{"onNewIntent"});
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String keyword = safeIntent.getStringExtra("keyWord");
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setQuery(keyword, false);
        }
        String query = getQueryText();
        if ("searchFromOutside".equals(safeIntent.getStringExtra("searchFlag"))) {
            startSearch(query, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the keyboard from staying up while the screen is not in front.
        showSoftInput(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles the type argument the same way as showNoNetwork, but shows the service-busy notice
     * (state 5).
     */
    public void showServiceBusy(int type) {
        hideLoading();
        if (type == 0) {
            updateState(5);
            isHomeRequest = true;
        }
        if (type == 1) {
            updateState(5);
            isHomeRequest = false;
        }
        if (type == 7) {
            SearchResultResponse response = searchResponse;
            if (response != null) {
                showSearchResult(response);
            } else {
                updateState(5);
            }
            isHomeRequest = false;
        }
    }

    /**
     * Re-renders searchResponse. Result type 1 goes to showSearchResult. Any other type is treated
     * as a recommendation response whose products fill the recommend grid, or as the no-result
     * state when that list is empty.
     */
    public final void showCurrentResponse() {
        SearchResultResponse response = searchResponse;
        if (response == null) {
            return;
        }
        if (response.getResultType() == 1) {
            showSearchResult(searchResponse);
            return;
        }
        hideLoading();
        recommendProductList = searchResponse.getResultList();
        String query = getQueryText();
        if (!StringUtils2.isEmptyList(recommendProductList)) {
            // updateState(11) must come first, because it inflates the recommend stub that
            // supplies recommendTitleView and recommendGridView.
            updateState(11);
            // The title embeds the query in double quotes; e.g. the query shoes is passed as
            // "shoes" into the formatted string.
            String title = getResources().getString(R.string.search_recommend_result,
                SharedHelpers.join("\"", query, "\""));
            recommendTitleView.setText(title);
            RecommendGridAdapter gridAdapter = new RecommendGridAdapter(this, recommendProductList, tagPhotoMap);
            AutoScreenColumn column = autoScreenColumn;
            gridAdapter.autoScreenColumn = column;
            // The column count follows autoScreenColumn when it is set; otherwise the grid keeps
            // its current count.
            if (column != null) {
                recommendGridView.setNumColumns(column.columnCount);
            }
            recommendGridView.setFixHeight(true);
            recommendGridView.setAdapter(gridAdapter);
            recommendGridView.setOverScrollMode(0);
            recommendGridView.setOnScrollListener(recommendScrollListener);
            // Old photos are dropped before the request, so the map only gains photos for this
            // response's products.
            tagPhotoMap.clear();
            requestTagPhotos();
        } else {
            updateState(3);
        }
    }

    /**
     * Inflates the no-result stub once and caches it; later calls only change visibility.
     */
    public final void setNoResultVisibility(int visibility) {
        if (noResultLayout == null) {
            View view = noResultStub.inflate();
            if (!(view instanceof LinearLayout)) {
                return;
            }
            noResultLayout = (LinearLayout) view;
        }
        noResultLayout.setVisibility(visibility);
    }

    /**
     * Never returns null: a missing query becomes the empty string, which callers treat as no
     * input.
     */
    public final String getQueryText() {
        CharSequence query = searchView.getQuery();
        if (query == null) {
            return "";
        }
        return query.toString();
    }

    /**
     * Stores state, then sets the visibility of each area. States: 0 home, 1 results, 3 no result,
     * 4 no network, 5 service busy, 6 hide the result list, 7 editing, 8 history, 10 link words,
     * 11 recommendations; any other value only stores the state. States 6, 7 and 10 touch only a
     * few views. The state is stored first because updateLayoutMargins reads it.
     */
    public final void updateState(int state) {
        this.currentState = state;
        switch (state) {
            case 0:
                noSearchLayout.setVisibility(View.VISIBLE);
                hideResultViews();
                break;
            case 1:
                noSearchLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
                setHistoryVisibility(View.GONE);
                // The icon shows the style a tap switches to: the grid icon while in list style.
                styleChangeView.setVisibility(View.VISIBLE);
                if (isListStyle) {
                    styleChangeView.setImageResource(R.mipmap.listview_style_grid);
                } else {
                    styleChangeView.setImageResource(R.mipmap.listview_style_list);
                }
                resultLayout.setVisibility(View.VISIBLE);
                resultListView.setVisibility(View.VISIBLE);
                subTabWidget.setVisibility(View.VISIBLE);
                setNoResultVisibility(View.GONE);
                setRecommendVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                linkRootView.setVisibility(View.GONE);
                break;
            case 3:
                noSearchLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
                setHistoryVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                recommendWordView.setVisibility(View.GONE);
                setNoResultVisibility(View.VISIBLE);
                setRecommendVisibility(View.GONE);
                resultListView.setVisibility(View.GONE);
                subTabWidget.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                linkRootView.setVisibility(View.GONE);
                styleChangeView.setVisibility(View.GONE);
                break;
            case 4:
                showNotice(NoticeView.NoticeType.NO_NETWORK);
                break;
            case 5:
                showNotice(NoticeView.NoticeType.SERVICE_BUSY);
                break;
            case 6:
                resultListView.setVisibility(View.GONE);
                break;
            case 7:
                styleChangeView.setVisibility(View.GONE);
                break;
            case 8:
                setHistoryVisibility(View.VISIBLE);
                hideResultViews();
                break;
            case 10:
                linkRootView.setVisibility(View.VISIBLE);
                styleChangeView.setVisibility(View.GONE);
                break;
            case 11:
                noSearchLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
                setHistoryVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                recommendWordView.setVisibility(View.GONE);
                setNoResultVisibility(View.GONE);
                setRecommendVisibility(View.VISIBLE);
                resultListView.setVisibility(View.GONE);
                subTabWidget.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                linkRootView.setVisibility(View.GONE);
                styleChangeView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        updateLayoutMargins();
    }

    /**
     * Hides every result-related area but leaves noSearchLayout, hotLayout and history untouched;
     * states 0 and 8 call this.
     */
    public final void hideResultViews() {
        styleChangeView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        setNoResultVisibility(View.GONE);
        setRecommendVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        linkRootView.setVisibility(View.GONE);
    }

    /**
     * Copies tagPhotoMap and productList into the adapter's own photos and products collections
     * and notifies it. Changes to the activity's collections only appear after this runs.
     */
    public final void refreshResultAdapter() {
        SearchResultAdapter adapter = resultAdapter;
        if (adapter != null) {
            Map<String, TagPhotoResponse.TagPhoto> map = tagPhotoMap;
            if (map != null) {
                adapter.photos.clear();
                adapter.photos.putAll(map);
            }
            SearchResultAdapter listAdapter = resultAdapter;
            List<ProductModelInfo> list = productList;
            if (list != null) {
                listAdapter.products.clear();
                listAdapter.products.addAll(list);
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads search history for the stored user_euid, or for "euid=" joined with the stored
     * tidRadom value when no user id is stored. An error response hides the history area.
     */
    public final void requestSearchHistory() {
        VmallRequestHelper helper = VmallRequestHelper.getInstance();
        CommonCallback callback = new CommonCallback() {
            @Override
            public void onResponseError(String code, String message) {
                setHistoryVisibilityFor(SearchActivity.this, View.GONE);
            }

            @Override
            public void onResponseSucceed(Object result) {
                SearchHistoryResponse response = (SearchHistoryResponse) result;
                if (response != null) {
                    historyResponse = response;
                    // Only a successful response with a non-empty list shows history; any other
                    // response hides it.
                    if (response.getIsSuccess() && !StringUtils2.isEmptyList(historyResponse.getSearchHistoryList())) {
                        historyItems = historyResponse.getSearchHistoryList();
                        // setHistoryVisibility must run before historyListView is used, because it
                        // inflates the stub that holds the list.
                        setHistoryVisibility(View.VISIBLE);
                        SearchHistoryAdapter adapter = historyAdapter;
                        if (adapter == null) {
                            historyAdapter = new SearchHistoryAdapter(historyItems, SearchActivity.this);
                            historyListView.setAdapter(historyAdapter);
                        } else {
                            adapter.historyList = historyItems;
                            adapter.notifyDataSetChanged();
                        }
                        updateState(8);
                    } else {
                        setHistoryVisibility(View.GONE);
                    }
                }
            }
        };
        String euid = helper.getStoredValue(this, "user_euid");
        if (TextUtils.isEmpty(euid)) {
            euid = SharedHelpers.concat("euid=", helper.getStoredValue(this, "tidRadom"));
        }
        String version = helper.getVersionParam();
        String cookie = helper.getCookieParam(null);
        SearchApi searchApi = WebApis.getSearchApi();
        if (searchApi != null) {
            Request<SearchHistoryResponse> request = searchApi.requestSearchHistory(this, euid, cookie, version);
            if (request != null) {
                request.enqueue(new SearchHistoryRequestCallback(helper, callback));
            }
        }
    }

    /**
     * When a network is available, it shows loading and requests hot words; otherwise it shows the
     * no-network notice with type 0, so refresh retries the home requests.
     */
    public final void requestHotWords() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading();
            VmallRequestHelper helper = VmallRequestHelper.getInstance();
            HotWordResponseCallback callback = new HotWordResponseCallback(this);
            String cookie = helper.getCookieParam(null);
            String version = helper.getVersionParam();
            SearchApi searchApi = WebApis.getSearchApi();
            if (searchApi != null) {
                Request<HotWordResponse> request = searchApi.requestHotWordInfo(this, cookie, version);
                if (request != null) {
                    request.enqueue(new HotWordRequestCallback(helper, callback));
                }
            }
        } else {
            showNoNetwork(0);
        }
    }

    /**
     * Requests tag photos for the product ids in searchResponse, which must be non-null. Only the
     * latest response's ids are sent, not every page collected so far. Photos are merged into
     * tagPhotoMap by id and the result adapter is refreshed; errors and unsuccessful responses
     * change nothing.
     */
    public final void requestTagPhotos() {
        List<ProductModelInfo> resultList = searchResponse.getResultList();
        ArrayList<String> productIds = new ArrayList<>(10);
        if (resultList != null) {
            for (ProductModelInfo info : resultList) {
                if (info == null) {
                    continue;
                }
                productIds.add(info.getProductId());
            }
        }
        VmallRequestHelper helper = VmallRequestHelper.getInstance();
        CommonCallback callback = new CommonCallback() {
            @Override
            public void onResponseSucceed(Object result) {
                TagPhotoResponse response = (TagPhotoResponse) result;
                if (response != null && response.getIsSuccess()) {
                    List<TagPhotoResponse.TagPhoto> photoList = response.getPhotoList();
                    // A null photo list still refreshes the adapter.
                    if (photoList == null) {
                        refreshResultAdapterFor(SearchActivity.this);
                    } else {
                        for (TagPhotoResponse.TagPhoto photo : photoList) {
                            if (photo == null) {
                                continue;
                            }
                            tagPhotoMap.put(photo.getId(), photo);
                        }
                        refreshResultAdapterFor(SearchActivity.this);
                    }
                }
            }

            @Override
            public void onResponseError(String code, String message) {}
        };
        String cookie = helper.getCookieParam(null);
        String version = helper.getVersionParam();
        SearchApi searchApi = WebApis.getSearchApi();
        if (searchApi != null) {
            Request<TagPhotoResponse> request = searchApi.requestTagPhone(this, productIds, cookie, version);
            if (request != null) {
                request.enqueue(new TagPhotoCallback(helper, callback));
            }
        }
    }

    /**
     * Each call posts another timed hide. Nothing is shown or posted when loadingView is not yet
     * bound.
     */
    public final void showLoading() {
        AppLogger.info(false, TAG, new Object[]{"showLoadingView"});
        RelativeLayout view = loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // 最多显示10秒
            messageHandler.postDelayed(hideLoadingRunnable, 10000L);
        }
    }

    /**
     * Recomputes sizes for the current state: the hot-word width, hot layout margins and link-list
     * padding are updated only for areas that are visible. Search bar margins, result list padding
     * and the grid span follow for states 1 and 11, and recommend margins for state 11.
     */
    public final void updateLayoutMargins() {
        LinearLayout wordLayout = hotWordLayout;
        if (wordLayout != null && wordLayout.getVisibility() == View.VISIBLE) {
            AutoWrapLinearLayout layout = hotWordLayout;
            layout.setWidth(getHotWordLayoutWidth(layout.getContext()));
        }
        LinearLayout hot = this.hotLayout;
        if (hot != null && hot.getVisibility() == View.VISIBLE) {
            updateHotLayoutMargin(this.hotLayout);
        }
        ViewGroup linkView = linkListView;
        if (linkView != null && linkView.getVisibility() == View.VISIBLE) {
            ViewMarginUtil.applyPaddingMargin(linkListView, 0, DeviceLayoutUtils.dipToPx(8.0F), 0);
        }
        // Grid item spacing in px, used below to shrink the recommend area's side margin.
        int gridMargin = DeviceLayoutUtils.dipToPxWithContext(this, 6.0F);
        // Window width minus 16 dp, passed as the search input's end margin in states 1 and 11.
        int inputEndMargin = ViewMarginUtil.getWindowWidth(this) - DeviceLayoutUtils.dipToPx(16.0F);
        int state = this.currentState;
        if (state != 11 && state != 1) {
            ViewMarginUtil.setMargins(searchLayout, 0, 0, 0, 0);
        } else {
            ViewMarginUtil.setMargins(searchLayout, 0, 0, 0, 0);
            ViewMarginUtil.setMargins(searchInputView, DeviceLayoutUtils.dipToPxWithContext(this, 24.0F), 0,
                inputEndMargin, 0);
            HwRecyclerView view = resultListView;
            if (view != null) {
                // List style has no padding. Grid style pads each side by the horizontal margin
                // minus 6 dp; e.g. if the margin is 48 px and 6 dp is 18 px, the padding is 30 px.
                if (isListStyle) {
                    view.setPadding(0, 0, 0, 0);
                } else {
                    int padding = ViewMarginUtil.getHorizontalMargin(view.getContext()) - DeviceLayoutUtils.dipToPx(6.0F);
                    resultListView.setPadding(padding, 0, padding, 0);
                    if (resultAdapter != null) {
                        AutoScreenColumn column = autoScreenColumn;
                        if (column != null) {
                            GridLayoutManager manager = gridLayoutManager;
                            if (manager != null) {
                                // The span count is taken again from autoScreenColumn, and the
                                // span lookup is replaced with RecommendGridSpanSizeLookup.
                                manager.setSpanCount(column.columnCount);
                                gridLayoutManager.setSpanSizeLookup(new RecommendGridSpanSizeLookup(this));
                            }
                        }
                    }
                }
            }
        }
        // updateState(11) has inflated the recommend stub, so these views are looked up only in
        // that state. The recommend area's side margin is the horizontal margin minus the 6 dp
        // grid spacing, and its top margin is 8 dp.
        if (this.currentState == 11) {
            View recommendView = findViewById(R.id.search_recommend_layout);
            View headView = findViewById(R.id.no_relative_head_view);
            ViewMarginUtil.setMargins(headView, ViewMarginUtil.getHorizontalMargin(headView.getContext()), 0,
                ViewMarginUtil.getHorizontalMargin(headView.getContext()), 0);
            int margin = ViewMarginUtil.getHorizontalMargin(recommendView.getContext()) - gridMargin;
            ViewMarginUtil.setMargins(recommendView, margin, DeviceLayoutUtils.dipToPx(8.0F), margin, 0);
        }
    }

    public static void showSoftInputFor(SearchActivity activity, boolean show) {
        activity.showSoftInput(show);
    }

    public static void updateStateFor(SearchActivity activity, int state) {
        activity.updateState(state);
    }

    /**
     * A non-empty query fetches link words when isLinkEnabled allows it. An empty query is posted
     * to messageHandler as what 1, whose handler restores the home content.
     */
    public static void onQueryTextChanged(SearchActivity activity) {
        String query = activity.getQueryText();
        if (!PriceFormatter.isEmpty(query)) {
            if (activity.isLinkEnabled) {
                activity.requestLinkWords(query);
            }
        } else {
            Message message = Message.obtain();
            message.obj = query;
            message.what = 1;
            activity.messageHandler.sendMessage(message);
        }
    }

    /**
     * Hides every content area and shows the refresh area with the given notice.
     */
    public final void showNotice(NoticeView.NoticeType type) {
        noSearchLayout.setVisibility(View.GONE);
        hotLayout.setVisibility(View.GONE);
        setHistoryVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        setNoResultVisibility(View.GONE);
        setRecommendVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        linkRootView.setVisibility(View.GONE);
        noticeView.showNotice(type);
        styleChangeView.setVisibility(View.GONE);
    }

    /**
     * Acts only on an empty query. It fetches hot words if none are cached, otherwise shows state
     * 0; it shows cached history at once with state 8; and it always asks the server for fresh
     * history.
     */
    public static void showHomeIfEmpty(SearchActivity activity, String query) {
        if (PriceFormatter.isEmpty(query)) {
            if (StringUtils2.isEmptyList(activity.hotWordList)) {
                activity.requestHotWords();
            } else {
                activity.updateState(0);
            }
            if (!StringUtils2.isEmptyList(activity.historyItems)) {
                activity.updateState(8);
            }
            activity.requestSearchHistory();
        }
    }

    /**
     * Rewrites the price tab text with an image span: the neutral icon when isNormal is true,
     * otherwise the down icon for "desc" and the up icon for any other type. Does nothing unless
     * the widget has more than three tabs.
     */
    public final void updatePriceTab(String type, boolean isNormal) {
        String priceText = getString(R.string.price);
        SpannableString text = isNormal
            ? PriceFormatter.createSpanText(this, priceText, new SearchImageSpan(this, R.mipmap.category_sequence_normal))
            : PriceFormatter.createSpanText(this, priceText,
                new SearchImageSpan(this,
                    "desc".equals(type) ? R.mipmap.category_sequence_down : R.mipmap.category_sequence_up));
        com.huawei.uikit.hwsubtab.widget.HwSubTabWidget widget = subTabWidget;
        if (widget != null && widget.getSubTabCount() > 3) {
            HwSubTab subTab = subTabWidget.getSubTabAt(3);
            if (subTab == null) {
                return;
            }
            subTab.setText(text);
        }
    }

    /**
     * Opens a product page built as the domain, then "/product/<id>.html", an optional
     * "?cid=<channelId>", then "#<sku>". E.g. id 123 and sku 456 without a channel give
     * <domain>/product/123.html#456. Out-of-range positions and null items are ignored; list must
     * not be null.
     */
    public final void openProduct(List<ProductModelInfo> list, int position) {
        if (position >= 0 && position < list.size()) {
            ProductModelInfo info = list.get(position);
            if (info == null) {
                return;
            }
            CategoryNavigator.openUrl(this,
                String.format(Locale.ROOT, DomainManager.getInstance().getVmallDomain() + "/product/%s.html%s#%s",
                    info.getProductId(),
                    isFromAssistant && !TextUtils.isEmpty(channelId)
                        ? SharedHelpers.newBuilder("?cid=").append(channelId).toString() : "",
                    info.getSkuCode()));
        }
    }

    /**
     * Does nothing for a null layout; the screen-size checks use the application context.
     */
    public final void updateHotLayoutMargin(LinearLayout layout) {
        if (layout == null) {
            return;
        }
        Context context = AppContextHelper.getAppContext();
        int margin = DeviceLayoutUtils.dipToPx(24.0F);
        // Small screens get a fixed 24 dp margin on both sides; medium and large screens have
        // their margins reset through applyPaddingMargin.
        if (!DeviceLayoutUtils.isLargeScreen(context) && !DeviceLayoutUtils.isMediumScreen(context)) {
            ViewMarginUtil.setMargins(layout, 0, 0, 0, 0);
            ViewMarginUtil.setMargins(layout, margin, 0, margin, 0);
        } else {
            ViewMarginUtil.applyPaddingMargin(layout, 0, 0, 0);
        }
    }

    /**
     * Sends a search for pageNum. A null keyword returns before anything else happens. It hides
     * the keyboard and blocks late link-word replies, builds the query parameters, and then sends
     * the request or shows the no-network notice.
     */
    public final void doSearch(boolean isDefault, String keyword) {
        if (keyword == null) {
            return;
        }
        showSoftInput(false);
        isLinkEnabled = false;
        // Page 1 starts a new result set: products are cleared and the adapter shows footer 104
        // until a response arrives.
        if (pageNum == 1) {
            productList.clear();
            resultAdapter.footStyle = 104;
            refreshResultAdapter();
            backTopButton.setVisibility(View.GONE);
        }
        int requested = requestedPageNum;
        int page = pageNum;
        // 同一页不重复请求
        if (requested == page) {
            return;
        }
        // Recorded before the network check, so a failed request leaves it equal to pageNum;
        // retries reset it to 0, as the refresh click does.
        requestedPageNum = page;
        ArrayMap map = new ArrayMap<>(10);
        // The keyword is URL-encoded as UTF-8, e.g. "a b" becomes "a+b"; if the encoding is
        // unsupported, the raw text is sent.
        try {
            map.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            map.put("keyword", keyword);
        }
        map.put("pageNum", "" + pageNum);
        // Pages hold 20 items; showSearchResult uses the response's own page size to choose the
        // footer.
        map.put("pageSize", String.valueOf(20));
        map.put("wrongWordCheck", "true");
        map.put("searchFlag", "0");
        map.put("isHighlight", "true");
        // Non-default searches send the sort field and direction. Default searches send neither
        // and reset the tab bar to relevance with a neutral price icon.
        if (!isDefault) {
            AppLogger.info(false, TAG, new Object[]{"this is not defaut request"});
            map.put("searchSortField", "" + sortField);
            map.put("searchSortType", sortType);
        } else {
            subTabWidget.setSubTabScrollingOffsets(0, 0.0F);
            subTabWidget.setSubTabSelected(0);
            updatePriceTab("asc", true);
        }
        map.put("searchChannel", "1");
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Resets the stored app_clear_search_time preference to 0 whenever a search is sent.
            preferenceHelper.putLong("app_clear_search_time", 0L);
            VmallRequestHelper helper = VmallRequestHelper.getInstance();
            SearchResultCallback callback = new SearchResultCallback(this);
            String storedEuid = helper.getStoredValue(this, "user_euid");
            String euid = TextUtils.isEmpty(storedEuid)
                ? SharedHelpers.concat("euid=", helper.getStoredValue(this, "tidRadom")) : storedEuid;
            String version = helper.getVersionParam();
            SearchApi searchApi = WebApis.getSearchApi();
            if (searchApi != null) {
                Request<SearchResultResponse> request = searchApi.requestSearchResult(this, map, euid,
                    helper.getCookieParam(null), version);
                if (request != null) {
                    request.enqueue(new SearchLinkCallback(helper, callback));
                }
            }
        } else {
            // Type 1 makes the refresh button retry the search rather than the home requests.
            showNoNetwork(1);
        }
        // Stored even when offline, so a retry uses the same sort mode.
        isDefaultSort = isDefault;
    }

    /**
     * Stores the response. For a non-empty page it appends the products, updates the footer,
     * advances pageNum to the response's page + 1 and requests tag photos. An empty page shows the
     * no-result state only for a new search; otherwise the list stays as it is.
     */
    public final void showSearchResult(SearchResultResponse response) {
        if (response == null) {
            return;
        }
        searchResponse = response;
        List<ProductModelInfo> resultList = response.getResultList();
        if (!StringUtils2.isEmptyList(resultList)) {
            isNewSearch = false;
            updateState(1);
            // pageNum is still 1 here for the first page, because it only advances further down.
            if (pageNum == 1) {
                productList.clear();
                tagPhotoMap.clear();
            }
            int pageSize = response.getPageSize();
            int currentPage = response.getPageNum();
            int totalCount = response.getTotalCount();
            // Footer 103 when this page reaches the total, and 102 when more remain or the total
            // is 0. E.g. size 20, page 3 and total 55: 60 >= 55 gives 103.
            if (totalCount != 0 && pageSize * currentPage >= totalCount) {
                resultAdapter.footStyle = 103;
            } else {
                resultAdapter.footStyle = 102;
            }
            productList.addAll(resultList);
            refreshResultAdapter();
            // The next call to doSearch requests the page after the one the server actually
            // returned.
            pageNum = currentPage + 1;
            searchInput.setCursorVisible(false);
            requestTagPhotos();
        } else if (isNewSearch) {
            updateState(3);
        }
    }

    /**
     * Starts a fresh search. It resets the tab to relevance and the price direction, paging and
     * sort mode, and hides the link list. keepQuery true leaves the field's text unchanged, while
     * false writes keyword into it. The watcher stays detached so these edits do not schedule
     * link-word requests, and it is attached again at the end of every path.
     */
    public final void startSearch(String keyword, boolean keepQuery) {
        noSearchLayout.setVisibility(View.GONE);
        subTabWidget.setSubTabScrollingOffsets(0, 0.0F);
        subTabWidget.setSubTabSelected(0);
        searchInput.removeTextChangedListener(textWatcher);
        linkRootView.setVisibility(View.GONE);
        showLoading();
        isPriceDesc = true;
        isNewSearch = true;
        pageNum = 1;
        requestedPageNum = 0;
        isDefaultSort = true;
        isNewSearch = true;
        if (!PriceFormatter.isEmpty(keyword)) {
            // A keyword made only of spaces shows a prompt and hides the result area instead of
            // searching.
            if ("".equals(keyword.trim())) {
                ToastUtil.showToast(this, getString(R.string.input_search_word));
                resultLayout.setVisibility(View.GONE);
                hideLoading();
            } else {
                showLoading();
                searchInput.removeTextChangedListener(textWatcher);
                if (!keepQuery) {
                    searchView.setQuery(keyword, false);
                }
                doSearch(isDefaultSort, keyword.trim());
            }
        } else {
            // 未输入时使用提示词搜索
            CharSequence queryHint = searchView.getQueryHint();
            if (!TextUtils.isEmpty(queryHint)) {
                showLoading();
                searchInput.removeTextChangedListener(textWatcher);
                searchView.setQuery(queryHint, false);
                doSearch(isDefaultSort, queryHint.toString());
            } else {
                ToastUtil.showToast(this, getString(R.string.input_search_word));
                resultLayout.setVisibility(View.GONE);
                hideLoading();
            }
        }
        searchInput.addTextChangedListener(textWatcher);
    }

    /**
     * Large screens use column width (12 columns) × 8 + 168 dp, e.g. 40 × 8 + 168 = 488 dp. Medium
     * screens use column width (8 columns) × 6 + 120 dp. Small screens take the screen width minus
     * 24 dp on each side, e.g. 1080 px at density 3 gives 1080 − 144 = 936 px.
     */
    public final int getHotWordLayoutWidth(Context context) {
        return DeviceLayoutUtils.isLargeScreen(context)
            ? DeviceLayoutUtils.dipToPx((float) (DeviceLayoutUtils.getColumnWidth(context, 24, 24, 12) * 8 + 168))
            : DeviceLayoutUtils.isMediumScreen(context)
                ? DeviceLayoutUtils.dipToPx((float) (DeviceLayoutUtils.getColumnWidth(context, 24, 24, 8) * 6 + 120))
                : DeviceLayoutUtils.getScreenWidth(context) - DeviceLayoutUtils.dipToPx(24.0F) * 2;
    }

    /**
     * Searches the tapped link word. Out-of-range positions and null words are ignored, and
     * requestedPageNum is reset so the duplicate-page guard passes.
     */
    @Override
    public void onItemClick(int position) {
        if (linkWords == null) {
            return;
        }
        resultLayout.setVisibility(View.VISIBLE);
        requestedPageNum = 0;
        if (position >= 0 && position < linkWords.size()) {
            String word = linkWords.get(position);
            if (word == null) {
                return;
            }
            // 去掉联想词中的高亮标签
            startSearch(word.replace("<font color='#CA141D'>", "").replace("</font>", ""), false);
        }
    }

    @Override
    public void initData() {}
}
