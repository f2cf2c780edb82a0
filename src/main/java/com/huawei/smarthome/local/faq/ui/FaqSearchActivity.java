/*
 * Runs FAQ searches and lists their hits. initData reads the passed text and calls search. search
 * shows a progress notice, creates one presenter wired back to this activity the first time it is
 * needed, and sends a request for page one to FaqApi with the presenter as callback. Results
 * return through showData or onSearchFailed. Success takes its hits from the presenter's mSubHits;
 * failure clears the list and shows the error notice. Tapping a hit opens FaqDetailActivity with
 * that hit's id.
 */
package com.huawei.smarthome.local.faq.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cafebabe.FaqSearchPresenter;
import cafebabe.FaqSearchView;
import cafebabe.Logger2;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.FaqBaseActivity;
import com.huawei.smarthome.local.faq.adapter.FaqSearchAdapter;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.param.FaqSearchParam;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqSearchResponse;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import com.huawei.smarthome.local.faq.widget.FaqSdkSearchInput;

import java.util.UUID;

/**
 * FAQ search results: searches the text passed as "searchContent" (or typed again in the search
 * box) and opens the detail page of a tapped hit.
 */
public class FaqSearchActivity extends FaqBaseActivity implements FaqSearchView, AdapterView.OnItemClickListener,
    FaqSdkSearchInput.SearchViewListener {
    public static final String TAG = FaqSearchActivity.class.getSimpleName();

    public HwAppBar mAppBar;
    public FaqSdkSearchInput mSearchInput;
    public ListView mListView;
    public FaqSearchAdapter mAdapter;
    public FaqSearchPresenter mPresenter;
    public String mSearchContent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faq_search_layout;
    }

    @Override
    public void initView() {
        mAppBar = findViewById(R.id.include_title_back);
        mSearchInput = findViewById(R.id.faq_search_input);
        mListView = findViewById(R.id.faq_search_list);
        // noticeView is a FaqBaseActivity field, not declared here. search and both result paths
        // use it, so it must be set before any search runs.
        noticeView = findViewById(R.id.faq_search_notice_view);
        mAdapter = new FaqSearchAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSearchContent = new SafeIntent(intent).getStringExtra("searchContent");
        }
        // With no extra, mSearchContent stays null and search returns after logging, so the page
        // keeps an empty list and no notice.
        search(mSearchContent);
    }

    @Override
    public void initListener() {
        mAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                FaqSearchActivity.this.finish();
            }
        });
        mListView.setOnItemClickListener(this);
        if (mSearchInput != null) {
            mSearchInput.setSearchViewListener(this);
        }
    }

    /**
     * Sends one search for the text; every search gets a new session id for the search log.
     */
    public final void search(String content) {
        if (TextUtils.isEmpty(content)) {
            Logger2.warn(true, TAG, "search content is empty");
            return;
        }
        mSearchContent = content;
        noticeView.setVisibility(View.VISIBLE);
        noticeView.showNotice(FaqNoticeView.FaqNoticeType.PROGRESS);
        // The presenter is created once and reused. Only its keyword and session id change between
        // searches.
        if (mPresenter == null) {
            mPresenter = new FaqSearchPresenter();
            mPresenter.mViewCallback = this;
            mPresenter.mContext = this;
        }
        mPresenter.mKeyword = content;
        // A fresh random id per call means repeating the same text still gets a new session.
        mPresenter.mSessionId = UUID.randomUUID().toString();
        FaqSearchParam param = new FaqSearchParam();
        param.setSearchContent(content);
        // Only the first page is ever requested, and it is passed as a string.
        param.setPageNo("1");
        FaqApi.getInstance().searchFaq(param, mPresenter);
    }

    @Override
    public void onSearchSuccess(FaqBaseResponse response, int resultFlag) {
        noticeView.setVisibility(View.GONE);
        // The adapter gets the presenter's mSubHits, not anything taken from the response
        // argument.
        mAdapter.hitsList = mPresenter.mSubHits;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchFailed(int resultFlag, int errorCode) {
        // Setting the list to null stops old hits from staying on screen beside the error notice.
        mAdapter.hitsList = null;
        mAdapter.notifyDataSetChanged();
        noticeView.setVisibility(View.VISIBLE);
        showException(resultFlag, errorCode);
    }

    @Override
    public void showData(FaqBaseResponse response, int flag) {
        // showData, the FaqViewCallback entry point, takes the same path as onSearchSuccess.
        onSearchSuccess(response, flag);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = mAdapter.getItem(position);
        // Any item that is not a SubHits, null included, is logged and the tap is ignored.
        if (!(item instanceof FaqSearchResponse.ResponseData.Data.Hits.SubHits)) {
            Logger2.warn(true, TAG, "itemClick exception");
            return;
        }
        FaqSearchResponse.ResponseData.Data.Hits.SubHits hit = (FaqSearchResponse.ResponseData.Data.Hits.SubHits) item;
        Intent intent = new Intent(this, FaqDetailActivity.class);
        intent.putExtra("whereToDetail", "search");
        intent.putExtra("knowledgeId", hit.getId());
        // The detail page receives the app bar's current title as its title.
        intent.putExtra("faqTitle", mAppBar.getTitle());
        startActivity(intent);
    }

    @Override
    public void onSearch(String query) {
        // A new query from the search box reruns the whole search, and an empty query is dropped
        // by search.
        search(query);
    }

    @Override
    public void showMask() {
    }

    @Override
    public void hideMask() {
    }
}
