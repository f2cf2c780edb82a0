/*
 * Recolors a TimePicker's wheels. setTimePickerColor looks up the platform's hour, minute and
 * AM/PM NumberPicker ids by name in the system resources, finds each one inside the picker, and
 * passes each one found to setTextColor and setDividerColor. Both helpers reach private
 * NumberPicker fields by reflection, so they depend on the platform's internal field names and
 * only log when a field is absent or inaccessible.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.reflect.Field;

/**
 * time picker common util
 *
 */
public class TimePickerUtil {
    public static final String TAG = TimePickerUtil.class.getSimpleName();

    /**
     * Entry names and package passed to Resources.getIdentifier to locate the platform's own
     * picker views; getIdentifier returns 0 when a name is not found.
     */
    public static final String HOUR_NAME = "hour";

    public static final String MINUTE_NAME = "minute";

    public static final String AMPM_NAME = "amPm";

    public static final String ID_NAME = "id";

    public static final String PACKAGE_NAME = "android";

    /**
     * Name of NumberPicker's private divider drawable field, matched by setDividerColor.
     */
    public static final String SELECTION_DIVIDER = "mSelectionDivider";

    /**
     * set the time picker color
     *
     * @param timePicker time picker
     * @param context context
     */
    public static void setTimePickerColor(TimePicker timePicker, Context context) {
        Log.info(TAG, new Object[] {"setTimePickerColor"});
        if (timePicker == null) {
            Log.warn(TAG, new Object[] {"setTimePickerColor timePicker is null"});
            return;
        }

        if (context == null) {
            Log.warn(TAG, new Object[] {"setTimePickerColor context is null"});
            return;
        }
        // The ids come from the system resources rather than the app's, because the hour, minute
        // and AM/PM views are looked up under the platform's own package.
        Resources systemResources = Resources.getSystem();
        int hourNumberPickerId = systemResources.getIdentifier(HOUR_NAME, ID_NAME, PACKAGE_NAME);
        int minuteNumberPickerId = systemResources.getIdentifier(MINUTE_NAME, ID_NAME, PACKAGE_NAME);
        int ampmNumberPickerId = systemResources.getIdentifier(AMPM_NAME, ID_NAME, PACKAGE_NAME);
        // A picker not found yields null and is skipped.
        NumberPicker hourNumberPicker = (NumberPicker) timePicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = (NumberPicker) timePicker.findViewById(minuteNumberPickerId);
        NumberPicker ampmNumberPicker = (NumberPicker) timePicker.findViewById(ampmNumberPickerId);

        if (hourNumberPicker != null) {
            setTextColor(hourNumberPicker, context);
            setDividerColor(hourNumberPicker, context);
        }
        if (minuteNumberPicker != null) {
            setTextColor(minuteNumberPicker, context);
            setDividerColor(minuteNumberPicker, context);
        }
        if (ampmNumberPicker != null) {
            setTextColor(ampmNumberPicker, context);
            setDividerColor(ampmNumberPicker, context);
        }
    }

    /**
     * Applies one color to the picker's private mSelectorWheelPaint and to each child that is an
     * EditText. The field is looked up again on every loop pass, and a child that is not an
     * EditText is skipped only after the paint has been colored.
     */
    public static void setTextColor(NumberPicker numberPicker, Context context) {
        Log.info(TAG, new Object[] {"setTextColor"});
        final int count = numberPicker.getChildCount();
        int color = ContextCompat.getColor(context, R.color.aar_black);
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            try {
                // getDeclaredField on the runtime class finds only fields that exact class
                // declares, so for a NumberPicker subclass this throws NoSuchFieldException, which
                // is logged.
                Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaintField.setAccessible(true);
                Object fieldObject = selectorWheelPaintField.get(numberPicker);
                if (!(fieldObject instanceof Paint)) {
                    Log.warn(TAG, new Object[] {"setTimePickerColor fieldObject is not Paint"});
                    continue;
                }
                ((Paint) fieldObject).setColor(color);
                if (!(child instanceof EditText)) {
                    Log.warn(TAG, new Object[] {"setTimePickerColor child is not EditText"});
                    continue;
                }
                ((EditText) child).setTextColor(color);
                // Redraws the picker so the new paint color shows.
                numberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                Log.error(TAG, new Object[] {"setTextColor error"});
            }
        }
    }

    /**
     * Scans the fields NumberPicker itself declares for the divider by name and replaces it with a
     * solid ColorDrawable. The loop stops at the first match; if no field matches, nothing
     * changes.
     */
    public static void setDividerColor(NumberPicker numberPicker, Context context) {
        Log.info(TAG, new Object[] {"setDividerColor"});
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : pickerFields) {
            if (TextUtils.equals(field.getName(), SELECTION_DIVIDER)) {
                field.setAccessible(true);
                try {
                    Drawable colorDrawable = new ColorDrawable(
                        ContextCompat.getColor(context, R.color.clock_line_divide));
                    field.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    Log.error(TAG, new Object[] {"setDividerColor error"});
                }
                break;
            }
        }
    }
}
