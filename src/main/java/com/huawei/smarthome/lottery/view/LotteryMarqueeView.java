/*
 * Flipper that rotates award records, building a new child view for each record and flipping every
 * FLIP_INTERVAL_TIME ms. setAwardRecordList replaces the record list and calls start. start shows
 * one record and posts flipRunnable, which reposts itself while isStarted is true. stop clears the
 * flag and removes pending posts. nextIndex tracks the position in the list and wraps to 0 at its
 * end. type selects the layout and text built for each record.
 */
package com.huawei.smarthome.lottery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.DateFormatter;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import com.huawei.smarthome.common.entity.lottery.entity.AwardRecordEntity;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯
 *
 */
public class LotteryMarqueeView extends ViewFlipper {
    public static final String TAG = LotteryMarqueeView.class.getSimpleName();
    /**
     * 中奖记录列表
     */
    public final List<AwardRecordEntity> awardRecordList = new ArrayList<>(10);

    /**
     * View展示间隔
     */
    private static final int FLIP_INTERVAL_TIME = 3000;

    /**
     * 当前前台显示的View index
     */
    public int nextIndex = 0;

    /**
     * LotteryMarqueeView展示此开关控制
     */
    public boolean isStarted = false;
    public String type;
    /**
     * Inflater kept from the construction context and reused for each record view.
     */
    public final LayoutInflater inflater;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public LotteryMarqueeView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context   上下文
     * @param attrs     attrs
     */
    public LotteryMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        Animation marqueeIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_lottery_marquee_in);
        Animation marqueeOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_lottery_marquee_out);
        setInAnimation(marqueeIn);
        setOutAnimation(marqueeOut);
        // Auto start is off because rotation is driven by flipRunnable, not by the flipper's own
        // timer. stopFlipping in start and stop keeps that timer off.
        setAutoStart(false);
    }

    /**
     * 显示下一个中奖记录View
     */
    public final void showNextRecord() {
        // When no view is built (a null record or an unknown type), nothing flips and nextIndex
        // stays unchanged for this tick.
        if (!showNextRecordView()) {
            return;
        }
        // At most two children are kept: the outgoing one and the one that has just been added;
        // the oldest is dropped after each flip.
        showNext();
        if (getChildCount() > 2) {
            removeViewAt(0);
        }
        // 更新位置下标
        int size = awardRecordList.size();
        // Example with 3 records and nextIndex 0: the record at index 1 is built and nextIndex
        // becomes 1. The next ticks build indexes 2, then 0 (nextIndex wraps from 3 to 0), then 1.
        nextIndex++;
        if (nextIndex >= size) {
            nextIndex = 0;
        }
    }

    /**
     * 显示下一个中奖记录View
     */
    private boolean showNextRecordView() {
        // 判断中奖记录是否为空,下标是否越界
        int size = awardRecordList.size();
        // The record built is the one after nextIndex, wrapping to 0. With a single record both
        // index and nextIndex stay 0.
        int index = nextIndex + 1;
        if (index >= size) {
            index = 0;
        }
        int indexRecordSize = awardRecordList.size();
        // An empty list returns true without adding a child, so showNext still runs on the
        // existing children.
        if (awardRecordList.isEmpty() || index >= indexRecordSize) {
            return true;
        }

        AwardRecordEntity recordEntity = awardRecordList.get(index);
        if (recordEntity == null) {
            AppLogger.debug(true, TAG, "AwardRecordEntity is null");
            // The null entry is removed, so the next tick reads the same index, which now holds
            // the following record, or wraps if the list got shorter.
            awardRecordList.remove(index);
            return false;
        }

        String time = recordEntity.getWinTime();
        String awardName = recordEntity.getAwardName();
        String accountId = recordEntity.getAccountId();
        // The formatted "MM-dd HH:mm" time appears only in lottery text; exchange text omits the
        // time.
        String timeFormat = DateFormatter.formatTime(time, "MM-dd HH:mm");
        View view = null;
        // Only the types "exchange" and "lottery" produce a view; any other type leaves view null
        // and nothing flips on this tick.
        if (TextUtils.equals(type, "exchange")) {
            view = inflater.inflate(R.layout.item_exchange_user_view, null);
            // If the inflated root is not the expected type, no text is set, but the non-null view
            // is still added and flipped to.
            if (view instanceof LinearLayout) {
                TextView exchangeContent = view.findViewById(R.id.exchange_content);
                // The exchange line is the resource string formatted with the account id padded by
                // a space on each side, followed by a space and the award name.
                String userExchangedCommodity = getResources().getString(
                        R.string.score_user_exchange_succeeded, StringUtils2.concatThree(" ", accountId, " "));
                exchangeContent.setText(userExchangedCommodity + " " + awardName);
            }
        } else if (TextUtils.equals(type, "lottery")) {
            view = inflater.inflate(R.layout.item_lottery_winner_view, null);
            if (view instanceof TextView) {
                TextView winner = (TextView) view;
                winner.setText(StringUtils2.concatFiveStrings(timeFormat, " ", accountId, " ", awardName));
            }
        }

        if (view == null) {
            return false;
        }
        addView(view);
        return true;
    }

    /**
     * 开始展示UI并开启轮播
     */
    public boolean start() {
        // 空记录不予展示并停止轮播
        if (awardRecordList.isEmpty()) {
            AppLogger.debug(true, TAG, "start error");
            // An empty list stops rotation: any pending post is removed and the flag cleared, so a
            // later start can post again.
            removeCallbacks(flipRunnable);
            isStarted = false;
            return false;
        }
        stopFlipping();
        if (!awardRecordList.isEmpty()) {
            // An already running rotation is not posted again. Repeated setAwardRecordList calls
            // therefore keep a single flipRunnable chain and only change the data it reads.
            if (!isStarted) {
                showNextRecord();
                // FLIP_INTERVAL_TIME is passed as milliseconds, so 3000 gives one flip every 3
                // seconds.
                postDelayed(flipRunnable, FLIP_INTERVAL_TIME);
                isStarted = true;
            }
            AppLogger.debug(true, TAG, "start success");
            return true;
        } else {
            AppLogger.debug(true, TAG, "AwardRecordList Add data exception");
        }
        AppLogger.debug(true, TAG, "start error");
        removeCallbacks(flipRunnable);
        isStarted = false;
        return false;
    }

    public final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag check ends the chain. After stop clears it, a run already dequeued neither
            // flips nor reposts.
            if (isStarted) {
                showNextRecord();
                postDelayed(this, FLIP_INTERVAL_TIME);
            }
        }
    };

    /**
     * 停止轮播
     */
    public void stop() {
        // Clearing the flag and removing callbacks are both needed: removal drops the queued post,
        // and the flag stops a run that is already executing.
        isStarted = false;
        stopFlipping();
        removeCallbacks(flipRunnable);
        AppLogger.debug(true, TAG, "stop");
    }

    public List<AwardRecordEntity> getAwardRecordList() {
        return awardRecordList;
    }

    public void setAwardRecordList(List<AwardRecordEntity> newWinnerInfos) {
        // A null list is ignored and the current records and rotation continue. An empty list
        // clears the records, and start then stops rotation.
        if (newWinnerInfos == null) {
            AppLogger.debug(true, TAG, "AwardRecordList is null");
            return;
        }
        awardRecordList.clear();
        awardRecordList.addAll(newWinnerInfos);
        start();
    }

    public void setType(String type) {
        this.type = type;
    }

}
