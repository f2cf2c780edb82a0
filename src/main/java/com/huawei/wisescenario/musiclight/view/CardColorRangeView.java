/*
 * Wraps a ColorRangeSeekBar inflated from a layout and mirrors its 0–1 float range as whole
 * percentages in ranges. Moving the bar runs onColorChanged, which stores the new percentages and
 * then notifies the optional moveListener. setRanges goes the other way: it pushes percentages
 * into the bar and stores them as given.
 */
package com.huawei.wisescenario.musiclight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.MusicLightRefreshListener;
import com.huawei.hiscenario.core.R;

import java.util.Optional;

public class CardColorRangeView extends RelativeLayout {
    public ColorRangeSeekBar colorRangeSeekBar;

    /**
     * Index 0 holds the lower percentage and index 1 the upper one; getRanges hands out this same
     * array, so callers see later updates and their writes change it.
     */
    public final int[] ranges = new int[2];

    public MusicLightRefreshListener moveListener;

    public CardColorRangeView(Context context) {
        this(context, null);
    }

    public CardColorRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardColorRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CardColorRangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View rootView = LayoutInflater.from(context).inflate(R.layout.hiscenario_wisescenario_card_color_range_view, this);
        colorRangeSeekBar = rootView.findViewById(R.id.color_range_seek_bar);
        colorRangeSeekBar.setOnColorChangeListener(this::onColorChanged);
    }

    private void onColorChanged(ColorRangeSeekBar bar, float min, float max, int minColor, int maxColor) {
        // Casting truncates toward zero, so 0.257 becomes 25 and 0.999 becomes 99.
        ranges[0] = (int) (min * 100F);
        ranges[1] = (int) (max * 100F);
        // The listener fires after ranges is updated, so reading getRanges inside onRefresh sees
        // the new values.
        Optional.ofNullable(moveListener).ifPresent(MusicLightRefreshListener::onRefresh);
    }

    /***
     * 获取进度范围
     * @return 长度为2的数组，第一位为最小，最后一位为最大
     */
    public int[] getRanges() {
        return ranges;
    }

    /***
     * 设置进度范围
     * @param min 最小值
     * @param max 最大值
     */
    public void setRanges(int min, int max) {
        // Percentages are divided by 100, so 40 and 75 place the thumbs at 0.4 and 0.75.
        // ColorRangeSeekBar.setValue does not call onRangeChanged, so moveListener is not notified
        // here.
        colorRangeSeekBar.setValue(min / 100F, max / 100F);
        ranges[0] = min;
        ranges[1] = max;
    }

    /**
     * 设置移动监听器
     * @param moveListener 移动监听器
     */
    public void setOnMoveListener(MusicLightRefreshListener moveListener) {
        this.moveListener = moveListener;
    }
}
