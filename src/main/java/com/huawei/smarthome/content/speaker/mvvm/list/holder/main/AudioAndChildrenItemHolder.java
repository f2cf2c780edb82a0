/*
 * Binds one audio or children's album item in a list of content columns. It sizes the cover and
 * row from screen-column metrics, shows a corner label chosen from the item's corner and vip
 * codes, and opens an album-detail React Native scene on click. The constructor fixes the layout
 * once, choosing a horizontal-scroll width, a big-font arrangement or the standard one. updateData
 * then sets per-position margins, the corner label and the binding data, and registers this holder
 * as the click listener. onClick packs the item and the column from getColumInfo into a Bundle,
 * starts the scene, then sends an analytics report that uses the same join-from path.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ColumnInfoBean;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.callback.ColumnInfoCallback;
import com.huawei.smarthome.content.speaker.databinding.ItemAudioAndChildrenSubBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.ItemBaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.ListUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频与儿童类型子项
 */
public class AudioAndChildrenItemHolder extends ItemBaseViewHolder<ContentSimpleInfosBean,
    ItemAudioAndChildrenSubBinding, ColumnInfoBean> implements View.OnClickListener {
    public static final String TAG = AudioAndChildrenItemHolder.class.getSimpleName();

    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 偏移量
     */
    public static final int OFFSET = 1;

    /**
     * 有效vip值的范围
     */
    public static final int CORNER_TYPE_DEFAULT = 1;
    /**
     * Upper bound of the accepted vip range; with CORNER_TYPE_DEFAULT it gives 1 to 4 inclusive,
     * as checked in configCornerWithData.
     */
    public static final int CORNER_TYPE_LAUNCH = 4;

    /**
     * tags与column中的vip类型
     */
    public static final String DISPLAY_VIP = "1";

    /**
     * 首页音频与儿童加入来源
     */
    public final String joinFrom = "1";

    /**
     * RN页面传递参数 cpContentId
     */
    public static final String CP_CONTENT_ID = "cpContentId";

    /**
     * RN页面传递参数 contentName
     */
    public static final String CONTENT_NAME = "contentName";

    /**
     * RN页面传递参数 picture
     */
    public static final String PICTURE = "picture";

    /**
     * RN页面传递参数 secondCategory
     */
    public static final String SECOND_CATEGORY = "secondCategory";

    /**
     * RN页面传递参数 columnId
     */
    public static final String COLUMN_ID = "columnId";

    /**
     * RN页面传递参数 columnName
     */
    public static final String COLUMN_NAME = "columnName";

    /**
     * 数量
     */
    public int mDataSize;

    /**
     * 是否可滚动
     */
    public boolean mIsCanScroll;

    /**
     * 数据的标识
     */
    public TextView mCornerTitle;

    /**
     * isCanScroll and dataSize are kept for updateData, which needs them to give the first and
     * last positions the outer layout margin. The corner label view is cached here because
     * configCornerWithData reads it on every bind.
     */
    public AudioAndChildrenItemHolder(Context context, View itemView, boolean isCanScroll, int dataSize,
                                      ColumnInfoCallback callback) {
        super(context, itemView, callback);
        this.mIsCanScroll = isCanScroll;
        this.mDataSize = dataSize;
        this.mCornerTitle = getBinding().audioAndChildrenLabel;
        UiUtils.viewRoundContent(getBinding().audioAndChildrenImg,
            ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_8));
        // In a horizontal scroll row the item and its cover take the scroll item width and the
        // constructor returns early, so the big-font and standard branches below never apply to
        // scrolling rows.
        if (isCanScroll) {
            ViewGroup.LayoutParams params = getBinding().audioAndChildrenLayout.getLayoutParams();
            params.width = (int) AutoScreenColumn.getInstance().getHorizontalScrollItemWidth();
            getBinding().audioAndChildrenLayout.setLayoutParams(params);
            AutoScreenColumn.getInstance().resizeImageViewSizeWithScale(getBinding().audioAndChildrenImg,
                (int) AutoScreenColumn.getInstance().getHorizontalScrollItemWidth());
            return;
        }
        // With big fonts the name is moved to the right of the cover and centred vertically
        // instead of sitting below it, and the row gets vertical padding. The row width is left as
        // the layout defines it.
        if (AarApp.isBigFont()) {
            ViewGroup.LayoutParams params = getBinding().audioAndChildrenName.getLayoutParams();
            int margin = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin12);
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
                // A subject of 0 means false for RelativeLayout rules, so this switches off the
                // BELOW rule.
                relativeParams.addRule(RelativeLayout.BELOW, DEFAULT_VALUE);
                relativeParams.addRule(RelativeLayout.RIGHT_OF, R.id.audio_and_children_img);
                // CENTER_VERTICAL is a boolean rule, so any non-zero subject turns it on; the verb
                // constant itself serves as that non-zero value.
                relativeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_VERTICAL);
                relativeParams.setMargins(margin, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            }
            getBinding().audioAndChildrenLayout.setPadding(DEFAULT_VALUE, margin, DEFAULT_VALUE, margin);
        } else {
            ViewGroup.LayoutParams params = getBinding().audioAndChildrenLayout.getLayoutParams();
            params.width = (int) AutoScreenColumn.getInstance().getHorizontalItemWidth();
            getBinding().audioAndChildrenLayout.setLayoutParams(params);
        }
        // The cover is resized to the standard horizontal item width in both the big-font and the
        // standard case.
        int itemWidth = (int) AutoScreenColumn.getInstance().getHorizontalItemWidth();
        Log.info(TAG, "set itemWidth:" + itemWidth);
        AutoScreenColumn.getInstance()
            .resizeImageViewSizeWithScale(getBinding().audioAndChildrenImg, itemWidth);
    }

    /**
     * Builds the album-click analytics payload from the table, the column and the item, and hands
     * it to BiReportUtil. Column fields become empty strings when there is no column info.
     * needAccumulateFrom is joined with hyphens, so {tabName, columnName} becomes
     * "tabName-columnName". A JSONException is only logged, and in that case no report is sent.
     */
    private void clickBiReport(ContentSimpleInfosBean itemBean, String[] needAccumulateFrom) {
        ColumnInfoBean columInfo = getColumInfo();
        JSONObject biData = new JSONObject();
        try {
            biData.put("key_content_table_id", getTableId());
            biData.put("key_content_table_name", getTableName());
            biData.put("key_content_column_id", columInfo != null ? columInfo.getContentId() : "");
            biData.put("key_content_column_type", columInfo != null ? columInfo.getContentName() : "");
            biData.put("key_content_join_style", joinFrom);
            biData.put("key_content_join_from", ListUtil.join(Arrays.asList(needAccumulateFrom), "-"));
            biData.put("key_content_cp_name", itemBean.getCpName());
            biData.put("key_content_album_id", itemBean.getContentId());
            biData.put("key_content_album_name", itemBean.getContentName());
            BiReportUtil.reportTypeInAlbum(biData);
        } catch (JSONException exception) {
            Log.error(TAG, "get biData json fail");
        }
    }

    /**
     * Hides the corner label in three cases. The first is a DEFAULT corner whose vip value lies
     * outside 1 to 4. The second is any vip corner when the column's display-vip flag equals
     * DISPLAY_VIP. The third is a corner code that matches no CornerType. For example, corner 1
     * with vip 0 is hidden, and corner 1 with vip 2 shows its text in vip colours. Corner 9 is
     * hidden only when the column sets the flag to "1". Every other case shows the corner's text.
     */
    private void configCornerWithData(ContentSimpleInfosBean data) {
        int cornerType = data.getCorner();
        int vipValue = data.getVip();
        CornerType corner = CornerType.getCornerTypeByValue(cornerType);
        Log.info(TAG, "cornerType" + cornerType);
        ColumnInfoBean columInfo = getColumInfo();
        // A missing column leaves vType null, so the vip-hiding clause cannot match.
        String vType = columInfo != null ? columInfo.getDisplayVip() : null;
        Log.info(TAG, "displayVip" + vType);
        if ((CornerType.DEFAULT.equals(corner) && (vipValue < CORNER_TYPE_DEFAULT || vipValue > CORNER_TYPE_LAUNCH))
            || (DISPLAY_VIP.equals(vType) && corner.isVip())
            || CornerType.UNKNOWN.equals(corner)) {
            mCornerTitle.setVisibility(View.GONE);
        } else {
            mCornerTitle.setVisibility(View.VISIBLE);
            setCornerWithText(mContext.getString(corner.getResourceId()), corner.isVip());
        }
    }

    /**
     * Vip corners get the vip text colour and background; every other corner gets white text on
     * the other background.
     */
    private void setCornerWithText(String tagText, boolean isVip) {
        mCornerTitle.setText(tagText);
        if (isVip) {
            mCornerTitle.setTextColor(mContext.getResources().getColor(R.color.corner_vip_text_color));
            mCornerTitle.setBackgroundResource(R.drawable.audio_and_children_vip_corner);
        } else {
            mCornerTitle.setTextColor(mContext.getResources().getColor(R.color.aar_white));
            mCornerTitle.setBackgroundResource(R.drawable.audio_and_children_other_corner);
        }
    }

    @Override
    public void onClick(View view) {
        // The item is read back from the binding, so a click before updateData has set it is
        // ignored. Placeholder items are ignored as well.
        ContentSimpleInfosBean data = getBinding().getSimpleInfos();
        if (data == null) {
            Log.warn(TAG, "onClick data error");
            return;
        }
        if (data.isPlaceholderData()) {
            return;
        }
        ColumnInfoBean categoryInfo = getColumInfo();
        JSONObject keyJson = new JSONObject();
        // If a put fails, the exception is only logged and the scene still opens with the keys
        // added before the failure.
        try {
            keyJson.put(CP_CONTENT_ID, data.getContentId());
            keyJson.put(CONTENT_NAME, data.getContentName());
            keyJson.put(PICTURE, data.getPicture().getMiddleImgUrl());
            if (null != categoryInfo) {
                // The column id is sent under both secondCategory and columnId.
                keyJson.put(SECOND_CATEGORY, categoryInfo.getContentId());
                keyJson.put(COLUMN_ID, categoryInfo.getContentId());
                keyJson.put(COLUMN_NAME, categoryInfo.getContentName());
            }
        } catch (JSONException exception) {
            Log.error(TAG, "get to RN data error");
        }
        Bundle bundle = new Bundle();
        // The payload travels as one JSON string under dataSource, and JsonTransform lists that
        // same key.
        bundle.putString("dataSource", keyJson.toString());
        bundle.putString("joinType", joinFrom);
        bundle.putString("tabId", getTableId());
        bundle.putString("tabName", getTableName());
        // The same array feeds the bundle's joinFrom and the analytics report, so both carry the
        // tab name followed by the column name. The column name is an empty string when no column
        // info exists.
        String[] from = new String[] {
            getTableName(), categoryInfo != null ? categoryInfo.getContentName() : ""
        };
        bundle.putStringArray("joinFrom", from);
        bundle.putStringArray("JsonTransform", new String[] {"dataSource"});
        bundle.putString("source", ViewType.LATEST_SONG_AND_ALBUM.name());
        bundle.putStringArray("from", new String[] {data.getContentName()});
        bundle.putBoolean("origin", true);
        ReactNativeActivityUtil.startReactScene(mContext, "AudioAlbumDetails",
            bundle);
        // The report is sent only after the scene has been started.
        clickBiReport(data, from);
    }

    @Override
    public void updateData(ContentSimpleInfosBean viewData, int viewPosition) {
        // In scroll rows, the first item gets the outer layout margin at its start and the last
        // item gets it at its end. Items between get no start margin and the item gap at the end.
        // With mDataSize 5, position 0 gets (layout, gap), position 2 gets (0, gap) and position 4
        // gets (0, layout). With mDataSize 1, position 0 gets the layout margin on both sides.
        if (mIsCanScroll) {
            float leftMargin = 0;
            float rightMargin;
            if (viewPosition == 0) {
                leftMargin = AutoScreenColumn.getInstance().getLayoutMargin();
            }
            if (viewPosition == mDataSize - OFFSET) {
                rightMargin = AutoScreenColumn.getInstance().getLayoutMargin();
            } else {
                rightMargin = AutoScreenColumn.getInstance().getHorizontalItemMargin();
            }

            ViewGroup.LayoutParams params = getBinding().audioAndChildrenLayout.getLayoutParams();
            // Margins are applied only when the parent uses LinearLayout params; otherwise the
            // item keeps its current margins.
            if (params instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                linearParams.setMarginStart((int) leftMargin);
                linearParams.setMarginEnd((int) rightMargin);
                getBinding().audioAndChildrenLayout.setLayoutParams(linearParams);
            }
        }
        configCornerWithData(viewData);
        getBinding().setPosition(viewPosition);
        // onClick later reads this item back from the binding.
        getBinding().setSimpleInfos(viewData);
        getBinding().executePendingBindings();
        getBinding().setItemClick(this);
    }

    /**
     * Maps the numeric corner code from the data to a label string and a vip flag. DEFAULT and
     * RADIO_VIP share the same text and are the only vip entries. UNKNOWN has resource id 0 and is
     * returned for codes with no match. configCornerWithData always hides UNKNOWN, so its resource
     * is never looked up there.
     */
    public enum CornerType {
        /**
         * 未知
         */
        UNKNOWN(-1, DEFAULT_VALUE, false),

        /**
         * 默认
         */
        DEFAULT(1, R.string.audio_and_children_corner_radio_vip, true),

        /**
         * 折扣
         */
        DISCOUNT(2, R.string.audio_and_children_corner_discount, false),

        /**
         * 优选
         */
        OPTIMIZE(3, R.string.audio_and_children_corner_optimize, false),

        /**
         * 独播
         */
        LAUNCH(4, R.string.audio_and_children_corner_launch, false),

        /**
         * 全免
         */
        FREE(5, R.string.audio_and_children_corner_free, false),

        /**
         * 买免
         */
        BUY_FREE(6, R.string.audio_and_children_corner_buy_free, false),

        /**
         * 热销
         */
        BEST_SELL(7, R.string.audio_and_children_corner_best_sell, false),

        /**
         * 精品
         */
        BOUTIQUE(8, R.string.audio_and_children_corner_boutique, false),

        /**
         * 电台VIP
         */
        RADIO_VIP(9, R.string.audio_and_children_corner_radio_vip, true);

        public final int mValue;

        public final int mResourceId;

        public final boolean mIsVip;

        CornerType(int value, int resourceId, boolean isVip) {
            this.mValue = value;
            this.mResourceId = resourceId;
            this.mIsVip = isVip;
        }

        /**
         * A linear search over all constants. A code without a match, such as 0 or 10, returns
         * UNKNOWN rather than null, so callers need no null check.
         */
        public static CornerType getCornerTypeByValue(int value) {
            for (CornerType type : CornerType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        public int getResourceId() {
            return mResourceId;
        }

        public int getValue() {
            return mValue;
        }

        public boolean isVip() {
            return mIsVip;
        }
    }
}
