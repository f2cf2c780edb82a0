/*
 * Bottom-sheet date picker dialog that keeps the selected date in one Calendar, which the paging
 * day view reads back through the DatePickerController methods. onDateSelected writes the chosen
 * day into that calendar, notifies the registered listeners, announces the date for accessibility
 * and posts the OnDateSetCallback 200 ms later through a handler. That handler is created in
 * onCreate, so onCreate must run before any date is selected. onCreateView inflates the layout,
 * restores the state that onSaveInstanceState wrote, builds the day view and the haptic helper,
 * and wires the fading animator. onResume and onPause attach and detach the vibrator and the
 * observer for the haptic setting.
 */
package com.huawei.wisescenario.dialog.datepicker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.huawei.hiscenario.DatePickerController;
import com.huawei.hiscenario.DatePickerUtils;
import com.huawei.hiscenario.DialogHandlerBase;
import com.huawei.hiscenario.HapticFeedbackHelper;
import com.huawei.hiscenario.SimpleDay;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.datepicker.animator.ScenarioAccessibleDateAnimator;
import com.huawei.wisescenario.dialog.datepicker.view.ScenarioPagingDayPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.Locale;

public class ScenarioDatePickerDialogScenarioDp extends ScenarioDpBottomSheetPickerDialog
        implements View.OnClickListener, DatePickerController, AbsListView.OnScrollListener {
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioDatePickerDialogScenarioDp.class);

    /**
     * Single source of the selected date. onCreate restores it, onDateSelected writes it, and
     * getSelectedDay and notifyDateSetCallback read it.
     */
    public final Calendar calendar = Calendar.getInstance();

    /**
     * Null until set through setMinDate or restored in onCreateView. onSaveInstanceState writes it
     * only when it is non-null.
     */
    @Nullable
    public Calendar minDate;

    @Nullable
    public Calendar maxDate;

    public ScenarioAccessibleDateAnimator mAnimator;

    public OnDateSetCallback mCallback;

    public HapticFeedbackHelper hapticFeedbackHelper;

    public int headerTextColorSelected;

    public int headerTextColorUnselected;

    public int dayOfWeekHeaderTextColorSelected;

    public int dayOfWeekHeaderTextColorUnselected;

    public DatePickerHandler mHandler;

    public SimpleDay selectedDay;

    /**
     * A set, so registering the same listener twice keeps one entry, and the notification order is
     * not defined.
     */
    public HashSet<OnDateChangedListener> mListeners = new HashSet<OnDateChangedListener>();

    /**
     * Starts at -1 so that the first onCreateView always differs from the restored view and sets
     * the animator's displayed child. 0 is the month/day view and 1 is the year view.
     */
    public int currentView = -1;

    public String gridDescription;

    public String selectDayDescription;

    public String yearListDescription;

    public String selectYearDescription;

    /**
     * Taken from the calendar's default locale when the dialog is constructed, and replaced by the
     * saved value on restore.
     */
    public int firstDayOfWeek = calendar.getFirstDayOfWeek();

    /**
     * yearStart and yearEnd change only through setYearRange, which requires yearEnd to be greater
     * than yearStart, or through restored state.
     */
    public int yearStart = 1900;

    public int yearEnd = 2100;

    public ScenarioPagingDayPickerView dayPickerView;

    /**
     * Pushes the calendar time to the animator. When announce is true, it formats that time as a
     * date with its year and reads it out for accessibility.
     */
    private void updateDateDisplay(boolean announce) {
        final long millis = calendar.getTimeInMillis();
        if (mAnimator != null) {
            mAnimator.setDateMillis(millis);
        }

        if (announce) {
            DatePickerUtils.STRING_BUILDER.setLength(0);

            String selectedDate = DateUtils.formatDateRange(null, DatePickerUtils.FORMATTER, millis, millis,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR, TimeZone.getDefault().getID()).toString();

            DatePickerUtils.announceForAccessibility(mAnimator, selectedDate);
        }
    }

    /**
     * Returns one reused SimpleDay whose fields are refreshed from the calendar on each call. A
     * caller that keeps the object sees its fields change on later calls.
     */
    @Override
    public SimpleDay getSelectedDay() {
        if (selectedDay == null) {
            selectedDay = new SimpleDay(calendar.getTimeInMillis());
        } else {
            selectedDay.mYear = calendar.get(Calendar.YEAR);
            selectedDay.mMonth = calendar.get(Calendar.MONTH);
            selectedDay.mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        return selectedDay;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Only the hour is cleared. Minutes, seconds and milliseconds keep whatever the calendar
        // already held.
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        // Notify listeners of the new selected day.
        for (OnDateChangedListener listener : mListeners) {
            listener.onDateChanged();
        }

        updateDateDisplay(true);

        // notify the callback after a short delay
        mHandler.postDelayed(this::notifyDateSetCallback, 200);
    }

    /**
     * Tries to vibrate. Does nothing on devices which do not have a vibrator.
     */
    @Override
    public void performHapticFeedback() {
        // Vibrates only after onCreateView has built the helper and onResume has set a vibrator.
        // onPause clears the vibrator, so nothing happens while the dialog is paused.
        if (hapticFeedbackHelper != null && hapticFeedbackHelper.vibrator != null
                && hapticFeedbackHelper.hapticFeedbackEnabled) {
            long now = SystemClock.uptimeMillis();
            // at most one vibration every 125 ms
            if (now - hapticFeedbackHelper.lastVibrateTime >= 125) {
                // API 26 and above use a 5 ms one-shot VibrationEffect; older releases use the
                // plain duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect effect = VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE);
                    hapticFeedbackHelper.vibrator.vibrate(effect);
                } else {
                    hapticFeedbackHelper.vibrator.vibrate(5);
                }
                hapticFeedbackHelper.lastVibrateTime = now;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A value of 0 means unset. The accent falls back to the primary color, and the header
        // follows the accent only when the header is also unset.
        if (mAccentColor == 0) {
            Context context = getContext();
            if (context != null) {
                mAccentColor = ContextCompat.getColor(context, R.color.hiscenario_colorPrimary);
                if (mHeaderColor == 0) {
                    mHeaderColor = mAccentColor;
                }
            }
        }

        if (mBackgroundColor == 0) {
            mBackgroundColor = mWhite;
        }

        View view = null;
        // If the layout is not inflated, view stays null, the animator setup below is skipped and
        // the method returns null.
        if (getLayoutResId() != 0 && inflater != null) {
            view = inflater.inflate(getLayoutResId(), container, false);
        }

        // Defaults when there is no saved state. A list position of -1 means no pager position to
        // restore, and the local currentView of 0 selects the month/day view. This local shadows
        // the field of the same name.
        int listPosition = -1;
        int listPositionOffset = 0;
        int currentView = 0;

        // The keys mirror onSaveInstanceState. The day-picker index is only written for the day
        // view; when it is absent, Bundle.getInt gives 0.
        if (savedInstanceState != null) {
            firstDayOfWeek = savedInstanceState.getInt("week_start");
            yearStart = savedInstanceState.getInt("year_start");
            yearEnd = savedInstanceState.getInt("year_end");
            currentView = savedInstanceState.getInt("current_view");
            listPosition = savedInstanceState.getInt("list_position");
            listPositionOffset = savedInstanceState.getInt("day_picker_current_index");
            headerTextColorSelected = savedInstanceState.getInt("header_text_color_selected");
            headerTextColorUnselected = savedInstanceState.getInt("header_text_color_unselected");
            dayOfWeekHeaderTextColorSelected = savedInstanceState.getInt("day_of_week_header_text_color_selected");
            dayOfWeekHeaderTextColorUnselected = savedInstanceState.getInt("day_of_week_header_text_color_unselected");
            // The min and max dates are restored only when their keys were saved, so a bound that
            // was null stays null.
            if (savedInstanceState.containsKey("min_date_millis")) {
                minDate = Calendar.getInstance();
                minDate.setTimeInMillis(savedInstanceState.getLong("min_date_millis"));
            }

            if (savedInstanceState.containsKey("max_date_millis")) {
                maxDate = Calendar.getInstance();
                maxDate.setTimeInMillis(savedInstanceState.getLong("max_date_millis"));
            }
        }

        Context context = getContext();
        if (context != null) {
            dayPickerView = new ScenarioPagingDayPickerView(context, this,
                    ContextCompat.getColor(context, R.color.hiscenario_colorPrimary));
            //Initialize haptic feedback
            hapticFeedbackHelper = new HapticFeedbackHelper(context);
        }

        Resources res = getResources();
        if (res != null) {
            gridDescription = "按月份划分的日期网格";
            selectDayDescription = "选择月份和日期";
            yearListDescription = "年份列表";
            selectYearDescription = "选择年份";
        }

        // The day view becomes a child of the animator, with 300 ms alpha fades for switching
        // children in and out.
        if (view != null) {
            mAnimator = view.findViewById(R.id.bsp_animator);
            mAnimator.addView(dayPickerView);
            mAnimator.setDateMillis(calendar.getTimeInMillis());
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);
            mAnimator.setInAnimation(animation);

            Animation animationOut = new AlphaAnimation(1.0f, 0.0f);
            animationOut.setDuration(300);
            mAnimator.setOutAnimation(animationOut);
        }

        if (dayPickerView != null) {
            dayPickerView.setAccentColor(mAccentColor);
        }

        // Syncs the animator with the calendar without announcing, since no new day was picked.
        updateDateDisplay(false);

        final long millis = calendar.getTimeInMillis();
        // Switches on the local value, which is either restored or 0, and copies it into the field
        // only when it differs.
        switch (currentView) {
            // month and day view
            case 0:
                if (dayPickerView != null) {
                    dayPickerView.onDateChanged();
                }

                // The day view starts cancelable. onScrollStateChanged later turns this off while
                // its list scrolls.
                setCancelable(true);

                if (this.currentView != currentView) {
                    if (mAnimator != null) {
                        mAnimator.setDisplayedChild(0);
                    }
                    this.currentView = currentView;
                }
                String dayString = DatePickerUtils.formatDate(calendar, DateUtils.FORMAT_SHOW_DATE);
                if (mAnimator != null) {
                    mAnimator.setContentDescription(gridDescription + ": " + dayString);
                }
                DatePickerUtils.announceForAccessibility(mAnimator, selectDayDescription);
                break;

            // year view
            case 1:
                if (this.currentView != currentView) {
                    if (mAnimator != null) {
                        mAnimator.setDisplayedChild(1);
                    }
                    this.currentView = currentView;
                }
                String yearString = new SimpleDateFormat("yyyy", Locale.getDefault()).format(millis);
                if (mAnimator != null) {
                    mAnimator.setContentDescription(yearListDescription + ": " + yearString);
                }
                DatePickerUtils.announceForAccessibility(mAnimator, selectYearDescription);
                break;
            default:
                break;
        }

        // The pager position is restored only for the day view and only when one was saved. The
        // current index is always applied, and is 0 without saved state.
        if (dayPickerView != null) {
            if (listPosition != -1) {
                if (currentView == 0) {
                    dayPickerView.setPagerPosition(listPosition, false);
                }
            }

            dayPickerView.setCurrentView(listPositionOffset, false);
        }

        return view;
    }

    /**
     * Nulling the vibrator makes performHapticFeedback a no-op, and unregistering the observer
     * ends setting updates until onResume registers it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (hapticFeedbackHelper != null) {
            hapticFeedbackHelper.vibrator = null;
            Context helperContext = hapticFeedbackHelper.mContext;
            if (helperContext != null && helperContext.getContentResolver() != null) {
                hapticFeedbackHelper.mContext.getContentResolver()
                        .unregisterContentObserver(hapticFeedbackHelper.contentObserver);
            }
        }
    }

    /**
     * Reacquires the vibrator, rereads the system haptic feedback setting, and registers the
     * helper's observer for that setting. This pairs with onPause. It assumes onCreateView has
     * already built the helper, since mContext is read without a null check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hapticFeedbackHelper != null) {
            Object service = hapticFeedbackHelper.mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (service instanceof Vibrator) {
                hapticFeedbackHelper.vibrator = (Vibrator) service;
            }
            hapticFeedbackHelper.hapticFeedbackEnabled =
                    HapticFeedbackHelper.isHapticFeedbackEnabled(hapticFeedbackHelper.mContext);
            Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
            if (hapticFeedbackHelper.mContext.getContentResolver() != null) {
                hapticFeedbackHelper.mContext.getContentResolver()
                        .registerContentObserver(uri, false, hapticFeedbackHelper.contentObserver);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Handler bound to this dialog. onDateSelected uses it to deliver the date-set callback after
     * a delay.
     */
    public static class DatePickerHandler extends DialogHandlerBase<ScenarioDatePickerDialogScenarioDp> {
        public DatePickerHandler(ScenarioDatePickerDialogScenarioDp target) {
            super(target);
        }
    }

    /**
     * Does nothing without a callback. Otherwise it reports the calendar's time at the moment this
     * runs.
     */
    private void notifyDateSetCallback() {
        if (mCallback != null) {
            mCallback.onDateSet(this, calendar.getTime());
        }
    }

    public interface OnDateSetCallback {
        /**
         * @param dialog the picker associated with the dialog
         * @param date   the selected date
         */
        void onDateSet(ScenarioDatePickerDialogScenarioDp dialog, Date date);
    }

    @Override
    public int getYearStart() {
        return yearStart;
    }

    /**
     * Sets the last date selectable by this picker
     *
     * @param date Date in the future from which no days can be selected
     */
    public void setMaxDate(Calendar date) {
        // Stores the given Calendar itself, not a copy. The day view refreshes only if it has
        // already been built; before onCreateView the value is just kept.
        maxDate = date;
        if (dayPickerView != null) {
            dayPickerView.onChange();
        }
    }

    /**
     * Sets the first date selectable by this picker
     *
     * @param date Date in the past before which no days can be selected
     */
    public void setMinDate(Calendar date) {
        minDate = date;
        if (dayPickerView != null) {
            dayPickerView.onChange();
        }
    }

    @Override
    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    @Nullable
    @Override
    public Calendar getMaxDate() {
        return maxDate;
    }

    @Nullable
    @Override
    public Calendar getMinDate() {
        return minDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (savedInstanceState != null) {
            calendar.set(Calendar.YEAR, savedInstanceState.getInt("year"));
            calendar.set(Calendar.MONTH, savedInstanceState.getInt("month"));
            calendar.set(Calendar.DAY_OF_MONTH, savedInstanceState.getInt("day"));
        }

        mHandler = new DatePickerHandler(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // A null bundle returns before the superclass call, so nothing at all is saved.
        if (savedInstanceState == null) {
            return;
        }
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("year", calendar.get(Calendar.YEAR));
        savedInstanceState.putInt("month", calendar.get(Calendar.MONTH));
        savedInstanceState.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        savedInstanceState.putInt("week_start", firstDayOfWeek);
        savedInstanceState.putInt("year_start", yearStart);
        savedInstanceState.putInt("year_end", yearEnd);
        savedInstanceState.putInt("current_view", currentView);

        // Stays -1 unless the day view is showing and built, and onCreateView reads -1 as "no
        // pager position to restore".
        int listPosition = -1;


        if (currentView == 0) {
            if (dayPickerView != null) {
                listPosition = dayPickerView.getPagerPosition();
                savedInstanceState.putInt("day_picker_current_index",
                        dayPickerView.getCurrentView());
            }
        }


        savedInstanceState.putInt("list_position", listPosition);
        // The min and max bounds are saved only when set. Their absence keeps them null on
        // restore.
        if (minDate != null) {
            savedInstanceState.putLong("min_date_millis", minDate.getTimeInMillis());
        }

        if (maxDate != null) {
            savedInstanceState.putLong("max_date_millis", maxDate.getTimeInMillis());
        }

        savedInstanceState.putInt("header_text_color_selected", headerTextColorSelected);
        savedInstanceState.putInt("header_text_color_unselected", headerTextColorUnselected);
        savedInstanceState.putInt("day_of_week_header_text_color_selected",
                dayOfWeekHeaderTextColorSelected);
        savedInstanceState.putInt("day_of_week_header_text_color_unselected",
                dayOfWeekHeaderTextColorUnselected);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * The dialog cannot be dismissed while the list is scrolling or flinging, and becomes
     * cancelable again once it is idle.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        setCancelable(scrollState == SCROLL_STATE_IDLE);
    }

    @Override
    public void registerOnDateChangedListener(OnDateChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void unregisterOnDateChangedListener(OnDateChangedListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hiscenario_bsp_date_picker_dialog;
    }

    public interface OnDateChangedListener {
        void onDateChanged();
    }

    /**
     * Set the range of years available for the year picker
     *
     * @param startYear the first year
     * @param endYear   the last year
     */
    public void setYearRange(int startYear, int endYear) {
        if (endYear <= startYear) {
            LOG.warn("Year end must be larger than year start");
            return;
        }
        yearStart = startYear;
        yearEnd = endYear;
        if (dayPickerView != null) {
            dayPickerView.onChange();
        }
    }

    /**
     * Only forwards the day to the day view. It does not change the calendar, notify listeners or
     * fire the callback, and it does nothing before onCreateView.
     */
    public void setSelectedDay(SimpleDay day) {
        if (dayPickerView != null) {
            dayPickerView.setSelectedDay(day);
            dayPickerView.onChange();
        }
    }

    /**
     * Removes this fragment in its own transaction before showing it. Any exception from either
     * step is logged and swallowed, so the caller gets no sign that the dialog failed to appear.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        try {
            fragmentManager.beginTransaction().remove(this).commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            LOG.error("show log dialog failed");
        }
    }
}
