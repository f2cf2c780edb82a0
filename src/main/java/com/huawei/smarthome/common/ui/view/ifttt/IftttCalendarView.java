/*
 * Shows a month calendar with a month label, previous and next arrows, a today shortcut and a grid
 * of day cells built by initDate. The constructor reads the optional format attribute, inflates
 * the layout, wires the click listeners and builds the first grid, so initDate must not run before
 * the views exist. calendar marks the displayed month, dates holds the cells handed to
 * CalendarAdapter, and selectedDate is the chosen day, stored and returned only as copies.
 * limitToFuture feeds both isDateSelectable and the adapter's graying flag.
 */
package com.huawei.smarthome.common.ui.view.ifttt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.CalendarAdapter;
import cafebabe.CalendarNextMonthClickListener;
import cafebabe.DateItemClickListener;
import cafebabe.AppLogger;
import cafebabe.PreviousMonthClickListener;
import cafebabe.TodayClickListener;

import com.huawei.smarthome.common.ui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * IftttCalendarView日历
 */
public class IftttCalendarView extends LinearLayout {
    public static final String TAG = IftttCalendarView.class.getSimpleName();
    public String timeFormat = "yyyy/MM";
    public Calendar calendar = Calendar.getInstance();
    public CalendarAdapter adapter;
    public Date selectedDate;
    /**
     * Initial capacity matches the usual 35 cells; a six-week month grows the list to 42.
     */
    public List<Date> dates = new ArrayList<>(35);
    public ImageView leftArrow;
    public ImageView rightArrow;
    public TextView monthText;
    public TextView todayText;
    public GridView gridView;
    /**
     * Stays false unless a caller sets it, and while false isDateSelectable returns false for
     * every date.
     */
    public boolean limitToFuture;

    public IftttCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public IftttCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IftttCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppLogger.debug(true, TAG, "IftttCalendarView");
        if (context != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IftttCalendarView);
            // An absent or empty attribute leaves the default format in place.
            if (!TextUtils.isEmpty(a.getString(R.styleable.IftttCalendarView_timeFormat))) {
                timeFormat = a.getString(R.styleable.IftttCalendarView_timeFormat);
            }
            a.recycle();
        }
        if (context != null) {
            // Inflated without a parent and then added with addView, so this LinearLayout becomes
            // the container of the whole layout.
            View view = LayoutInflater.from(context).inflate(R.layout.time_view_layout, null);
            leftArrow = view.findViewById(R.id.time_view_layout_img_left);
            rightArrow = view.findViewById(R.id.time_view_layout_img_right);
            monthText = view.findViewById(R.id.time_view_layout_tv_time);
            todayText = view.findViewById(R.id.time_today);
            gridView = view.findViewById(R.id.time_view_layout_gv);
            addView(view);
            selectedDate = calendar.getTime();
            AppLogger.debug(false, TAG, "initEvent");
            todayText.setOnClickListener(new TodayClickListener(this));
            leftArrow.setOnClickListener(new PreviousMonthClickListener(this));
            rightArrow.setOnClickListener(new CalendarNextMonthClickListener(this));
            gridView.setOnItemClickListener(new DateItemClickListener(this));
            //初始化数据
            initDate();
        }
    }

    /**
     * 设置指定日历视图的当前日期
     *
     * @param view IftttCalendarView
     * @param date 指定日期
     */
    public static void updateCurDate(IftttCalendarView view, Date date) {
        view.setCurDate(date);
    }

    /**
     * 判断日期是否可选：仅在限制为未来日期时，且日期不早于当前时间
     *
     * @param view IftttCalendarView
     * @param date 指定日期
     * @return true or false
     */
    public static boolean isDateSelectable(IftttCalendarView view, Date date) {
        // Compares full instants, not days: with the current time at 10:00, a date of today at
        // 09:00 returns false and one at 11:00 returns true.
        return view.limitToFuture && Calendar.getInstance().getTime().compareTo(date) <= 0;
    }

    /**
     * 设置当前点击日期
     * @param date 当前日期
     */
    private void setCurDate(Date date) {
        if (date != null) {
            // Stores a copy so later changes to the caller's Date object do not move the
            // selection; null clears it.
            Date cur = new Date(date.getTime());
            selectedDate = cur;
        } else {
            selectedDate = null;
        }
    }

    /**
     * 获取当前点击的日期
     * @return Date 当前点击日期
     */
    public Date getCurDate() {
        if (selectedDate != null) {
            // Returns a copy so callers cannot change selectedDate through the result.
            return new Date(selectedDate.getTime());
        }
        return null;
    }

    /**
     * Rebuilds the 35- or 42-cell grid for the month held in calendar; the month label is rendered with
     * timeFormat, "yyyy/MM" unless the layout attribute supplies a non-empty format.
     */
    public final void initDate() {
        AppLogger.debug(false, TAG, "initDate");
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        monthText.setText(sdf.format(calendar.getTime()));
        AppLogger.debug(false, TAG, sdf.format(calendar.getTime()));
        dates.clear();
        // Works on a clone so moving to the first cell leaves calendar on the displayed month.
        Object temp = calendar.clone();
        if (!(temp instanceof Calendar)) {
            return;
        }
        Calendar calendarTemp = (Calendar)temp;
        calendarTemp.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so this gives the number of leading cells from the previous month,
        // 0 for Sunday up to 6 for Saturday.
        int dayOfWeek = calendarTemp.get(Calendar.DAY_OF_WEEK) - 1;
        // Example: a 31-day month starting on Saturday needs 6 + 31 = 37 cells, more than 35, so
        // 42; a 30-day month starting on Tuesday needs 2 + 30 = 32, so 35.
        int cellCount = dayOfWeek + calendarTemp.getActualMaximum(Calendar.DAY_OF_MONTH) > 35 ? 42 : 35;
        // Steps back to the Sunday on or before the 1st, which becomes the first cell.
        calendarTemp.add(Calendar.DAY_OF_MONTH, -dayOfWeek);
        // 每个日历展示35个日期格子，月份跨六周时展示42个
        while (dates.size() < cellCount) {
            dates.add(calendarTemp.getTime());
            // 日期加1
            calendarTemp.add(Calendar.DAY_OF_MONTH, 1);
        }
        // A new adapter is built on each call, reading the shared dates list.
        adapter = new CalendarAdapter(getContext(), dates);
        // 是否灰度改操作
        adapter.grayFutureDates = limitToFuture;
        gridView.setAdapter(adapter);
        AppLogger.debug(false, TAG, "size is ", dates.size());
    }
}
