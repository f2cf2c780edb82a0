/*
 * Binds score-award rows for a RecyclerView, where each row shows a name, a picture, an exchange
 * button, a stock or ratio line and, for awards whose countdown state is 0, a start-time panel.
 * ScoreResponseParser.parseAwardState turns each award into a LayoutBounds whose five fields
 * choose the countdown, the button look, the click listener, the stock text and the ratio. The
 * adapter shares the controller, cast to GiftController, through its handler, which is sent a
 * message on each state-0 bind, and through its holderMap, which receives holders close to their
 * start. As an Observer, each holder's update hides the panel and re-arms the exchange button once
 * the countdown runs out. Its own click handling opens an exchange-code page, a wallpaper page or
 * a product detail page.
 */
package com.huawei.smarthome.score.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CountDownState;
import cafebabe.DarkModeUtils2;
import cafebabe.DateFormatter;
import cafebabe.ExchangeClickListener0;
import cafebabe.GiftUnavailableClickListener;
import cafebabe.ExchangeClickListener3;
import cafebabe.GiftCallback;
import cafebabe.GiftController;
import cafebabe.ImageLoader;
import cafebabe.AnalyticsReporter;
import cafebabe.LayoutBounds;
import cafebabe.Logger2;
import cafebabe.NetworkStateHelper;
import cafebabe.ScoreResponseParser;
import cafebabe.StringUtils2;
import cafebabe.WallpaperPresenter;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 积分中心兑好礼列表适配器
 */
public class GiftListAdapter extends RecyclerView.Adapter {
    /**
     * Host activity, used here for strings, colors and inflation, and handed to each holder so the
     * holder can start activities.
     */
    public final Activity activity;

    /**
     * Backing awards, read by position; the list may be null or hold null entries, and a null
     * entry binds nothing.
     */
    public List<ScoreAwardTable> awardList;

    /**
     * Typed as GiftCallback, but every bind of a non-null award casts it to GiftController in
     * isObserver, so it must be a GiftController by then.
     */
    public GiftCallback controller;

    public GiftListAdapter(@NonNull Activity activity, List<ScoreAwardTable> awardList, GiftCallback controller) {
        this.activity = activity;
        this.awardList = awardList;
        this.controller = controller;
    }

    /**
     * The overlay is visible only when the row uses a full background image and dark mode is on;
     * otherwise it is hidden, which also resets a recycled row.
     */
    public final void updateDarkLayout(GiftItemViewHolder giftHolder, boolean isBg) {
        if (isBg && DarkModeUtils2.isDarkMode2()) {
            giftHolder.darkLayout.setVisibility(View.VISIBLE);
        } else {
            giftHolder.darkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One row per list entry, null entries included; a null or empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (awardList == null) {
            return 0;
        }
        Date currentDate = new Date();

        if (awardList.isEmpty()) {
            return 0;
        } else {
            return awardList.size();
        }
    }

    /**
     * Binds in a fixed order: text and picture, state decoding, countdown panel, button look,
     * button listener, stock line, layout variant, then observer registration. A null or empty
     * list or an out-of-range position leaves the recycled row untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GiftItemViewHolder giftHolder = (GiftItemViewHolder) holder;
        if (awardList != null && !awardList.isEmpty() && position >= 0 && position < awardList.size()) {
            ScoreAwardTable award = awardList.get(position);
            // Stored before the null check, so a null award clears the holder's award, and a later
            // detail-link click then only logs a warning.
            giftHolder.awardTable = award;
            if (award == null) {
                return;
            }
            giftHolder.productName.setText(award.getAwardName());
            // Used by onClick for the product-detail jump when the award is neither an exchange
            // code nor a wallpaper.
            giftHolder.detailUrl = award.getAwardDetailUrl();

            //加载产品图片
            ImageLoader.loadImage(giftHolder.productImage, award.getAwardPictureUrl());

            //解析状态
            LayoutBounds layoutBounds = ScoreResponseParser.parseAwardState(award);
            // The parsed bounds carry the countdown state in left, the button state in top, the
            // listener state in bottom and the stock state in right; scale holds the ratio used
            // further down.
            int countDownState = layoutBounds.left;
            int buttonState = layoutBounds.top;
            int listenerState = layoutBounds.bottom;
            // Kept on the holder so the exchange-code detail page receives the same button and
            // listener states.
            giftHolder.buttonState = buttonState;
            giftHolder.listenState = listenerState;

            //解析并更新倒计时
            Date startTime = DateFormatter.parseDate(award.getAwardStartTime());
            Date endTime = DateFormatter.parseDate(award.getAwardEndTime());
            // Both spans come from ScoreResponseParser and feed CountDownState: the seconds
            // between the end time and now, and between the end and start times.
            long leftSeconds = ScoreResponseParser.getSecondsBetween(endTime, new Date(System.currentTimeMillis()));
            long totalSeconds = ScoreResponseParser.getSecondsBetween(endTime, startTime);
            switch (countDownState) {
                // State 1 keeps a countdown object but hides the start-time panel.
                case 1:
                    giftHolder.countDown = new CountDownState(leftSeconds, totalSeconds);
                    if (giftHolder.countDownLayout != null) {
                        giftHolder.countDownLayout.setVisibility(View.GONE);
                    }
                    break;
                // State 0 fills the panel from the start time. Calendar.MONTH is zero-based, so
                // month index 2 is shown as 3, and hour 9 with minute 7 appear as 09 and 07
                // through the %02d format.
                case 0:
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startTime);
                    CountDownState countDown = new CountDownState(leftSeconds, totalSeconds);
                    countDown.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                    countDown.setMinute(calendar.get(Calendar.MINUTE));
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    countDown.dateText = activity.getString(R.string.score_month_and_day, month, day);
                    giftHolder.countDown = countDown;
                    if (giftHolder.countDownLayout != null) {
                        ((TextView) giftHolder.countDownLayout.findViewById(R.id.ready_date))
                            .setText(giftHolder.countDown.dateText);
                        ((TextView) giftHolder.countDownLayout.findViewById(R.id.time_ready_hour))
                            .setText(String.format(Locale.ENGLISH, "%02d", giftHolder.countDown.getHour()));
                        ((TextView) giftHolder.countDownLayout.findViewById(R.id.time_ready_min))
                            .setText(String.format(Locale.ENGLISH, "%02d", giftHolder.countDown.getMinute()));
                    }
                    // After the panel is shown, the controller's handler is sent message 0, which
                    // again needs the controller to be a GiftController.
                    if (giftHolder.countDownLayout != null) {
                        giftHolder.countDownLayout.setVisibility(View.VISIBLE);
                    }
                    ((GiftController) controller).handler.sendEmptyMessage(0);
                    break;
                // Any other countdown state leaves the holder's previous countdown object and
                // panel visibility as they were.
                default:
                    break;
            }

            //解析兑换按钮
            String exchangeText = award.getAwardPrice() + " "
                + activity.getResources().getString(R.string.score_exchange);
            // States 0, 1 and 3 share the price text, so a price of 500 reads "500 " followed by
            // the exchange string.
            giftHolder.exchangeBean.setVisibility(View.VISIBLE);
            switch (buttonState) {
                case 0:
                    giftHolder.exchangeCount.setText(exchangeText);
                    giftHolder.exchangeButton.setBackgroundResource(R.drawable.shape_exchange_button_bg);
                    giftHolder.exchangeBean.setAlpha(1.0f);
                    giftHolder.exchangeCount.setTextColor(ContextCompat.getColor(activity,
                        R.color.color_score_white_primary));
                    break;
                case 1:
                    giftHolder.exchangeCount.setText(exchangeText);
                    giftHolder.exchangeButton.setBackgroundResource(R.drawable.shape_score_exchange_button_grey);
                    giftHolder.exchangeBean.setAlpha(1.0f);
                    giftHolder.exchangeCount.setTextColor(ContextCompat.getColor(activity,
                        R.color.color_score_white_primary));
                    break;
                // State 3 dims the bean to 80% opacity and uses the disabled text color; states 0
                // and 1 set opacity back to full because rows are reused.
                case 3:
                    giftHolder.exchangeCount.setText(exchangeText);
                    giftHolder.exchangeButton.setBackgroundResource(R.drawable.shape_exchange_light_orange_button_bg);
                    giftHolder.exchangeBean.setAlpha(0.8f);
                    giftHolder.exchangeCount.setTextColor(ContextCompat.getColor(activity,
                        R.color.color_score_white_disabled));
                    break;
                // The "already exchanged" state hides the bean icon, which is made visible again
                // before this switch for the other states.
                case 2:
                    giftHolder.exchangeCount.setText(activity.getResources().getString(R.string.lottery_already_exchange));
                    giftHolder.exchangeButton.setBackgroundResource(R.drawable.shape_score_exchange_button_grey);
                    giftHolder.exchangeCount.setTextColor(ContextCompat.getColor(activity,
                        R.color.color_score_white_primary));
                    giftHolder.exchangeBean.setVisibility(View.GONE);
                    break;
                // An unknown state is only logged, so the recycled button keeps its earlier text
                // and background.
                default:
                    Logger2.warn(true, "GiftListAdapter", new Object[]{"unknown buttonState: ", buttonState});
                    break;
            }

            //解析兑换按钮监听
            switch (listenerState) {
                // Listener state 1 gets a WallpaperPresenter built from this award and the current
                // home id.
                case 1: {
                    giftHolder.exchangeButton.setOnClickListener(
                        new WallpaperPresenter(activity, award, false, DataBaseApi.getCurrentHomeId()));
                }
                break;
                // Listener states 3, 2 and 0 each get a listener constructed with this adapter
                // alone, not with the award.
                case 3:
                    giftHolder.exchangeButton.setOnClickListener(new ExchangeClickListener3(this));
                    break;
                case 2:
                    giftHolder.exchangeButton.setOnClickListener(new GiftUnavailableClickListener(this));
                    break;
                case 0: {
                    giftHolder.exchangeButton.setOnClickListener(new ExchangeClickListener0(this));
                }
                break;
                // An unknown listener state keeps whatever click listener the recycled button
                // already had.
                default:
                    Logger2.warn(true, "GiftListAdapter", new Object[]{"unknown ListenerState: ", listenerState});
                    break;
            }

            //解析兑换比例信息
            double ratio = layoutBounds.scale;
            int stockState = layoutBounds.right;
            // The ratio is formatted to one decimal place in the English locale and paired with a
            // percent sign, so 12.34 becomes 12.3 followed by %.
            String ratioStr = StringUtils2.concatPair(String.format(Locale.ENGLISH, "%.1f", ratio), "%");
            String exchangeRatio;
            // Stock states 1 and 2 show the computed ratio, 0 forces 0%, 3 and 4 show the
            // no-surplus text, and any other value blanks the line.
            switch (stockState) {
                case 1:
                case 2:
                    exchangeRatio = activity.getString(R.string.score_exchange_proportion, ratioStr);
                    break;
                case 0:
                    exchangeRatio = activity.getString(R.string.score_exchange_proportion, "0%");
                    break;
                case 3:
                case 4:
                    exchangeRatio = activity.getString(R.string.score_no_surplus);
                    break;
                default:
                    exchangeRatio = "";
                    break;
            }

            giftHolder.giftNumLeft.setText(exchangeRatio);

            // Wallpaper awards swap the banner and name for a full background image loaded from
            // the same picture URL; other awards restore the banner and name and hide the image,
            // so a recycled row is reset either way.
            if (TextUtils.equals(award.getSubAwardType(), "SmartHomeWallpaper")) {
                giftHolder.exchangeAwardBanner.setVisibility(View.GONE);
                giftHolder.productNameLayout.setVisibility(View.GONE);
                giftHolder.bgImage.setVisibility(View.VISIBLE);
                ImageLoader.loadBackgroundImage(8, giftHolder.bgImage, award.getAwardPictureUrl());
                updateDarkLayout(giftHolder, true);
            } else {
                giftHolder.exchangeAwardBanner.setVisibility(View.VISIBLE);
                giftHolder.productNameLayout.setVisibility(View.VISIBLE);
                giftHolder.bgImage.setVisibility(View.GONE);
                updateDarkLayout(giftHolder, false);
            }

            // Runs for every non-null award bound; only state-0 rows near their start end up
            // registered.
            isObserver(giftHolder, award, countDownState);
        }
    }

    /**
     * 倒计时未开始且距开始不足一小时时，将该项加入观察列表
     *
     * @param giftHolder GiftItemViewHolder
     * @param award ScoreAwardTable
     * @param countDownState int
     */
    private void isObserver(GiftItemViewHolder giftHolder, ScoreAwardTable award, int countDownState) {

        // The counter reaches at most 1, so the put below happens exactly when the start-time gap
        // is under 3600 seconds.
        AtomicInteger giftCount = new AtomicInteger();
        // A holder already present in holderMap is not added again; the holder is the key, and the
        // value put here is always null.
        boolean notAdd = !((GiftController) controller).holderMap.containsKey(giftHolder);
        if ((countDownState == 0) && (notAdd)) {
            // For example, a gap of 1800 seconds is below 3600 and registers the holder, while a
            // gap of 7200 seconds does not.
            if (ScoreResponseParser.getSecondsBetween(DateFormatter.parseDate(award.getAwardStartTime()),
                new Date(System.currentTimeMillis())) < 3600L) {
                giftCount.getAndIncrement();
            }
            if (giftCount.get() == 1) {
                ((GiftController) controller).holderMap.put(giftHolder, null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and every row inflates the vertical gift card layout.
        int itemLayout = R.layout.item_score_gift_card_vertical;
        View itemView = LayoutInflater.from(activity).inflate(itemLayout, parent, false);

        return new GiftItemViewHolder(activity, itemView);
    }

    /**
     * Holds one gift card's views and bound state. As a click listener it handles only the
     * product-detail link; as an Observer it ends the countdown on the holder passed as the
     * argument.
     */
    public static class GiftItemViewHolder extends RecyclerView.ViewHolder
        implements Observer, View.OnClickListener {
        public TextView exchangeCount;

        public LinearLayout exchangeButton;

        public ImageView exchangeBean;

        public TextView productName;

        public ImageView productImage;

        public TextView giftNumLeft;

        public RelativeLayout vmallJumpLink;

        /**
         * May be missing from the layout, so binding null-checks it before use.
         */
        public LinearLayout countDownLayout;

        /**
         * Set while binding countdown states 0 and 1; update reads its endSeconds and
         * finishSeconds and writes remainingSeconds.
         */
        public CountDownState countDown;

        public String detailUrl;

        // 0 is normal, 1 is grey, 2 is already exchanged, 3 is light-orange
        public int buttonState;

        /**
         * Listener state from parseAwardState, passed together with buttonState to the
         * exchange-code detail page.
         */
        public int listenState;

        public ImageView bgImage;

        public LinearLayout exchangeAwardBanner;

        public LinearLayout productNameLayout;

        public FrameLayout darkLayout;

        /**
         * The award bound last, or null when the list held null at that position; onClick
         * serializes it to JSON for the detail pages.
         */
        public ScoreAwardTable awardTable;

        public Activity activity;

        public GiftItemViewHolder(@NonNull Activity act, @NonNull View itemView) {
            super(itemView);
            this.activity = act;
            exchangeButton = itemView.findViewById(R.id.exchange_gift);
            exchangeBean = itemView.findViewById(R.id.score_exchange_bean);
            exchangeCount = itemView.findViewById(R.id.tv_exchange_count);
            productName = itemView.findViewById(R.id.product_name);
            vmallJumpLink = itemView.findViewById(R.id.vmall_jump_link);
            productImage = itemView.findViewById(R.id.product_img);
            giftNumLeft = itemView.findViewById(R.id.gift_num_left);
            countDownLayout = itemView.findViewById(R.id.countDown_ready_layout);
            exchangeAwardBanner = itemView.findViewById(R.id.exchange_award_banner);
            bgImage = itemView.findViewById(R.id.bg_img);
            darkLayout = itemView.findViewById(R.id.dark_layout);
            // Only the detail link is wired to this holder's onClick; the exchange button gets its
            // listener during binding.
            vmallJumpLink.setOnClickListener(this);
            productNameLayout = itemView.findViewById(R.id.product_name_layout);
        }

        /**
         * Repeated clicks are ignored, and when the network is down a toast is shown instead of
         * navigating.
         */
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            if (NetworkStateHelper.isRepeatedClick()) {
                return;
            }
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                //network error
                ToastUtil.showToast(R.string.update_network_error);
                return;
            }
            // Records an analytics event, then branches on award type and subtype. Type "2"
            // exchange codes open ExchangeCodeDetailActivity with the award JSON and both states;
            // type "2" wallpapers open the background page by class name; everything else opens
            // detailUrl.
            if (view.getId() == R.id.vmall_jump_link) {
                if (this.awardTable == null) {
                    Logger2.warn(true, "GiftListAdapter", new Object[]{"scoreExchangeSuccessBiReport param error"});
                    return;
                }
                AnalyticsReporter.reportViewExchangeDetail(this.awardTable);

                if (TextUtils.equals(awardTable.getAwardType(), "2") &&
                    TextUtils.equals(awardTable.getSubAwardType(), "ThirdPartExchangeCode")) {
                    Intent intent = new Intent();
                    StringUtils2.setClassNameWithExtra(ExchangeCodeDetailActivity.class, intent,
                        activity.getPackageName(), "exchange_code_detail_from", "from_exchange_award");
                    intent.putExtra("score_award_table_key", JSON.toJSONString(this.awardTable));
                    intent.putExtra("award_button_status", buttonState);
                    intent.putExtra("award_listen_status", listenState);
                    activity.startActivity(intent);
                } else if (TextUtils.equals(awardTable.getAwardType(), "2") &&
                    TextUtils.equals(awardTable.getSubAwardType(), "SmartHomeWallpaper")) {
                    Intent intent = new Intent();
                    // Started by class name, so a missing activity is caught and logged instead of
                    // ending the click with an exception.
                    intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.homepage.activity.HomeBackgroundViewActivity");
                    intent.putExtra("extra_wallpaper_from", "wallpaper_from_score");
                    intent.putExtra("score_award_table_key", JSON.toJSONString(this.awardTable));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        Logger2.error(true, "GiftListAdapter", new Object[]{"Activity not found"});
                    }
                } else {
                    JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(activity, detailUrl);
                }
            }
        }

        /**
         * 更新GiftListAdapter 中GiftItemViewHolder中的子项，countDownLayout和exchangeButton
         *
         * @param observable Observable
         * @param argument argument
         */
        @Override
        public void update(Observable observable, Object argument) {
            // The argument names the holder whose button gets re-armed, while this holder's own
            // countdown decides when that happens.
            if (!(argument instanceof GiftItemViewHolder)) {
                return;
            }
            GiftItemViewHolder giftHolder = (GiftItemViewHolder) argument;

            if (countDown == null) {
                return;
            }
            // Remaining time is endSeconds minus the device's seconds since boot; with endSeconds
            // 5000 and 4990 seconds elapsed, 10 remain.
            countDown.remainingSeconds =
                    countDown.endSeconds - (SystemClock.elapsedRealtime()) / 1000;
            // Acts only while the panel is still visible, so once it is hidden, later updates
            // change nothing.
            boolean isNeedHide = ((countDown.remainingSeconds <= countDown.finishSeconds)
                && (countDownLayout.getVisibility()) == View.VISIBLE);
            if (isNeedHide) {
                if (countDownLayout != null) {
                    countDownLayout.setVisibility(View.GONE);
                }

                // The argument holder's button switches to the normal background and to the same
                // WallpaperPresenter listener that listener state 1 sets during binding.
                giftHolder.exchangeButton.setBackgroundResource(R.drawable.shape_exchange_button_bg);
                giftHolder.exchangeButton.setOnClickListener(
                        new WallpaperPresenter(activity, giftHolder.awardTable, false,
                                DataBaseApi.getCurrentHomeId()));
            }
        }
    }
}
