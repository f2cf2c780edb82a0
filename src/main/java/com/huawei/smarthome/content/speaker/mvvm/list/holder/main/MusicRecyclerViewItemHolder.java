/*
 * Renders one music section: a header with an example phrase and a "more" link, above a grid of
 * program cards capped in number. The constructor stores the view type and calls initView, which
 * sets margins, picks the card cap and grid span, and installs the layout manager, spacing
 * decoration and more-click handler. updateData binds the header, takes the first content entry's
 * programs, and trims them to the cap. It builds a new adapter only when that list or the screen
 * width changed, re-running initView first on a width change. The scene view type differs in card
 * cap, default phrase and where the more link leads.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.databinding.ItemColumnRecyclerviewBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.MusicRecyclerViewItemAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativePageJumpUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.GridSpacingItemDecoration;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐列表与华为场景中心，内容项
 *
 */
public class MusicRecyclerViewItemHolder extends BaseBindingViewHolder<MusicHomePageInfo,
        ItemColumnRecyclerviewBinding> {
    public static final String TAG = "MusicRecyclerViewItemHolder";

    /**
     * Index of the content entry whose programs fill the grid; only that first entry is ever
     * shown.
     */
    public final int mDefaultIndex = 0;

    /**
     * Card cap for non-scene view types; scene types use the screen's horizontal item count
     * instead.
     */
    public final int mRecommendedMaxCount = 6;

    /**
     * Width seen at the last adapter build. The initial -1 never equals a real width, so the first
     * updateData re-runs initView and builds the adapter.
     */
    public float mUpdateScreenWidth = -1;

    public int mViewType;

    /**
     * Kept so initView can remove the previous decoration before adding a new one; without that,
     * each re-init would stack another spacing pass.
     */
    public GridSpacingItemDecoration mItemDecoration;

    public int mShowCount;

    /**
     * The list instance handed to the adapter; it is cleared and refilled in place.
     */
    public List<ProgramInfo> mProgramInfoList;

    /**
     * Header phrase: the zone's own example, or a formatted default when that is empty.
     */
    public String mExampleCorpus;

    public MusicRecyclerViewItemHolder(Context context, View itemView, int viewType) {
        super(context, itemView);

        this.mViewType = viewType;
        initView(viewType);
    }


    /**
     * Reports a "more" tap with the tab id and name plus the zone id and name; a JSON failure is
     * logged and the report is skipped.
     */
    private void biReport(MusicZoneInfo zoneInfo, String tableId, String tableName) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key_content_table_id", tableId);
            jsonObject.put("key_content_table_name", tableName);
            jsonObject.put("key_content_column_id", zoneInfo.getZone());
            jsonObject.put("key_content_column_type", zoneInfo.getZoneName());
            BiReportUtil.reportTypeInMore(jsonObject);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }

    /**
     * Runs from the constructor and again on every width change, each time recomputing the cap,
     * the span and the decoration.
     */
    private void initView(int viewType) {
        if (getBinding() == null || getBinding().recyclerView == null) {
            Log.warn(TAG, "initView getBinding or recyclerView is null");
            return;
        }
        getBinding().setMarginLeft(AutoScreenColumn.getInstance().getLayoutMargin());
        getBinding().setMarginRight(AutoScreenColumn.getInstance().getLayoutMargin());
        // Example: the scene type with a horizontal item count of 4 shows at most 4 cards; every
        // other type shows at most 6.
        if (ViewType.HUAWEI_SCENE.getValue() == viewType) {
            mShowCount = AutoScreenColumn.getInstance().getHorizontalItemCount();
        } else {
            mShowCount = mRecommendedMaxCount;
        }

        if (null != mItemDecoration) {
            getBinding().recyclerView.removeItemDecoration(mItemDecoration);
        }
        boolean isBigFont = AarApp.isBigFont();
        // 大字体模式 单行显示
        int spanCount = isBigFont ? 1 : AutoScreenColumn.getInstance().getHorizontalItemCount();
        // In big-font mode the span is 1 and the third spacing argument drops from item_margin16
        // to item_margin0.
        mItemDecoration = new GridSpacingItemDecoration(spanCount,
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.item_margin8),
                ResUtil.getInstance()
                        .getDimensionPixelOffset(isBigFont ? R.dimen.item_margin0 : R.dimen.item_margin16),
                false);
        // A vertical grid with spanCount columns; for example, 6 cards at span 3 fill two rows.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.mContext,
                spanCount, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().recyclerView.addItemDecoration(mItemDecoration);
        // The listener reads the zone from the binding at click time, so it always acts on the
        // most recently bound section.
        getBinding().columnHeader.setOnMoreClickListener(v -> onMoreClick());
    }

    /**
     * Opens the section's full list through React Native. The scene type goes to jumpScene and
     * other types go to jumpSquareScreen. Each receives the zone as JSON, its name, "1" and the
     * report data.
     */
    private void onMoreClick() {
        if (null == getBinding()) {
            Log.warn(TAG, "onMoreClick getBinding is null");
            return;
        }
        MusicZoneInfo simpleInfo = getBinding().getZoneInfo();
        if (null == simpleInfo) {
            Log.warn(TAG, "simpleInfo is null");
            return;
        }
        // Placeholder zones ignore the tap, and no report is sent for them.
        if (simpleInfo.isPlaceholderData()) {
            return; // 空数据点击不了
        }
        String tableId = ResUtil.getInstance().getString(R.string.tab_content_music_id);
        // Report data: the music tab label, the zone name and the "more" label.
        String[] biData = {"音乐", simpleInfo.getZoneName(),
                ResUtil.getInstance().getString(R.string.widget_column_header_more)};

        if (ViewType.HUAWEI_SCENE.getValue() == mViewType) {
            ReactNativePageJumpUtil.jumpScene(JSON.toJSONString(simpleInfo), simpleInfo.getZoneName(), "1", biData);
        } else {
            ReactNativePageJumpUtil.jumpSquareScreen(JSON.toJSONString(simpleInfo), simpleInfo.getZoneName(), "1", biData);
        }

        // The report is sent after the jump is started.
        biReport(simpleInfo, tableId, "音乐");
    }

    @Override
    public void updateData(MusicHomePageInfo bean, int position) {
        // Any missing part of the bean returns early, leaving the previous section's header and
        // grid on screen.
        if (null == bean || null == bean.getZoneInfo() || null == bean.getContentSimpleInfos()) {
            Log.warn(TAG, "updateData bean is error");
            return;
        }
        MusicZoneInfo zoneInfo = bean.getZoneInfo();
        mExampleCorpus = zoneInfo.getExampleCorpus();
        // The default phrase is used only for real data with an empty example; placeholder zones
        // keep their own value. The template receives the wake-word tip, and Locale.ENGLISH keeps
        // the formatting independent of the device locale.
        if (!zoneInfo.isPlaceholderData() && ObjectUtils.isEmpty(zoneInfo.getExampleCorpus())) {
            // 无示例语料时使用默认语料，并填入唤醒词
            String strCorpus;
            if (ViewType.HUAWEI_SCENE.getValue() == mViewType) {
                strCorpus = ResUtil.getInstance().getString(R.string.scene_default_example_corpus);
            } else {
                strCorpus = ResUtil.getInstance().getString(R.string.recommended_default_example_corpus);
            }
            mExampleCorpus = String.format(Locale.ENGLISH, strCorpus, ResUtil.getInstance().getAwakenTip());
        }
        List<MusicContentSimpleInfo> recommendedZoneInfos = bean.getContentSimpleInfos();
        getBinding().setExampleCorpus(mExampleCorpus);
        getBinding().setZoneInfo(zoneInfo);
        getBinding().executePendingBindings();
        // The header is bound first, so an empty section does not keep the previous section's data.
        if (recommendedZoneInfos.size() == 0 || null == recommendedZoneInfos.get(mDefaultIndex)) {
            Log.warn(TAG, "updateData zoneInfo or contentSimpleInfos is null");
            if (mProgramInfoList != null && getBinding().recyclerView.getAdapter() != null) {
                mProgramInfoList.clear();
                getBinding().recyclerView.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        List<ProgramInfo> programInfos = recommendedZoneInfos.get(mDefaultIndex).getColumnContent();
        // A null program list returns early and keeps the previous grid.
        if (null == programInfos) {
            return;
        }
        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        // initView runs before trimming, so the trim below uses the cap for the new width.
        if (mUpdateScreenWidth != screenWidth) {
            initView(mViewType);
        }
        // Example: 9 programs with a cap of 6 keep the first 6; the subList contents are copied
        // into mProgramInfoList below.
        if (programInfos.size() > mShowCount) {
            programInfos = programInfos.subList(0, mShowCount);
        }

        if (mProgramInfoList == null) {
            mProgramInfoList = new ArrayList<>();
        }
        // The adapter is rebuilt only when the programs or their order change, or the width changed.
        if (!mProgramInfoList.equals(programInfos) || mUpdateScreenWidth != screenWidth) {
            mProgramInfoList.clear();
            mProgramInfoList.addAll(programInfos);
            // Records the width so the next call at this width neither re-runs initView nor
            // rebuilds the adapter.
            mUpdateScreenWidth = screenWidth;
            getBinding().recyclerView.setAdapter(
                    new MusicRecyclerViewItemAdapter<>(mContext, mProgramInfoList, this.mViewType));
        }
    }
}
