/*
 * Runs as a small activity styled as a bottom dialog, where the user picks an hour and a minute.
 * onCreate calls initData, which reads the starting time from the intent's "data" bundle. It then
 * calls initView, which adds a PlayTimeHourMinFragment whose listener keeps mHour and mMinute up
 * to date. The OK and Cancel buttons both close the activity, and OK also sets mIsButtonSubmit.
 * When the activity is destroyed, onDestroy pushes the outcome to the JavaScript side as the
 * stopHourOrMinute event.
 */
package com.huawei.smarthome.content.speaker.utils.timer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放相关，时间选择器，管控对话框
 */
public class PlayTimePickDialog extends FragmentActivity {
    /**
     * INTENT_DATA
     */
    public static final String INTENT_DATA = "data";
    /**
     * DEFAULT_TIME
     */
    public static final String DEFAULT_TIME = "00";
    /**
     * TAG
     */
    public static final String TAG = PlayTimePickDialog.class.getSimpleName();

    /**
     * STOP_HOUR
     */
    public static final String STOP_HOUR = "stopHour";
    /**
     * STOP_MINUTE
     */
    public static final String STOP_MINUTE = "stopMinute";
    /**
     * STOP_HOUR_OR_MINUTE
     */
    public static final String STOP_HOUR_OR_MINUTE = "stopHourOrMinute";
    /**
     * STOP_TIME_SUBMIT
     */
    public static final String STOP_TIME_SUBMIT = "stopTimeSubmit";
    /**
     * PADDING_HORIZONTAL_SIZE
     */
    public static final int PADDING_HORIZONTAL_SIZE = 12;
    /**
     * PADDING_TOP_SIZE
     */
    public static final int PADDING_TOP_SIZE = 0;
    /**
     * PADDING_BOTTOM_SIZE
     */
    public static final int PADDING_BOTTOM_SIZE = 16;
    /**
     * DEFAULT_HOUR_MINUTE
     */
    public static final int DEFAULT_HOUR_MINUTE = 0;

    /**
     * 取消和确定按钮
     */
    public TextView mButtonCancel;
    public TextView mButtonSubmit;
    /**
     * 当前时间记录
     */
    public int mHour;
    /**
     * These fields default to 0 until initData fills them, and each wheel change overwrites them.
     */
    public int mMinute;

    /**
     * 是否点击了确定按钮
     */
    public boolean mIsButtonSubmit = false;

    private void createFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        PlayTimeHourMinFragment timeHourMinFragment = PlayTimeHourMinFragment.newInstance(mHour, mMinute);
        // Only this listener writes the user's choice back into mHour and mMinute, and that is
        // what dataPushToRn sends later.
        timeHourMinFragment.setOnTimeChangedListener((view, hour, minute) -> {
            mHour = hour;
            mMinute = minute;
        });
        // The fragment goes into the container in speaker_time_pick_dialog, so it must be added
        // after setContentView.
        if (transaction != null) {
            transaction.add(R.id.speaker_time_picker_fragment, timeHourMinFragment);
            transaction.commit();
        }
    }

    /**
     * OK at 1 hour 30 minutes sends {"stopTimeSubmit":true,"stopHour":"1","stopMinute":"30"}, with
     * no zero padding. Cancel, an outside touch or Back sends only {"stopTimeSubmit":false}.
     */
    private void dataPushToRn(boolean status) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put(STOP_TIME_SUBMIT, status);
            if (status) {
                dataObject.put(STOP_HOUR, String.valueOf(mHour));
                dataObject.put(STOP_MINUTE, String.valueOf(mMinute));
            }
        } catch (JSONException e) {
            Log.error(TAG, "json error");
        }
        // The push still runs after a JSON error, carrying whatever fields were added before the
        // failure.
        ModuleCallJs.getInstance().push(STOP_HOUR_OR_MINUTE, dataObject);
    }

    /**
     * 收集传递过来的数据
     */
    private void initData() {
        Intent intent = getIntent();
        Bundle params = null;
        if (intent != null) {
            // The intent is read through SafeIntent rather than directly.
            SafeIntent safeIntent = new SafeIntent(intent);
            params = safeIntent.getBundleExtra(INTENT_DATA);
        }
        if (params != null) {
            // A missing key gives "00", which parses to 0; an empty value skips parsing and leaves
            // the field unchanged.
            String hour = params.getString(STOP_HOUR, DEFAULT_TIME);
            String minute = params.getString(STOP_MINUTE, DEFAULT_TIME);
            try {
                if (!TextUtils.isEmpty(hour)) {
                    // parseInt accepts leading zeros, so "08" becomes 8.
                    mHour = Integer.parseInt(hour);
                }
                if (!TextUtils.isEmpty(minute)) {
                    mMinute = Integer.parseInt(minute);
                }
            } catch (NumberFormatException exception) {
                // If either string is not a number, both fields are reset: for hour "12" and
                // minute "ab", the result is 0:00, not 12:00.
                mHour = DEFAULT_HOUR_MINUTE;
                mMinute = DEFAULT_HOUR_MINUTE;
                Log.error(TAG, "initData error");
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mButtonCancel = findViewById(R.id.speaker_btn_cancel);
        mButtonSubmit = findViewById(R.id.speaker_btn_ok);
        createFragment();
        // A touch outside the window closes the activity like Cancel does, and mIsButtonSubmit
        // stays false.
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The padding sizes are given in dp and converted to pixels for the decor view. The
            // top padding of 0 is used as is.
            int paddingSize = DensityUtils.dipToPx(this, PADDING_HORIZONTAL_SIZE);
            int paddingBottom = DensityUtils.dipToPx(this, PADDING_BOTTOM_SIZE);
            window.getDecorView().setPadding(paddingSize, PADDING_TOP_SIZE, paddingSize, paddingBottom);
            // The current window attributes are written back after the gravity and padding changes
            // above.
            WindowManager.LayoutParams lay = window.getAttributes();
            window.setAttributes(lay);
        } else {
            Log.warn(TAG, "initView window is null");
        }
        mButtonCancel.setOnClickListener(view -> finish());
        mButtonSubmit.setOnClickListener(view -> {
            // The flag is set before finish, so onDestroy reports a submit with the latest wheel
            // values.
            mIsButtonSubmit = true;
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speaker_time_pick_dialog);
        // initData must run before initView, because createFragment seeds the wheels from mHour
        // and mMinute.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A configuration change recreates the dialog, which sends the result once the user chooses.
        if (!isChangingConfigurations()) {
            dataPushToRn(mIsButtonSubmit);
        }
    }
}
