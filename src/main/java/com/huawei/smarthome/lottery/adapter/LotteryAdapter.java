/*
 * Runs a three-by-three grid of nine lottery cards in a RecyclerView. Each slot starts as a
 * face-down placeholder of type -1. Tapping a back card stores its position in mSelectedPosition
 * and sends a draw request through the draw listener's presenter. updateAward puts an award into a
 * slot, passes share details to the gift view and rebinds that card. The award type is parsed from
 * the award list and picks the holder: back, gift, coupon or empty. When the selected slot is
 * rebound for the first time, its card grows, moves to the grid centre and turns once, as long as
 * its holder type is neither gift nor coupon; the other cards keep their mask shown.
 */
package com.huawei.smarthome.lottery.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnimationConfig;
import cafebabe.CardAnimationCallback;
import cafebabe.AnimationHelper;
import cafebabe.LotteryGiftView;
import cafebabe.LotteryDrawListener;
import cafebabe.DrawResultCallback;
import cafebabe.ShareInfoBean;
import cafebabe.BaseResultCallback;
import cafebabe.AppLogger;
import cafebabe.LotterySignPresenter;
import cafebabe.TaskDoneCache;
import cafebabe.DeviceImageLoader;
import cafebabe.ConnectionModeManager;
import cafebabe.ListUtils;
import cafebabe.WindowUtils;
import cafebabe.AppContext2;
import cafebabe.CouponManager;
import cafebabe.DrawRequestCallback;
import cafebabe.LotteryGiftCallback;

import com.huawei.smarthome.common.entity.lottery.entity.AwardDetailEntity;
import com.huawei.smarthome.common.entity.lottery.request.AwardDrawRequest;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceEntityConverter;

/**
 * 抽奖转盘适配器
 *
 */
public final class LotteryAdapter extends RecyclerView.Adapter {
    /**
     * Log tag for the warnings and info messages below.
     */
    private static final String TAG = LotteryAdapter.class.getSimpleName();
    private static final int LOTTERY_ANIMATION_DURATION = 500;
    private static final int BASE_SIZE = 90;
    private static final float MID_MULTIPLE = 3.0F;
    private static final float LATTER_MULTIPLE = 2.3F;

    public final LayoutInflater mInflater;
    public final LotteryGiftView mDrawPresenter;
    public final LotterySignActivity mActivity;
    /**
     * Offsets in pixels indexed by row then column. Each one moves a card to the centre cell, so
     * the centre itself gets (0, 0).
     */
    public final int[][][] mPositionOffsets;
    /**
     * Starts with capacity for the nine slots. initPlaceholders fills it with exactly nine entries
     * before any set or get.
     */
    public final ArrayList<AwardDetailEntity> mAwardList = new ArrayList<>(9);
    /**
     * Fixed-size list of nine entries. In this class it is read only by getItemCount.
     */
    public final List<Integer> mCurOrder = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8);
    public DrawListener mDrawListener;
    /**
     * -1 means no card has been picked yet. While it holds any other value, taps on back cards are
     * ignored.
     */
    public int mSelectedPosition = -1;
    /**
     * Starts true, so only the first bind of the selected slot can start the flip animation.
     * onBindViewHolder clears it.
     */
    public boolean mAnimationStart = true;
    /**
     * Extra vertical shift added to every card's translationY when its animation runs.
     */
    public int mTranslationYOffset = 0;

    /**
     * 事件监听
     */
    public interface DrawListener {
    }

    /**
     * Builds the offset table and the nine placeholders, then sets the gift view's callback back
     * to this adapter.
     */
    public LotteryAdapter(LotterySignActivity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mDrawPresenter = new LotteryGiftView(activity);

        // With baseSize b, slot 0 (row 0, column 0) moves by (+b, +b), slot 4 does not move, and
        // slot 8 moves by (-b, -b).
        int baseSize = DeviceLayoutUtils.dipToPx(mActivity, BASE_SIZE);
        mPositionOffsets = new int[][][]{
            {{baseSize, baseSize}, {0, baseSize}, {-baseSize, baseSize}},
            {{baseSize, 0}, {0, 0}, {-baseSize, 0}},
            {{baseSize, -baseSize}, {0, -baseSize}, {-baseSize, -baseSize}}
        };
        // Must run before any updateAward call, because mAwardList.set needs an index that already
        // exists.
        initPlaceholders();

        mDrawPresenter.callback = new LotteryGiftCallback(this);
    }

    /**
     * 更新奖品时调用
     *
     * @param awardInfo 奖品信息
     * @param position 当前位置
     */
    public void updateAward(AwardDetailEntity awardInfo, int position) {
        // Only slots 0 to 8 are accepted. Anything else is logged and dropped without changing the
        // list.
        if (position < 0 || position >= 9) {
            AppLogger.warn(true, TAG,
                new Object[]{"Position is less than 0 or greater than ", 9});
            return;
        }
        if (awardInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"awardInfo = null"});
            return;
        }
        // The type is read from the new entry, so the branches below use the new award's type and
        // not the placeholder's.
        mAwardList.set(position, awardInfo);
        // Gift awards call notifyItemChanged and return right after binding share info, so the
        // card is rebound here.
        if (getItemViewType(position) == 1) {
            // Gift share data uses shareType 1 with awardType "1", along with the award id, name,
            // description and picture.
            ShareInfoBean shareInfoBean = new ShareInfoBean();
            shareInfoBean.shareType = 1;
            shareInfoBean.awardType = "1";
            shareInfoBean.awardId = awardInfo.getAwardId();
            shareInfoBean.awardName = awardInfo.getAwardName();
            shareInfoBean.description = awardInfo.getAwardDescription();
            shareInfoBean.pictureUrl = awardInfo.getItemPicture();
            mDrawPresenter.bindShareInfo(shareInfoBean);
            notifyItemChanged(position);
            return;
        } else if (getItemViewType(position) == 2) {
            // Coupon share data has no shareType, and each field is copied only when it is not
            // empty.
            ShareInfoBean shareInfoBean = new ShareInfoBean();
            shareInfoBean.awardType = "2";
            if (!TextUtils.isEmpty(awardInfo.getAwardId())) {
                shareInfoBean.awardId = awardInfo.getAwardId();
            }
            String faceValue = awardInfo.getFaceValue();
            String amount = "";
            // Keeps only the integer part of the face value, e.g. "50.00" gives "50". A value with
            // no dot leaves the amount empty and the award name unset.
            if (!TextUtils.isEmpty(faceValue) && faceValue.indexOf(".") >= 0
                && faceValue.indexOf(".") < faceValue.length()) {
                amount = faceValue.substring(0, faceValue.indexOf("."));
            }
            if (!TextUtils.isEmpty(amount)) {
                shareInfoBean.awardName = amount;
            }
            if (!TextUtils.isEmpty(awardInfo.getAwardName())) {
                shareInfoBean.description = awardInfo.getAwardName();
            }
            if (!TextUtils.isEmpty(awardInfo.getExchangeCode())) {
                shareInfoBean.exchangeCode = awardInfo.getExchangeCode();
            }
            mDrawPresenter.bindShareInfo(shareInfoBean);
        } else {
            // Any other type gets no share data. The card is still rebound below so it shows the
            // new entry.
            AppLogger.info(true, TAG, new Object[]{"awardInfo type PRIZES_NONE_TYPE"});
        }
        notifyItemChanged(position);
    }

    /**
     * Clears the list first, so calling it again still leaves exactly nine entries, each of type
     * "-1" (shown with BackViewHolder).
     */
    public final void initPlaceholders() {
        mAwardList.clear();
        for (int i = 0; i < 9; ++i) {
            AwardDetailEntity placeholder = new AwardDetailEntity();
            placeholder.setAwardType(Integer.toString(-1));
            mAwardList.add(placeholder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to 0, which is the empty card, when the index is outside the list, the entry
        // is null, or the type is not a number. For example, "abc" gives 0.
        int viewType = 0;
        try {
            if (position < mAwardList.size()) {
                AwardDetailEntity awardInfo = mAwardList.get(position);
                if (awardInfo != null) {
                    viewType = Integer.parseInt(awardInfo.getAwardType());
                }
            }
        } catch (NumberFormatException exception) {
            AppLogger.info(true, TAG, new Object[]{"getItemViewType numberFormatException"});
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        if (holder == null || holder.itemView == null) {
            AppLogger.info(true, TAG, new Object[]{"onBindViewHolder, itemView == null"});
            return;
        }
        if (position < 0) {
            return;
        }
        // The type comes from the holder's class and not from the list. This is the type that
        // decides whether the card animates and what bindHolder fills in.
        int type = holder.getHolderType();
        // Cards that are not selected show their mask. Their scale is set back to 1 because a
        // reused holder may still carry the enlarged scale from an animation.
        if (position != mSelectedPosition) {
            if (holder.mMaskView != null) {
                holder.mMaskView.setVisibility(View.VISIBLE);
            }
            holder.itemView.setScaleX(1.0f);
            holder.itemView.setScaleY(1.0f);
            bindHolder(type, holder, position);
            return;
        }

        if (mAnimationStart) {
            mAnimationStart = false;
            if (type != 1 && type != 2) {
                // Turns the slot into a row and column. For example, slot 5 gives row 1 and column
                // 2, so the offset is (-b, 0) and translationY is just mTranslationYOffset.
                int x = position / 3;
                int y = position % 3;
                if (mPositionOffsets.length > x && mPositionOffsets[x].length > y) {
                    int[] offset = mPositionOffsets[x][y];
                    int translationX = offset[0];
                    int translationY = offset[1] + mTranslationYOffset;
                    AnimationHelper animationHelper = AnimationHelper.getInstance();
                    View itemView = holder.itemView;
                    CardAnimationCallback callback = new CardAnimationCallback(this, holder, translationX, translationY);
                    // The ObjectAnimator runs only when neither the view nor the callback is null.
                    if (!animationHelper.isParamsContainsNull(new Object[]{itemView, callback})) {
                        // Enlarge the selected card and move it to the centre of the 3x3 grid
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(itemView,
                            PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F),
                            PropertyValuesHolder.ofFloat("scaleX", 1.0F, MID_MULTIPLE, LATTER_MULTIPLE),
                            PropertyValuesHolder.ofFloat("scaleY", 1.0F, MID_MULTIPLE, LATTER_MULTIPLE),
                            PropertyValuesHolder.ofFloat("translationX", 0.0F, translationX),
                            PropertyValuesHolder.ofFloat("translationY", 0.0F, translationY),
                            PropertyValuesHolder.ofFloat("rotation", 0.0F, 90.0F, 0.0F));
                        // Over 500 ms the card fades in, scales 1 → 3.0 → 2.3, and turns 0 → 90 →
                        // 0 degrees while it moves by the offset.
                        animator.setDuration(LOTTERY_ANIMATION_DURATION);
                        animator.addListener(new AnimationConfig(animationHelper, itemView, callback));
                        animator.start();
                    }
                }
            } else {
                holder.itemView.setScaleX(1.0f);
                holder.itemView.setScaleY(1.0f);
            }
        } else {
            holder.itemView.setScaleX(1.0f);
            holder.itemView.setScaleY(1.0f);
        }
        // Only the selected card hides its mask.
        if (holder.mMaskView != null) {
            holder.mMaskView.setVisibility(View.GONE);
        }
        bindHolder(type, holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder;
        // Type -1 makes a clickable back card, 1 a gift card and 2 a coupon card. Any other value
        // makes an empty card. Only the back card gets a reference to this adapter.
        switch (viewType) {
            case -1:
                holder = new BackViewHolder(mInflater.inflate(R.layout.item_lottery_card_back,
                    viewGroup, false), LotteryAdapter.this);
                break;
            case 1:
                holder = new GiftViewHolder(
                    mInflater.inflate(R.layout.item_lottery_card_prizes_gift,
                        viewGroup, false));
                break;
            case 2:
                holder = new CouponViewHolder(
                    mInflater.inflate(R.layout.item_lottery_card_prizes_coupon,
                        viewGroup, false));
                break;
            default:
                holder = new EmptyViewHolder(
                    mInflater.inflate(R.layout.item_lottery_card_none,
                        viewGroup, false));
                break;
        }
        return holder;
    }

    /**
     * Only gift and coupon types fill in content. The instanceof checks skip binding when the
     * holder's class does not match the type.
     */
    public final void bindHolder(int type, BaseViewHolder holder, int position) {
        switch (type) {
            case 1:
                if (holder instanceof GiftViewHolder) {
                    GiftViewHolder.bindGift((GiftViewHolder) holder, ListUtils.getItem(mAwardList, position));
                }
                break;
            case 2:
                if (holder instanceof CouponViewHolder) {
                    CouponViewHolder.bindCoupon((CouponViewHolder) holder, ListUtils.getItem(mAwardList, position));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always nine, whatever the number of entries in mAwardList.
        return mCurOrder.size();
    }

    /**
     * Resizes each card to a square with 6 on every side when the device is a landscape pad, a
     * foldable in full window, or a portrait pad. Otherwise the layout's own sizes are kept.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public ImageView mMaskView;

        public BaseViewHolder(View view) {
            super(view);
            mMaskView = view.findViewById(R.id.item_mask);
            String screenType = WindowUtils.getScreenType(view.getContext());
            float itemSize;
            float margin;
            if (TextUtils.equals(screenType, "pad_land")) {
                itemSize = WindowUtils.computeColumnWidth(view.getContext(), 297, 12, 3);
                margin = 6.0f;
                applyCardSize(view, itemSize, margin);
            } else if (WindowUtils.isFoldScreenDevice() && WindowUtils.isPadFullWindow(view.getContext())) {
                // The span width minus 24, split among three cards. For example, a span of 924 px
                // gives 300 px per card.
                itemSize = (WindowUtils.getSpanWidthPx(view.getContext(), 4, 1) - 24.0f) / 3.0f;
                margin = 6.0f;
                applyCardSize(view, itemSize, margin);
            } else if (TextUtils.equals(screenType, "pad_port")) {
                itemSize = (WindowUtils.getSpanWidthPx(view.getContext(), 6, 1) - 24.0f) / 3.0f;
                margin = 6.0f;
                applyCardSize(view, itemSize, margin);
            }
        }

        /**
         * Makes the card square with equal margins on all four sides.
         */
        public final void applyCardSize(@NonNull View view, float itemSize, float margin) {
            WindowUtils.setWidthValue(view, itemSize, true);
            WindowUtils.setHeightValue(view, itemSize, true);
            WindowUtils.setStartMargin(view, margin, true);
            WindowUtils.setEndMargin(view, margin, true);
            WindowUtils.setTopMargin(view, margin, true);
            WindowUtils.setBottomMargin(view, margin, true);
        }

        public abstract int getHolderType();
    }

    public static final class GiftViewHolder extends BaseViewHolder {
        public final ImageView giftImage;
        public final TextView giftName;

        public GiftViewHolder(View view) {
            super(view);
            this.giftImage = view.findViewById(R.id.prize_gift_iv_picture);
            this.giftName = view.findViewById(R.id.prize_gift_tv_name);
        }

        /**
         * A null gift leaves the holder showing whatever it was last bound with.
         */
        public static void bindGift(GiftViewHolder holder, AwardDetailEntity gift) {
            if (gift != null) {
                DeviceImageLoader.loadSquareImage(holder.giftImage, gift.getItemPicture(), DeviceImageLoader.DEFAULT_CALLBACK);
                holder.giftName.setText(gift.getAwardName());
            }
        }

        @Override
        public int getHolderType() {
            return 1;
        }
    }

    public static final class CouponViewHolder extends BaseViewHolder {
        public final ImageView couponImage;
        public final TextView couponName;

        public CouponViewHolder(View view) {
            super(view);
            this.couponImage = view.findViewById(R.id.prizes_coupon_iv_money);
            this.couponName = view.findViewById(R.id.prize_coupon_tv_name);
        }

        /**
         * A null coupon leaves the holder showing whatever it was last bound with.
         */
        public static void bindCoupon(CouponViewHolder holder, AwardDetailEntity coupon) {
            if (coupon != null) {
                DeviceImageLoader.loadSquareImage(holder.couponImage, coupon.getItemPicture(), DeviceImageLoader.DEFAULT_CALLBACK);
                holder.couponName.setText(coupon.getAwardName());
            }
        }

        @Override
        public int getHolderType() {
            return 2;
        }
    }

    public static final class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }

        @Override
        public int getHolderType() {
            // Type 0 cards are never filled in by bindHolder.
            return 0;
        }
    }

    public static final class BackViewHolder extends BaseViewHolder implements View.OnClickListener {
        public final LotteryAdapter mOwner;

        public BackViewHolder(View view, LotteryAdapter owner) {
            super(view);
            mOwner = owner;
            view.setOnClickListener(BackViewHolder.this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a draw listener is set.
            if (mOwner.mDrawListener == null) {
                return;
            }
            // Allows only one draw. Once a slot is selected, every later tap returns here.
            if (mOwner.mSelectedPosition != -1) {
                return;
            }
            // The selection is recorded before the request, so a tap that arrives while the
            // request is running is rejected by the check above.
            mOwner.mSelectedPosition = getLayoutPosition();

            DrawListener listener = mOwner.mDrawListener;
            int layoutPosition = getLayoutPosition();
            // The listener must be a LotteryDrawListener, because the cast is not checked. Its
            // presenter receives the draw result for this position.
            LotterySignPresenter presenter = ((LotteryDrawListener) listener).presenter;
            // Marks the draw as started and not yet finished before any result can arrive.
            presenter.drawRecord.drawStartTime = System.currentTimeMillis();
            presenter.drawRecord.drawFinished = false;
            CouponManager couponManager = CouponManager.getInstance();
            BaseResultCallback callback = new DrawResultCallback(presenter, layoutPosition);
            AppLogger.warn(true, "tx4", new Object[]{"drawAward start"});
            // With no network, the callback gets -3 at once and no request is sent.
            if (!NetworkUtil.isNetworkAvailable(AppContext2.getAppContext())) {
                callback.onResult(-3, DeviceEntityConverter.getErrorMessage(-3), null);
            } else {
                String activityCode = TaskDoneCache.getActivityCode();
                String lotteryId = TaskDoneCache.getLotteryId();
                // Both the activity code and the lottery id are needed. If either is empty, the
                // callback gets -1 with the message for -2.
                if (!TextUtils.isEmpty(activityCode) && !TextUtils.isEmpty(lotteryId)) {
                    AwardDrawRequest request = new AwardDrawRequest();
                    request.setActivityCode(activityCode);
                    request.setLotteryId(lotteryId);
                    ConnectionModeManager.getInstance().drawAward(request,
                        new DrawRequestCallback(couponManager, callback), 3);
                } else {
                    callback.onResult(-1, DeviceEntityConverter.getErrorMessage(-2), null);
                }
            }
        }

        @Override
        public int getHolderType() {
            return -1;
        }
    }
}
