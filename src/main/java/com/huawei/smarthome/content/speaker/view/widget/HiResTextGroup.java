/*
 * Shows the previous, current and next track titles as three single-line text views stacked on top
 * of each other in one frame, and cross-fades between them while tracks switch. init creates the
 * views with only the current one visible. Callers fill them through setText or the per-view
 * setters and style them through set or setColor. They then drive the transition with setFraction
 * or set the alphas directly. Every method acts on the three views created in init.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 展示多行hires音频名及切换时过渡效果
 */
public class HiResTextGroup extends FrameLayout {
    /**
     * The three views overlap fully; only their alpha decides which title the user sees.
     */
    public TextView mPreviousTextView;

    public TextView mCurrentTextView;

    public TextView mNextTextView;

    public HiResTextGroup(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public HiResTextGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HiResTextGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPreviousTextView = new TextView(context);
        mCurrentTextView = new TextView(context);
        mNextTextView = new TextView(context);

        mPreviousTextView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        mPreviousTextView.setTextDirection(TEXT_DIRECTION_LOCALE);
        mCurrentTextView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        mCurrentTextView.setTextDirection(TEXT_DIRECTION_LOCALE);
        mNextTextView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        mNextTextView.setTextDirection(TEXT_DIRECTION_LOCALE);

        // Start state: only the current title is visible.
        mPreviousTextView.setAlpha(0);
        mNextTextView.setAlpha(0);

        // A single line with an end ellipsis keeps every title the same height, so the stacked
        // views stay aligned.
        mPreviousTextView.setMaxLines(1);
        mPreviousTextView.setEllipsize(TextUtils.TruncateAt.END);
        mCurrentTextView.setMaxLines(1);
        mCurrentTextView.setEllipsize(TextUtils.TruncateAt.END);
        mNextTextView.setMaxLines(1);
        mNextTextView.setEllipsize(TextUtils.TruncateAt.END);

        // Views added later draw on top, so the next title is drawn above the current and previous
        // ones.
        addView(mPreviousTextView);
        addView(mCurrentTextView);
        addView(mNextTextView);
    }

    /**
     * 设置文本颜色和字号
     *
     * @param color 文本颜色
     * @param textSize 文本字号（像素）
     */
    public void set(int color, float textSize) {
        mPreviousTextView.setTextColor(color);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is taken as raw pixels rather than sp.
        mPreviousTextView.setTextSize(0, textSize);
        mCurrentTextView.setTextColor(color);
        mCurrentTextView.setTextSize(0, textSize);
        mNextTextView.setTextColor(color);
        mNextTextView.setTextSize(0, textSize);
    }

    /**
     * 设置三个文本
     *
     * @param preText 上一个歌曲名
     * @param curText 当前歌曲名
     * @param nextText 下一个歌曲名
     */
    public void setText(String preText, String curText, String nextText) {
        setPreviousText(preText);
        setCurrentText(curText);
        setNextText(nextText);
    }

    /**
     * 设置文本的三种透明度
     *
     * @param preAlpha 上一个歌曲名透明度
     * @param curAlpha 当前歌曲名透明度
     * @param nextAlpha 下一个歌曲名透明度
     */
    public void setAlpha(float preAlpha, float curAlpha, float nextAlpha) {
        // This three-argument overload sets each title separately and leaves the frame's own alpha
        // unchanged.
        mPreviousTextView.setAlpha(preAlpha);
        mCurrentTextView.setAlpha(curAlpha);
        mNextTextView.setAlpha(nextAlpha);
    }

    /**
     * 设置三个文本颜色
     *
     * @param preColor 上一个歌曲文本颜色
     * @param curColor 当前歌曲文本颜色
     * @param nextColor 下一个歌曲文本颜色
     */
    public void setColor(int preColor, int curColor, int nextColor) {
        setPreviousTextColor(preColor);
        setCurrentTextColor(curColor);
        setNextTextColor(nextColor);
    }

    /**
     * 设置渐隐渐显
     *
     * @param fraction 当前显示歌曲与下一个歌曲的比例
     */
    public void setFraction(float fraction) {
        // Negative fractions fade toward the previous title and positive ones toward the next;
        // with fraction in -1..1 the two visible alphas add up to 1. For example, -0.3 gives
        // previous 0.3, current 0.7 and next 0, while 0.4 gives previous 0, current 0.6 and next
        // 0.4; 0 restores the start state.
        if (fraction < 0) {
            mPreviousTextView.setAlpha(-fraction);
            mCurrentTextView.setAlpha(1 + fraction);
            mNextTextView.setAlpha(0);
        } else {
            mPreviousTextView.setAlpha(0);
            mCurrentTextView.setAlpha(1 - fraction);
            mNextTextView.setAlpha(fraction);
        }
    }

    public void setPreviousText(String text) {
        mPreviousTextView.setText(text);
    }

    public void setCurrentText(String text) {
        mCurrentTextView.setText(text);
    }

    public void setNextText(String text) {
        mNextTextView.setText(text);
    }

    public void setPreviousTextColor(int color) {
        mPreviousTextView.setTextColor(color);
    }

    public void setCurrentTextColor(int color) {
        mCurrentTextView.setTextColor(color);
    }

    public void setNextTextColor(int color) {
        mNextTextView.setTextColor(color);
    }
}
