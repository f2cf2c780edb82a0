/*
 * Shows an award pop-up over the hosting activity's content view, filled from a ShareInfoBean
 * according to its award type string: types "1" and "2" use the background layer with share and
 * agree buttons, while "3" and "4" use a separate exchange card with claim and second buttons.
 * bindShareInfo must run before any click, because onClick reads mShareInfoBean without a null
 * check. Clicks either close the layer (for types "1" and "3" followed by a reminder dialog), open
 * the share, order or exchange-code activities, or start a coupon query through CouponManager with
 * listener objects that hold this view. The flags mIsRequesting, mIsExchangeStopped and
 * mIsConfirmPress are shared by queryCouponInfo, closeView and the result path through
 * exchangeCouponAwardResult and pushToVmallPage, so a result arriving after the layer was closed
 * is dropped.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.common.entity.lottery.entity.CouponInfoEntity;
import com.huawei.smarthome.common.entity.lottery.response.CouponInfoQueryResponse;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.activity.LotteryShareActivity;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pop-up layer shown for a won lottery award or an exchanged score award
 *
 */
public class LotteryGiftView implements View.OnClickListener {
    private static final String TAG = LotteryGiftView.class.getSimpleName();
    /**
     * Must be an Activity: it supplies strings, starts activities, finishes itself and calls
     * startActivityForResult.
     */
    private final Activity mContext;
    /**
     * The activity's android.R.id.content container; the layer is added to and removed from it.
     */
    private final ViewGroup mRootView;
    /**
     * Inflated with a null parent, so the root attributes of the layout are not applied and the
     * view stays detached until bindShareInfo adds it.
     */
    private final View mGiftView;

    /**
     * Starts at scale 0.3 in the constructor, matching the 0.3 start value passed to
     * playSlideAnimation.
     */
    private LinearLayout mGiftBgLayout;     // Lottery award bottom layer
    private LinearLayout mCouponContentView;    // Coupon content layout
    private RelativeLayout mExchangeCardContent;    // Score exchange award card content
    private ImageView mLotteryBgImage;      // Bottom background picture
    private ImageView mGiftBgImage;         // Score exchange bottom background
    private TextView mCongratulationLotteryText;
    private TextView mCongratulationExchangeText;
    private TextView mBottomTitle;
    /**
     * Looked up only when binding type "1" or "2"; it stays null for types "3" and "4", so
     * setLoading then returns early.
     */
    private HwProgressBar mProgressBar;
    /**
     * Points at the layer's name text until a type "3" or "4" award is bound, after which it
     * points at the card's name text.
     */
    private TextView mProductNameText;      // Award name
    private ImageView mProductPicImage;     // Award picture
    private ImageView mCloseImage;          // Close the pop-up button
    private View mCloseButton;
    private TextView mCouponValueText;      // Coupon amount
    private TextView mShareText;            // share
    private TextView mAgreeText;            // agree to
    private FrameLayout mShareLayout;       // share area
    /**
     * Gets this class as click listener only when a type "3" or "4" award is bound.
     */
    private TextView mClaimButton; // Score exchange receive
    /**
     * Second card button: later_on_btn for type "4", which takes the close path in onClick, or
     * exchange_gift_tv_share for type "3", which takes the share path.
     */
    private TextView mInvestedBtn;
    public GiftCallback callback;
    private ShareInfoBean mShareInfoBean;

    /**
     * Package-private and never assigned by this class's own methods; when set, onClick uses its
     * batch code to skip a new query.
     */
    CouponInfoEntity mCouponInfo;   // Queried coupon information
    CouponInfoQueryResponse mCouponQueryResponse;
    /**
     * Guards openVmallDetail against re-entry; it is set just before the jump call and cleared
     * right after it.
     */
    private boolean mIsJumping = false;
    /**
     * True from the start of a coupon query until closeView, or a type "2" bind, clears it; while
     * true, queryCouponInfo sends no second request.
     */
    private boolean mIsRequesting = false;
    /**
     * Set by closeView so that pushToVmallPage ignores a result that arrives later; each new query
     * clears it again.
     */
    private boolean mIsExchangeStopped = false;
    /**
     * Set when the user presses the use button on a type "2" award, so that queryCouponInfo shows
     * the spinner; a query started by bindShareInfo alone runs without the spinner.
     */
    private boolean mIsConfirmPress = false;

    /**
     * Constructor
     *
     * @param context context
     */
    public LotteryGiftView(@NonNull Activity context) {
        this.mContext = context;
        this.mRootView = context.findViewById(android.R.id.content);
        this.mGiftView = LayoutInflater.from(mContext).inflate(R.layout.layout_gift_page, null);

        mGiftBgLayout = mGiftView.findViewById(R.id.layout_gift_ll_gift_bgd);
        mLotteryBgImage = mGiftView.findViewById(R.id.lottery_page_bg_iv);
        mGiftBgImage = mGiftView.findViewById(R.id.gift_page_bg_iv);
        // Initial scale of the layer, which the show animation grows to full size.
        mGiftBgLayout.setScaleX(0.3f);
        mGiftBgLayout.setScaleY(0.3f);
        mExchangeCardContent = mGiftView.findViewById(R.id.exchange_card_content);
        mBottomTitle = mGiftView.findViewById(R.id.lottery_gift_bottom_title);
        mCongratulationLotteryText = mGiftView.findViewById(R.id.congratulation_lottery);
        mCongratulationExchangeText = mGiftView.findViewById(R.id.congratulation_exchange);

        mProductNameText = mGiftView.findViewById(R.id.lottery_gift_tv_product_name);
        mProductPicImage = mGiftView.findViewById(R.id.lottery_gift_iv_product_pic);
        mCloseImage = mGiftView.findViewById(R.id.lottery_gift_iv_close);
        mCloseButton = mGiftView.findViewById(R.id.gift_iv_close);
        mCloseButton.setOnClickListener(this);
        // Hidden until onShowAnimationEnd shows it, which happens only for the background layer.
        mCloseImage.setVisibility(View.GONE);
        mCloseImage.setOnClickListener(this);

        mShareText = mGiftView.findViewById(R.id.lottery_gift_tv_share);
        mAgreeText = mGiftView.findViewById(R.id.lottery_gift_tv_agree);
        mShareLayout = mGiftBgLayout.findViewById(R.id.lottery_gift_share_layout);
        mShareText.setOnClickListener(this);
        mAgreeText.setOnClickListener(this);

        // The full-screen background gets a GiftTouchListener bound to this instance.
        mGiftView.findViewById(R.id.lottery_gift_fl_bgd).setOnTouchListener(new GiftTouchListener(this));
    }

    /**
     * Builds a one-element list from the exchange code and hands it to CouponManager; an empty or
     * null code returns before any flag or spinner changes.
     */
    private void queryCouponInfo() {
        List<String> couponCodeList = new ArrayList<>(16);

        String couponCode = mShareInfoBean.exchangeCode;
        if (TextUtils.isEmpty(couponCode)) {
            return;
        }

        couponCodeList.add(couponCode);

        if (couponCodeList.size() <= 0) {
            return;
        }

        // The spinner is shown before the in-flight check, so pressing the button again while a
        // query runs still shows loading but sends nothing new.
        if (mIsConfirmPress) {
            setLoading(true);
        }
        if (mIsRequesting) {
            Logger.info(true, TAG, "couponUseAction isRequesting return");
            return;
        }
        mIsRequesting = true;
        // Clearing the stopped flag lets the result of this new query through, even after an
        // earlier closeView.
        mIsExchangeStopped = false;

        CouponManager couponManager = CouponManager.getInstance();
        // The listener holds this view so that the query result can reach it.
        CouponQueryListener couponQueryListener = new CouponQueryListener(this);

        // Query coupon information
        couponManager.queryCouponInfoByExchangeCodes(couponCodeList, couponQueryListener);
    }

    /**
     * View click event
     *
     * @param view Control object
     */
    @Override
    public void onClick(View view) {
        // The repeated-click check runs first, so fast double taps are dropped before any branch
        // runs.
        if (NetworkStateHelper.isRepeatedClick() || view == null) {
            return;
        }
        int viewId = view.getId();

        // All three ids close the layer; later_on_btn only has a listener when a type "4" card is
        // bound.
        if (viewId == R.id.lottery_gift_iv_close
                || viewId == R.id.later_on_btn
                || viewId == R.id.gift_iv_close) {
            // The layer is removed before the dialog is built, so the dialog appears over the bare
            // activity.
            closeView();

            // Types "1" and "3" show a reminder on close; the defaults below serve type "3" and
            // are swapped for type "1".
            if (isWinningType(mShareInfoBean.awardType)) {
                String awardPosition = mContext.getString(R.string.score_found_my_score);
                int noticePictureId = R.drawable.score_claim_reminder_exchange;

                if (TextUtils.equals(mShareInfoBean.awardType, "1")) {
                    awardPosition = mContext.getString(R.string.score_found_my_lottery);
                    noticePictureId = R.drawable.score_claim_reminder_lottery;
                }

                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(mContext);

                builder.imageResId = noticePictureId;
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.PICTURE_TITLE_MESSAGE;
                builder.contentTitle = mContext.getString(R.string.score_kindly_reminder);
                // Message is score_need_edit_receiving_info formatted with 7, then two blank
                // lines, then the string that says where to find the award.
                builder.setMessage(
                                mContext.getString(R.string.score_need_edit_receiving_info, 7)
                                        + System.lineSeparator()
                                        + System.lineSeparator()
                                        + awardPosition)
                        .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Calling closeView again is harmless, because removeView on a view
                            // that is no longer a child does nothing.
                            closeView();
                        })
                        .setPositiveButton(
                                R.string.sign_lottery_gift_agree,
                                (dialog, which) -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    closeView();
                                    // Accepting the reminder leads straight to order confirmation
                                    // for the same award.
                                    openOrderEnsure();
                                });
                builder.negativeTextColor = R.color.score_exchange_brown;
                builder.positiveTextColor = R.color.white;
                builder.positiveBackground = R.drawable.score_foreground_exchange_confirm_bt;
                HarmonyStyleDialog harmonyStyleDialog = builder.create();
                // Not cancelable, so the dialog can only be left through one of its two buttons.
                harmonyStyleDialog.setCancelable(false);
                harmonyStyleDialog.show();
            }

        } else if (viewId == R.id.lottery_gift_tv_share || viewId == R.id.exchange_gift_tv_share) {
            // Share lottery
            if (isWinningType(mShareInfoBean.awardType)) {
                // The whole bean is serialized to JSON under "share_info_key" for the share
                // activity; for type "3" this path is reached through the card's second button.
                final Intent intent = new Intent(mContext, LotteryShareActivity.class);
                intent.putExtra("share_info_key", JsonUtil.toJsonString(mShareInfoBean));
                mContext.startActivity(intent);
                closeView();
            } else if (TextUtils.equals(mShareInfoBean.awardType, "2")) {
                // For a type "2" coupon the share button only closes the layer.
                closeView();
            } else {
                Logger.warn(true, TAG, "shareInfoBean null");
            }
        } else if (viewId == R.id.lottery_gift_tv_agree) {
            // For type "1", the agree button opens order confirmation and then closes the layer.
            if (TextUtils.equals(mShareInfoBean.awardType, "1")) {
                openOrderEnsure();
                closeView();
            } else if (TextUtils.equals(mShareInfoBean.awardType, "2")) {
                Logger.info(true, TAG, "couponUseAction");

                // Network exception prompt
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.showLongToast(mContext.getResources().getString(R.string.update_network_error));
                    return;
                }
                mIsConfirmPress = true;
                // With the "is_exchange" flag and coupon info already known, the query is skipped;
                // the method returns even when the batch code is empty, and then nothing happens.
                if (TextUtils.equals(mShareInfoBean.exchangeFlag, "is_exchange")) {
                    // Coupon information is already known
                    if (mCouponInfo != null) {
                        String useUrlPara = mCouponInfo.getBatchCode();

                        // Open the Vmall detail page with the coupon batch code
                        if (!TextUtils.isEmpty(useUrlPara)) {
                            openVmallDetail(useUrlPara);
                        }
                        return;
                    }
                }
                queryCouponInfo();
            } else {
                Logger.warn(true, TAG, "shareInfoBean null");
            }
        } else if (viewId == R.id.claim_gift_btn) {
            // The layer is closed first on every claim path, including the one that only logs.
            closeView();
            if (TextUtils.equals(mShareInfoBean.awardType, "3")) {
                openOrderEnsure();
            } else if (TextUtils.equals(mShareInfoBean.awardType, "4")) {
                // Third-party exchange codes open ExchangeCodeDetailActivity with the award's
                // fields as extras, and the hosting activity is then finished.
                if (TextUtils.equals(mShareInfoBean.couponType, "ThirdPartExchangeCode")) {
                    Intent intentDetail = new Intent();
                    StringUtils2.setClassNameWithExtra(ExchangeCodeDetailActivity.class, intentDetail,
                            mContext.getPackageName(), "exchange_code_detail_from", "from_gift_view");
                    intentDetail.putExtra("extra_key_picture_url", mShareInfoBean.pictureUrl);
                    intentDetail.putExtra("extra_key_award_name", mShareInfoBean.awardName);
                    intentDetail.putExtra("award_coupon_rights_exchange_code", mShareInfoBean.exchangeCode);
                    intentDetail.putExtra("extra_key_award_effective_start_time", mShareInfoBean.effectiveStartTime);
                    intentDetail.putExtra("extra_key_award_effective_end_time", mShareInfoBean.effectiveEndTime);
                    intentDetail.putExtra("award_coupon_rights_detail_url", mShareInfoBean.detailUrl);

                    mContext.startActivity(intentDetail);
                    mContext.finish();
                    return;
                }
                // Only when Vmall is supported and not in the global region
                if (!CustCommUtil.isFeatureEnabled("vmall") || CustCommUtil.isGlobalRegion()) {
                    return;
                }

                if (mShareInfoBean.exchangeCode == null) {
                    ToastUtil.showShortToast(mContext.getResources().getString(R.string.lottery_my_award_coupon_invalid));
                    Logger.warn(true, TAG, "CouponInfoEntity is null");
                } else {
                    CouponUseCallback couponUseCallback = new CouponUseCallback(this);
                    // CouponUseCallback holds this view so that the use-info result can reach it.
                    CouponManager.getInstance().queryCouponUseInfo(mShareInfoBean.exchangeCode, couponUseCallback);
                }
            } else {
                Logger.warn(true, TAG, "shareInfoBean null");
            }
        } else {
            Logger.warn(true, TAG, "No such view id");
        }
    }

    /**
     * Bind award information
     *
     * @param shareInfoBean   Award information
     */
    public void bindShareInfo(ShareInfoBean shareInfoBean) {
        // A null bean leaves the layer unattached and the previous bean in place.
        if (shareInfoBean == null) {
            Logger.warn(true, TAG, "ShareInfoBean is null");
            return;
        }
        mShareInfoBean = shareInfoBean;
        // Both containers start fully transparent; the branches below choose which one is visible,
        // and the animation later runs on that one.
        mGiftBgLayout.setAlpha(0f);
        mExchangeCardContent.setAlpha(0f);

        if (TextUtils.equals(shareInfoBean.awardType, "1")) {
            // Lottery award page
            mLotteryBgImage.setBackgroundResource(R.drawable.lottery_winning_gift_bgd);

            mProductNameText.setText(shareInfoBean.awardName);
            mProductPicImage.setVisibility(View.VISIBLE);
            // Type "1" uses the loader's default placeholder, while types "3" and "4" use
            // ic_product_default.
            DeviceImageLoader.loadSquareImage(mProductPicImage, shareInfoBean.pictureUrl, DeviceImageLoader.DEFAULT_PLACEHOLDER);
            mCouponContentView = mGiftView.findViewById(R.id.layout_coupon_content_view);
            mCouponContentView.setVisibility(View.GONE);
            mBottomTitle.setVisibility(View.VISIBLE);
            mShareText.setText(R.string.sign_lottery_gift_share);
            mAgreeText.setText(R.string.sign_lottery_gift_agree);
            mProgressBar = mGiftView.findViewById(R.id.lottery_progress_bar);
            mProgressBar.setVisibility(View.GONE);
            if (TextUtils.equals(shareInfoBean.awardType, "1")) {
                TextView deliver = mGiftView.findViewById(R.id.lottery_gift_deliver);
                // Delivery note is score_need_edit_receiving formatted with 7.
                deliver.setText(mContext.getResources().getString(R.string.score_need_edit_receiving, 7));
                deliver.setVisibility(View.VISIBLE);
            }

            mGiftBgLayout.setVisibility(View.VISIBLE);
            mExchangeCardContent.setVisibility(View.GONE);
        } else if (TextUtils.equals(shareInfoBean.awardType, "2")) {
            // Coupon sharing page
            queryCouponInfo();
            mIsRequesting = false;
            mIsExchangeStopped = false;
            mIsConfirmPress = false;
            mGiftBgLayout = mGiftView.findViewById(R.id.layout_gift_ll_gift_bgd);
            mLotteryBgImage.setBackgroundResource(R.drawable.lottery_share_coupon_bg);
            mProductPicImage.setVisibility(View.GONE);
            mCouponContentView = mGiftView.findViewById(R.id.layout_coupon_content_view);
            mCouponContentView.setVisibility(View.VISIBLE);
            mCouponValueText = mGiftView.findViewById(R.id.layout_coupon_value);
            String couponValue = shareInfoBean.awardName;
            TextView textView = mGiftView.findViewById(R.id.layout_money_images);
            // Text size and the money label's top margin depend on the value's length: "50" gives
            // 95dip and 24dp, "100" gives 63dip and 12dp, and "1000" gives 48dip and 6dp. An empty
            // value leaves the old text and size, but the params are still applied again.
            if (textView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) textView.getLayoutParams();
                if (!TextUtils.isEmpty(couponValue)) {
                    if (couponValue.length() >= 4) {
                        mCouponValueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
                        layout.topMargin = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 6.0f);
                    } else if (couponValue.length() == 3) {
                        mCouponValueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 63);
                        layout.topMargin = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 12.0f);
                    } else {
                        mCouponValueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 95);
                        layout.topMargin = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 24.0f);
                    }
                    mCouponValueText.setText(couponValue);
                }
                textView.setLayoutParams(layout);
            }
            mShareText.setText(R.string.sign_lottery_coupon_agree);
            mAgreeText.setText(R.string.sign_lottery_coupon_use);
            ((TextView) mGiftView.findViewById(R.id.lottery_gift_bottom_title)).setVisibility(View.GONE);
            // The description replaces the name only when it is non-empty; otherwise the earlier
            // text stays.
            if (!TextUtils.isEmpty(shareInfoBean.description)) {
                mProductNameText.setText(shareInfoBean.description);
            }
            mProgressBar = mGiftView.findViewById(R.id.lottery_progress_bar);
            mProgressBar.setVisibility(View.GONE);
            mGiftBgLayout.setVisibility(View.VISIBLE);
            mExchangeCardContent.setVisibility(View.GONE);
        } else if (TextUtils.equals(shareInfoBean.awardType, "3") || TextUtils.equals(shareInfoBean.awardType, "4")) {
            // Score exchange award card
            mGiftBgImage.setImageResource(R.drawable.exchange_gift_bgd);

            // Repoints the shared name and picture fields at the card's own views.
            mProductNameText = mExchangeCardContent.findViewById(R.id.exchange_gift_product_name);
            mProductNameText.setText(shareInfoBean.awardName);

            mProductPicImage = mExchangeCardContent.findViewById(R.id.exchange_gift_iv_product_pic);
            mProductPicImage.setVisibility(View.VISIBLE);
            DeviceImageLoader.loadSquareImage(mProductPicImage, shareInfoBean.pictureUrl, R.drawable.ic_product_default);

            mClaimButton = mExchangeCardContent.findViewById(R.id.claim_gift_btn);
            mClaimButton.setOnClickListener(this);

            TextView textViewDelivery = mGiftView.findViewById(R.id.gift_exchange_deliver);
            // Type "4" shows a validity note and a "use" button; type "3" shows the delivery note
            // formatted with 7 and an "agree" button.
            if (TextUtils.equals(shareInfoBean.awardType, "4")) {
                textViewDelivery.setText(mContext.getResources().getString(R.string.score_pay_attention_to_validity_period));
                mClaimButton.setText(R.string.sign_lottery_coupon_use);
                mInvestedBtn = mExchangeCardContent.findViewById(R.id.later_on_btn);
            } else {
                textViewDelivery.setText(mContext.getResources().getString(R.string.score_need_edit_receiving, 7));
                mClaimButton.setText(R.string.sign_lottery_gift_agree);
                mInvestedBtn = mExchangeCardContent.findViewById(R.id.exchange_gift_tv_share);
            }
            mInvestedBtn.setVisibility(View.VISIBLE);
            mInvestedBtn.setOnClickListener(this);
            mCloseImage.setVisibility(View.GONE);

            // Only the exchange card is shown and animated
            mGiftBgLayout.setVisibility(View.GONE);
            mExchangeCardContent.setVisibility(View.VISIBLE);
        } else {
            Logger.warn(true, TAG, "shareInfoBean null");
        }

        // Removing the view before adding it lets bindShareInfo run again without addView failing
        // on an attached child, and leaves the layer as the last child, drawn on top.
        mRootView.removeView(mGiftView);
        mRootView.addView(mGiftView);
        mRootView.requestLayout();

        // Animates whichever container the chosen branch made visible; for an unknown type that is
        // whatever was visible before.
        ViewGroup view = mGiftBgLayout.getVisibility() == View.VISIBLE ? mGiftBgLayout:mExchangeCardContent;
        // Animation
        AnimationHelper.getInstance().playSlideAnimation(view, 0.3f, 1f, new GiftShowAnimationListener(this));
    }

    /**
     * Does nothing when no bean is bound; otherwise it passes the award's fields as extras.
     */
    private void openOrderEnsure() {
        if (mShareInfoBean != null && mContext != null) {
            final Intent intent = new Intent(mContext, LotteryOrderEnsureActivity.class);
            intent.putExtra("extra_key_award_special_id", mShareInfoBean.specialId);
            intent.putExtra("extra_key_award_id", mShareInfoBean.awardId);
            intent.putExtra("extra_key_picture_url", mShareInfoBean.pictureUrl);
            intent.putExtra("extra_key_award_name", mShareInfoBean.awardName);
            intent.putExtra("extra_key_award_description", mShareInfoBean.description);
            intent.putExtra("award_exchanged_award_type", mShareInfoBean.awardType);
            intent.putExtra("award_exchanged_award_PRICE", mShareInfoBean.price);
            // Request code 1 returns the confirmation result to the hosting activity's
            // onActivityResult.
            mContext.startActivityForResult(intent, 1);
        }
    }

    private void openVmallDetail(String batchCode) {
        if (mIsJumping) {
            Logger.warn(true, TAG, "mIsJumping");
            return;
        }
        mIsJumping = true;
        // The URL is the coupon detail prefix followed directly by the batch code, with no
        // separator added.
        String url = SurveyUrlProvider.getCouponDetailUrlPrefix() + batchCode;
        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(mContext, url, 2);
        mIsJumping = false;

        // Hides loading and closes the layer after the jump; when hosted by LotterySignActivity,
        // the page is also refreshed if that activity is still available.
        setLoading(false);
        closeView();

        if (mContext instanceof LotterySignActivity) {
            LotterySignActivity activity = (LotterySignActivity) mContext;
            if (DeviceLayoutUtils.isActivityAvailable(activity)) {
                activity.mRefresher.refresh(activity);
            }
        }
    }

    /**
     * Handles the result of exchanging a coupon award
     *
     * @param errorCode result code of the request
     * @param result response content
     */
    void exchangeCouponAwardResult(int errorCode, Object result) {
        // Package-private and not called within this class; it receives the outcome of a coupon
        // exchange request.
        Logger.info(true, TAG, "exchangeCouponAwardResult");
        // Success needs error code 0, a String result and a non-empty batch code; any other case
        // falls through to a toast and a close. For example, code 0 with a non-String result shows
        // the failure toast.
        if (errorCode == 0 && result != null) {
            Logger.info(true, TAG, "dealWithCoupon(), success", errorCode);
            if (result instanceof String && !TextUtils.isEmpty(mCouponInfo.getBatchCode())) {
                pushToVmallPage(result.toString(), mCouponInfo.getBatchCode());
                return;
            }
        }
        // Code -3 shows the invalid-coupon toast; every other failure shows the generic failure
        // toast.
        if (errorCode == -3) {
            ToastUtil.showShortToast(mContext.getResources().getString(R.string.lottery_my_award_coupon_invalid));
            closeView();
        } else {
            ToastUtil.showShortToast(mContext.getResources().getString(R.string.lottery_my_award_coupon_fail));
            closeView();
        }
    }

    /**
     * Parses the server JSON and, depending on its resultCode, opens the detail page or shows a
     * toast; it returns early once the layer was closed or when any input is missing.
     */
    private void pushToVmallPage(String result, String batchCode) {
        if (mIsExchangeStopped) {
            return;
        }
        if (mContext == null) {
            Logger.warn(true, TAG, "pushToVmallPage: mContext is null");
            return;
        }
        if (TextUtils.isEmpty(result)) {
            Logger.warn(true, TAG, "pushToVmallPage: result is empty");
            return;
        }
        if (TextUtils.isEmpty(batchCode)) {
            Logger.warn(true, TAG, "pushToVmallPage: batchCode is empty");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A body without resultCode, or one that is not JSON, counts as a failure.
            if (!jsonObject.has("resultCode")) {
                ToastUtil.showShortToast(mContext.getResources().getString(R.string.lottery_my_award_coupon_fail));
                return;
            }
            // getInt throws JSONException for a value it cannot turn into an int, which the catch
            // below turns into the failure toast.
            int resultCode = jsonObject.getInt("resultCode");
            // 0 and 8147 allow the coupon to be used
            if (resultCode == 0 || resultCode == 8147) {
                openVmallDetail(batchCode);
            } else if (resultCode == 8146) {
                ToastUtil.showShortToast(AppContextHelper.getString(R.string.lottery_my_award_coupon_bind_other_user));
            } else if (resultCode == 8149) {
                ToastUtil.showShortToast(AppContextHelper.getString(R.string.lottery_my_award_coupon_expired));
            } else if (resultCode == 8148) {
                ToastUtil.showShortToast(mContext.getResources().getString(R.string.lottery_my_award_coupon_no_issued));
            } else {
                ToastUtil.showShortToast(mContext.getResources().getString(R.string.lottery_my_award_coupon_fail));
            }
        } catch (JSONException e) {
            Logger.error(true, TAG, "pushToVmallPage: json conversion error");
            ToastUtil.showShortToast(mContext.getResources().getString(R.string.lottery_my_award_coupon_fail));
        }
    }

    /**
     * Package-private and not called within this class apart from queryCouponInfo and
     * openVmallDetail.
     */
    void setLoading(boolean show) {
        if (mProgressBar == null) {
            return;
        }
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
            // The agree label is emptied while the spinner is shown, and restored to the "use"
            // string when it is hidden.
            mAgreeText.setText("");
        } else {
            mProgressBar.setVisibility(View.GONE);
            mAgreeText.setText(R.string.sign_lottery_coupon_use);
        }
    }

    /**
     * Close pop up layer
     */
    public void closeView() {
        // Marks the exchange as stopped so a late result is ignored, and clears the request flag
        // so the next query can start; mIsConfirmPress is left as it is.
        mIsExchangeStopped = true;
        mIsRequesting = false;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        mRootView.removeView(mGiftView);
        mRootView.requestLayout();
    }

    /**
     * After the show animation the lottery layer gets its close button; the exchange card keeps
     * its own buttons only.
     */
    void onShowAnimationEnd() {
        // Package-private and not called within this class; only the background layer gets the
        // close icon after the show animation.
        if (mGiftBgLayout.getVisibility() == View.VISIBLE) {
            mCloseImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types "1" and "3" are the ones that show the reminder dialog on close and open the share
     * activity from the share button.
     */
    private boolean isWinningType(String type) {
        return TextUtils.equals(type, "1") || TextUtils.equals(type, "3");
    }

    public interface GiftCallback {
    }
}
