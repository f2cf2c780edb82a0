/*
 * Backs a RecyclerView that lists a user's lottery awards, either as one flat list or grouped into
 * four categories, each with a title row and at most three entries. The constructor and
 * updateDataList copy the incoming list, sort it newest first by won time and, in grouped mode,
 * split it into the category lists and compute the row where each category's title sits.
 * getItemCount, getItemViewType and onBindViewHolder all read those row numbers, so
 * selectAwardListByAwardType has to run again whenever the data changes. Binding picks one of
 * three item renderings from the award's exchange status, formats a validity range and attaches
 * click listeners. AwardClickListener turns a tap on the action button into navigation to a
 * detail, order or store page, or into a coupon exchange or bind request.
 */
package com.huawei.smarthome.lottery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.LiveActivityStack;
import cafebabe.BiReportManager;
import cafebabe.AppContextHelper;
import cafebabe.AwardExchangeCallback;
import cafebabe.AwardTitleClickListener;
import cafebabe.CouponBindCallback;
import cafebabe.CouponManager;
import cafebabe.DateFormatter;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ForegroundMask;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.ScoreExchangeUtil;
import cafebabe.SharedHelpers;
import cafebabe.SurveyUrlProvider;
import cafebabe.UsedAwardClickListener;

import com.huawei.smarthome.common.entity.lottery.entity.CouponInfoEntity;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.common.entity.lottery.request.AwardExchangeRequest;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的奖品列表适配器
 *
 */
public class MyAwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyAwardAdapter";

    /**
     * 显示View的类型
     *   分两种，第一种为分类的标题栏，第二种为奖品的Item
     */
    private static final int ITEM_VIEW_TYPE_TITLE_BAR = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    /**
     * 展示全量奖品
     */
    private static final int MY_AWARD_LIST = 1;

    /**
     * 按二级页面分类展示
     */
    private static final int MY_AWARD_CATEGORY = 2;

    /**
     * Positions of the title rows for the coupon, rights and consumables categories in grouped
     * mode; the product title is fixed at position 0. selectAwardListByAwardType recomputes them,
     * and getItemViewType and onBindViewHolder read them. onBindViewHolder also passes them down
     * so bindAwardViewHolder can turn a position into an index. In flat mode they keep their
     * initial 0.
     */
    public int mAwardCouponRowLineNumber = 0;
    public int mAwardCouponRightsRowLineNumber = 0;
    public int mAwardConsumablesRowLineNumber = 0;

    /**
     * List data array
     */
    public List<MyAwardEntity> mAwardLists = new ArrayList<>(16);
    /**
     * Per-category slices of mAwardLists used in grouped mode, each holding at most three awards.
     * Physical products are type "1" with any subtype but ConsumeMaterial, and consumables are
     * type "1" with ConsumeMaterial. Discount coupons and third-party exchange-code rights are
     * both type "2". The slices hold the same entity objects as mAwardLists and are cleared and
     * refilled on each call to selectAwardListByAwardType.
     */
    public List<MyAwardEntity> mProductLists = new ArrayList<>(16);
    public List<MyAwardEntity> mCouponLists = new ArrayList<>(16);
    public List<MyAwardEntity> mCouponRightsLists = new ArrayList<>(16);
    public List<MyAwardEntity> mConsumablesLists = new ArrayList<>(16);
    public String mCouponTitle;
    public String mProductTitle;
    public String mEmptyHint;
    public String mCouponRightsTitle;
    public String mConsumablesTitle;
    public String mTitleText;

    /**
     * Display mode: 1 for the flat full list, 2 for the grouped view. It stays 0 when the
     * constructor rejects its arguments; in that case getItemCount logs a warning and returns 0,
     * so nothing is bound.
     */
    public int mShowItemType = 0;
    /**
     * Host activity. Each AwardClickListener receives it for navigation and toasts, and the
     * out-of-date rendering uses it to load its drawable.
     */
    public Activity mContext;
    /**
     * One mask helper shared by every AwardClickListener this adapter creates. It is created last
     * in the constructor, so it is still null if the constructor returned early.
     */
    public ForegroundMask mStatHelper;
    public AwardActionListener mAwardActionListener;

    /**
     * Constructor of MyAwardAdapter.
     *
     * @param context  Activity
     * @param awardLists award list
     * @param showItemType 1:展示全量奖品；2: 展示按二级页面展示；
     */
    public MyAwardAdapter(Activity context, List<MyAwardEntity> awardLists, int showItemType) {
        // The adapter copies the caller's list into its own mAwardLists instead of keeping it.
        // Later changes to the caller's list are therefore seen only through updateDataList. If
        // any check fails, the constructor returns before setting any field and the adapter stays
        // empty.
        if (context == null || awardLists == null || mAwardLists == null) {
            AppLogger.warn(true, TAG, "MyAwardAdapter param is null");
            return;
        }

        // 参数必须保证正确
        if (showItemType != MY_AWARD_LIST && showItemType != MY_AWARD_CATEGORY) {
            AppLogger.warn(true, TAG, "MyAwardAdapter showItemType error : ", showItemType);
            return;
        }

        mShowItemType = showItemType;
        mContext = context;
        mAwardLists.clear();
        mAwardLists.addAll(awardLists);
        AppLogger.info(true, TAG, "MyAwardAdapter mShowItemType : ",
                mShowItemType, ", mAwardLists size : ", mAwardLists.size());
        // Sorting and splitting run only after mShowItemType is set, because the grouping step
        // works only in mode 2; called earlier, it would only sort.
        selectAwardListByAwardType();
        mStatHelper = new ForegroundMask();
    }

    /**
     * 绑定标题View
     *
     * @param itemViewHolder ItemViewHolder
     * @param position position
     * @param typeRowLineNumber typeRowLineNumber
     * @param stringId stringId
     * @param myAwardList myAwardList
     */
    public final void bindTitleBarViewHolder(RecyclerView.ViewHolder itemViewHolder, int position,
        int typeRowLineNumber, int stringId, List<MyAwardEntity> myAwardList) {
        // Shared entry for all rows of one category in grouped mode. The row equal to
        // typeRowLineNumber gets the title. Every later row of that category goes to
        // bindAwardViewHolder, which subtracts the title row to find the award. An empty category
        // has no rows, so a null or empty list returns before either branch runs.
        if (itemViewHolder == null || myAwardList == null || myAwardList.isEmpty()) {
            return;
        }

        // 当前位置为该分类的标题行
        if (position == typeRowLineNumber) {
            String titleText = AppContextHelper.getStringById(stringId);
            // The holder is a title holder only when getItemViewType reported a title at this
            // position. If the row numbers and view types disagree, or the string resource
            // resolves to empty text, only a warning is logged and the row is left unbound.
            if (itemViewHolder instanceof AwardTitleBarViewHolder && !TextUtils.isEmpty(titleText)) {
                AwardTitleBarViewHolder myAwardTitleBarViewHolder =
                    (AwardTitleBarViewHolder) itemViewHolder;
                ScoreExchangeUtil.adjustViewWidth(myAwardTitleBarViewHolder.topLayout,
                    myAwardTitleBarViewHolder.topLayout.getContext(), 0);
                AppLogger.info(true, TAG, "bindTitleBarViewHolder title bar : ", titleText);
                myAwardTitleBarViewHolder.startTitleView.setText(titleText);
                // The click listener receives the resolved title text, not the resource id.
                myAwardTitleBarViewHolder.topLayout.setOnClickListener(
                    new AwardTitleClickListener(this, titleText));
            } else {
                AppLogger.warn(true, TAG, "bindTitleBarViewHolder param error");
            }
        } else {
            bindAwardViewHolder(itemViewHolder, position, typeRowLineNumber, myAwardList);
        }
    }

    /**
     * 用于更新显示的数据
     *
     * @param awardLists awardLists
     */
    public void updateDataList(List<MyAwardEntity> awardLists) {
        // Replaces the whole data set. The incoming list is copied in, sorted and split again, and
        // notifyDataSetChanged comes last. That order lets RecyclerView read counts and view types
        // only after the row numbers have been recomputed.
        if (awardLists == null || mAwardLists == null) {
            AppLogger.warn(true, TAG, "updateDataList list is null, param error");
            return;
        }

        mAwardLists.clear();
        mAwardLists.addAll(awardLists);
        AppLogger.info(true, TAG, "updateDataList mShowItemType : ", mShowItemType, ", awardList : ",
                awardLists.size(), ", mAwardLists size : ", mAwardLists.size());
        selectAwardListByAwardType();
        notifyDataSetChanged();
    }

    /**
     * 将奖品分类后的数据赋值给不同类型的数组
     */
    public final void selectAwardListByAwardType() {
        // 进行时间排序
        sortByWonTime(mAwardLists);

        // 进行全量按二级分类展示，数组需要重新赋值
        if (mShowItemType == MY_AWARD_CATEGORY) {
            // mAwardLists is sorted newest first before this loop, so each category keeps its
            // three most recent awards. The four slices are cleared first so that repeated calls
            // do not pile up entries.
            mProductLists.clear();
            mCouponLists.clear();
            mCouponRightsLists.clear();
            mConsumablesLists.clear();
            if (mAwardLists != null && !mAwardLists.isEmpty()) {
                for (MyAwardEntity myAward : mAwardLists) {
                    // Null entries are skipped, so they never count toward a category's three.
                    if (myAward == null) {
                        continue;
                    }

                    // 都已经取到3条
                    if (!(mProductLists.size() < 3 || mCouponLists.size() < 3
                        || mCouponRightsLists.size() < 3 || mConsumablesLists.size() < 3)) {
                        // Scanning stops once all four categories are full. Until then, an award
                        // that belongs to a category already holding three is simply not added.
                        break;
                    }

                    // 二级页面只展示奖券，权益，消耗品和实物，每个分类只展示3条，必须按照该顺序展示
                    if (mCouponLists.size() < 3 && TextUtils.equals(myAward.getAwardType(), "2")
                        && TextUtils.equals(myAward.getAwardSubType(), "discount")) {
                        mCouponLists.add(myAward);
                    }
                    if (mCouponRightsLists.size() < 3 && TextUtils.equals(myAward.getAwardType(), "2")
                        && TextUtils.equals(myAward.getAwardSubType(), "ThirdPartExchangeCode")) {
                        mCouponRightsLists.add(myAward);
                    }
                    // Type "1" awards are split by subtype: ConsumeMaterial goes to consumables,
                    // and any other subtype, including a null one, goes to products. Any award
                    // that matches neither open type "1" category, type "2" awards included,
                    // reaches the warning branch, even if one of the checks above has already
                    // placed it.
                    if (mConsumablesLists.size() < 3 && TextUtils.equals(myAward.getAwardType(), "1")
                        && TextUtils.equals(myAward.getAwardSubType(), "ConsumeMaterial")) {
                        mConsumablesLists.add(myAward);
                    } else if (mProductLists.size() < 3 && TextUtils.equals(myAward.getAwardType(), "1")
                        && !TextUtils.equals(myAward.getAwardSubType(), "ConsumeMaterial")) {
                        mProductLists.add(myAward);
                    } else {
                        AppLogger.warn(true, TAG, "other data");
                    }
                }

                AppLogger.info(true, TAG, "selectAwardListByAwardType mShowItemType : ", mShowItemType,
                        ", product size : ", mProductLists.size(), ", coupon size : ",
                        mCouponLists.size(), ", rights size : ", mCouponRightsLists.size(),
                        ", consumables size ： ",  mConsumablesLists.size());
                // 控制展示标题的位置，每个分类的标题额外占一行
                mAwardCouponRowLineNumber = 0;
                mAwardCouponRightsRowLineNumber = 0;
                mAwardConsumablesRowLineNumber = 0;

                // Layout order is products, then consumables, then rights, then coupons. The
                // product title is row 0, so when products exist the next title sits at
                // products.size() + 1; three products put it at row 4. Each later title row is
                // then pushed down by every non-empty category placed before it, with an offset of
                // 1 for that category's own title. An empty category adds nothing, so the next
                // category's title takes its row number.
                if (mProductLists != null && !mProductLists.isEmpty()) {
                    mAwardConsumablesRowLineNumber = mProductLists.size() + 1;
                    mAwardCouponRowLineNumber = mProductLists.size() + 1;
                    mAwardCouponRightsRowLineNumber = mProductLists.size() + 1;
                }

                if (mConsumablesLists != null && !mConsumablesLists.isEmpty()) {
                    mAwardCouponRowLineNumber = SharedHelpers.sizeOffset(mConsumablesLists, 1,
                        mAwardCouponRowLineNumber);
                    mAwardCouponRightsRowLineNumber = SharedHelpers.sizeOffset(mConsumablesLists, 1,
                        mAwardCouponRightsRowLineNumber);
                }

                if (mCouponRightsLists != null && !mCouponRightsLists.isEmpty()) {
                    mAwardCouponRowLineNumber = SharedHelpers.sizeOffset(mCouponRightsLists, 1,
                        mAwardCouponRowLineNumber);
                }
            } else {
                AppLogger.warn(true, TAG, "selectAwardListByAwardType myAwardEntities param error");
            }

            // 不同类型奖品内部按照时间排序
            sortByWonTime(mProductLists);
            // Collections.sort is stable, so awards with equal won times keep the order in which
            // they were added to each slice.
            sortByWonTime(mCouponLists);
            sortByWonTime(mCouponRightsLists);
            sortByWonTime(mConsumablesLists);
        }
    }

    /**
     * In grouped mode the count adds up the non-empty categories, each counted through sizeOffset
     * with an offset of 1 for its title row; empty categories contribute nothing. In flat mode the
     * count is the copied list's size, because that mode has no title rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (mShowItemType == MY_AWARD_CATEGORY) {
            // 标题和数据放到同一个列表中
            count = 0;
            if (mProductLists != null && !mProductLists.isEmpty()) {
                count = SharedHelpers.sizeOffset(mProductLists, 1, count);
            }

            if (mCouponLists != null && !mCouponLists.isEmpty()) {
                count = SharedHelpers.sizeOffset(mCouponLists, 1, count);
            }

            if (mCouponRightsLists != null && !mCouponRightsLists.isEmpty()) {
                count = SharedHelpers.sizeOffset(mCouponRightsLists, 1, count);
            }

            if (mConsumablesLists != null && !mConsumablesLists.isEmpty()) {
                count = SharedHelpers.sizeOffset(mConsumablesLists, 1, count);
            }
        } else if (mShowItemType == MY_AWARD_LIST) {
            // Every flat-mode row maps one-to-one to an entry of mAwardLists.
            count = mAwardLists.size();
        } else {
            AppLogger.warn(true, TAG, "getItemCount mShowItemType error : ", mShowItemType);
        }

        AppLogger.info(true, TAG, "getItemCount mShowItemType : ", mShowItemType,
                ", count : ", count);
        return count;
    }

    /**
     * In grouped mode a position is a title when it equals any category's title row. Position 0 is
     * always a title there: either the first check matches, or mAwardCouponRowLineNumber is 0 and
     * the second check matches. An empty category shares its row number with the next one, so one
     * position can match several checks, and each of them returns the title type. In flat mode
     * every row is an item.
     */
    @Override
    public int getItemViewType(int position) {
        if (mShowItemType == MY_AWARD_CATEGORY) {
            if (position == 0 && mAwardCouponRowLineNumber != 0) {
                return ITEM_VIEW_TYPE_TITLE_BAR;
            } else if (position == mAwardCouponRowLineNumber) {
                return ITEM_VIEW_TYPE_TITLE_BAR;
            } else if (position == mAwardCouponRightsRowLineNumber) {
                return ITEM_VIEW_TYPE_TITLE_BAR;
            } else if (position == mAwardConsumablesRowLineNumber) {
                return ITEM_VIEW_TYPE_TITLE_BAR;
            } else {
                return ITEM_VIEW_TYPE_ITEM;
            }
        } else {
            return ITEM_VIEW_TYPE_ITEM;
        }
    }

    /**
     * In grouped mode the category is found by testing title rows from the last category back to
     * the first: coupons, rights, consumables, then products at row 0. The first title row not
     * past the position picks the category. Empty categories are skipped by their list checks,
     * which matters because an empty category's row equals the next one's. Example with 3
     * products, 2 consumables and nothing else: the consumables title is row 4, and position 6
     * binds consumable index 6 - (4 + 1) = 1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The guard tests the full list even in grouped mode. The category lists are filled from
        // it, so an empty mAwardLists means there is nothing to bind.
        if (mAwardLists == null || mAwardLists.isEmpty() || holder == null || position < 0) {
            AppLogger.warn(true, TAG, "onBindViewHolder param error");
            return;
        }

        if (mShowItemType == MY_AWARD_CATEGORY) {
            AppLogger.info(true, TAG, "onBindViewHolder position : ", position,
                    ", mAwardCouponRowLineNumber : ", mAwardCouponRowLineNumber,
                    ", mAwardCouponRightsRowLineNumber : ", mAwardCouponRightsRowLineNumber);
            if (position >= mAwardCouponRowLineNumber && mCouponLists != null && !mCouponLists.isEmpty()) {
                // Each branch passes its category's title row, title string and list. The product
                // branch uses row 0 and is reached for any position that lies before every other
                // non-empty category's title row.
                bindTitleBarViewHolder(holder, position, mAwardCouponRowLineNumber, R.string.lottery_award_coupon,
                    mCouponLists);
            } else if (position >= mAwardCouponRightsRowLineNumber && mCouponRightsLists != null
                && !mCouponRightsLists.isEmpty()) {
                bindTitleBarViewHolder(holder, position, mAwardCouponRightsRowLineNumber,
                    R.string.score_exchange_lottery_code_to_change, mCouponRightsLists);
            } else if (position >= mAwardConsumablesRowLineNumber && mConsumablesLists != null
                && !mConsumablesLists.isEmpty()) {
                bindTitleBarViewHolder(holder, position, mAwardConsumablesRowLineNumber,
                    R.string.score_exchange_consum, mConsumablesLists);
            } else if (position >= 0 && mProductLists != null && !mProductLists.isEmpty()) {
                bindTitleBarViewHolder(holder, position, 0, R.string.lottery_award_product,
                    mProductLists);
            } else {
                AppLogger.warn(true, TAG, "onBindViewHolder unknown holder");
            }
        } else if (mShowItemType == MY_AWARD_LIST) {
            bindAwardViewHolder(holder, position, 0, mAwardLists);
        } else {
            AppLogger.warn(true, TAG, "onBindViewHolder mShowItemType error : ", mShowItemType);
        }
    }

    /**
     * Inflates the title layout for ITEM_VIEW_TYPE_TITLE_BAR and the award item layout for any
     * other type, so an unknown view type still gets an award holder. attachToRoot is false
     * because RecyclerView attaches item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            AppLogger.warn(true, TAG, "onCreateViewHolder parent is null");
            return null;
        }

        // 创建ViewHolder
        if (viewType == ITEM_VIEW_TYPE_TITLE_BAR) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_award_list_title_layout, parent, false);
            return new AwardTitleBarViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.award_list_item, parent, false);
            return new AwardViewHolder(view);
        }
    }

    /**
     * 绑定奖品的详情
     *
     * @param holder holder
     * @param typeRowLineNumber typeRowLineNumber
     * @param myAwardList myAwardList
     */
    public final void bindAwardViewHolder(RecyclerView.ViewHolder holder, int position,
        int typeRowLineNumber, List<MyAwardEntity> myAwardList) {
        // In flat mode typeRowLineNumber is 0 and the position is the index itself. In grouped
        // mode the title row plus one is subtracted; with the consumables title at row 4, position
        // 5 gives index 0. An index outside the list, such as -1 for the title row itself, is
        // logged and the row is left as it was.
        if (!(holder instanceof AwardViewHolder) || myAwardList == null || myAwardList.isEmpty()) {
            AppLogger.warn(true, TAG, "bindAwardViewHolder mShowItemType : ", mShowItemType, ", param error");
            return;
        }

        int index = position;

        // 分类展示时减去标题所在的行
        if (mShowItemType == MY_AWARD_CATEGORY) {
            index -= (typeRowLineNumber + 1);
        }

        if (index < 0 || index >= myAwardList.size()) {
            AppLogger.warn(true, TAG, "bindAwardViewHolder mShowItemType : ", mShowItemType,
                    ", index : ", index, " error");
            return;
        }

        MyAwardEntity myAwardEntity = myAwardList.get(index);
        if (myAwardEntity == null || !(holder instanceof AwardViewHolder)) {
            AppLogger.warn(true, TAG, "bindMyAwardViewHolder awardEntity or holder cast error");
            return;
        }

        AwardViewHolder myAwardViewHolder = (AwardViewHolder) holder;
        ScoreExchangeUtil.adjustViewWidth(myAwardViewHolder.topLayout,
            myAwardViewHolder.topLayout.getContext(), 0);
        // The row's click listener is cleared first because holders are reused. Only the used
        // rendering sets a new one, so available and out-of-date rows never keep the listener of
        // an award bound earlier.
        myAwardViewHolder.itemView.setOnClickListener(null);
        // The exchange status picks the rendering. not_exchange shows as available. is_exchange
        // shows as used, except for a type "2" award whose coupon status is not "4", which still
        // shows as available. out_of_date and abandond both use the expired style. Any other
        // status leaves the holder exactly as it was last bound.
        if (TextUtils.equals(myAwardEntity.getExchangeStatus(), "not_exchange")) {
            bindAvailableViewHolder(myAwardViewHolder, myAwardEntity);
        } else if (TextUtils.equals(myAwardEntity.getExchangeStatus(), "is_exchange")) {
            // 优惠券对应的卡券为已使用状态时，判断为已经使用
            if (TextUtils.equals(myAwardEntity.getAwardType(), "2")
                && myAwardEntity.getCouponInfoEntity() != null) {
                CouponInfoEntity couponInfoEntity = myAwardEntity.getCouponInfoEntity();
                if (TextUtils.equals(couponInfoEntity.getStatus(), "4")) {
                    // 券已经使用过
                    bindUsedViewHolder(myAwardViewHolder, myAwardEntity);
                } else {
                    bindAvailableViewHolder(myAwardViewHolder, myAwardEntity);
                }
            } else {
                bindUsedViewHolder(myAwardViewHolder, myAwardEntity);
            }
        } else if (TextUtils.equals(myAwardEntity.getExchangeStatus(), "out_of_date")) {
            bindOutOfDateViewHolder(myAwardViewHolder, myAwardEntity);
        } else if (TextUtils.equals(myAwardEntity.getExchangeStatus(), "abandond")) {
            bindOutOfDateViewHolder(myAwardViewHolder, myAwardEntity);
        } else {
            AppLogger.warn(true, TAG, "bindMyAwardViewHolder no bindView");
        }
    }

    /**
     * 标题栏的样式绑定
     */
    public static class AwardTitleBarViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout topLayout;

        public TextView startTitleView;

        /**
         * AwardTitleBarViewHolder constructor method.
         *
         * @param itemView itemView
         */
        public AwardTitleBarViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once when the holder is created, and bindTitleBarViewHolder
            // writes to them on each bind.
            topLayout = itemView.findViewById(R.id.my_award_title_bar_top_relative_layout);
            startTitleView = itemView.findViewById(R.id.my_award_title_bar_start_text);
        }
    }

    /**
     * AwardViewHolder
     */
    public static class AwardViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout topLayout;

        public ImageView pictureView;

        public LinearLayout imageLayout;

        public TextView nameView;

        public TextView validityView;

        public HwButton useButton;

        public TextView statusView;

        /**
         * AwardViewHolder constructor method.
         *
         * @param itemView itemView
         */
        public AwardViewHolder(@NonNull View itemView) {
            super(itemView);
            // The bind methods toggle useButton and statusView against each other. Available rows
            // show the button and hide the status; used and expired rows hide the button and show
            // the status.
            topLayout = itemView.findViewById(R.id.my_award_list_top_layout);
            imageLayout = itemView.findViewById(R.id.image_layout);
            pictureView = itemView.findViewById(R.id.award_picture_iv);
            nameView = itemView.findViewById(R.id.award_name_tv);
            validityView = itemView.findViewById(R.id.award_validity_period_tv);
            statusView = itemView.findViewById(R.id.status_tv);
            useButton = itemView.findViewById(R.id.use_btn);
        }
    }

    /**
     * Builds the "start - end" validity text from one of three sources. Discount coupons with
     * coupon info use the coupon's begin and end dates through formatDateTime. Exchange-code
     * rights use the award's effective times through getCouponRightTime. Every other award shows
     * its won date through the date seven days later. The button label comes from
     * setActionButtonText, and each bind attaches a fresh AwardClickListener.
     */
    public final void bindAvailableViewHolder(AwardViewHolder myAwardViewHolder, MyAwardEntity myAwardEntity) {
        // 绑定可使用状态的奖品
        String validity;
        if (TextUtils.equals(myAwardEntity.getAwardType(), "2")) {
            if (TextUtils.equals(myAwardEntity.getAwardSubType(), "discount")
                && myAwardEntity.getCouponInfoEntity() != null) {
                CouponInfoEntity couponInfoEntity = myAwardEntity.getCouponInfoEntity();
                String validStartDate = formatDateTime(couponInfoEntity.getBeginDate());
                String validEndDate = formatDateTime(couponInfoEntity.getEndDate());
                validity = validStartDate + " - " + validEndDate;
                setActionButtonText(myAwardViewHolder, myAwardEntity.getAwardType());
            } else if (TextUtils.equals(myAwardEntity.getAwardSubType(), "ThirdPartExchangeCode")) {
                String validStartDate = getCouponRightTime(myAwardEntity.getEffectiveStartTime());
                String validEndDate = getCouponRightTime(myAwardEntity.getEffectiveEndTime());
                validity = validStartDate + " - " + validEndDate;
                setActionButtonText(myAwardViewHolder, myAwardEntity.getAwardType());
            } else {
                String validStartDate = DateFormatter.formatTimeString(
                    myAwardEntity.getWonTime(), "yyyy.MM.dd");
                Date validEndDate = DateFormatter.parseDate(
                    "yyyy-MM-dd HH:mm:ss", myAwardEntity.getWonTime());
                // 7 * 24 * 60 * 60 * 1000L is 604,800,000 ms, computed as a long. The won time is
                // parsed with the yyyy-MM-dd HH:mm:ss pattern, while the start date is formatted
                // from the same string through formatTimeString.
                long wonTimeEnd = validEndDate.getTime() + 7 * 24 * 60 * 60 * 1000L;
                String validEndDateStr = DateFormatter.formatDate("yyyy.MM.dd",
                    new Date(wonTimeEnd));

                validity = validStartDate + " - " + validEndDateStr;
                setActionButtonText(myAwardViewHolder, myAwardEntity.getAwardType());
            }

            myAwardViewHolder.validityView.setText(validity);
            myAwardViewHolder.statusView.setVisibility(View.GONE);
        } else {
            setActionButtonText(myAwardViewHolder, myAwardEntity.getAwardType());
            String validStartDate = DateFormatter.formatTimeString(myAwardEntity.getWonTime(),
                "yyyy.MM.dd");
            Date validEndDate = DateFormatter.parseDate("yyyy-MM-dd HH:mm:ss",
                myAwardEntity.getWonTime());
            long wonTimeEnd = validEndDate.getTime() + 7 * 24 * 60 * 60 * 1000L;
            String validEndDateStr = DateFormatter.formatDate("yyyy.MM.dd", new Date(wonTimeEnd));

            validity = validStartDate + " - " + validEndDateStr;
            myAwardViewHolder.validityView.setText(validity);
            myAwardViewHolder.statusView.setVisibility(View.GONE);
        }

        myAwardViewHolder.nameView.setText(myAwardEntity.getAwardName());
        myAwardViewHolder.useButton.setVisibility(View.VISIBLE);
        // A new listener is created on every bind, so its mIsJumping flag starts out false for
        // each award that is bound.
        myAwardViewHolder.useButton.setOnClickListener(new AwardClickListener(mContext,
            myAwardEntity, myAwardViewHolder.useButton, mStatHelper));

        loadAwardPicture(myAwardViewHolder.pictureView, myAwardEntity);
    }

    /**
     * Type "1" awards get the receive label and type "2" awards get the use label. An empty or
     * unknown type leaves the text from the holder's previous bind.
     */
    public final void setActionButtonText(AwardViewHolder myAwardViewHolder, String awardType) {
        if (myAwardViewHolder == null || TextUtils.isEmpty(awardType)) {
            return;
        }

        if (TextUtils.equals(awardType, "1")) {
            myAwardViewHolder.useButton.setText(R.string.lottery_to_receive);
        } else if (TextUtils.equals(awardType, "2")) {
            myAwardViewHolder.useButton.setText(R.string.lottery_to_use);
        } else {
            AppLogger.warn(true, TAG, "unknown param");
        }
    }

    /**
     * Parses the value with the yyyy.MM.dd pattern and formats it back with the same pattern, so
     * the output uses that form. Empty input returns an empty string, which leaves that side of
     * the " - " range blank.
     */
    public final String getCouponRightTime(String time) {
        if (TextUtils.isEmpty(time)) {
            AppLogger.warn(true, TAG, "getCouponRightTime param error");
            return "";
        }
        Date couponRightTime = DateFormatter.parseDate("yyyy.MM.dd", time);
        String couponRightTimeStr = DateFormatter.formatDate("yyyy.MM.dd", couponRightTime);
        AppLogger.info(true, TAG, "getCouponRightTime time : ", couponRightTimeStr);
        return couponRightTimeStr;
    }

    /**
     * Expects a yyyy-MM-dd HH:mm:ss timestamp followed by a '+' offset. Everything from the first
     * '+' onward is dropped before parsing, and the result is reformatted as yyyy.MM.dd. A value
     * without '+' is returned unchanged and shows in its raw form; empty input returns an empty
     * string.
     */
    public static String formatDateTime(String dateTime) {
        // 空字符串，直接返回空
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }

        // 准备进行拼接时间解析
        int prefixLength = dateTime.indexOf("+");

        // 没有找到拼接时间的起始位置，直接返回源数据
        if (prefixLength == -1) {
            return dateTime;
        }

        String subTimeStr = dateTime.substring(0, prefixLength);
        Date dateStamp = DateFormatter.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", subTimeStr);
        return DateFormatter.formatDate("yyyy.MM.dd", dateStamp);
    }

    /**
     * Renders expired and abandoned awards with a grey image background, a visible out-of-date
     * status in the coupon status color and no button. The validity range uses the same three
     * sources as bindAvailableViewHolder. Discount coupons with coupon info use the coupon dates,
     * exchange-code rights use the effective times, and everything else uses the won date plus
     * seven days.
     */
    public final void bindOutOfDateViewHolder(AwardViewHolder myAwardViewHolder, MyAwardEntity myAwardEntity) {
        myAwardViewHolder.imageLayout.setBackground(
            mContext.getDrawable(com.huawei.smarthome.operation.R.drawable.shape_award_item_image_grey_bg));

        myAwardViewHolder.statusView.setVisibility(View.VISIBLE);
        myAwardViewHolder.statusView.setText(R.string.lottery_out_of_date);
        myAwardViewHolder.statusView.setTextColor(ContextCompat.getColor(AppContextHelper.getAppContext(),
            R.color.score_exchange_item_coupon_status_black));

        myAwardViewHolder.useButton.setVisibility(View.GONE);

        String validStartDate;
        String validEndDate;

        CouponInfoEntity couponInfoEntity = myAwardEntity.getCouponInfoEntity();
        if (TextUtils.equals(myAwardEntity.getAwardType(), "2")
            && TextUtils.equals(myAwardEntity.getAwardSubType(), "discount")
            && couponInfoEntity != null) {
            validStartDate = formatDateTime(couponInfoEntity.getBeginDate());
            validEndDate = formatDateTime(couponInfoEntity.getEndDate());
        } else if (TextUtils.equals(myAwardEntity.getAwardType(), "2")
            && TextUtils.equals(myAwardEntity.getAwardSubType(), "ThirdPartExchangeCode")) {
            validStartDate = getCouponRightTime(myAwardEntity.getEffectiveStartTime());
            validEndDate = getCouponRightTime(myAwardEntity.getEffectiveEndTime());
        } else {
            validStartDate = DateFormatter.formatTimeString(myAwardEntity.getWonTime(), "yyyy.MM.dd");

            Date wonTimeEnd = DateFormatter.parseDate("yyyy-MM-dd HH:mm:ss", myAwardEntity.getWonTime());
            long wonTimeEndLong = wonTimeEnd.getTime() + 7 * 24 * 60 * 60 * 1000L;
            validEndDate = DateFormatter.formatDate("yyyy.MM.dd", new Date(wonTimeEndLong));
        }

        myAwardViewHolder.nameView.setText(myAwardEntity.getAwardName());

        myAwardViewHolder.validityView.setText(validStartDate + " - " + validEndDate);
        loadAwardPicture(myAwardViewHolder.pictureView, myAwardEntity);
    }

    /**
     * Shows the already-used status, colored by award type, and hides the button. Here any type
     * "2" award with coupon info takes its dates from the coupon without checking the subtype;
     * every other award uses the won date plus seven days. This is the only rendering that makes
     * the whole row clickable, through UsedAwardClickListener.
     */
    public final void bindUsedViewHolder(AwardViewHolder myAwardViewHolder, MyAwardEntity myAwardEntity) {
        if (myAwardViewHolder == null || myAwardEntity == null) {
            return;
        }

        myAwardViewHolder.statusView.setVisibility(View.VISIBLE);
        myAwardViewHolder.statusView.setText(R.string.lottery_already_used);

        myAwardViewHolder.useButton.setVisibility(View.GONE);

        String awardType = myAwardEntity.getAwardType();
        // An empty or unknown type keeps the status color from the holder's previous bind.
        if (!TextUtils.isEmpty(awardType)) {
            if (TextUtils.equals(awardType, "1")) {
                myAwardViewHolder.statusView.setTextColor(ContextCompat.getColor(
                    AppContextHelper.getAppContext(), R.color.score_exchange_item_product_status_black));
            } else if (TextUtils.equals(awardType, "2")) {
                myAwardViewHolder.statusView.setTextColor(ContextCompat.getColor(
                    AppContextHelper.getAppContext(), R.color.score_exchange_item_coupon_status_black));
            } else {
                AppLogger.warn(true, TAG, "unknown award type");
            }
        }

        String validStartDate;
        String validEndDate;

        CouponInfoEntity couponInfoEntity = myAwardEntity.getCouponInfoEntity();
        if (TextUtils.equals(myAwardEntity.getAwardType(), "2") && couponInfoEntity != null) {
            validStartDate = formatDateTime(couponInfoEntity.getBeginDate());
            validEndDate = formatDateTime(couponInfoEntity.getEndDate());
        } else {
            validStartDate = DateFormatter.formatTimeString(myAwardEntity.getWonTime(), "yyyy.MM.dd");

            Date wonTimeEnd = DateFormatter.parseDate("yyyy-MM-dd HH:mm:ss", myAwardEntity.getWonTime());
            long wonTimeEndLong = wonTimeEnd.getTime() + 7 * 24 * 60 * 60 * 1000L;
            validEndDate = DateFormatter.formatDate("yyyy.MM.dd", new Date(wonTimeEndLong));
        }

        myAwardViewHolder.validityView.setText(validStartDate + " - " + validEndDate);
        myAwardViewHolder.nameView.setText(myAwardEntity.getAwardName());
        loadAwardPicture(myAwardViewHolder.pictureView, myAwardEntity);
        myAwardViewHolder.itemView.setOnClickListener(new UsedAwardClickListener(this, myAwardEntity));
    }

    /**
     * Only the first picture is shown; an award with no pictures shows the default image.
     */
    public final void loadAwardPicture(ImageView view, MyAwardEntity myAwardEntity) {
        if (myAwardEntity == null || view == null) {
            return;
        }
        if (myAwardEntity.getPictures() == null || myAwardEntity.getPictures().isEmpty()) {
            view.setImageResource(DeviceImageLoader.DEFAULT_ICON);
            return;
        }

        // Only the first picture is read. If getItem yields null, the image view is not updated
        // and keeps its previous content.
        MyAwardEntity.PictureInfoEntity pictureInfoEntity = ListUtils.getItem(myAwardEntity.getPictures(), 0);
        if (pictureInfoEntity != null) {
            DeviceImageLoader.loadSquareImage(
                view, pictureInfoEntity.getPictureUrl(), DeviceImageLoader.DEFAULT_ICON);
        }
    }

    /**
     * AwardListener
     */
    public interface AwardActionListener {

    }

    /**
     * Handles taps on one bound award's action button. Its mIsJumping flag blocks repeated store
     * jumps for two seconds. mItemView is the button the listener was attached to, and its message
     * queue clears that flag after the delay.
     */
    public static class AwardClickListener implements View.OnClickListener {
        public Activity mContext;

        public MyAwardEntity mMyAwardEntity;

        public View mItemView;

        public boolean mIsJumping = false;

        public ForegroundMask mStatHelper;

        public AwardClickListener(Activity context, MyAwardEntity myAwardEntity, View itemView,
            ForegroundMask statHelper) {
            mContext = context;
            mMyAwardEntity = myAwardEntity;
            mItemView = itemView;
            mStatHelper = statHelper;
        }

        /**
         * Taps with no entity do nothing. With no network, the tap only shows a toast. When the
         * host is a BaseActivity that reports it does not have focus, the tap returns silently.
         */
        @Override
        public void onClick(View view) {
            if (mMyAwardEntity == null) {
                return;
            }

            // 判断网络情况弹出Toast
            if (!NetworkUtil.isNetworkAvailable(mContext)) {
                ToastUtil.showQuickToast(
                    mContext.getResources().getString(R.string.update_network_error));
                return;
            }

            if (mContext instanceof BaseActivity
                && !((BaseActivity) mContext).isCurrentActivityHasFocus()) {
                return;
            }

            // Type "2" awards branch on subtype and status. Exchange-code rights open the code
            // detail screen. Other type "2" awards send an exchange request when not_exchange, or
            // a bind request for the coupon code when is_exchange; any other status does nothing.
            // All other types open the order confirmation screen.
            if (TextUtils.equals(mMyAwardEntity.getAwardType(), "2")) {
                if (TextUtils.equals(mMyAwardEntity.getAwardSubType(), "ThirdPartExchangeCode")) {
                    Intent intent = new Intent();
                    // The extras added below are what the detail screen receives. The picture URL
                    // is added only when a first picture exists, and the exchange code only when
                    // both the exchange data and its self-help part are present.
                    SharedHelpers.setComponentAndExtra(ExchangeCodeDetailActivity.class, intent,
                        mContext.getPackageName(), "exchange_code_detail_from", "from_my_award");

                    if (mMyAwardEntity.getPictures() != null
                        && !mMyAwardEntity.getPictures().isEmpty()) {
                        MyAwardEntity.PictureInfoEntity pictureInfo = ListUtils.getItem(
                            mMyAwardEntity.getPictures(), 0);
                        if (pictureInfo != null) {
                            intent.putExtra("extra_key_picture_url", pictureInfo.getPictureUrl());
                        }
                    }

                    intent.putExtra("extra_key_award_name", mMyAwardEntity.getAwardName());
                    if (mMyAwardEntity.getExchange() != null
                        && mMyAwardEntity.getExchange().getSelfHelp() != null) {
                        intent.putExtra("award_coupon_rights_exchange_code",
                            mMyAwardEntity.getExchange().getSelfHelp().getExchangeCode());
                    }
                    intent.putExtra("extra_key_award_effective_start_time",
                        mMyAwardEntity.getEffectiveStartTime());
                    intent.putExtra("extra_key_award_effective_end_time",
                        mMyAwardEntity.getEffectiveEndTime());
                    intent.putExtra("award_coupon_rights_detail_url",
                        mMyAwardEntity.getAwardSpecDetailUrl());
                    mContext.startActivity(intent);
                } else if (TextUtils.equals(mMyAwardEntity.getExchangeStatus(), "not_exchange")) {
                    // couponCode stays an empty string when there is no coupon info, and the
                    // request is still sent with that empty code.
                    String couponCode = "";
                    if (mMyAwardEntity.getCouponInfoEntity() != null) {
                        AppLogger.warn(true, TAG, "CouponInfoEntity is null");
                        couponCode = mMyAwardEntity.getCouponInfoEntity().getCouponCode();
                    }
                    AwardExchangeRequest request = new AwardExchangeRequest();
                    request.setAwardId(mMyAwardEntity.getAwardId());
                    AwardExchangeRequest.ExchangeEntity exchangeEntity
                        = new AwardExchangeRequest.ExchangeEntity();
                    // In this branch the exchange type is always "self", and the request carries
                    // nothing else but the award id.
                    exchangeEntity.setExchangeType("self");
                    request.setExchange(exchangeEntity);
                    // The result comes back through AwardExchangeCallback, which is given this
                    // listener.
                    CouponManager.getInstance().exchangeCoupon(couponCode, request, new AwardExchangeCallback(this));
                } else if (TextUtils.equals(mMyAwardEntity.getExchangeStatus(), "is_exchange")) {
                    // Without coupon info there is no code to bind, so the invalid-coupon toast is
                    // shown instead of sending a request.
                    if (mMyAwardEntity.getCouponInfoEntity() == null) {
                        AppLogger.warn(true, TAG, "CouponInfoEntity is null");
                        ToastUtil.showShortText(mContext.getResources().getString(
                            R.string.lottery_my_award_coupon_invalid));
                        return;
                    }

                    if (mMyAwardEntity.getCouponInfoEntity() == null) {
                        AppLogger.warn(true, TAG, "CouponInfoEntity is null");
                        return;
                    }
                    CouponManager.getInstance().bindCoupon(mMyAwardEntity.getCouponInfoEntity().getCouponCode(),
                        new CouponBindCallback(this));
                }
            } else {
                // Any type other than "2", including an empty or unknown one, is treated as an
                // award that needs an order. The values read here are passed to
                // LotteryOrderEnsureActivity as extras.
                String awardSpecId = mMyAwardEntity.getAwardSpecId();
                String awardId = mMyAwardEntity.getAwardId();
                String awardName = mMyAwardEntity.getAwardName();
                String awardDescription = mMyAwardEntity.getAwardDescription();
                // 需要跳转到提交订单地址
                String awardType = mMyAwardEntity.getAwardType();
                String pictureUrl = null;
                List<MyAwardEntity.PictureInfoEntity> entities = mMyAwardEntity.getPictures();
                if (entities != null && !entities.isEmpty()) {
                    MyAwardEntity.PictureInfoEntity pictureInfoEntity = entities.get(0);
                    if (pictureInfoEntity != null) {
                        pictureUrl = pictureInfoEntity.getPictureUrl();
                    }
                }

                if (mContext == null) {
                    return;
                }

                Intent intent = new Intent(mContext, LotteryOrderEnsureActivity.class);
                intent.putExtra("extra_key_award_special_id", awardSpecId);
                intent.putExtra("extra_key_award_id", awardId);
                intent.putExtra("extra_key_picture_url", pictureUrl);
                intent.putExtra("extra_key_award_name", awardName);
                intent.putExtra("extra_key_award_description", awardDescription);
                intent.putExtra("award_exchanged_award_type", awardType);
                // The screen is started for a result with request code 1, so Android delivers the
                // result to the host activity's onActivityResult, not to this listener.
                mContext.startActivityForResult(intent, 1);
            }
        }

        /**
         * Reads resultCode from a JSON result string. 0 and 8147 both open the store coupon page
         * for batchCode, and 8146, 8149 and 8148 each show their own toast. Any other code, a
         * missing resultCode or JSON that cannot be parsed shows the generic failure toast. An
         * empty result or batchCode only logs, without a toast.
         */
        public final void jumpToVmallPage(String result, String batchCode) {
            if (mContext == null) {
                AppLogger.warn(true, TAG, "jumpToVmallPage mContext is null");
                return;
            }

            if (TextUtils.isEmpty(result)) {
                AppLogger.warn(true, TAG, "jumpToVmallPage result is empty");
                return;
            }

            if (TextUtils.isEmpty(batchCode)) {
                AppLogger.warn(true, TAG, "jumpToVmallPage batchCode is empty");
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("resultCode")) {
                    int resultCode = jsonObject.getInt("resultCode");
                    switch (resultCode) {
                        case 0:
                            startVmallActivity(batchCode);
                            break;
                        case 8147:
                            startVmallActivity(batchCode);
                            break;
                        case 8146:
                            // 已经被其他账号领取，领取失败
                            ToastUtil.showShortText(mContext.getResources().getString(
                                R.string.lottery_my_award_coupon_bind_other_user));
                            break;
                        case 8149:
                            // 已过期，不能领取
                            ToastUtil.showShortText(mContext.getResources().getString(
                                R.string.lottery_my_award_coupon_expired));
                            break;
                        case 8148:
                            // 未签发，不能领取
                            ToastUtil.showShortText(mContext.getResources().getString(
                                R.string.lottery_my_award_coupon_no_issued));
                            break;
                        default:
                            ToastUtil.showShortText(mContext.getResources().getString(
                                R.string.lottery_my_award_coupon_fail));
                            break;
                    }
                } else {
                    ToastUtil.showShortText(mContext.getResources().getString(
                        R.string.lottery_my_award_coupon_fail));
                }
            } catch (JSONException e) {
                AppLogger.error(true, TAG, "jumpToVmallPage: json conversion error");
                ToastUtil.showShortText(mContext.getResources().getString(
                    R.string.lottery_my_award_coupon_fail));
            }
        }

        /**
         * The report event is sent only when coupon info exists, but the jump happens either way.
         * The page URL is the coupon base URL with batchCode appended.
         */
        public final void startVmallActivity(String batchCode) {
            if (mIsJumping) {
                AppLogger.warn(true, TAG, "startVmallActivity: mIsJumping is true");
                return;
            }

            if (mMyAwardEntity.getCouponInfoEntity() == null) {
                AppLogger.warn(true, TAG, "CouponInfoEntity is null");
            } else {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(10);
                linkedHashMap.put("key_title_prizes_coupon", mMyAwardEntity.getAwardName());

                BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity())
                    .onSimpleEvent("key_resule_of_prizes_coupon", linkedHashMap);
            }

            // The flag is raised before the jump, and a runnable posted on mItemView clears it
            // after 2000 ms. Calls in between return at the guard above, so two quick responses or
            // taps open the page once.
            mIsJumping = true;
            String url = SurveyUrlProvider.getVmallCouponUrl() + batchCode;
            JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(mContext, url, 2);
            if (mItemView != null) {
                mItemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsJumping = false;
                    }
                }, 2000L); // 2000 等待2s
            }

            // After the jump is started, the shared mask is shown only when DeviceLayoutUtils
            // reports that this activity should show it.
            if (DeviceLayoutUtils.shouldShowMask(mContext)) {
                mStatHelper.showMask(mContext);
            }
        }
    }

    /**
     * Sorts the list in place, newest first, by comparing won-time strings in reverse. With the
     * yyyy-MM-dd HH:mm:ss form used elsewhere, string order matches time order. Null entries and
     * empty times compare as "", the smallest string, so they end up last. The raw Comparator
     * casts each element to MyAwardEntity.
     */
    public final void sortByWonTime(List<MyAwardEntity> myAwardEntities) {
        if (myAwardEntities != null && !myAwardEntities.isEmpty()) {
            Collections.sort(myAwardEntities, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    MyAwardEntity entity1 = (MyAwardEntity) obj1;
                    MyAwardEntity entity2 = (MyAwardEntity) obj2;
                    String time1 = "";
                    String time2 = "";
                    if (entity1 != null && !TextUtils.isEmpty(entity1.getWonTime())) {
                        time1 = entity1.getWonTime();
                    }

                    if (entity2 != null && !TextUtils.isEmpty(entity2.getWonTime())) {
                        time2 = entity2.getWonTime();
                    }

                    // The arguments are swapped compared with ascending order. When time a is
                    // earlier than time b, compare(a, b) returns a positive value, which places b
                    // before a.
                    return time2.compareTo(time1);
                }
            });
        }
    }
}
