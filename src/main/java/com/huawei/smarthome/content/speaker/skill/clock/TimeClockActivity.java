/*
 * Creates a new speaker alarm or edits an existing one. initDate reads the intent's "data" bundle,
 * or falls back to add mode, and initDateTime and getRepeatDetail turn the stored time string and
 * repeat bitmask into picker fields and repeat text. initView then copies those fields into the
 * widgets. The repeat, day-of-week, date and label dialogs write back into the same shared m*
 * fields, which getCommonInfo packs when OK is pressed. addAlarm or editAlarm sends a POST or PUT
 * through ContentSpeakerCloudHttp, and handleClockResult reports to BI and then either finishes or
 * shows a toast. Leaving with changes that isChanged detects offers a save-or-discard dialog.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.LoginResult;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.skill.clock.ui.fragment.DateDialogFragment;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerDeviceIdManager;
import com.huawei.smarthome.content.speaker.utils.json.Util;
import com.huawei.smarthome.content.speaker.utils.timer.PlayTimeHourMinFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置时钟界面
 */
public class TimeClockActivity extends FragmentActivity
        implements TimePicker.OnTimeChangedListener, OnEditTextChangeListener {
    public static final String TAG = TimeClockActivity.class.getSimpleName();

    public static final int STATUS_CHECKED = 1;

    public static final int STATUS_NOT_CHECKED = 0;

    /**
     * Theme resource looked up by isHwTheme. When it resolves, the layout's own TimePicker row is
     * shown instead of the hour/minute fragment.
     */
    public static final String RESOURCE_NAME = "androidhwext:style/Theme.Emui.NoTitleBar";

    /**
     * 请求成功
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * 推送给 JS 的闹钟更新事件
     */
    public static final String ALARM_CLOCK_JS = "alarm_clock_update";

    public static final float NO_ALPHA = 1.0f;

    public static final float HALF_ALPHA = 0.5f;

    public static final int ARRAY_SECOND = 1;

    public static final int ARRAY_THIRD = 2;

    public static final int ARRAY_FOURTH = 3;

    public static final int ARRAY_FIFTH = 4;

    /**
     * Loop count sent for new alarms. Edit mode reads the bundle's loopCount and uses this only as
     * its default.
     */
    public static final int DEFAULT_LOOP_COUNT = 3;

    public static final int DATA_DEFAULT_VALUE = 0;

    public static final String ALARM_TYPE = "ALARM";

    public static final String INTENT_SIGN = "data";

    /**
     * Capacity of the day-of-week selection. Keys 0 to 6 of mCheckedItemPositions match the
     * CHECKED_ITEM_VIEW_* positions and the entries of DAY_OF_WEEK_VALUES.
     */
    public static final int CHECKED_ITEM_COUNT = 7;

    public static final int CHECKED_ITEM_VIEW_FIRST = 0;

    public static final int CHECKED_ITEM_VIEW_SECOND = 1;

    public static final int CHECKED_ITEM_VIEW_THIRD = 2;

    public static final int CHECKED_ITEM_VIEW_FOURTH = 3;

    public static final int CHECKED_ITEM_VIEW_FIFTH = 4;

    public static final int CHECKED_ITEM_VIEW_SIXTH = 5;

    public static final int CHECKED_ITEM_VIEW_SEVENTH = 6;

    public static final int CHOICE_MIN_LENGTH = 0;

    /**
     * Only the initial StringBuilder capacity in getDisplayDateString; a longer string still
     * grows.
     */
    public static final int DATE_STRING_LENGTH = 12;

    public static final String EMPTY_STR = "";

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static final int POSITION_MIN_INDEX = 0;

    public static final int SEPTEMBER = 9;

    public static final int SIZE_LIMIT = 1;

    public static final String SMALL_MONTH_PREFIX = "0";

    /**
     * Length of a PATTERN string such as the one getCommitTimeStr builds. initDateTime ignores a
     * stored alarm time shorter than this and uses the current time instead.
     */
    public static final int STANDARD_TIME_STRING_LENGTH = 19;

    public static final int SUBSTRING_INIT_INDEX = 0;

    public static final int SYSTEM_MONTH_MAKE_UP = 1;

    public static final int TWO_DIGITS_MIN = 10;

    /**
     * Sum of the day bits for all seven positions of DAY_OF_WEEK_VALUES: 1+2+4+8+16+32+64 = 127.
     */
    public static final int TYPE_EVERYDAY = 127;

    public static final int TYPE_FRIDAY = 32;

    public static final int TYPE_MONDAY = 2;

    /**
     * Sum of the bits for positions 1 to 5: 2+4+8+16+32 = 62.
     */
    public static final int TYPE_MON_TO_FRI = 62;

    public static final int TYPE_SATURDAY = 64;

    public static final int TYPE_THURSDAY = 16;

    public static final int TYPE_TUESDAY = 4;

    public static final int TYPE_WEDNESDAY = 8;

    /**
     * Not a sum of day bits, so getRepeatDetail handles it as its own case and never decodes it
     * into day positions.
     */
    public static final int TYPE_WORKDAY = 128;

    public static final String URL_SEPARATOR = "/";

    public int mYear;

    /**
     * Zero-based, as read from Calendar.MONTH. getCommitTimeStr, getDisplayDateString and the date
     * picker add or remove 1.
     */
    public int mMonth;

    public int mDay;

    public int mHour;

    public int mMinute;

    /**
     * Index into mRepeatNames for the chosen repeat mode: 0 is a single date, 1 to 3 are the
     * REPEAT_VALUES presets, and 4 (ARRAY_FIFTH) is a custom set of days. It also preselects the
     * item in the repeat dialog.
     */
    public int mCurrentRepeat;

    public int mLoopCount;

    /**
     * Status sent by addAlarm; add mode sets it to checked, and editAlarm sends checked
     * regardless.
     */
    public int mStatus;

    public int mWeather;

    public int mTraffic;

    /**
     * True for a new alarm. It chooses between POST and PUT, picks the title, and decides how
     * isChanged treats the label.
     */
    public boolean mIsAddAlarm;

    public String mDeviceId;

    public String mLayoutTitleStr;

    public String mLabelStr;

    /**
     * Text shown in the repeat row. getDayOfWeekStr returns it unchanged when a selection yields
     * nothing new.
     */
    public String mRepeatStr = "";

    public String mAlarmId;

    /**
     * Time string in PATTERN form. In add mode it is set to the current time at start, so
     * isChanged can tell whether the picker moved.
     */
    public String mAlarmTime;

    public String mAlarmType;

    public String mAlarmUrl;

    /**
     * Repeat bitmask sent as alarmRepeat: 0 for a single date, TYPE_WORKDAY, or a sum of
     * DAY_OF_WEEK_VALUES bits.
     */
    public int mAlarmRepeat;

    public boolean mIsHwTheme = false;

    public TextView mTipsTextView;

    public ImageView mCancelButton;

    public TextView mLayoutTitleTextView;

    public ImageView mOkButton;

    public LinearLayout mTimePickerLinearLayout;

    public NewSwitchButton mWeatherSwitchButton;

    public NewSwitchButton mRoadSwitchButton;

    public RelativeLayout mClockRepeatLayout;

    public RelativeLayout mClockTipsLayout;

    public TextView mRepeatTextView;

    public TimePicker mTimePicker;

    /**
     * Used instead of the TimePicker row when mIsHwTheme is false. Both write into mHour and
     * mMinute.
     */
    public PlayTimeHourMinFragment mTimeHourMinFragment;

    /**
     * Repeat mode names indexed like mCurrentRepeat; loaded in onCreate before initDate reads
     * them.
     */
    public String[] mRepeatNames;

    public String[] mDayOfWeekNames;

    /**
     * Day-of-week selection keyed by list position. getRepeatDetail or a confirmed custom choice
     * fills it, and initDayOfWeekDate resets it when the mode is not custom.
     */
    public SparseBooleanArray mCheckedItemPositions;

    /**
     * Single slot for the repeat, label, day-of-week and leave dialogs. Each switch* method
     * dismisses the previous dialog before replacing it.
     */
    public Dialog mDialog;

    /**
     * Created lazily on the first request and reused for later ones.
     */
    public Dialog mLoadingDialog;

    /**
     * Derived from mProdId in add mode only; in this code it is only logged and never sent.
     */
    public String mProductType;

    public String mProdId;

    public static final String SEPARATOR = "-";

    /**
     * Repeat bitmask for each mRepeatNames index from 0 to 3. Index 4 (custom days) has no entry;
     * its mask is computed from the selected days instead.
     */
    public static final int[] REPEAT_VALUES = {
        DATA_DEFAULT_VALUE, TYPE_MON_TO_FRI, TYPE_WORKDAY, TYPE_EVERYDAY
    };

    /**
     * Bit for each day-of-week list position: position 0 is 1 and positions 1 to 6 are the TYPE_*
     * day bits. A selection's mask is therefore the sum of its checked entries.
     */
    public static final int[] DAY_OF_WEEK_VALUES = {
        1, TYPE_MONDAY, TYPE_TUESDAY, TYPE_WEDNESDAY, TYPE_THURSDAY, TYPE_FRIDAY, TYPE_SATURDAY
    };

    /**
     * Shared click handler for the cancel icon, the OK icon, the repeat row and the label row. OK
     * chooses between POST and PUT by mIsAddAlarm.
     */
    public View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.clock_img_cancel) {
                // Cancel asks before discarding only when isChanged finds a difference from the
                // starting values.
                if (isChanged()) {
                    switchNormalDialog();
                } else {
                    finish();
                }
            } else if (viewId == R.id.clock_img_ok) {
                if (mIsAddAlarm) {
                    Log.info(TAG, new Object[] {"add alarm clock"});
                    addAlarm();
                } else {
                    Log.info(TAG, new Object[] {"edit alarm clock"});
                    editAlarm();
                }
            } else if (viewId == R.id.clock_repeat_layout) {
                switchRepeatDialog(getSwitchRepeatCallback());
            } else if (viewId == R.id.clock_tips_layout) {
                switchEditDialog(getSwitchEditCallback());
            } else {
                Log.info(TAG, new Object[] {"unHandle view click"});
            }
        }
    };

    /**
     * Receives the confirmed day-of-week selection. getDayOfWeekStr updates mAlarmRepeat and
     * mCurrentRepeat as side effects and returns the text for the repeat row.
     */
    public SelectDialogCallback mDayOfWeekCallback = new SelectDialogCallback() {
        @Override
        public void confirm(SparseBooleanArray booleanArray) {
            mRepeatStr = getDayOfWeekStr(booleanArray);
            if (mRepeatTextView != null) {
                mRepeatTextView.setText(mRepeatStr);
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public void confirm(String label) {
        }

        @Override
        public void confirm(int currentItem) {
        }
    };

    /**
     * Any switch other than weather_switch is taken as the road switch, since only those two
     * switches use this listener.
     */
    public CompoundButton.OnCheckedChangeListener mCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
            if (compoundButton == null) {
                return;
            }
            if (compoundButton.getId() == R.id.weather_switch) {
                mWeather = isCheck ? STATUS_CHECKED : STATUS_NOT_CHECKED;
            } else {
                mTraffic = isCheck ? STATUS_CHECKED : STATUS_NOT_CHECKED;
            }
        }
    };

    /**
     * 默认对话框点击监听器
     */
    public static class DefaultDialogNegativeOnClickListener implements DialogInterface.OnClickListener {
        /**
         * Private constructor, so only this activity creates it. The listener only dismisses the
         * dialog and passes no result back to the activity.
         */
        private DefaultDialogNegativeOnClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DensityUtils.setOrientation(this);
        super.onCreate(savedInstanceState);
        CommonLibUtil.applyLanguage(this, LanguageUtil.getLanguageTagInUse());
        initStatusBar();
        setContentView(R.layout.clock_layout);
        // The string arrays must be loaded before initDate, because getRepeatDetail indexes
        // mRepeatNames and getDayOfWeekStr indexes mDayOfWeekNames. With null arrays the repeat
        // text simply keeps its earlier value.
        if (getResources() != null) {
            mRepeatNames = getResources().getStringArray(R.array.list_repeat_name);
            mDayOfWeekNames = getResources().getStringArray(R.array.list_day_of_week_name);
            mIsHwTheme = isHwTheme();
        }
        // initDate fills the fields that initView then copies into the widgets, so this order is
        // required.
        initDate();
        initView();
    }

    private void initStatusBar() {
        int color = ContextCompat.getColor(this, R.color.main_background);
        CommonLibUtil.setStatusBarTheme(getWindow(), color);
    }

    /**
     * getIdentifier returns 0 when the named theme is not present on the device.
     */
    private boolean isHwTheme() {
        return getResources().getIdentifier(RESOURCE_NAME, null, null) != 0;
    }

    /**
     * 初始化页面控件
     */
    private void initView() {
        mCancelButton = findViewById(R.id.clock_img_cancel);
        mCancelButton.setOnClickListener(mListener);

        mLayoutTitleTextView = findViewById(R.id.clock_title);
        mLayoutTitleTextView.setText(mLayoutTitleStr);

        mOkButton = findViewById(R.id.clock_img_ok);
        mOkButton.setOnClickListener(mListener);
        // OK starts enabled. It is disabled while a request is in flight and re-enabled on each
        // failure path.
        setButtonClickable(true);

        mClockRepeatLayout = findViewById(R.id.clock_repeat_layout);
        mClockRepeatLayout.setOnClickListener(mListener);

        mRepeatTextView = findViewById(R.id.clock_repeat_text);
        mRepeatTextView.setText(mRepeatStr);

        mClockTipsLayout = findViewById(R.id.clock_tips_layout);
        mClockTipsLayout.setOnClickListener(mListener);

        mTipsTextView = findViewById(R.id.clock_tips_text);
        mTipsTextView.setText(mLabelStr);

        mWeatherSwitchButton = findViewById(R.id.weather_switch);
        mWeatherSwitchButton.setOnCheckedChangeListener(mCheckedListener);
        mWeatherSwitchButton.setChecked(mWeather == STATUS_CHECKED);

        mRoadSwitchButton = findViewById(R.id.road_switch);
        mRoadSwitchButton.setChecked(mTraffic == STATUS_CHECKED);
        mRoadSwitchButton.setOnCheckedChangeListener(mCheckedListener);

        mTimePickerLinearLayout = findViewById(R.id.time_picker_linear);
        // On the themed device the layout's TimePicker row is shown; otherwise the hour/minute
        // fragment is added. The TimePicker is set up in both cases, and either one updates mHour
        // and mMinute.
        if (mIsHwTheme) {
            mTimePickerLinearLayout.setVisibility(View.VISIBLE);
        } else {
            createFragment();
        }
        mTimePicker = findViewById(R.id.time_picker);
        TimePickerUtil.setTimePickerColor(mTimePicker, this);
        // setHour and setMinute exist from API 23; older versions use the deprecated
        // setCurrentHour and setCurrentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTimePicker.setHour(mHour);
            mTimePicker.setMinute(mMinute);
        } else {
            mTimePicker.setCurrentHour(mHour);
            mTimePicker.setCurrentMinute(mMinute);
        }
        // Follows the system's 12/24-hour setting; the stored fields are always 24-hour values.
        mTimePicker.setIs24HourView(DateFormat.is24HourFormat(this));
        mTimePicker.setOnTimeChangedListener(this);
    }

    /**
     * The fragment starts at the time read in initDateTime. Its listener writes straight into
     * mHour and mMinute, which getCommitTimeStr reads when the alarm is sent.
     */
    private void createFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mTimeHourMinFragment = PlayTimeHourMinFragment.newInstance(mHour, mMinute);
        mTimeHourMinFragment.setOnTimeChangedListener((view, hour, minute) -> {
            mHour = hour;
            mMinute = minute;
        });
        transaction.add(R.id.time_fragment, mTimeHourMinFragment);
        transaction.commit();
    }

    /**
     * 判断数据是否有改变
     *
     * @return boolean
     */
    private boolean isChanged() {
        // Compares the current fields with the values the screen opened with: first the bundle's
        // weather, traffic, alarmRepeat and label, then the time string.
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = new SafeIntent(intent).getBundleExtra(INTENT_SIGN);
        }
        // A null label, which can happen when the edit bundle has no "alarmLabel", is compared
        // null-safely together with the other fields.
        if (bundle != null) {
            if (mWeather != bundle.getInt("weather", DATA_DEFAULT_VALUE)
                    || mTraffic != bundle.getInt("traffic", DATA_DEFAULT_VALUE)
                    || mAlarmRepeat != bundle.getInt("alarmRepeat", DATA_DEFAULT_VALUE)) {
                return true;
            }

            // In add mode any non-empty label counts as a change, because new alarms start with an
            // empty label. In edit mode the label is compared with the bundle's alarmLabel.
            boolean isAddNull = mIsAddAlarm ? !TextUtils.isEmpty(mLabelStr) : false;
            boolean isEditChange = mIsAddAlarm ? false : !TextUtils.equals(mLabelStr, bundle.getString("alarmLabel"));
            if (isAddNull || isEditChange) {
                return true;
            }
        }

        // In add mode mAlarmTime holds the start-up time from initDateTime, so moving the picker
        // by a single minute makes the result true. Without a bundle, only this time check runs.
        if (mAlarmTime == null) {
            return false;
        }
        return !mAlarmTime.equals(getCommitTimeStr());
    }

    /**
     * 处理重复提醒参数信息
     */
    private void recordCurrentRepeat(int index, int stringIndex) {
        // Always sets the mode index, but sets the row text only when stringIndex falls inside
        // mRepeatNames; otherwise the earlier text stays.
        mCurrentRepeat = index;
        if (stringIndex >= 0 && mRepeatNames != null && stringIndex < mRepeatNames.length) {
            mRepeatStr = mRepeatNames[stringIndex];
        }
    }

    /**
     * Add mode is used when the bundle is missing or its isAdd is true. Both cases reset the alarm
     * fields to defaults and take the device from SpeakerDeviceIdManager, falling back to the
     * current speaker.
     */
    private void initDate() {
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = new SafeIntent(intent).getBundleExtra(INTENT_SIGN);
        }
        if (bundle != null) {
            mIsAddAlarm = bundle.getBoolean("isAdd", false);
        }
        if (mIsAddAlarm || bundle == null) {
            mIsAddAlarm = true;
            mLabelStr = "";
            mRepeatStr = getString(R.string.clock_add_default_repeat_string);
            mCurrentRepeat = DATA_DEFAULT_VALUE;
            mWeather = DATA_DEFAULT_VALUE;
            mTraffic = DATA_DEFAULT_VALUE;

            mAlarmType = ALARM_TYPE;
            mAlarmRepeat = DATA_DEFAULT_VALUE;

            DeviceListSingleton deviceListSingleton = DeviceListSingleton.getInstance();
            DeviceInfoEntity deviceEntity = deviceListSingleton.getCurrentSpeaker();
            mDeviceId = getDeviceId(deviceEntity);
            mProdId = getProdId(deviceEntity);
            mProductType = getProductType(mProdId);

            mLoopCount = DEFAULT_LOOP_COUNT;
            mStatus = STATUS_CHECKED;
            mLabelStr = "";
            mLayoutTitleStr = getString(R.string.time_clock_title_add);
        } else {
            // Edit mode copies the stored alarm as it is. A missing alarmLabel leaves mLabelStr
            // null, and missing ints fall back to the defaults given here.
            mAlarmTime = bundle.getString("alarmTime");
            mWeather = bundle.getInt("weather", DATA_DEFAULT_VALUE);
            mAlarmType = bundle.getString("alarmType");
            mAlarmId = bundle.getString("alarmId");
            mAlarmRepeat = bundle.getInt("alarmRepeat", DATA_DEFAULT_VALUE);
            mDeviceId = bundle.getString("deviceId");
            mLoopCount = bundle.getInt("loopCount", DEFAULT_LOOP_COUNT);
            mStatus = bundle.getInt("status", STATUS_CHECKED);
            mTraffic = bundle.getInt("traffic", DATA_DEFAULT_VALUE);
            mAlarmUrl = bundle.getString("alarmUrl");
            mLabelStr = bundle.getString("alarmLabel");
            mLayoutTitleStr = getString(R.string.time_clock_title_edit);
        }
        Log.info(TAG, new Object[] {"initDate type=", mProductType});
        // initDateTime must run first, because getRepeatDetail may call getDisplayDateString,
        // which reads mYear, mMonth and mDay.
        initDateTime();
        getRepeatDetail();
    }

    /**
     * Prefers the prodId held by SpeakerDeviceIdManager. Otherwise it uses the current speaker's
     * prodId, or an empty string when there is no speaker.
     */
    private String getProdId(DeviceInfoEntity deviceEntity) {
        String prodId = SpeakerDeviceIdManager.getInstance().getProdId();
        String prodIdStr;
        if (!TextUtils.isEmpty(prodId)) {
            Log.info(TAG, new Object[] {"getProdId select prodId"});
            prodIdStr = prodId;
        } else {
            prodIdStr = deviceEntity != null ? deviceEntity.getProdId() : "";
            Log.warn(TAG, new Object[] {"getProdId default aar currentSpeaker prodId"});
        }
        return prodIdStr;
    }

    /**
     * Maps three known prodId values to "1", "2" and "3". An empty prodId also gives "1", and any
     * other value is returned unchanged.
     */
    private String getProductType(String prodId) {
        String productType;
        if (TextUtils.isEmpty(prodId)) {
            productType = "1";
        } else if ("001T".equals(prodId)) {
            productType = "1";
        } else if ("003R".equals(prodId)) {
            productType = "2";
        } else if ("005E".equals(prodId)) {
            productType = "3";
        } else {
            productType = prodId;
        }
        return productType;
    }

    /**
     * Prefers the id held by SpeakerDeviceIdManager. Otherwise it uses the current speaker's id,
     * or an empty string when there is no speaker.
     */
    private String getDeviceId(DeviceInfoEntity deviceEntity) {
        SpeakerDeviceIdManager deviceIdManager = SpeakerDeviceIdManager.getInstance();
        String deviceId = deviceIdManager.getXinDeviceId();
        String idStr;
        if (!TextUtils.isEmpty(deviceId)) {
            Log.info(TAG, new Object[] {"getDeviceId select deviceId"});
            idStr = deviceId;
        } else {
            idStr = deviceEntity != null ? deviceEntity.getXinDevId() : "";
            Log.warn(TAG, new Object[] {"getDeviceId default aar currentSpeaker deviceId"});
        }
        return idStr;
    }

    /**
     * The stored time is used only in edit mode, and only when it has at least the 19 characters
     * of PATTERN. Otherwise every field comes from the current clock and mAlarmTime is rebuilt
     * from them.
     */
    private void initDateTime() {
        Calendar calendar = Calendar.getInstance();
        if (mIsAddAlarm || mAlarmTime == null || mAlarmTime.length() < STANDARD_TIME_STRING_LENGTH) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);
            mAlarmTime = getCommitTimeStr();
        } else {
            // Locale.ENGLISH keeps the parsing independent of the device language. If parsing
            // fails, the fields keep their previous values, which are still the int defaults of 0
            // at this point in onCreate.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN, Locale.ENGLISH);
            try {
                calendar.setTime(simpleDateFormat.parse(mAlarmTime));
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                mHour = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);
            } catch (ParseException parseException) {
                Log.error(TAG, new Object[] {"parse alarmTime error"});
            }
        }
        Log.info(TAG, new Object[] {" initDateTime mMonth : %{public}d, mDay : %{public}d", mMonth, mDay});
    }

    /**
     * Starts a fresh, all-unchecked selection for the day-of-week dialog; the single false entry
     * leaves the array with one key, at position 0.
     */
    private void initDayOfWeekDate() {
        mCheckedItemPositions = new SparseBooleanArray(CHECKED_ITEM_COUNT);
        mCheckedItemPositions.put(CHECKED_ITEM_VIEW_FIRST, false);
    }

    /**
     * 设置完整时间字符串
     *
     * @return 完整时间字符串
     */
    private String getCommitTimeStr() {
        // Builds PATTERN text from the fields with the seconds fixed at 00, adding 1 to the
        // zero-based month. For example, mMonth 2, mDay 5, mHour 7 and mMinute 30 give the tail
        // -03-05 07:30:00 after the year.
        int tempMonth = mMonth + SYSTEM_MONTH_MAKE_UP;
        StringBuilder timeBuilder = new StringBuilder(STANDARD_TIME_STRING_LENGTH);
        timeBuilder.append(mYear);
        timeBuilder.append(SEPARATOR);
        String monthStr = tempMonth < TWO_DIGITS_MIN ? SMALL_MONTH_PREFIX + tempMonth : Integer.toString(tempMonth);
        timeBuilder.append(monthStr);
        timeBuilder.append(SEPARATOR);
        String dayStr = mDay < TWO_DIGITS_MIN ? SMALL_MONTH_PREFIX + mDay : Integer.toString(mDay);
        timeBuilder.append(dayStr);
        timeBuilder.append(" ");
        String hourStr = mHour < TWO_DIGITS_MIN ? SMALL_MONTH_PREFIX + mHour : Integer.toString(mHour);
        timeBuilder.append(hourStr);
        timeBuilder.append(":");
        String minuteStr = mMinute < TWO_DIGITS_MIN ? SMALL_MONTH_PREFIX + mMinute : Integer.toString(mMinute);
        timeBuilder.append(minuteStr);
        timeBuilder.append(":00");
        return timeBuilder.toString();
    }

    /**
     * 设置重复提醒字符串
     *
     * @return 重复提醒字符串
     */
    private String getDayOfWeekStr(SparseBooleanArray booleanArray) {
        // Sums DAY_OF_WEEK_VALUES over the checked positions and appends each position's name
        // followed by a comma.
        StringBuilder repeatBuilder = new StringBuilder("");
        if (booleanArray == null) {
            return mRepeatStr;
        }
        int repeat = DATA_DEFAULT_VALUE;
        for (int i = 0; i < booleanArray.size(); ++i) {
            if (booleanArray.valueAt(i)) {
                int position = booleanArray.keyAt(i);
                String day = null;
                if (this.mDayOfWeekNames != null && this.mDayOfWeekNames.length > position) {
                    day = this.mDayOfWeekNames[position];
                }
                if (day != null) {
                    repeatBuilder.append(day);
                    repeatBuilder.append(",");
                }

                repeat += DAY_OF_WEEK_VALUES[position];
            }
        }
        // When no day is checked, the current text and repeat value are left unchanged.
        if (repeat == DATA_DEFAULT_VALUE) {
            return mRepeatStr;
        }
        // A full week, or exactly positions 1 to 5, collapses to the matching preset name and
        // index. For example, positions 1 to 5 give 2+4+8+16+32 = 62, so the row shows
        // mRepeatNames[1].
        if (repeat == TYPE_EVERYDAY && mRepeatNames != null && mRepeatNames.length > ARRAY_FOURTH) {
            mAlarmRepeat = repeat;
            mCurrentRepeat = ARRAY_FOURTH;
            return mRepeatNames[ARRAY_FOURTH];
        }
        if (repeat == TYPE_MON_TO_FRI && mRepeatNames != null && mRepeatNames.length > ARRAY_SECOND) {
            mAlarmRepeat = repeat;
            mCurrentRepeat = ARRAY_SECOND;
            return mRepeatNames[ARRAY_SECOND];
        }
        String repeatStr = repeatBuilder.toString();
        // Any other mix becomes the custom mode (index 4), and the selection is kept for the next
        // day-of-week dialog. The length check needs at least one name plus its comma, so without
        // day names nothing changes.
        if (repeatStr.length() > ARRAY_SECOND) {
            mCheckedItemPositions = booleanArray;
            mAlarmRepeat = repeat;
            mCurrentRepeat = ARRAY_FIFTH;
            // 去掉末尾的逗号
            return repeatStr.substring(SUBSTRING_INIT_INDEX, repeatStr.length() - ARRAY_SECOND);
        }
        return mRepeatStr;
    }

    /**
     * Turns the stored mAlarmRepeat into a mode index and row text. A value of 0 is a single-date
     * alarm: edit mode shows its date, while add mode keeps the default repeat string.
     */
    private void getRepeatDetail() {
        int repeat = mAlarmRepeat;
        if (repeat == 0) {
            mCurrentRepeat = DATA_DEFAULT_VALUE;
            if (!mIsAddAlarm) {
                mRepeatStr = getDisplayDateString();
            }
        } else if (repeat == TYPE_MON_TO_FRI) {
            recordCurrentRepeat(ARRAY_SECOND, ARRAY_SECOND);
        } else if (repeat == TYPE_WORKDAY) {
            recordCurrentRepeat(ARRAY_THIRD, ARRAY_THIRD);
        } else if (repeat == TYPE_EVERYDAY) {
            recordCurrentRepeat(ARRAY_FOURTH, ARRAY_FOURTH);
        } else {
            // Any other value is decoded from TYPE_SATURDAY (64) down to TYPE_MONDAY (2), clearing
            // each bit as it is found; bit 1 is read by the odd test. For example, 42 is even and
            // holds 32 (position 5, leaving 10), then 8 (position 3, leaving 2), then 2 (position
            // 1).
            recordCurrentRepeat(ARRAY_FIFTH, ARRAY_FIFTH);
            int tempAlarmRepeat = mAlarmRepeat;
            mCheckedItemPositions = new SparseBooleanArray(CHECKED_ITEM_COUNT);
            if (tempAlarmRepeat % 2 != 0) {
                mCheckedItemPositions.put(CHECKED_ITEM_VIEW_FIRST, true);
            }
            if (tempAlarmRepeat < TYPE_EVERYDAY && tempAlarmRepeat >= TYPE_SATURDAY) {
                mCheckedItemPositions.put(CHECKED_ITEM_VIEW_SEVENTH, true);
                tempAlarmRepeat -= TYPE_SATURDAY;
            }
            if (tempAlarmRepeat < TYPE_SATURDAY && tempAlarmRepeat >= TYPE_FRIDAY) {
                mCheckedItemPositions.put(CHECKED_ITEM_VIEW_SIXTH, true);
                tempAlarmRepeat -= TYPE_FRIDAY;
            }
            if (tempAlarmRepeat < TYPE_FRIDAY && tempAlarmRepeat >= TYPE_THURSDAY) {
                mCheckedItemPositions.put(CHECKED_ITEM_VIEW_FIFTH, true);
                tempAlarmRepeat -= TYPE_THURSDAY;
            }
            if (tempAlarmRepeat < TYPE_THURSDAY && tempAlarmRepeat >= TYPE_WEDNESDAY) {
                mCheckedItemPositions.put(CHECKED_ITEM_VIEW_FOURTH, true);
                tempAlarmRepeat -= TYPE_WEDNESDAY;
            }
            if (tempAlarmRepeat < TYPE_WEDNESDAY && tempAlarmRepeat >= TYPE_TUESDAY) {
                mCheckedItemPositions.put(CHECKED_ITEM_VIEW_THIRD, true);
                tempAlarmRepeat -= TYPE_TUESDAY;
            }
            if (tempAlarmRepeat < TYPE_TUESDAY && tempAlarmRepeat >= TYPE_MONDAY) {
                mCheckedItemPositions.put(CHECKED_ITEM_VIEW_SECOND, true);
            }
            // The rebuilt selection runs through getDayOfWeekStr, which also stores it back in
            // mCheckedItemPositions when it yields a custom list.
            mRepeatStr = getDayOfWeekStr(mCheckedItemPositions);
        }
    }

    /**
     * Short date for the repeat row. The year is prefixed only when it differs from the current
     * year, the month is padded to two digits and the day is not. For example, mMonth 2 and mDay 5
     * in the current year give 03-5.
     */
    private String getDisplayDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int curYear = calendar.get(Calendar.YEAR);
        StringBuilder stringBuilder = new StringBuilder(DATE_STRING_LENGTH);
        if (mYear != curYear) {
            stringBuilder.append(mYear);
            stringBuilder.append(SEPARATOR);
        }

        int tempMonth = mMonth + SYSTEM_MONTH_MAKE_UP;
        String monthStr = tempMonth > SEPTEMBER
            ? String.valueOf(tempMonth)
            : SMALL_MONTH_PREFIX + tempMonth;
        stringBuilder.append(monthStr);
        stringBuilder.append(SEPARATOR);
        stringBuilder.append(mDay);
        return stringBuilder.toString();
    }

    /**
     * Only the fields change here; the time string is rebuilt from them when the alarm is sent or
     * when isChanged runs.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        mHour = hourOfDay;
        mMinute = minute;
    }

    /**
     * Updates the alarm with a PUT to the base URL plus "/" and mAlarmId. The status is always
     * sent as checked, and operation code 3 goes into the BI record.
     */
    private void editAlarm() {
        Log.info(TAG, new Object[] {"editAlarm"});
        // Disabling OK first blocks a second submit while the request is pending.
        setButtonClickable(false);
        showLoadingDialog();
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("deviceId", mDeviceId);
        Map<String, Object> params = getCommonInfo();
        params.put("status", STATUS_CHECKED);
        params.put("alarmId", mAlarmId);
        String url = DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.ALARM_BASE_URL.name())
                + URL_SEPARATOR + mAlarmId;
        sendAlarmAndBi(params, urlParams, url, "PUT", 3);
    }

    /**
     * Creates the alarm with a POST to the base URL, sending mStatus and BI operation code 1.
     */
    private void addAlarm() {
        Log.info(TAG, new Object[] {"addAlarm"});
        setButtonClickable(false);
        showLoadingDialog();
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("deviceId", mDeviceId);
        Map<String, Object> params = getCommonInfo();
        params.put("status", mStatus);
        Log.info(TAG, new Object[] {"addAlarm=", mStatus});
        String url = DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.ALARM_BASE_URL.name());
        sendAlarmAndBi(params, urlParams, url, "POST", 1);
    }

    /**
     * Body fields shared by add and edit. alarmTime is rebuilt from the picker fields at send time
     * rather than taken from mAlarmTime.
     */
    private Map<String, Object> getCommonInfo() {
        String alarmTime = getCommitTimeStr();
        Log.info(TAG, new Object[] {" getCommonInfo=", alarmTime});
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", mDeviceId);
        params.put("alarmType", mAlarmType);
        params.put("alarmTime", alarmTime);
        params.put("alarmLabel", mLabelStr);
        params.put("alarmRepeat", mAlarmRepeat);
        params.put("loopCount", mLoopCount);
        params.put("alarmUrl", mAlarmUrl);
        params.put("weather", mWeather);
        params.put("traffic", mTraffic);
        return params;
    }

    /**
     * Prepares the BI record (start time, request body and operation code) before sending, so the
     * response handler can add the end time and the result. The URL and HTTP method travel in
     * queryParameter, and the device id in urlParams.
     */
    private void sendAlarmAndBi(Map<String, Object> params, Map<String, Object> urlParams, String url, String method,
        final int operator) {
        try {
            long startTime = System.currentTimeMillis();
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("key_starttimestr", String.valueOf(startTime));
            jsonObject.put("key_alarm", params);
            jsonObject.put("key_alarm_operation", operator);

            Map<String, Object> headers = new HashMap<String, Object>();
            Log.info(TAG, new Object[] {"sendAlarmAndBi into"});
            Map<String, String> queryParameter = new HashMap<String, String>(ARRAY_THIRD);
            queryParameter.put("url", url);
            queryParameter.put("method", method);
            ContentSpeakerCloudHttp.sendToSpeakerCloud(urlParams, params, headers, queryParameter,
                (responseCode, responseMsg, objectResponse) -> {
                    Log.info(TAG, new Object[] {"sendAlarmAndBi=", responseCode});
                    dismissLoadingDialog();
                    // A missing body, or any status other than 200, is treated as failure: a toast
                    // is shown and OK is re-enabled.
                    if (objectResponse == null || responseCode != SUCCESS_CODE) {
                        dealResponseNull();
                        return;
                    }
                    Log.info(TAG, new Object[] {"get add/edit alarm clock response"});
                    // Skipped when the activity is finishing, so no result handling runs on a
                    // closing screen.
                    if (!isFinishing()) {
                        runOnUiThread(() -> handleClockResult(startTime, jsonObject, objectResponse.toString()));
                    }
                });
        } catch (JSONException | IllegalArgumentException exception) {
            dismissLoadingDialog();
            setButtonClickable(true);
            Log.error(TAG, new Object[] {"send failed"});
        }
    }

    /**
     * 返回后逻辑异常处理
     *
     */
    private void dealResponseNull() {
        // Called from the response callback, so the toast and button update go through
        // runOnUiThread.
        Log.warn(TAG, new Object[] {"objectResponse is null"});
        runOnUiThread(() -> {
            showToast(getString(R.string.clock_add_edit_fail_toast));
            setButtonClickable(true);
        });
    }

    /**
     * Completes the BI record with the end time and duration, then branches on the response's code
     * field. The loading dialog is dismissed again here, which has no effect if it is already
     * closed.
     */
    private void handleClockResult(long startTime, JSONObject jsonObject, String objectResponse) {
        Log.info(TAG, new Object[] {"handleClockResult"});
        dismissLoadingDialog();
        if (objectResponse == null) {
            Log.warn(TAG, new Object[] {"fail to send alarm clock"});
            showJsonException();
            return;
        }
        try {
            long endTime = System.currentTimeMillis();
            jsonObject.put("key_endtimestr", String.valueOf(endTime));
            jsonObject.put("key_duration", String.valueOf(endTime - startTime));
            // A body that is not JSON shows the failure toast and turns the button back on.
            JSONObject responseObject = Util.objToJsonObj(objectResponse);
            if (responseObject == null) {
                showJsonException();
                return;
            }
            // getString throws JSONException when code is missing, and the catch below turns that
            // into the generic failure toast.
            String code = responseObject.getString("code");
            switch (code) {
                // Success pushes alarm_clock_update through ModuleCallJs, reports result 1 and
                // closes the screen. Every other code reports result 0, shows a toast and keeps
                // the screen open with OK re-enabled.
                case "AS20000":
                    ModuleCallJs.getInstance().push(ALARM_CLOCK_JS, new LoginResult("success"));
                    jsonObject.put("key_operation_result", 1);
                    BiReportUtil.baseReportEvent(jsonObject, "event_skill_alarm_setting");
                    finish();
                    break;
                case "AS40001":
                    jsonObject.put("key_operation_result", 0);
                    BiReportUtil.baseReportEvent(jsonObject, "event_skill_alarm_setting");
                    showToast(getString(R.string.clock_add_too_more_toast));
                    setButtonClickable(true);
                    break;
                case "AS40003":
                    jsonObject.put("key_operation_result", 0);
                    BiReportUtil.baseReportEvent(jsonObject, "event_skill_alarm_setting");
                    // The string resource is a format string that receives 2038 as its argument; a
                    // bad format is caught below as IllegalFormatException.
                    showToast(String.format(Locale.ENGLISH, getString(R.string.clock_add_too_long_toast), 2038));
                    setButtonClickable(true);
                    break;
                default:
                    jsonObject.put("key_operation_result", 0);
                    BiReportUtil.baseReportEvent(jsonObject, "event_skill_alarm_setting");
                    showJsonException();
                    break;
            }
        } catch (JSONException | IllegalFormatException exception) {
            Log.error(TAG, new Object[] {"data parse fail"});
            showJsonException();
        }
    }

    /**
     * Common failure path: a generic toast plus re-enabling OK so the user can retry.
     */
    private void showJsonException() {
        showToast(getString(R.string.clock_add_edit_fail_toast));
        setButtonClickable(true);
    }

    /**
     * 设置OK按钮是否可点击
     */
    private void setButtonClickable(boolean isClickable) {
        // Does nothing before initView has found the button, or while the activity is finishing.
        if (mOkButton == null || isFinishing()) {
            return;
        }
        Log.info(TAG, new Object[] {"setButtonClickable : %{public}b", isClickable});
        if (isClickable) {
            mOkButton.setAlpha(NO_ALPHA);
        } else {
            mOkButton.setAlpha(HALF_ALPHA);
        }
        mOkButton.setEnabled(isClickable);
    }

    /**
     * The dialog is not cancelable, so it stays up until dismissLoadingDialog runs on a response
     * or failure path. Window errors while showing it are logged rather than thrown.
     */
    private void showLoadingDialog() {
        Log.info(TAG, new Object[] {"----showLoadingDialog===="});
        if (isFinishing()) {
            Log.warn(TAG, new Object[] {"---current Activity is finish"});
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.WaitDialogTheme);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.wait_dialog_new);
            Window window = mLoadingDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER_VERTICAL);
            }
            mLoadingDialog.setCancelable(false);
        }
        try {
            mLoadingDialog.show();
        } catch (IllegalArgumentException | WindowManager.BadTokenException exception) {
            Log.error(TAG, new Object[] {"showLoadingDialog error"});
        }
    }

    private void dismissLoadingDialog() {
        // While the activity is finishing, no dismiss is attempted.
        if (mLoadingDialog == null || isFinishing()) {
            return;
        }
        try {
            mLoadingDialog.dismiss();
        } catch (IllegalArgumentException | WindowManager.BadTokenException exception) {
            Log.error(TAG, new Object[] {"dismissLoadingDialog error"});
        }
    }

    /**
     * 默认对话框（返回、OK按钮）
     */
    private void switchNormalDialog() {
        // Leave prompt used by both the cancel icon and back. The negative button discards and
        // finishes; the positive one saves through the same add or edit path as OK, and
        // handleClockResult closes the screen on success.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new CustomDialog.Builder(this)
            .setStyle(CustomDialog.Style.NORMAL)
            .setTitle(getString(R.string.clock_cancel_tips_title_string))
            .setCancelable(true)
            .setNegativeButton(getString(R.string.clock_cancel_tips_negative_string),
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
            .setPositiveButton(getString(R.string.clock_cancel_tips_positive_string),
                (dialog, which) -> {
                    if (mIsAddAlarm) {
                        addAlarm();
                    } else {
                        editAlarm();
                    }
                    dialog.dismiss();
                }).create();
        DensityUtils.setDialogAttributes(mDialog.getWindow(), this);
        mDialog.show();
    }

    /**
     * 重复提醒对话框
     *
     * @param callback 对话框点击事件回调
     */
    private void switchRepeatDialog(SelectDialogCallback callback) {
        // Lists mRepeatNames with mCurrentRepeat preselected; the user's choice arrives in the
        // callback's confirm(int).
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new CustomDialog.Builder(this).setStyle(CustomDialog.Style.ITEMS)
            .setTitle(getString(R.string.clock_repeat_string))
            .setItems(mRepeatNames)
            .setCancelable(false)
            .setCallback(callback)
            .setCurrentItem(mCurrentRepeat)
            .setNegativeButton(getString(R.string.button_cancel), new DefaultDialogNegativeOnClickListener())
            .create();
        DensityUtils.setDialogAttributes(mDialog.getWindow(), this);
        mDialog.show();
    }

    /**
     * 标签对话框
     *
     * @param callback 对话框点击事件回调
     */
    private void switchEditDialog(SelectDialogCallback callback) {
        // Label editor seeded with mLabelStr. This activity is the text listener, so onTextChanged
        // warns about invalid characters while typing, and the callback's confirm(String) decides
        // whether the label is kept.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new CustomDialog.Builder(this)
            .setStyle(CustomDialog.Style.EDIT)
            .setTitle(getString(R.string.clock_tips_string))
            .setCancelable(false)
            .setOnEditTextChangeListener(this)
            .setEditTextLabel(mLabelStr)
            .setCallback(callback)
            .setNegativeButton(getString(R.string.button_cancel), new DefaultDialogNegativeOnClickListener())
            .setPositiveButton(getString(R.string.clock_positive_string), new DefaultDialogNegativeOnClickListener())
            .create();
        DensityUtils.setDialogAttributes(mDialog.getWindow(), this);
        mDialog.show();
    }

    /**
     * 按星期显示重复提醒对话框
     *
     * @param callback 对话框点击事件回调
     */
    private void switchDayOfWeekDialog(SelectDialogCallback callback) {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        // A saved custom selection is shown only when custom is the current mode; otherwise the
        // dialog starts with nothing checked.
        if (mCurrentRepeat != ARRAY_FIFTH) {
            initDayOfWeekDate();
        }
        mDialog = new CustomDialog.Builder(this).setStyle(CustomDialog.Style.MULTI)
            .setTitle(getString(R.string.clock_repeat_string))
            .setItems(mDayOfWeekNames)
            .setCancelable(false)
            .setCallback(callback)
            .setSparseBooleanArray(mCheckedItemPositions)
            .setNegativeButton(getString(R.string.button_cancel), new DefaultDialogNegativeOnClickListener())
            .setPositiveButton(getString(R.string.clock_positive_string), new DefaultDialogNegativeOnClickListener())
            .create();
        DensityUtils.setDialogAttributes(mDialog.getWindow(), this);
        mDialog.show();
    }

    /**
     * 按钮点击回调
     */
    public interface SelectDialogCallback {
        /**
         * 确认按钮点击事件
         *
         * @param booleanArray 多选按钮列表
         */
        void confirm(SparseBooleanArray booleanArray);

        /**
         * 标签确认按钮点击事件
         *
         * @param label 标签字符串
         */
        void confirm(String label);

        /**
         * 项目按钮点击事件
         *
         * @param currentItem 已选中项目的位置
         */
        void confirm(int currentItem);

        /**
         * 取消按钮点击事件
         */
        void cancel();
    }

    /**
     * 重复提醒选项的回调
     *
     * @return 对话框回调
     */
    @NonNull
    private SelectDialogCallback getSwitchRepeatCallback() {
        // Repeat dialog callback; only confirm(int) acts.
        return new SelectDialogCallback() {
            @Override
            public void confirm(SparseBooleanArray booleanArray) {
            }

            @Override
            public void confirm(String label) {
            }

            @Override
            public void confirm(int currentItem) {
                // Dereferences mRepeatNames, so the arrays must have loaded in onCreate. Indexes
                // outside the array are ignored.
                int stringArrayLength = mRepeatNames.length;
                if (currentItem < 0 || currentItem >= stringArrayLength) {
                    return;
                }

                // Index 4 opens the day-of-week dialog and index 0 the date picker. Their own
                // callbacks set the repeat value later, so the row is refreshed here with
                // unchanged text and again when they confirm.
                if (currentItem == ARRAY_FIFTH) {
                    switchDayOfWeekDialog(mDayOfWeekCallback);
                } else if (currentItem == 0) {
                    showDatePickerDialog();
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // Indexes 1 to 3 map straight to REPEAT_VALUES; for example, index 2 gives
                    // TYPE_WORKDAY (128).
                    mRepeatStr = mRepeatNames[currentItem];
                    mAlarmRepeat = REPEAT_VALUES[currentItem];
                    mCurrentRepeat = currentItem;
                }
                if (mRepeatTextView != null) {
                    mRepeatTextView.setText(mRepeatStr);
                }
            }

            @Override
            public void cancel() {
            }
        };
    }

    private void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @NonNull
    private SelectDialogCallback getSwitchEditCallback() {
        // Label dialog callback; only confirm(String) acts.
        return new SelectDialogCallback() {
            @Override
            public void confirm(SparseBooleanArray booleanArray) {
            }

            @Override
            public void confirm(String label) {
                // An empty label clears it. A label failing Util.isChineseEnglishOrNum is dropped,
                // and the previous label and row text stay.
                if (TextUtils.isEmpty(label) || Util.isChineseEnglishOrNum(label)) {
                    mLabelStr = label;
                } else {
                    return;
                }
                if (mTipsTextView != null) {
                    mTipsTextView.setText(mLabelStr);
                }
            }

            @Override
            public void confirm(int currentItem) {
            }

            @Override
            public void cancel() {
            }
        };
    }

    /**
     * 显示日期选择对话框
     */
    private void showDatePickerDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The fragment takes a 1-based month while mMonth is zero-based, so 1 is added here and
        // removed in the listener.
        DateDialogFragment fragment = DateDialogFragment.newInstance(mYear, mMonth + 1, mDay);
        fragment.setTitle(getString(R.string.clock_set_data_title_string));
        fragment.setOnDateChangedListener((year, month, dayOfMonth) -> {
            mYear = year;
            mMonth = month - 1;
            mDay = dayOfMonth;
            // Choosing a date makes this a single-date alarm: repeat value 0 and mode index 0.
            mRepeatStr = getDisplayDateString();
            mAlarmRepeat = REPEAT_VALUES[0];
            mCurrentRepeat = 0;
            mRepeatTextView.setText(mRepeatStr);
        });
        fragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the cancel icon, prompting only when isChanged finds edits.
        if (isChanged()) {
            switchNormalDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        Log.info(TAG, new Object[] {"beforeTextChanged start count ", count});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.info(TAG, new Object[] {"onTextChanged start count ", count});
        // Only SpannableStringBuilder text is checked. Invalid characters trigger a toast but are
        // not removed here; the label is checked again on confirm.
        if (!(s instanceof SpannableStringBuilder)) {
            return;
        }
        if (!Util.isChineseEnglishOrNum(((SpannableStringBuilder) s).toString())) {
            showToast(getString(R.string.clock_tips_txt_error));
            Log.info(TAG, new Object[] {"onTextChanged into "});
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.info(TAG, new Object[] {"afterTextChanged end"});
    }
}
