package cafebabe;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.common.entity.entity.model.rule.DateEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.TimeBean;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the text input, date and time dialogs of the app pages. The dialog shown last is kept in
 * currentDialog, so its page can fit it again after a configuration change or dismiss it.
 */
public final class DialogShowUtil {
    private static final String TAG = "DialogShowUtil";

    public static Dialog currentDialog;

    private DialogShowUtil() {
    }

    /**
     * Shows a text input dialog; the confirmed text goes to the listener. A non-null title or ok
     * text replaces the dialog's own.
     */
    public static void showDialog(FragmentActivity activity, EditTextDialogFragment dialogFragment,
        OnTextResultListener listener, String title, String okText) {
        if (activity == null || dialogFragment == null || activity.isFinishing()) {
            AppLogger.logWarn(true, TAG, "showDialog, invalid input");
            return;
        }
        if (listener != null) {
            dialogFragment.resultCallback = listener::onResult;
        }
        if (title != null) {
            dialogFragment.titleText = title;
        }
        if (okText != null) {
            dialogFragment.okText = okText;
        }
        dialogFragment.show(activity.getSupportFragmentManager(), EditTextDialogFragment.TAG70);
        activity.getSupportFragmentManager().executePendingTransactions();
        currentDialog = dialogFragment.getDialog();
    }

    /**
     * Shows a time picker set to the given time; the result is "HH:mm". A time for today is not
     * allowed to be later than now.
     */
    public static void showTimePicker(Activity activity, TimeBean timeBean, OnTextResultListener listener) {
        if (activity == null || timeBean == null || listener == null || activity.isFinishing()) {
            AppLogger.logWarn(true, TAG, "showTimePicker, invalid input");
            return;
        }
        TimePickerDialog dialog = new TimePickerDialog(activity, (view, hour, minute) -> {
            int resultHour = hour;
            int resultMinute = minute;
            Calendar now = Calendar.getInstance();
            int nowHour = now.get(Calendar.HOUR_OF_DAY);
            int nowMinute = now.get(Calendar.MINUTE);
            if (timeBean.isToday() && (hour > nowHour || (hour == nowHour && minute > nowMinute))) {
                resultHour = nowHour;
                resultMinute = nowMinute;
            }
            listener.onResult(String.format(Locale.US, "%02d:%02d", resultHour, resultMinute));
        }, timeBean.getHour(), timeBean.getMinute(), DateFormat.is24HourFormat(activity));
        currentDialog = dialog;
        dialog.show();
    }

    /**
     * Shows a date picker set to the given date (month 1-12), up to today; the result is
     * "yyyy-MM-dd", or null when the picker is cancelled.
     */
    public static void showDatePicker(Activity activity, DateEntity dateEntity, TextResultCallback callback) {
        if (activity == null || dateEntity == null || callback == null || activity.isFinishing()) {
            AppLogger.logWarn(true, TAG, "showDatePicker, invalid input");
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) ->
            callback.onResult(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
            dateEntity.getYear(), dateEntity.getMonth() - 1, dateEntity.getDay());
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setOnCancelListener(dialogInterface -> callback.onResult(null));
        currentDialog = dialog;
        dialog.show();
    }
}
