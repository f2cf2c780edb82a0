/*
 * An EditText that caps input at its android:maxLength value and keeps two strings up to date: a
 * "typed/max" counter and the current time. onTextChanged refreshes both strings and calls
 * invalidate; each following onDraw then hands them to the registered WordCountCallback. The
 * callback therefore fires on every redraw, not only after edits. The only constructor takes an
 * AttributeSet.
 */
package com.huawei.smarthome.homeservice.nps.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import cafebabe.HomeAppUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.homeservice.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 带最大长度的EditText
 *
 */
public class CustomWordCountEditText extends AppCompatEditText {
    public static final String TAG = CustomWordCountEditText.class.getSimpleName();

    /**
     * Black, 14dp paint used in the constructor to measure the initial count and time strings into
     * mCountBounds and mTimeBounds.
     */
    public Paint mPaint;

    public int mMaxLength = 0;

    public String mCountText;

    public String mTimeText;

    public WordCountCallback mCallback;

    public EditText mEditText;

    public Rect mTimeBounds;

    public Rect mCountBounds;

    public CustomWordCountEditText(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        // On this path every field keeps its default, so no length filter is set and onDraw would
        // pass null strings to a callback.
        if (context == null || attrs == null) {
            AppLogger.error(true, TAG, new Object[] { "CustomWordCountEditText parameter is null" });
        } else {
            mEditText = this;

            // Reads the android-namespaced maxLength; a missing value gives 96, and the same number
            // drives both the counter and the length filter.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.maxLength });
            mMaxLength = typedArray.getInt(0, 96);
            typedArray.recycle();
            // With the default limit this yields "0/96".
            mCountText = SharedHelpers.newBuilderFrom("0/").append(mMaxLength).toString();

            mTimeText = getCurrentTimeFormSystem();
            mTimeBounds = new Rect();
            // setFilters replaces the whole filter array, so this LengthFilter is the only filter
            // left; pasted text longer than the limit is cut, so the counter never exceeds "96/96"
            // with the default.
            mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });

            mPaint = new Paint();
            int color = ContextCompat.getColor(context, R.color.black);
            mPaint.setColor(color);
            mPaint.setTextSize(HomeAppUtils.dpToPx(context, 14));

            mCountBounds = new Rect();
            mPaint.getTextBounds(mCountText, 0, mCountText.length(), mCountBounds);
            mPaint.getTextBounds(mTimeText, 0, mTimeText.length(), mTimeBounds);

            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first global layout, so it runs at most
                    // once and has no other effect.
                    mEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private String getCurrentTimeFormSystem() {
        // "a hh:mm" is 12-hour time with the locale's AM/PM marker, e.g. "PM 03:07" in an English
        // locale.
        return SharedHelpers.formatCurrentDate(new SimpleDateFormat("a hh:mm", Locale.getDefault()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reporting is optional; until setCallback is called, drawing only renders the text.
        if (mCallback != null) {
            mCallback.onTextStats(mTimeText, mCountText);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        Editable text = getText();
        if (text == null) {
            AppLogger.error(true, TAG, new Object[] { "text is invalid" });
            return;
        }
        String content = getText().toString();
        // Length counts UTF-16 chars, matching what LengthFilter limits; e.g. "hello" with limit
        // 96 gives "5/96".
        int contentLen = TextUtils.isEmpty(content) ? 0 : content.length();
        mTimeText = getCurrentTimeFormSystem();
        mCountText = contentLen + "/" + mMaxLength;
        // invalidate schedules onDraw, which is where the callback receives the new time and
        // count.
        invalidate();
    }

    public void setCallback(WordCountCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 设置文本输入接口
     *
     */
    public interface WordCountCallback {
        void onTextStats(String curTime, String curLen);
    }
}
