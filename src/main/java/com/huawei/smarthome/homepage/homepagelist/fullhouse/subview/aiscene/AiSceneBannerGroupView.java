/*
 * Shows the full-house smart-scene banner: a grid of at most two rows of scenes, or a tappable
 * empty panel with an icon and tip when there is no device, the device is offline or it has no
 * scenes. Data arrives either at construction from the "aiScene" banner held by FullHouseManager
 * or later through onBannerDataChange. Both paths copy the AiSceneRefreshTask's name, device and
 * results into fields and call updateAISceneBannerUi, which posts the actual view changes to this
 * view's message queue. The column count from HomeGridUtils sizes the grid, and
 * onConfigurationChanged rebuilds and refills the grid so it matches a changed count.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.aiscene;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AiSceneRefreshTask;
import cafebabe.AiSceneRouter;
import cafebabe.AppContext2;
import cafebabe.BannerConfigTable;
import cafebabe.BannerView;
import cafebabe.DeviceGroupBase;
import cafebabe.FullHouseManager;
import cafebabe.Logger2;
import cafebabe.HomeGridUtils;
import cafebabe.AiSceneInfo;
import cafebabe.ThemeManager;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.ui.view.BlurRelativeLayout;
import com.huawei.smarthome.homepage.classify.util.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屋页Banner视图，显示智能情景列表
 *
 */
public class AiSceneBannerGroupView extends LinearLayout implements BannerView, View.OnClickListener {
    public static final String TAG = AiSceneBannerGroupView.class.getName();

    public Context mContext;

    public RecyclerView mRecyclerView;

    public AiSceneBannerAdapter mAdapter;

    public ImageView mSettingView;

    public TextView mNameView;

    public TextView mTipView;

    public ImageView mIconView;

    public BlurRelativeLayout mEmptyView;

    public String mBannerName;

    public AiSceneRefreshTask mAiSceneRefreshData;

    /**
     * Scene list from the last refresh task; updateAISceneBannerUi swaps a null here for an empty
     * list before posting, so the posted code can call size and isEmpty.
     */
    public List<AiSceneInfo> mScenarios = new ArrayList<>();

    public AiLifeDeviceEntity mAiLifeDeviceEntity;

    /**
     * Grid columns from HomeGridUtils.getScreenColumns; it also sets the two-row cap, so with 4
     * columns at most 8 scenes are bound.
     */
    public int mSpanCount = 0;

    public GridLayoutManager mLayoutManager;

    public ItemDecoration mItemDecoration;

    /**
     * Gap between grid items in dp, set to 12, turned into pixels by WindowUtils.dpToPx when the
     * ItemDecoration is built.
     */
    public int mItemSpacing = 0;

    public AiSceneBannerGroupView(Context context) {
        super(context);
        this.mContext = context;
        // initViews must run first, because initListeners dereferences mSettingView and
        // mEmptyView, which initViews assigns.
        initViews();
        initListeners();
        initBannerTheme();
        // Loads any banner data FullHouseManager already holds so the view is filled without waiting
        // for the next onBannerDataChange.
        initBanner();
    }

    public AiSceneBannerGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
        initListeners();
        initBannerTheme();
        initBanner();
    }

    public AiSceneBannerGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
        initListeners();
        initBannerTheme();
        initBanner();
    }

    @Override
    public void onBannerConfigChange(BannerConfigTable configTable) {
        // Config changes are only logged; this banner applies no config table.
        Logger2.info(true, TAG, new Object[]{"air updateBannerConfig"});
    }

    @Override
    public String getBannerType() {
        // Same key that initBanner passes to FullHouseManager.getBanner.
        return "aiScene";
    }

    @Override
    public void onBannerDataChange(DeviceGroupBase data) {
        // Data of any other type, including null, is ignored and leaves the current display
        // unchanged.
        if (!(data instanceof AiSceneRefreshTask)) {
            return;
        }
        Logger2.info(true, TAG, new Object[]{"onBannerDataChange"});
        AiSceneRefreshTask sceneRefreshTask = (AiSceneRefreshTask) data;
        mAiSceneRefreshData = sceneRefreshTask;
        mBannerName = sceneRefreshTask.bannerName;
        mAiLifeDeviceEntity = sceneRefreshTask.device;
        mScenarios = sceneRefreshTask.results;
        updateAISceneBannerUi();
    }

    @Override
    public void onStyleChanged() {
        initBannerTheme();
    }

    @Override
    public void updateBlurView() {
        // Each currently attached grid child and the empty panel is redrawn with postInvalidate,
        // which may be called from a non-UI thread.
        if (mRecyclerView != null) {
            int childCount = mRecyclerView.getChildCount();
            for (int position = 0; position < childCount; position++) {
                View childView = mRecyclerView.getChildAt(position);
                if (childView != null) {
                    childView.postInvalidate();
                }
            }
        }
        if (mEmptyView != null) {
            mEmptyView.postInvalidate();
        }
    }

    public final void initBanner() {
        // When the manager holds no banner under this key or holds another type, nothing is loaded
        // and the view keeps its inflated state until onBannerDataChange.
        DeviceGroupBase data = FullHouseManager.getInstance().getBanner("aiScene");
        if (data instanceof AiSceneRefreshTask) {
            Logger2.info(true, TAG, new Object[]{"initData success"});
            AiSceneRefreshTask sceneRefreshTask = (AiSceneRefreshTask) data;
            mAiSceneRefreshData = sceneRefreshTask;
            mBannerName = sceneRefreshTask.bannerName;
            mAiLifeDeviceEntity = sceneRefreshTask.device;
            mScenarios = sceneRefreshTask.results;
            updateAISceneBannerUi();
        }
    }

    public final void initListeners() {
        mSettingView.setOnClickListener(this);
        mEmptyView.setOnClickListener(this);
        FullHouseManager.getInstance().registerListener(this);
    }

    public final void initViews() {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(mContext).inflate(R.layout.house_ai_scene_banner_groupview, this);
        mSpanCount = HomeGridUtils.getScreenColumns(getContext());
        mSettingView = findViewById(R.id.ai_scene_banner_setting);
        mRecyclerView = findViewById(R.id.ai_scene_list_view);
        mNameView = findViewById(R.id.ai_scene_banner_name);
        mLayoutManager = new GridLayoutManager(mContext, mSpanCount);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AiSceneBannerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mEmptyView = findViewById(R.id.ai_scene_empty_view);
        mIconView = findViewById(R.id.ai_scene_icon);
        mTipView = findViewById(R.id.ai_scene_tip);
        mItemSpacing = 12;
        // Built with the same span count as the grid and 12 dp converted to pixels.
        mItemDecoration = new ItemDecoration(mSpanCount, WindowUtils.dpToPx(mItemSpacing));
        mRecyclerView.addItemDecoration(mItemDecoration);
        // Nested scrolling is off so the grid does not scroll on its own inside the enclosing
        // page.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public final void initBannerTheme() {
        // Name text and setting icon both take the theme color; each view is null-checked, so a
        // call before initViews changes nothing.
        int textColor = ThemeManager.getInstance().getThemeColor();
        if (mNameView != null) {
            mNameView.setTextColor(textColor);
        }
        if (mSettingView != null) {
            int iconColor = ThemeManager.getInstance().getThemeColor();
            mSettingView.setColorFilter(iconColor);
        }
    }

    public final void updateAISceneBannerUi() {
        // Null results become an empty list here, on the calling thread, before the posted
        // runnable reads mScenarios.
        if (mScenarios == null) {
            mScenarios = new ArrayList<>();
        }
        Logger2.info(true, TAG, new Object[]{"updateAISceneBannerUi", mScenarios.size()});
        // The runnable reads the fields when it runs, not when it is posted, so two quick
        // refreshes both render the latest data on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                // Branch order matters: no device shows the no-advice tip, an offline device shows
                // the router-abnormal tip even when scenes exist, an online device with no scenes
                // shows the add-scene tip, and only otherwise the grid. The status check is a
                // case-sensitive match on "offline".
                if (mAiLifeDeviceEntity != null) {
                    if ("offline".equals(mAiLifeDeviceEntity.getStatus())) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mIconView.setImageResource(R.drawable.ic_ai_scene_off);
                        mTipView.setText(R.string.house_router_abnormal);
                    } else if (mScenarios.isEmpty()) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mIconView.setImageResource(R.drawable.ic_ai_scene_add);
                        mTipView.setText(R.string.house_add_ai_scene);
                    } else {
                        if (mScenarios != null && mAdapter != null) {
                            mEmptyView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // at most two rows of scenes
                            int maxSize = mSpanCount * 2;
                            if (mScenarios.size() > maxSize) {
                                // subList returns a view of mScenarios, not a copy; for example 4
                                // columns and 11 scenes bind scenes 0 to 7.
                                mAdapter.setScenes(mScenarios.subList(0, maxSize));
                            } else {
                                mAdapter.setScenes(mScenarios);
                            }
                            // Refreshes the whole list, since the bound list can be replaced or
                            // truncated between calls.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mIconView.setImageResource(R.drawable.ic_ai_scene_off);
                    mTipView.setText(R.string.scenemgr_ui_sdk_intelligent_no_advice);
                }
                // An empty or null name leaves the title text and size as they were.
                if (!TextUtils.isEmpty(mBannerName)) {
                    mNameView.setText(mBannerName);
                    // COMPLEX_UNIT_PX means the value from getDimensionById is taken as pixels.
                    mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            AppContext2.getDimensionById(R.dimen.cs_text_size_14sp));
                }
                // Redraws the grid children and empty panel after their content or visibility
                // changed.
                updateBlurView();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // Both targets open AiSceneRouter with the current device, which may be null; the setting
        // button passes 1st argument 2 and no view, the empty panel passes 1 and itself.
        if (id == R.id.ai_scene_banner_setting) {
            AiSceneRouter.open(2, null, mAiLifeDeviceEntity);
        } else if (id == R.id.ai_scene_empty_view) {
            AiSceneRouter.open(1, mEmptyView, mAiLifeDeviceEntity);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Screen columns can differ after rotation or resizing, so the grid is rebuilt with a
        // fresh count.
        super.onConfigurationChanged(newConfig);
        if (mRecyclerView == null) {
            return;
        }
        mSpanCount = HomeGridUtils.getScreenColumns(getContext());
        mLayoutManager = new GridLayoutManager(mContext, mSpanCount);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A new adapter starts with no scenes; the updateAISceneBannerUi call at the end rebinds
        // the stored mScenarios to it.
        mAdapter = new AiSceneBannerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (mItemDecoration != null) {
            // The old decoration is removed before the new one is added; otherwise both would
            // apply their offsets.
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        mItemSpacing = 12;
        mItemDecoration = new ItemDecoration(mSpanCount, WindowUtils.dpToPx(mItemSpacing));
        mRecyclerView.addItemDecoration(mItemDecoration);
        updateAISceneBannerUi();
    }
}
