/*
 * Shows a sign-in card: a highlighted count of consecutive sign-in days, an entry button, and a
 * horizontal strip of seven day items filled from the sign task cached in TaskDoneCache. The
 * constructor inflates the layout, wires the adapter and calls updateSignRecords once. The divider
 * width is set later, after layout, through a posted Runnable. updateSignRecords rewrites the
 * adapter's shared records list in place. startTodayAnimation flags item 1 so its next bind plays
 * the sprite animation. One OnSignInListener, kept on the adapter, receives both the button click
 * and the animation-end callback.
 */
package com.huawei.smarthome.score.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.StringUtils2;
import cafebabe.DateFormatter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.TaskDoneCache;
import cafebabe.PointsRule;
import cafebabe.PointsRuleComparator;
import cafebabe.PointsRuleListType;
import cafebabe.SignRecord;
import cafebabe.SpanUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.lottery.entity.TaskQueryEntity;
import com.huawei.smarthome.common.ui.view.SpriteAnimationView;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 签到卡片
 */
public class SignCardView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = SignCardView.class.getSimpleName();

    public TextView signDaysView;

    public RelativeLayout contentLayout;

    public RecyclerView recordListView;

    /**
     * Owns the seven SignRecord items that updateSignRecords and startTodayAnimation edit in
     * place. It also holds the listener shared by clicks and animation end.
     */
    public SignRecordAdapter recordAdapter;

    public Context context;

    /**
     * 签到按钮
     */
    public View signEnterView;

    /**
     * 累计签到天数文字颜色
     */
    public int signDaysColor;

    /**
     * 累计签到天数文字大小
     */
    public int signDaysTextSize;

    /**
     * 字体Family
     */
    public String fontFamily;

    /**
     * 签到页日积分卡片
     *
     * @param context 上下文
     */
    public SignCardView(Context context) {
        this(context, null);
    }

    /**
     * 签到页日积分卡片
     *
     * @param context 上下文
     * @param attrs 属性集合
     */
    public SignCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 签到页日积分卡片
     *
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认属性
     */
    public SignCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Colour, pixel size and font family are read once here and reused by setSignDays to style
        // the day count.
        signDaysColor = ContextCompat.getColor(context, R.color.score_exchange_brown);
        signDaysTextSize = getResources().getDimensionPixelSize(R.dimen.lottery_sp_20);
        fontFamily = this.context.getString(R.string.emui_text_font_family_medium);
        // Inflating with this as root attaches the layout to this FrameLayout, so the ids below
        // are found in the attached tree.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_score_sign_record, this);
        signDaysView = root.findViewById(R.id.score_sign_tv_sign_days);
        signEnterView = root.findViewById(R.id.score_sign_tv_sign_enter);
        // Clicks on the entry view go to onClick below, which forwards them to the adapter's
        // listener.
        signEnterView.setOnClickListener(this);
        contentLayout = root.findViewById(R.id.score_sign_card_content);

        recordListView = root.findViewById(R.id.score_sign_rv_sign_record);
        recordAdapter = new SignRecordAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recordListView.setLayoutManager(linearLayoutManager);
        recordListView.setAdapter(recordAdapter);
        // The content width is zero until the first layout pass. The divider width is therefore
        // computed in a posted Runnable, and the list is rebound once the width is known.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                recordAdapter.setItemWidth(contentLayout.getWidth());
                recordAdapter.notifyDataSetChanged();
            }
        });
        // Fills the records from the cached sign task right away; without a cached task the list
        // keeps the defaults from createRecord.
        updateSignRecords();
    }

    private void setSignDays(int signDays) {
        // Formats the plural phrase for signDays and passes the number's own text, with the font,
        // size and colour, so SpanUtils can style it inside the phrase.
        SpannableString daysInfo = SpanUtils.highlightText(getResources().getQuantityString(
                R.plurals.score_continuous_sign, signDays, signDays), Integer.toString(signDays), fontFamily,
                signDaysTextSize, signDaysColor);
        signDaysView.setText(daysInfo);
    }

    /**
     * 更新签到记录
     */
    public void updateSignRecords() {
        int signDays;
        boolean isTodaySignSuccess;
        // With no cached sign task only the day count is reset to 0; the records keep whatever
        // they showed before.
        TaskQueryEntity signTask = TaskDoneCache.getSignTask();
        if (signTask == null) {
            Logger.info(true, TAG, "signTask = null");
            setSignDays(0);
            return;
        } else {
            signDays = signTask.getContinuousNum();
            setSignDays(signDays);
        }
        ArrayList<SignRecord> signRecordList = recordAdapter.records;

        // A current count above zero means today's sign-in is done.
        isTodaySignSuccess = signTask.getCurrentNum() > 0;
        Logger.info(true, TAG,
            "isTodaySignSuccess = ",
            isTodaySignSuccess,
            ", signDays = ",
            signDays);
        // The streak day that item 1 stands for is the day just signed if today is done, otherwise
        // the next one. For example, a streak of 3 gives 3 when signed today and 4 when not; each
        // later item adds one.
        int nextSignDays = isTodaySignSuccess ? signDays : signDays + 1;
        // 初始化天数、积分值，今天单独处理
        int index = 0;
        for (SignRecord todayItem : signRecordList) {
            // Null slots are rebuilt with createRecord and written back by the set call below.
            if (todayItem == null) {
                todayItem = recordAdapter.createRecord(context, index);
            }
            // Item 0 is marked signed when the streak counts a day besides today's sign-in: more
            // than 1 if today is signed, at least 1 if not. Otherwise its status is left as it
            // was.
            if (index == 0) {
                if (isTodaySignSuccess && signTask.getContinuousNum() > 1) {
                    todayItem.signStatus = 1;
                }
                if (!isTodaySignSuccess && signTask.getContinuousNum() >= 1) {
                    todayItem.signStatus = 1;
                }
            } else {
                // 获取下一天的积分
                int points;
                // Zero-based index into the points rules; nextSignDays 4 gives 3, and a value of 0
                // stays 0 rather than going negative.
                int dayNum = (nextSignDays > 0) ? (nextSignDays - 1) : 0;
                // The stored rules JSON is parsed only while TaskDoneCache.pointsRules is null;
                // after that, every later call reuses the cached list.
                String rulesJson = DataBaseApi.getInternalStorage("continuous_points_rule_key");
                PointsRuleListType ruleListType = new PointsRuleListType();
                if (TaskDoneCache.pointsRules == null) {
                    TaskDoneCache.pointsRules = JsonUtil.parseObject(rulesJson, ruleListType);
                }
                List rules = TaskDoneCache.pointsRules;
                PointsRule rule = null;
                if (rules != null && !rules.isEmpty()) {
                    int size = rules.size();
                    // Sorting with PointsRuleComparator fixes the order the index refers to, and
                    // it sorts the shared cached list in place.
                    Collections.sort(rules, new PointsRuleComparator());
                    // Days past the last rule reuse the last one; with 7 rules, dayNum 9 picks
                    // index 6.
                    rule = (PointsRule) rules.get(dayNum >= size ? size - 1 : dayNum);
                }
                if (rule != null) {
                    // A configured rule gives the points for that day.
                    points = rule.getPoints();
                } else {
                    // 无配置规则时使用默认积分表，超出天数取最后一项
                    List<Integer> defaultPoints = TaskDoneCache.stepValues;
                    int size = defaultPoints.size();
                    points = defaultPoints.get(dayNum >= size ? size - 1 : dayNum);
                }
                // Gives text such as "+10" for 10 points.
                todayItem.pointsText = StringUtils2.concatInt("+", points);

                // 今日已签到时，第二项标记为已签到
                if (index == 1 && isTodaySignSuccess) {
                    todayItem.signStatus = 1;
                } else {
                    // Every other item from position 1 on is reset to unsigned, so a signed flag
                    // left from an earlier call is cleared.
                    todayItem.signStatus = 0;
                }
                // Moves the streak day forward for the next item in the strip.
                nextSignDays++;
            }
            signRecordList.set(index, todayItem);
            index++;
        }
        // Rebinds all items, since status and points may have changed at any position.
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * 播放今日动画
     */
    public void startTodayAnimation() {
        // Without a cached task the day count is shown as 1 and no item is animated.
        TaskQueryEntity signTask = TaskDoneCache.getSignTask();
        if (signTask == null) {
            Logger.error(true, TAG, "signTask = null");
            setSignDays(1);
            return;
        } else {
            setSignDays(signTask.getContinuousNum());
        }
        ArrayList<SignRecord> signRecordList = recordAdapter.records;
        // Item 1 is the one animated, so at least two records are needed.
        if (signRecordList.size() <= 1) {
            Logger.error(true, TAG, "signRecordList Length less than 1");
            return;
        }
        SignRecord todayItem = signRecordList.get(1);
        todayItem.signStatus = 1;
        // onBindViewHolder consumes this flag. It plays the sprite once, and the sprite's end is
        // reported to the listener's onComplete.
        todayItem.needAnimation = true;
        // Only item 1 is rebound, so the other items keep their current state.
        recordAdapter.notifyItemChanged(1);
    }

    @Override
    public void onClick(View v) {
        // Uses the listener kept on the adapter, so the button and the animation end share one
        // listener.
        OnSignInListener listener = recordAdapter.listener;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * 设置点击事件和动画事件监听
     *
     * @param listener 事件监听
     */
    public void setOnSignInListener(SignCardView.OnSignInListener listener) {
        // A null listener is ignored, so a listener that is already set can't be cleared through
        // this method.
        if (listener == null) {
            return;
        }
        recordAdapter.listener = listener;
    }

    /**
     * 展示按钮
     *
     * @param isVisible true, if should be visible
     */
    public void setSignEnter(boolean isVisible) {
        Logger.debug(true, TAG, "daily sign Enter=", isVisible);
        // GONE also removes the button's space from the layout.
        int visible = isVisible ? View.VISIBLE : View.GONE;
        signEnterView.setVisibility(visible);
    }

    /**
     * 点击事件和动画事件监听
     */
    public interface OnSignInListener {
        /**
         * 签到点击事件
         *
         * @param view 点击控件
         */
        void onClick(View view);

        /**
         * 签到动画完成后
         */
        void onComplete();
    }

    /**
     * Binds the seven day records. Positions 0 and 1 use the layout with the sign-in sprite, and
     * the rest use a plain layout. It also listens to the sprite and forwards animation end to the
     * shared OnSignInListener.
     */
    public static final class SignRecordAdapter extends RecyclerView.Adapter
            implements SpriteAnimationView.OnAnimationListener {

        public final LayoutInflater inflater;

        @NonNull
        public final ArrayList<SignRecord> records;

        @NonNull
        public final String[] dateLabels;

        public OnSignInListener listener;

        /**
         * Divider width in pixels. It is 0 until setItemWidth runs, and a value of 0 or less
         * leaves the dividers at their layout width.
         */
        public int itemWidth;

        public SignRecordAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            dateLabels = context.getResources().getStringArray(R.array.score_sign_days_date);
            // Always starts with seven default records, which updateSignRecords later edits in
            // place.
            ArrayList<SignRecord> list = new ArrayList<SignRecord>(7);
            for (int i = 0; i < 7; i++) {
                list.add(createRecord(context, i));
            }
            this.records = list;
        }

        @NonNull
        public final SignRecord createRecord(Context context, int position) {
            SignRecord item = new SignRecord();
            // Positions covered by the resource array take its labels. Later positions get a date
            // offset by position - 1 in M.d form, so position 1 is offset 0.
            if (position < dateLabels.length) {
                item.dateText = dateLabels[position];
            } else {
                item.dateText = DateFormatter.formatOffsetDate(position - 1, "M.d");
            }
            // Position 0 shows the not-signed string with no plus sign; other positions start at
            // "+0".
            String points = position == 0 ? context.getString(R.string.score_sign_not_signed) : Integer.toString(0);
            item.pointsText = position != 0 ? StringUtils2.concat("+", points) : points;
            item.needAnimation = false;
            item.signStatus = 0;
            return item;
        }

        public void setItemWidth(int width) {
            // 视图总宽度减去固定的224dp，再均分为6份，得到每一个条目分割线的宽度
            int realWidth = width - DeviceLayoutUtils.dipToPx(224.0F);
            Logger.debug(true, TAG, "totalWidth:", realWidth);
            itemWidth = realWidth / 6;
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            // Every holder from onCreateViewHolder extends BaseSignRecordViewHolder, so this cast
            // holds.
            final BaseSignRecordViewHolder baseSignRecordViewHolder = (BaseSignRecordViewHolder) holder;
            SignRecord record;
            if (getItemCount() >= position) {
                record = records.get(position);
            } else {
                return;
            }
            if (record == null) {
                return;
            }
            baseSignRecordViewHolder.dateView.setText(record.dateText);
            baseSignRecordViewHolder.beansNumView.setText(record.pointsText);

            View lineView = baseSignRecordViewHolder.lineView;
            if (lineView == null) {
                Logger.debug(true, TAG, "param is null");
            } else if (itemWidth > 0) {
                ViewGroup.LayoutParams lineParams = lineView.getLayoutParams();
                lineParams.width = itemWidth;
                lineView.setLayoutParams(lineParams);
            }
            // 首项无分割线
            if (position == 0) {
                // Hidden here and shown again for other positions, so a recycled holder gets the
                // right divider state.
                baseSignRecordViewHolder.lineView.setVisibility(View.GONE);
            } else if (lineView != null) {
                lineView.setVisibility(View.VISIBLE);
            }

            // Only view type 0 (positions 0 and 1) has the sign state and the sprite; later items
            // just show date and points.
            if (holder instanceof SignBeforeViewHolder) {
                SignBeforeViewHolder beforeHolder = (SignBeforeViewHolder) holder;
                SignBeforeViewHolder.bindSignState(beforeHolder, record.signStatus);
                // 已签到且有动画标志时只播放一次动画
                if (record.signStatus == 1) {
                    boolean needSignAnim = record.needAnimation;
                    SpriteAnimationView signAnimView = beforeHolder.signAnimView;
                    if (needSignAnim) {
                        // The flag is cleared before playing, so rebinding the same item later
                        // doesn't replay the animation.
                        record.needAnimation = false;
                        signAnimView.setOnAnimationListener(this);
                        signAnimView.playAnimation(false);
                    } else {
                        // Stopping the sprite and detaching the listener keeps a reused or already
                        // shown sprite from calling onComplete.
                        signAnimView.stopAnimation();
                        signAnimView.setOnAnimationListener(null);
                    }
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 and 1 map to type 0, and later positions map to type 1.
            return position > 1 ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 0) {
                View beforeRoot = inflater.inflate(R.layout.item_sign_record_info_before, null);
                holder = new SignBeforeViewHolder(beforeRoot);
            } else {
                View afterRoot = inflater.inflate(R.layout.item_sign_record_info_after, null);
                holder = new SignAfterViewHolder(afterRoot);
            }
            return holder;
        }

        @Override
        public void onAnimationEnd() {
            OnSignInListener listener = this.listener;
            if (listener == null) {
                return;
            }
            listener.onComplete();
        }
    }

    /**
     * Looks up the views that both item layouts share by the same ids.
     */
    public abstract static class BaseSignRecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView beansNumView;

        public final LinearLayout beansNumLayout;

        public final TextView dateView;

        public final View lineView;

        public BaseSignRecordViewHolder(View itemView) {
            super(itemView);
            beansNumView = itemView.findViewById(R.id.item_sign_record_tv_beans_num);
            beansNumLayout = itemView.findViewById(R.id.item_sign_record_tv_beans_num_ll);
            dateView = itemView.findViewById(R.id.item_sign_record_tv_date);
            lineView = itemView.findViewById(R.id.item_sign_record_v_line);
        }
    }

    public static final class SignBeforeViewHolder extends BaseSignRecordViewHolder {
        public final SpriteAnimationView signAnimView;

        public SignBeforeViewHolder(View itemView) {
            super(itemView);
            signAnimView = itemView.findViewById(R.id.item_sign_record_iv_sign_in);
        }

        /**
         * Status 1 swaps the points block for the sign-in sprite; any other value shows the points
         * and hides the sprite.
         */
        public static void bindSignState(SignBeforeViewHolder signInViewHolder, int status) {
            // 针对今天签到的动画显示及Bean标识显示
            if (status == 1) {
                signInViewHolder.beansNumLayout.setVisibility(View.GONE);
                signInViewHolder.signAnimView.setVisibility(View.VISIBLE);
            } else {
                signInViewHolder.beansNumLayout.setVisibility(View.VISIBLE);
                signInViewHolder.signAnimView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for positions after 1, with only the shared views.
     */
    public static final class SignAfterViewHolder extends BaseSignRecordViewHolder {
        public SignAfterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
