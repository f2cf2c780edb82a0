/*
 * Labeled range control made of a RangeSeekBar, a name text and a progress text, all inflated from
 * one layout. Dragging the bar runs onRangeChanged, which converts the 0–1 floats to whole
 * percentages in ranges, rewrites the progress text and then notifies moveListener. setRanges
 * pushes percentages back into the bar and redraws the text from them. showMultiValues replaces
 * the text with a multi-values string until refreshProgressText or the next range change writes
 * the numbers again.
 */
package com.huawei.wisescenario.musiclight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.MusicLightRefreshListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.Optional;

public class CardRangeView extends RelativeLayout {
    public RangeSeekBar rangeSeekBar;

    public HwTextView nameView;

    public HwTextView progressView;

    /**
     * Lower and upper percentages; getRanges returns a copy, so callers cannot change this array
     * through it.
     */
    public final int[] ranges = new int[2];

    public MusicLightRefreshListener moveListener;

    public CardRangeView(Context context) {
        this(context, null);
    }

    public CardRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CardRangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View rootView = LayoutInflater.from(context).inflate(R.layout.hiscenario_wisescenario_card_range_bar_view, this);
        rangeSeekBar = rootView.findViewById(R.id.range_seek_bar);
        nameView = rootView.findViewById(R.id.tv_name);
        progressView = rootView.findViewById(R.id.tv_progress);
        rangeSeekBar.setOnRangeChangedListener(this::onRangeChanged);
        // The seek range starts collapsed to 0–0 until a caller sets one with setSeekRange.
        setSeekRange(0, 0);
        // Reads the optional name attribute from XML; recycle runs in finally, so the TypedArray
        // is released even if setName throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardRangeView);
        try {
            Optional.ofNullable(typedArray.getString(R.styleable.CardRangeView_hiscenarioCardRangeViewName)).ifPresent(this::setName);
        } finally {
            typedArray.recycle();
        }
    }

    private void onRangeChanged(RangeSeekBar bar, float min, float max) {
        updateProgressText(min, max);
        ranges[0] = (int) (min * 100F);
        ranges[1] = (int) (max * 100F);
        // The listener runs after the text and ranges are updated, so onRefresh sees the new
        // values.
        Optional.ofNullable(moveListener).ifPresent(MusicLightRefreshListener::onRefresh);
    }

    /**
     * Converts by truncation, so 0.255 and 0.8 store and show 25 and 80. It also overwrites
     * ranges, so calling it directly changes what getRanges returns.
     */
    public final void updateProgressText(float min, float max) {
        ranges[0] = (int) (min * 100F);
        ranges[1] = (int) (max * 100F);
        String progress = formatRange(ranges[0], ranges[1]);
        progressView.setText(progress);
    }

    /***
     * 获取进度范围
     * @return 长度为2的数组，第一位为最小，最后一位为最大
     */
    public int[] getRanges() {
        return ranges.clone();
    }

    /***
     * 设置进度范围
     * @param min 最小值
     * @param max 最大值
     */
    public void setRanges(int min, int max) {
        float minValue = min / 100F;
        float maxValue = max / 100F;
        rangeSeekBar.setValue(minValue, maxValue);
        ranges[0] = min;
        ranges[1] = max;
        // The text is drawn from the exact stored values, not converted back through float.
        refreshProgressText();
    }

    /**
     * 格式化显示的范围
     * @param min 当前滑动块最小值
     * @param max 当前滑动块最大值
     * @return 格式化后要显示的字符串
     */
    public String formatRange(int min, int max) {
        // Equal ends show one number: 50 and 50 pass just 50 to the percentage string. Different
        // ends join min, the split string and max.
        return min == max
                ? StringUtils2.formatString(getContext(), R.string.percentage, new StringBuilder().append(min))
                : StringUtils2.formatString(getContext(), R.string.percentage,
                        new StringBuilder().append(min).append(getResources().getString(R.string.split)).append(max));
    }

    /**
     * 设置拖动范围
     * @param min seekbar取值范围最小值
     * @param max seekbar取值范围最大值
     */
    public void setSeekRange(int min, int max) {
        // Sets the limits the thumbs can move within, as fractions: 0 and 100 give 0 to 1.
        rangeSeekBar.setRange(min / 100F, max / 100F);
    }

    /**
     * 设置显示的名称
     * @param name 名称
     */
    public void setName(@NonNull String name) {
        nameView.setText(name);
    }

    /**
     * 设置移动监听器
     * @param moveListener 移动监听器
     */
    public void setOnMoveListener(MusicLightRefreshListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * 刷新
     */
    public void refreshProgressText() {
        String progress = formatRange(ranges[0], ranges[1]);
        progressView.setText(progress);
    }

    /**
     * 设置成多值
     */
    public void showMultiValues() {
        // Only the text changes and ranges keeps its values, so refreshProgressText can show them
        // again.
        progressView.setText(getResources().getString(R.string.hiscenario_musiclight_multivalues));
    }
}
