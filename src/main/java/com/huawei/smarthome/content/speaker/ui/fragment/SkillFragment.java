/*
 * Drives the skill tab screen: a banner carousel, a horizontal category strip, a ranking panel
 * hosted in a child fragment that switches between recent and hot skills, and a vertical
 * recommended-skill list. Once the activity is created, the presenter is asked for all four data
 * sets, and its results come back through the update callbacks. Each callback filters the data,
 * limits its length, refills a list the adapters already hold and then refreshes the view. Clicks
 * open React Native scenes with JSON-string bundles and send BI page-item events, while
 * mFragmentTag records which ranking list the child fragment is showing.
 */
package com.huawei.smarthome.content.speaker.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.AllHotData;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.mvvm.adapter.HorizontalRecyclerViewAdapter;
import com.huawei.smarthome.content.speaker.mvvm.adapter.SkillRecyclerViewAdapter;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.ISkillContract;
import com.huawei.smarthome.content.speaker.mvvm.event.OnItemClickListener;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.SkillBannerRecyclerAdapter;
import com.huawei.smarthome.content.speaker.mvvm.model.main.SkillModelImpl;
import com.huawei.smarthome.content.speaker.mvvm.presenter.main.SkillPresenterImpl;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.ui.base.MvpBaseFragment;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SkillDataManger;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.view.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>技能模块主界面</p>
 */
public class SkillFragment extends MvpBaseFragment<ISkillContract.AbsSkillPresenter, SkillModelImpl>
        implements View.OnClickListener, OnItemClickListener, ISkillContract.ISkillView {
    public static final String TAG = SkillFragment.class.getSimpleName();

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed fragment and never a partly built one.
     */
    public static volatile SkillFragment sInstance;

    /**
     * Monitor used only while creating sInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * 图片资源
     */
    public static final List<Integer> PICTURE = Arrays.asList(R.mipmap.ic_kid, R.mipmap.ic_tool, R.mipmap.ic_life,
            R.mipmap.ic_game, R.mipmap.ic_knowledge);

    /**
     * 名称
     */
    public static final List<Integer> TAB_NAME = Arrays.asList(R.string.skill_tab_item_kid,
            R.string.skill_tab_item_tool, R.string.skill_tab_item_life, R.string.skill_tab_item_game,
            R.string.skill_tab_item_knowledge);

    /**
     * recommend技能数量
     */
    public static final int SKILL_RECOMMEND_COUNT = 30;

    /**
     * The BI_* values are sent as the content skill item in pageItemBiReport; categoryBiReport
     * picks the five category ones by tab position 0 to 4.
     */
    public static final String BI_CHILD = "child";

    public static final String BI_TOOLS = "tools";

    public static final String BI_LIFE = "life";

    public static final String BI_ENTERTAINMENT = "entertainment";

    public static final String BI_KNOWLEDGE = "knowledge";

    /**
     * Reported for any category position outside 0 to 4.
     */
    public static final String BI_ENTRANCE_UNKNOWN = "skill_unknown";

    /**
     * Reported when the ranking "more" entry opens the rank scene.
     */
    public static final String BI_MORE_SKILL = "moreSkill";

    // 头部标签
    public static final String KEY_CONTENT_HEAD_ITEM = "key_content_head_item";

    // item名称
    public static final String KEY_CONTENT_SKILL_ITEM = "key_content_skill_item";

    /**
     * 列表的初始容量
     */
    public static final int LIST_CAPACITY = 16;

    // 儿童分类的item值
    public static final int CHILD_ITEM = 0;

    // 工具分类的item值
    public static final int TOOLS_ITEM = 1;

    // 生活分类的item值
    public static final int LIFE_ITEM = 2;

    // 娱乐分类的item值
    public static final int ENTERTAINMENT_ITEM = 3;

    // 知识分类的item值
    public static final int KNOWLEDGE_ITEM = 4;

    /**
     * Lowest valid list position, used in the bounds checks of onItemClick.
     */
    public static final int MINI_SIZE = 0;

    // 排行榜列表大小
    public static final int RECENT_HOT_LIST_SIZE = 5;

    // 当推荐内容没有时，请求数据的最大值
    public static final int REQUEST_RETRY_COUNT = 3;

    /**
     * 上下文信息
     */
    public Context mContext;

    /**
     * 技能分类标签列表适配器
     */
    public HorizontalRecyclerViewAdapter mHorizontalRecyclerViewAdapter;

    /**
     * 技能分类标签列表
     */
    public RecyclerView mHorizontalRecyclerView;

    /**
     * 新型技能轮播相册列表
     */
    public SkillBannerRecyclerAdapter mSkillBannerRecyclerAdapter;

    /**
     * 新型技能轮播相册列表
     */
    public RecyclerView mBannerRecyclerView;

    /**
     * 推荐技能列表适配器
     */
    public SkillRecyclerViewAdapter mSkillRecyclerViewAdapter;

    /**
     * top的技能实体类list
     */
    public List<IDataBean> mHotDataList;

    /**
     * top的技能实体类list
     */
    public List<IDataBean> mRecentDataList;

    /**
     * banner图实体类list
     */
    public List<IDataBean> mSkillsDataList;

    /**
     * 推荐技能列表
     */
    public RecyclerView mRecyclerView;

    /**
     * recommend项的数据list
     */
    public List<IDataBean> mRecommendDataList;

    /**
     * 最近浏览控件
     */
    public TextView mRecentTextView;

    /**
     * 最热浏览控件
     */
    public TextView mHottestTextView;

    /**
     * rank更多view
     */
    public LinearLayout mRankMoreLayout;

    /**
     * recommend更多view
     */
    public LinearLayout mRecommendMoreLayout;

    /**
     * Single child fragment reused for both ranking lists; onClick and the recent/hot callbacks
     * push data into it.
     */
    public SkillChildFragment mChildFragment;

    /**
     * Holds the view id R.id.tv_recent or R.id.tv_hottest of the ranking currently shown;
     * initRecentHotView sets it to hottest, and the update callbacks push data only when it
     * matches.
     */
    public int mFragmentTag;

    /**
     * Full filtered hot list before it is cut to RECENT_HOT_LIST_SIZE; sent to the rank scene and
     * stored in AllHotData.
     */
    public List<HotBean.SkillsEntity> mHotMoreList;

    /**
     * Full filtered recent list before it is cut, sent to the rank scene.
     */
    public List<RecentBean.SkillsEntity> mRecentMoreList;

    /**
     * 当前recommend数据请求次数
     */
    public int mCurrentGetCloudDataNum;

    /**
     * fragment单例
     *
     * @return 实例
     */
    public static SkillFragment getInstance() {
        // Double-checked locking: the outer check avoids locking once created, and the inner check
        // stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new SkillFragment();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 请求banner、最近、最热和推荐数据
        if (mPresenter != null) {
            // Requests go out only when a presenter exists; since onViewCreated runs before
            // onActivityCreated, the adapters and child fragment are already set up for the
            // results.
            mPresenter.requestBannerData();
            mPresenter.requestData(ISkillContract.RequestDataType.RECENT);
            mPresenter.requestData(ISkillContract.RequestDataType.HOT);
            mPresenter.requestData(ISkillContract.RequestDataType.RECOMMEND);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for adapters, colors and scene launches; onDetach clears it, so code running after
        // detach gets null.
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.layout_skill_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A null view returns before super, so no views or listeners are set up.
        if (view == null) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        Log.info(TAG, "onClick start");
        int id = view.getId();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // Recent header: highlight it, dim hot, load the recent list into the child fragment,
        // record the tag and re-place the child; commitAllowingStateLoss keeps the commit from
        // throwing after state is saved. The hot branch mirrors this.
        if (id == R.id.tv_recent) {
            mRecentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.widget_column_header_title));
            mHottestTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black_40_alpha));
            mChildFragment.updateFragmentData(mRecentDataList);
            mFragmentTag = R.id.tv_recent;
            transaction.replace(R.id.fl_layout_ranking, mChildFragment);
            transaction.commitAllowingStateLoss();
            pageItemBiReport("latestSkill");
        } else if (id == R.id.tv_hottest) {
            mRecentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black_40_alpha));
            mHottestTextView.setTextColor(ContextCompat.getColor(mContext, R.color.widget_column_header_title));
            mChildFragment.updateFragmentData(mHotDataList);
            mFragmentTag = R.id.tv_hottest;
            transaction.replace(R.id.fl_layout_ranking, mChildFragment);
            transaction.commitAllowingStateLoss();
            pageItemBiReport("hotSkill");
        } else if (id == R.id.ll_rank_more) {
            Log.info(TAG, "onClick ll_rank_more");
            JSONArray jsonArray = new JSONArray();
            // jsonArray starts empty, so containsAll is true only for an empty list; each
            // non-empty list is added as one nested element, giving a result like
            // [[hot...],[recent...]], hot first.
            if (mHotMoreList != null && !jsonArray.containsAll(mHotMoreList)) {
                jsonArray.add(mHotMoreList);
            }
            if (mRecentMoreList != null && !jsonArray.containsAll(mRecentMoreList)) {
                jsonArray.add(mRecentMoreList);
            }
            // allSkillData comes from the AllHotData singleton filled by updateHotView;
            // JsonTransform names the two keys whose values are JSON strings.
            bundle.putString("allSkillData", JSON.toJSONString(AllHotData.getInstance().getHotMoreList()));
            bundle.putString("detailDataSource", JSON.toJSONString(jsonArray));
            bundle.putStringArray("JsonTransform", new String[]{"detailDataSource", "allSkillData"});
            ReactNativeActivityUtil.startReactScene(mContext, "SkillRankList", bundle);
            pageItemBiReport(BI_MORE_SKILL);
        } else if (id == R.id.ll_recommend_more) {
            // The recommended "more" entry only logs; no scene is opened.
            Log.info(TAG, "onClick ll_recommend_more");
        } else {
            Log.warn(TAG, "onClick other");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the banner rebinds, and the category strip gets a fresh
        // adapter so its items are rebuilt with the new resources; the strip is skipped when
        // detached or before its view exists.
        if (mSkillBannerRecyclerAdapter != null) {
            mSkillBannerRecyclerAdapter.notifyDataSetChanged();
        }
        if (mContext == null || mHorizontalRecyclerView == null) {
            return;
        }
        mHorizontalRecyclerViewAdapter = new HorizontalRecyclerViewAdapter(PICTURE, TAB_NAME, mContext);
        mHorizontalRecyclerViewAdapter.setItemOnClickListener(this);
        mHorizontalRecyclerView.setAdapter(mHorizontalRecyclerViewAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        Bundle bundle = new Bundle();
        if (id == R.id.ll_tab_item) {
            // A tab click must fall within TAB_NAME's five entries; initialPage passes that
            // position to the AllSkills scene.
            if (TAB_NAME == null || position < MINI_SIZE || position >= TAB_NAME.size()) {
                return;
            }
            bundle.putString("allSkillData", JSON.toJSONString(AllHotData.getInstance().getHotMoreList()));
            bundle.putStringArray("JsonTransform", new String[] {"allSkillData"});
            bundle.putInt("initialPage", position);
            bundle.putBoolean("isSkillCategoryPush", true);
            ReactNativeActivityUtil.startReactScene(mContext, "AllSkills", bundle);
            categoryBiReport(position);
        } else if (id == R.id.ll_item_skill) {
            // Position is checked against mRecommendDataList, the list the recommend adapter was
            // given; entries that are not RecommendBean.SkillsEntity are ignored.
            if (mRecommendDataList == null || position < MINI_SIZE || position >= mRecommendDataList.size()) {
                return;
            }
            IDataBean dataBean = mRecommendDataList.get(position);
            if (!(dataBean instanceof RecommendBean.SkillsEntity)) {
                return;
            }
            RecommendBean.SkillsEntity skillsEntity = (RecommendBean.SkillsEntity) dataBean;
            String id2 = skillsEntity.getId();
            String name = skillsEntity.getName();
            String skillStatus = skillsEntity.getSkillStatus();
            bundle.putString("title", name);
            bundle.putString("id", id2);
            bundle.putString("skillStatus", skillStatus);
            // The bundle and the same id, status and name go to the jump helper, then the entrance
            // is reported as recommendSkill.
            Utils.jumpToRnPage(mContext, bundle, id2, skillStatus, name);
            Utils.skillEntranceBiReport(id2, name, "recommendSkill");
        } else {
            Log.warn(TAG, "onItemClick other", position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSkillBannerRecyclerAdapter != null) {
            // The banner adapter's resume flag follows the fragment: false on pause and true again
            // in onResume.
            mSkillBannerRecyclerAdapter.setOnResume(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSkillBannerRecyclerAdapter != null) {
            mSkillBannerRecyclerAdapter.setOnResume(true);
        }
    }

    @Override
    public SkillModelImpl createModel() {
        return new SkillModelImpl();
    }

    @Override
    public ISkillContract.AbsSkillPresenter createPresenter() {
        return new SkillPresenterImpl();
    }

    private void initView(View view) {
        initBannerView(view);
        initRecentHotView(view);
        initRecommendView(view);
    }

    /**
     * 初始化banner view
     *
     * @param view view控件
     */
    private void initBannerView(View view) {
        mHorizontalRecyclerView = view.findViewById(R.id.layout_Horizontal_list);
        mBannerRecyclerView = view.findViewById(R.id.fragment_banner_recycler_view);
        // The banner list turns off vertical scrolling in its layout manager.
        LinearLayoutManager centerLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBannerRecyclerView.setLayoutManager(centerLayoutManager);
        // An existing list is reused, since getInstance can hand back the same fragment when its
        // view is recreated, and the banner shows data it already holds.
        if (mSkillsDataList == null) {
            mSkillsDataList = new ArrayList<>(LIST_CAPACITY);
        }
        mSkillBannerRecyclerAdapter = new SkillBannerRecyclerAdapter(mContext, mSkillsDataList);
        mBannerRecyclerView.setAdapter(mSkillBannerRecyclerAdapter);
        mHorizontalRecyclerViewAdapter = new HorizontalRecyclerViewAdapter(PICTURE, TAB_NAME, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false);
        mHorizontalRecyclerView.setLayoutManager(linearLayoutManager);
        mHorizontalRecyclerViewAdapter.setItemOnClickListener(this);
        mHorizontalRecyclerView.setAdapter(mHorizontalRecyclerViewAdapter);
    }

    /**
     * 技能初始化view
     *
     * @param view 技能组件view
     */
    private void initRecentHotView(View view) {
        mRecentTextView = view.findViewById(R.id.tv_recent);
        mHottestTextView = view.findViewById(R.id.tv_hottest);
        mRankMoreLayout = view.findViewById(R.id.ll_rank_more);
        // Hot is the default ranking, so the first hot result goes straight to the child fragment,
        // while recent data is only stored until the recent header is tapped.
        mFragmentTag = R.id.tv_hottest;
        // The singleton child fragment is placed into the ranking container; clicking a header
        // later replaces it with itself after loading new data.
        mChildFragment = SkillChildFragment.getInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_layout_ranking, mChildFragment);
        transaction.commitAllowingStateLoss();
        mRankMoreLayout.setOnClickListener(this);
        mRecentTextView.setOnClickListener(this);
        mHottestTextView.setOnClickListener(this);
    }

    /**
     * 初始化推荐技能列表
     *
     * @param view 布局view
     */
    private void initRecommendView(View view) {
        mRecyclerView = view.findViewById(R.id.layout_item_list);
        mRecommendMoreLayout = view.findViewById(R.id.ll_recommend_more);
        mRecommendMoreLayout.setOnClickListener(this);
        // Reused for the same reason as the banner list; the adapter gets this same list instance.
        if (mRecommendDataList == null) {
            mRecommendDataList = new ArrayList<>(LIST_CAPACITY);
        }
        mSkillRecyclerViewAdapter = new SkillRecyclerViewAdapter(mContext);
        mSkillRecyclerViewAdapter.updateData(mRecommendDataList);
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(mContext);
        leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(leftLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        mSkillRecyclerViewAdapter.setItemOnClickListener(this);
        // If the decoration constructor throws IllegalArgumentException, the list still gets its
        // adapter, just without the decoration.
        try {
            RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration(mContext,
                    LinearLayoutManager.VERTICAL, true);
            mRecyclerView.addItemDecoration(recyclerViewDecoration);
        } catch (IllegalArgumentException e) {
            Log.error(TAG, "initRecommendView param err");
        }
        mRecyclerView.setAdapter(mSkillRecyclerViewAdapter);
    }

    // 技能分类类目bi上报
    private void categoryBiReport(int position) {
        // Maps a category tab position to its BI value; for example position 3 gives
        // "entertainment", and 7 gives "skill_unknown".
        switch (position) {
            case CHILD_ITEM:
                pageItemBiReport(BI_CHILD);
                break;
            case TOOLS_ITEM:
                pageItemBiReport(BI_TOOLS);
                break;
            case LIFE_ITEM:
                pageItemBiReport(BI_LIFE);
                break;
            case ENTERTAINMENT_ITEM:
                pageItemBiReport(BI_ENTERTAINMENT);
                break;
            case KNOWLEDGE_ITEM:
                pageItemBiReport(BI_KNOWLEDGE);
                break;
            default:
                pageItemBiReport(BI_ENTRANCE_UNKNOWN);
        }
    }

    /**
     * Sends {key_content_head_item: "skill", key_content_skill_item: skillItem} as
     * event_content_page_item; if put throws, the partly filled object is still reported.
     */
    private void pageItemBiReport(String skillItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_CONTENT_HEAD_ITEM, "skill");
            jsonObject.put(KEY_CONTENT_SKILL_ITEM, skillItem);
        } catch (JSONException e) {
            Log.error(TAG, "pageItemBiReport occur err");
        }
        Log.info(TAG, "pageItemBiReport start report");
        BiReportUtil.baseReportEvent(jsonObject, "event_content_page_item");
    }

    @Override
    public void updateBannerView(List<IDataBean> dataBeanList) {
        if (dataBeanList == null) {
            return;
        }
        Log.info(TAG, "updateView=", dataBeanList.size());
        if (mSkillsDataList == null) {
            mSkillsDataList = new ArrayList<>(LIST_CAPACITY);
        }
        // The list is changed in place rather than replaced because the banner adapter holds this
        // same reference; a new list would leave the adapter showing old data.
        mSkillsDataList.clear();
        mSkillsDataList.addAll(dataBeanList);
        mSkillBannerRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRecentView(List<RecentBean.SkillsEntity> dataBeanList) {
        if (dataBeanList == null) {
            Log.warn(TAG, "updateRecentView null");
            return;
        }
        Log.info(TAG, "updateRecentView=", dataBeanList.size());
        // The filtered list is kept in full for the rank scene, and the panel copy goes through
        // extractLengthForList with RECENT_HOT_LIST_SIZE (5).
        mRecentMoreList = SkillDataManger.skillsFilter(dataBeanList, mContext);
        List<RecentBean.SkillsEntity> entityList = Utils.extractLengthForList(mRecentMoreList, RECENT_HOT_LIST_SIZE);
        if (mRecentDataList == null) {
            mRecentDataList = new ArrayList<>(RECENT_HOT_LIST_SIZE);
        }
        mRecentDataList.clear();
        mRecentDataList.addAll(entityList);
        // Recent data reaches the child fragment only when recent is the shown ranking; otherwise
        // the recent header click loads it later.
        if (mChildFragment == null || mFragmentTag != R.id.tv_recent) {
            return;
        }
        Log.info(TAG, "updateRecentView update data");
        mChildFragment.updateFragmentData(mRecentDataList);
    }

    @Override
    public void updateHotView(List<HotBean.SkillsEntity> dataBeanList) {
        if (dataBeanList == null) {
            Log.warn(TAG, "updateHotView null");
            return;
        }
        Log.info(TAG, "updateHotView=", dataBeanList.size());
        mHotMoreList = SkillDataManger.skillsFilter(dataBeanList, mContext);
        // Stored in AllHotData so that onClick and onItemClick can send it as allSkillData.
        AllHotData.getInstance().setHotMoreList(mHotMoreList);
        List<HotBean.SkillsEntity> entityList = Utils.extractLengthForList(mHotMoreList, RECENT_HOT_LIST_SIZE);
        if (mHotDataList == null) {
            mHotDataList = new ArrayList<>(RECENT_HOT_LIST_SIZE);
        }
        mHotDataList.clear();
        mHotDataList.addAll(entityList);
        if (mChildFragment == null || mFragmentTag != R.id.tv_hottest) {
            return;
        }
        Log.info(TAG, "updateHotView update data");
        mChildFragment.updateFragmentData(mHotDataList);
    }

    @Override
    public void updateRecommendView(List<RecommendBean.SkillsEntity> dataBeanList) {
        // An empty or null result triggers another request. Trace: the counter goes 0→1→2→3 over
        // three re-requests, then a fourth empty result resets it to 0 and stops. The shown list
        // is left unchanged. Without a presenter nothing happens.
        if (dataBeanList == null || dataBeanList.size() <= 0) {
            Log.warn(TAG, "updateRecommendView dataBeanList null");
            if (mPresenter != null) {
                if (mCurrentGetCloudDataNum < REQUEST_RETRY_COUNT) {
                    mCurrentGetCloudDataNum++;
                    // 当获取不到推荐技能时，再向云侧拉取数据
                    mPresenter.requestData(ISkillContract.RequestDataType.RECOMMEND);
                } else {
                    mCurrentGetCloudDataNum = 0;
                    Log.warn(TAG, "updateRecommendView mCurrentGetCloudDataNum > 3");
                }
            }
        } else {
            // Any non-empty result resets the retry counter, so a later empty result gets three
            // new retries.
            mCurrentGetCloudDataNum = 0;
            Log.info(TAG, "updateRecommendView=", dataBeanList.size());
            List<RecommendBean.SkillsEntity> recommentList = SkillDataManger.skillsFilter(dataBeanList, mContext);
            // Limited by extractLengthForList to SKILL_RECOMMEND_COUNT (30) after filtering.
            recommentList = Utils.extractLengthForList(recommentList, SKILL_RECOMMEND_COUNT);
            if (mRecommendDataList == null) {
                mRecommendDataList = new ArrayList<>(LIST_CAPACITY);
            }
            mRecommendDataList.clear();
            mRecommendDataList.addAll(recommentList);
            // The adapter is given the same list again and then told to rebind, so onItemClick
            // positions match what is shown.
            mSkillRecyclerViewAdapter.updateData(mRecommendDataList);
            mSkillRecyclerViewAdapter.notifyDataSetChanged();
        }
    }
}
