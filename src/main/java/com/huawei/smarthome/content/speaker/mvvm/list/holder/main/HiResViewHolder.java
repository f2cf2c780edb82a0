/*
 * Binds one home-page entry to a Hi-Res album carousel card. updateData takes the entry's first
 * content block, copies its programs into the list shared with the recycler adapter, and seeds a
 * per-album color map keyed by album id with default HiResColor objects. The layout manager tracks
 * previous, current and next positions. initCardInfo fills three text groups from those slots, and
 * the load listener replaces map entries as colors arrive from cover images. Animation callbacks
 * shift the text and blend the card background during a swipe, then settle all three slots when it
 * ends. A tap on the card, or a single tap on the recycler, opens the current album's detail page;
 * the header's more link opens the zone page, and both send a report.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;
import com.huawei.smarthome.content.speaker.bean.MusicHomePageInfo;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.HiResRecyclerAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.manager.HiResLayoutManager;
import com.huawei.smarthome.content.speaker.mvvm.list.tools.HiResColor;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativePageJumpUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;
import com.huawei.smarthome.content.speaker.view.widget.HiResTextGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hi-Res 无损专区内容首页
 *
 */
public class HiResViewHolder extends BaseViewHolder<MusicHomePageInfo> {
    public static final String TAG = HiResViewHolder.class.getSimpleName();

    /**
     * Initial capacity only; mColorMap grows past it when more albums are added.
     */
    public static final int DEFAULT_COLOR_MAP_SIZE = 6;
    /**
     * Index of the single content block taken from the entry's content list, in updateData.
     */
    public static final int DEFAULT_INDEX = 0;

    public final ColumnHeader mColumnHeader;

    /**
     * The same list instance is handed to the adapter in the constructor, so updateData clears and
     * refills it in place and then notifies the adapter, never replacing it.
     */
    public final List<ProgramInfo> mProgramInfoList;

    public final HiResRecyclerAdapter mHiResAdapter;

    /**
     * Each text group holds a previous, current and next value; setFraction and setAlpha shift
     * between them during and after a swipe.
     */
    public final HiResTextGroup mAlbumNameTextGroup;

    public final HiResTextGroup mArtistNameTextGroup;

    public final HiResTextGroup mAlbumTimesTextGroup;

    public final CardView mCardView;

    public ConstraintLayout mRootView;

    /**
     * Fallback used by onUpdate when the current slot or the neighboring slot it blends toward has
     * no color.
     */
    public final int mHiResDefaultBackgroundColor;

    // 记录图片解析出的颜色成员变量
    public final Map<String, HiResColor> mColorMap;

    // 用于计算滑动过程中的背景颜色显示
    public final ArgbEvaluator mArgbEvaluator;

    /**
     * Not final because updateData creates and attaches a new manager if this field is null.
     */
    public HiResLayoutManager mHiResLayoutManager;

    /**
     * Colors of the three visible slots, set by initCardInfo, onColorCalculated and onEnd;
     * onUpdate blends the background from the current color toward the next or previous one.
     */
    public HiResColor mPrevColor;
    public HiResColor mCurrColor;
    public HiResColor mNextColor;

    public RecyclerView mRecyclerView;

    /**
     * First content block of the last bound entry; onClickCard reads the current album and the
     * column fields from it.
     */
    public MusicContentSimpleInfo mHiResCardData;

    /**
     * Screen width seen by the last updateData call; -1 matches no real width, so the first bind
     * always resizes the card and resets the layout manager.
     */
    public float mUpdateScreenWidth = -1.0f;

    public HiResViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);

        mCardView = itemView.findViewById(R.id.widget_hi_res_card_card);
        mCardView.setOnClickListener(this::onClickCard);
        // Side margins come from the screen column helper and are applied only when the card sits
        // in a LinearLayout; any other parent keeps the layout's margins and a warning is logged.
        ViewGroup.LayoutParams params = mCardView.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).rightMargin =
                (int) AutoScreenColumn.getInstance().getLayoutMargin();
            ((LinearLayout.LayoutParams) params).leftMargin =
                (int) AutoScreenColumn.getInstance().getLayoutMargin();
        } else {
            Log.warn(TAG, "layout params is not LinearLayout.LayoutParams");
        }
        mRootView = itemView.findViewById(R.id.widget_hi_res_card_root);
        ViewGroup.LayoutParams rootParams = mRootView.getLayoutParams();
        if (rootParams != null) {
            // Initial height from the column helper; updateData may switch to the big-font height
            // when the screen width changes.
            rootParams.height = (int) AutoScreenColumn.getInstance().getHiResCardHeight();
        }
        mColumnHeader = itemView.findViewById(R.id.widget_hi_res_card_column_header);
        mColumnHeader.setOnMoreClickListener(this::onPressMore);
        mProgramInfoList = new ArrayList<>();
        mHiResAdapter = new HiResRecyclerAdapter(context, mProgramInfoList);
        // Field initializers run right after the super call, so mHiResLoadListener and
        // mHiResAnimatorListenerAdapter are already set here even though they are declared below
        // the constructor.
        mHiResAdapter.setHiResLoadListener(mHiResLoadListener);
        mHiResLayoutManager = new HiResLayoutManager();
        mHiResLayoutManager.setAnimatorListenerAdapter(mHiResAnimatorListenerAdapter);
        mRecyclerView = itemView.findViewById(R.id.widget_hi_res_card_img_recycler);
        // Every touch on the recycler is fed to the gesture detector, and the detector's return
        // value becomes the listener's result, so a single tap ends in onClickCard.
        mRecyclerView.setOnTouchListener((view, motionEvent) ->
            mRecyclerViewGestureDetector.onTouchEvent(motionEvent));
        mRecyclerView.setLayoutManager(mHiResLayoutManager);
        mRecyclerView.setAdapter(mHiResAdapter);

        mAlbumNameTextGroup = itemView.findViewById(R.id.widget_hi_res_card_text_group_album_name);
        mArtistNameTextGroup = itemView.findViewById(R.id.widget_hi_res_card_text_group_artist_name);
        mAlbumTimesTextGroup = itemView.findViewById(R.id.widget_hi_res_card_text_group_album_times);

        mHiResDefaultBackgroundColor = mContext.getResources()
            .getColor(R.color.hi_res_default_background);

        // In big-font mode the album and artist names use fixed sp sizes; the times group always
        // uses the artist-name size and color.
        mAlbumNameTextGroup.set(
                mContext.getResources().getColor(R.color.hi_res_default_album_name_text),
                AarApp.isBigFont()
                    ? mContext.getResources().getDimensionPixelSize(R.dimen.sp_16)
                    : mContext.getResources()
                        .getDimensionPixelSize(R.dimen.widget_hi_res_card_album_name_text_size));
        mArtistNameTextGroup.set(
                mContext.getResources().getColor(R.color.hi_res_default_artist_name_text),
                AarApp.isBigFont()
                    ? mContext.getResources().getDimensionPixelSize(R.dimen.sp_14)
                    : mContext.getResources()
                        .getDimensionPixelSize(R.dimen.widget_hi_res_card_artist_name_text_size));
        mAlbumTimesTextGroup.set(
                mContext.getResources().getColor(R.color.hi_res_default_artist_name_text),
                mContext.getResources().getDimensionPixelSize(
                        R.dimen.widget_hi_res_card_artist_name_text_size));
        // Keyed by album id, so repeated albums in the list share one color entry.
        mColorMap = new HashMap<>(DEFAULT_COLOR_MAP_SIZE);
        mArgbEvaluator = new ArgbEvaluator();
    }

    /**
     * Bridges layout manager animation to onEnd and onUpdate; the Animator overloads forward to
     * the no-argument and (fraction, delta) overloads.
     */
    public final HiResLayoutManager.HiResAnimatorListenerAdapter mHiResAnimatorListenerAdapter =
        new HiResLayoutManager.HiResAnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            onAnimationEnd();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            if (animator == null) {
                Log.info(TAG, "animator is null");
                return;
            }
            Object animatedValue = animator.getAnimatedValue();
            if (animatedValue instanceof Integer) {
                // The animated Integer is used as delta; its sign picks the swipe direction in
                // onUpdate.
                onAnimationUpdate(animator.getAnimatedFraction(), (Integer) animatedValue);
            } else {
                // A non-Integer value is passed as delta 0, which onUpdate treats as a move toward
                // the previous item.
                onAnimationUpdate(animator.getAnimatedFraction(), 0);
            }
        }

        @Override
        public void onAnimationEnd() {
            HiResViewHolder.this.onEnd();
        }

        @Override
        public void onAnimationUpdate(float fraction, int delta) {
            HiResViewHolder.this.onUpdate(fraction, delta);
        }
    };

    /**
     * Only onColorCalculated changes state; the other callbacks just log.
     */
    public HiResRecyclerAdapter.HiResLoadListener mHiResLoadListener = new HiResRecyclerAdapter.HiResLoadListener() {
        @Override
        public void onPrepareLoad(HiResItemViewHolder holder, int position, Drawable placeHolder) {
            Log.info(TAG, "onPrepareLoad");
        }

        @Override
        public void onBitmapLoaded(HiResItemViewHolder holder, int position, Bitmap bitmap) {
            Log.info(TAG, "onBitmapLoaded:" + position);
        }

        @Override
        public void onBitmapFailed(HiResItemViewHolder holder, int position,
                Exception e, Drawable errorDrawable) {
            Log.info(TAG, "onBitmapFailed");
        }

        @Override
        public void onColorCalculated(HiResItemViewHolder holder, int position,
                HiResColor hiResColor) {
            // Positions outside the program list are ignored, which covers a callback arriving
            // after updateData shrank the list.
            if (position >= 0 && position < mProgramInfoList.size()) {
                ProgramInfo programInfo = mProgramInfoList.get(position);
                if (programInfo == null) {
                    Log.warn(TAG, "program info is null, position is: ", position);
                    return;
                }
                // The color is stored first, so a position outside the three visible slots still
                // gets its color when a later swipe or rebind reads the map.
                mColorMap.put(programInfo.getAlbumId(), hiResColor);
                // Only the current slot repaints the card background at once; previous and next
                // slots set only neighbor text colors, and their backgrounds are read later by
                // onUpdate. The times group's colors are never changed here.
                if (mHiResLayoutManager.getCurrentPosition() == position) {
                    mCurrColor = hiResColor;
                    mCardView.setCardBackgroundColor(mCurrColor.getBackgroundColor());
                    mAlbumNameTextGroup.setCurrentTextColor(mCurrColor.getAlbumNameTextColor());
                    mArtistNameTextGroup.setCurrentTextColor(mCurrColor.getArtistNameTextColor());
                } else if (mHiResLayoutManager.getPreviousPosition() == position) {
                    mPrevColor = hiResColor;
                    mAlbumNameTextGroup.setPreviousTextColor(mPrevColor.getAlbumNameTextColor());
                    mArtistNameTextGroup.setPreviousTextColor(mPrevColor.getArtistNameTextColor());
                } else if (mHiResLayoutManager.getNextPosition() == position) {
                    mNextColor = hiResColor;
                    mAlbumNameTextGroup.setNextTextColor(mNextColor.getAlbumNameTextColor());
                    mArtistNameTextGroup.setNextTextColor(mNextColor.getArtistNameTextColor());
                } else {
                    Log.info(TAG, "other position");
                }
            } else {
                Log.warn(TAG, "position is out of range: ", position, ", size: ",
                        mProgramInfoList.size());
            }
        }
    };

    /**
     * mRecyclerView 手势控制器对象，将单击事件转为卡片点击
     */
    public GestureDetector mRecyclerViewGestureDetector =
        new GestureDetector(
                mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
                public boolean onSingleTapUp(MotionEvent e) {
                // Passes null because onClickCard does not use its view argument.
                onClickCard(null);
                return true;
            }
        }
        );

    /**
     * 打开当前专辑的详情页
     *
     * @param view view
     */
    private void onClickCard(View view) {
        // The index is checked against mHiResCardData's own content list, from which updateData
        // copied mProgramInfoList.
        int position = mHiResLayoutManager.getCurrentPosition();
        if (mHiResCardData == null || mHiResCardData.getColumnContent() == null) {
            Log.warn(TAG, "hi res card data or column list is null");
            return;
        }
        List<ProgramInfo> programInfoList = mHiResCardData.getColumnContent();
        if (position < 0 || position >= programInfoList.size()) {
            Log.warn(TAG, "current position is out of range: ", position, ", size is: ",
                    programInfoList.size());
            return;
        }
        ProgramInfo programInfo = programInfoList.get(position);
        if (programInfo == null) {
            Log.warn(TAG, "current position program info is null");
            return;
        }

        // Breadcrumb of a fixed first label, the column name and the album name; the same array
        // goes to the detail page as joinFrom and to biReport.
        String[] joinFromArray = new String[] {"\u97f3\u4e50", mHiResCardData.getColumnName(),
            programInfo.getAlbumName()};
        Bundle bundle = new Bundle();
        bundle.putStringArray("joinFrom", joinFromArray);
        // The program is serialized with fastjson; JsonTransform names dataSource, the one bundle
        // value holding JSON text.
        bundle.putString("dataSource", JSON.toJSONString(programInfo));
        bundle.putString("joinType", "7");
        bundle.putString("leftTitle", programInfo.getAlbumName());
        bundle.putString("column", mHiResCardData.getColumn());
        bundle.putString("columnId", mHiResCardData.getColumnId());
        bundle.putStringArray("JsonTransform", new String[] {"dataSource"});
        ReactNativeActivityUtil.startPlayListDetail(mContext, bundle);
        biReport(programInfo, mHiResCardData, joinFromArray);
    }

    /**
     * 跳转到无损专区更多页面
     *
     * @param view view
     */
    private void onPressMore(View view) {
        // Reads the bound entry from the item view's tag instead of a field, so it returns early
        // when the tag holds no MusicHomePageInfo.
        View itemView = this.itemView;
        if (itemView == null) {
            Log.warn(TAG, "item view is null");
            return;
        }
        Object tag = itemView.getTag();
        if (!(tag instanceof MusicHomePageInfo)) {
            Log.warn(TAG, "data is not ZoneInfo");
            return;
        }
        MusicZoneInfo zoneInfo = ((MusicHomePageInfo) tag).getZoneInfo();
        if (zoneInfo == null) {
            Log.warn(TAG, "zoneInfo is null");
            return;
        }
        String musicTableId = ResUtil.getInstance().getString(R.string.tab_content_music_id);
        // Passes the zone as fastjson text, its name, the literal "1" and a three-label breadcrumb
        // that ends with the header's more label.
        ReactNativePageJumpUtil.jumpHiRes(JSON.toJSONString(zoneInfo), zoneInfo.getZoneName(), "1",
                new String[] {"\u97f3\u4e50", zoneInfo.getZoneName(),
                        ResUtil.getInstance().getString(R.string.widget_column_header_more)});
        // The report uses the same fixed label as the breadcrumb's first entry as the table name.
        biMoreReport(zoneInfo, musicTableId, "\u97f3\u4e50");
    }

    /**
     * Builds the report as a JSON object; a JSONException only logs an error, and no report is
     * sent.
     */
    private void biMoreReport(MusicZoneInfo zoneInfo, String musicTableId, String musicTableName) {
        JSONObject biJson = new JSONObject();
        try {
            biJson.put("key_content_table_id", musicTableId);
            biJson.put("key_content_table_name", musicTableName);
            biJson.put("key_content_column_id", zoneInfo.getZone());
            biJson.put("key_content_column_type", zoneInfo.getZoneName());
            BiReportUtil.reportTypeInMore(biJson);
        } catch (JSONException e) {
            Log.error(TAG, "get biData json fail");
        }
    }

    /**
     * 更新数据
     *
     * @param info     MusicHomePageInfo
     * @param position position
     */
    @Override
    public void updateData(MusicHomePageInfo info, int position) {
        Log.info(TAG, "updateData");
        if (info == null) {
            Log.warn(TAG, "hi res zone info is null");
            return;
        }
        // 屏幕宽度变化时重新设置卡片高度并重置布局管理器
        float currentWidth = AutoScreenColumn.getInstance().getScreenWidth();
        // For example, a first call at width 1080 differs from -1, so the card is resized and the
        // manager reset; a later call at 1080 skips this and keeps the carousel position.
        if (mUpdateScreenWidth != currentWidth) {
            ViewGroup.LayoutParams params = mRootView.getLayoutParams();
            if (params != null) {
                params.height = AarApp.isBigFont()
                        ? Utils.getBigSizeHiResCardHeight()
                        : (int) AutoScreenColumn.getInstance().getHiResCardHeight();
            }
            if (mHiResLayoutManager != null) {
                // The existing manager is reset in place; a new one is built, given the animation
                // listener and attached only when the field is null.
                mHiResLayoutManager.reset();
            } else {
                mHiResLayoutManager = new HiResLayoutManager();
                mHiResLayoutManager.setAnimatorListenerAdapter(mHiResAnimatorListenerAdapter);
                mRecyclerView.setLayoutManager(mHiResLayoutManager);
            }
        }
        // Recorded even if the entry later proves empty, so another call at the same width will
        // not resize again.
        mUpdateScreenWidth = currentWidth;
        MusicZoneInfo zoneInfo = info.getZoneInfo();
        List<MusicContentSimpleInfo> contentSimpleInfos = info.getContentSimpleInfos();
        // An empty content list or a null first block returns here and leaves the earlier cards,
        // list and colors as they were.
        if (zoneInfo == null || contentSimpleInfos.size() == 0
                || contentSimpleInfos.get(DEFAULT_INDEX) == null) {
            Log.warn(TAG, "updateData zoneInfo or contentSimpleInfos is null");
            return;
        }

        mColumnHeader.setTitle(zoneInfo.getZoneName());
        mColumnHeader.setSubTitle(zoneInfo.getExampleCorpus());
        mHiResCardData = contentSimpleInfos.get(DEFAULT_INDEX);
        if (mHiResCardData == null) {
            Log.warn(TAG, "updateData: no hi res data");
            return;
        }

        // clear then addAll keeps the adapter's list reference, so notifyDataSetChanged is enough
        // to rebind the images.
        mProgramInfoList.clear();

        // 添加卡片数据
        mProgramInfoList.addAll(mHiResCardData.getColumnContent());

        mHiResAdapter.notifyDataSetChanged();

        // For example, with albums A, B, A and A already mapped, only B gets a new default
        // HiResColor. Existing entries, including extracted colors, survive rebinds, and entries
        // for albums no longer listed stay in the map.
        for (ProgramInfo programInfo : mProgramInfoList) {
            if (programInfo == null || mColorMap.containsKey(programInfo.getAlbumId())) {
                Log.warn(TAG, "program info is null or ColorMap container key");
                continue;
            }
            HiResColor hiResColor = new HiResColor(mContext);
            mColorMap.put(programInfo.getAlbumId(), hiResColor);
        }
        // Runs after the map is seeded, so each in-range slot finds a non-null color for its album
        // id.
        initCardInfo();
    }

    /**
     * Each slot is filled on its own. A slot whose position is out of range, such as -1 or one
     * equal to size, keeps its earlier text and color, and a warning is logged.
     */
    private void initCardInfo() {
        Log.info(TAG, "updateData => mColorMap size: " + mColorMap.size());

        int size = mProgramInfoList.size();

        int prePosition = mHiResLayoutManager.getPreviousPosition();
        int currPosition = mHiResLayoutManager.getCurrentPosition();
        int nextPosition = mHiResLayoutManager.getNextPosition();

        // 初始化前一项、当前项和后一项的卡片信息
        if (prePosition >= 0 && prePosition < size) {
            ProgramInfo programInfo = mProgramInfoList.get(prePosition);
            if (programInfo != null) {
                mPrevColor = mColorMap.get(programInfo.getAlbumId());
                mAlbumNameTextGroup.setPreviousText(programInfo.getAlbumName());
                mArtistNameTextGroup.setPreviousText(programInfo.getArtistName());
                // Times are formatted through the album_times string resource with the value from
                // Utils.calculateTimes; the same formatting is used for all three slots here and
                // in onEnd.
                String formatTime
                        = mContext.getString(R.string.album_times, Utils.calculateTimes(
                        programInfo.getTimes()));
                mAlbumTimesTextGroup.setPreviousText(formatTime);
            } else {
                Log.warn(TAG, "previous program info is null");
            }
        } else {
            Log.warn(TAG, "previous position is out of range: ", prePosition, ", size: " + size);
        }

        if (currPosition >= 0 && currPosition < size) {
            ProgramInfo programInfo = mProgramInfoList.get(currPosition);
            if (programInfo != null) {
                // May be the default color seeded in updateData or one already extracted by
                // onColorCalculated.
                mCurrColor = mColorMap.get(programInfo.getAlbumId());
                mAlbumNameTextGroup.setCurrentText(programInfo.getAlbumName());
                mArtistNameTextGroup.setCurrentText(programInfo.getArtistName());
                String formatTime
                        = mContext.getString(R.string.album_times, Utils.calculateTimes(
                        programInfo.getTimes()));
                mAlbumTimesTextGroup.setCurrentText(formatTime);
            } else {
                Log.warn(TAG, "current program info is null");
            }
        } else {
            Log.warn(TAG, "current position is out of range: ",
                    currPosition, ", size is: " + size);
        }

        if (nextPosition >= 0 && nextPosition < size) {
            ProgramInfo programInfo = mProgramInfoList.get(nextPosition);
            if (programInfo != null) {
                mNextColor = mColorMap.get(programInfo.getAlbumId());
                mAlbumNameTextGroup.setNextText(programInfo.getAlbumName());
                mArtistNameTextGroup.setNextText(programInfo.getArtistName());
                String formatTime
                        = mContext.getString(R.string.album_times, Utils.calculateTimes(
                        programInfo.getTimes()));
                mAlbumTimesTextGroup.setNextText(formatTime);
            } else {
                Log.warn(TAG, "next program info is null");
            }
        } else {
            Log.warn(TAG, "next position is out of range: ", nextPosition, ", size : " + size);
        }
    }

    /**
     * Runs after a swipe animation ends and rewrites all three slots from the layout manager's new
     * positions. Unlike initCardInfo, it does no range or null checks, so it expects all three
     * positions to index non-null programs in mProgramInfoList whose album ids are in mColorMap.
     */
    private void onEnd() {
        ProgramInfo prevProgramInfo
                = mProgramInfoList.get(mHiResLayoutManager.getPreviousPosition());
        ProgramInfo currProgramInfo
                = mProgramInfoList.get(mHiResLayoutManager.getCurrentPosition());
        ProgramInfo nextProgramInfo
                = mProgramInfoList.get(mHiResLayoutManager.getNextPosition());

        mAlbumNameTextGroup.setText(
            prevProgramInfo.getAlbumName(),
            currProgramInfo.getAlbumName(),
            nextProgramInfo.getAlbumName()
        );

        mArtistNameTextGroup.setText(
            prevProgramInfo.getArtistName(),
            currProgramInfo.getArtistName(),
            nextProgramInfo.getArtistName()
        );

        mAlbumTimesTextGroup.setText(
                mContext
                        .getString(R.string.album_times, Utils
                                .calculateTimes(prevProgramInfo.getTimes())),
                mContext
                        .getString(R.string.album_times, Utils
                                .calculateTimes(currProgramInfo.getTimes())),
                mContext
                        .getString(R.string.album_times, Utils
                                .calculateTimes(nextProgramInfo.getTimes()))
        );

        // Alpha 0, 1, 0 leaves only the current text visible, undoing the partial shift that
        // setFraction drew during the swipe.
        mAlbumNameTextGroup.setAlpha(0.0f, 1.0f, 0.0f);
        mArtistNameTextGroup.setAlpha(0.0f, 1.0f, 0.0f);
        mAlbumTimesTextGroup.setAlpha(0.0f, 1.0f, 0.0f);

        mPrevColor = mColorMap.get(prevProgramInfo.getAlbumId());
        mCurrColor = mColorMap.get(currProgramInfo.getAlbumId());
        mNextColor = mColorMap.get(nextProgramInfo.getAlbumId());

        // Only the name groups get new colors; the times group keeps the color set in the
        // constructor.
        mAlbumNameTextGroup.setColor(
                mPrevColor.getAlbumNameTextColor(),
                mCurrColor.getAlbumNameTextColor(),
                mNextColor.getAlbumNameTextColor()
        );

        mArtistNameTextGroup.setColor(
                mPrevColor.getArtistNameTextColor(),
                mCurrColor.getArtistNameTextColor(),
                mNextColor.getArtistNameTextColor()
        );
        // The background snaps to the current color, ending the blend that onUpdate drew frame by
        // frame.
        mCardView.setCardBackgroundColor(mCurrColor.getBackgroundColor());
    }

    /**
     * A positive delta means forward, toward the next item; zero or negative means toward the
     * previous one. For example, delta 30 with fraction 0.25 gives 0.25, so the texts move a
     * quarter toward next and the background is 25% of the way to the next color. Delta -30 gives
     * -0.25, which blends a quarter toward the previous color.
     */
    private void onUpdate(float animatedFraction, int delta) {
        boolean forward = false;
        if (delta > 0) {
            forward = true;
        }
        float fraction = forward ? animatedFraction : -animatedFraction;
        mAlbumNameTextGroup.setFraction(fraction);
        mArtistNameTextGroup.setFraction(fraction);
        mAlbumTimesTextGroup.setFraction(fraction);
        HiResColor whichColor = forward ? mNextColor : mPrevColor;

        // A missing current or neighbor color falls back to the default background, so the blend
        // still has two valid endpoints.
        int currBgColor = mCurrColor != null ? mCurrColor.getBackgroundColor() :
            mHiResDefaultBackgroundColor;
        int whichBgColor =
            whichColor != null ? whichColor.getBackgroundColor() : mHiResDefaultBackgroundColor;
        // ArgbEvaluator interpolates each channel between the two colors; abs is needed because a
        // backward fraction is negative.
        int evaluate = (int) mArgbEvaluator
                .evaluate(Math.abs(fraction), currBgColor, whichBgColor);
        mCardView.setCardBackgroundColor(evaluate);
    }
}
