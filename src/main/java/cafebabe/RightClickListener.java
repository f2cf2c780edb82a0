/*
 * The calendar button opens a non-cancelable dialog around a calendar view. Confirming a date
 * stores it on the activity as yyyyMMdd, resets its paging state and reloads the records. The
 * activity's mIsCalendarShowing flag ties the steps together: it is set when the dialog opens and
 * cleared by either button.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.SevenDeviceRecordActivity;
import com.huawei.smarthome.common.ui.view.ifttt.IftttCalendarView;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The calendar button of the device record page: a date picked in the calendar dialog becomes the
 * day the records are queried for (yyyyMMdd), and the records load again from the first page.
 */
public class RightClickListener implements View.OnClickListener {
    public final SevenDeviceRecordActivity activity;

    public RightClickListener(SevenDeviceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click while the dialog is already open returns here, so only one calendar dialog
        // exists at a time.
        if (activity.mIsCalendarShowing) {
            return;
        }
        final IftttCalendarView calendarView = new IftttCalendarView(activity);
        activity.mCalendarView = calendarView;
        activity.mDialogBuilder = new CustomDialog.Builder(activity)
            .setView(calendarView)
            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                activity.mIsCalendarShowing = false;
                dialog.dismiss();
            })
            .setPositiveButton(R.string.host_ok, (dialog, which) -> {
                activity.mIsCalendarShowing = false;
                dialog.dismiss();
                Date date = calendarView.getCurDate();
                // With no date picked, the dialog just closes and the earlier day and list stay.
                if (date == null) {
                    return;
                }
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                activity.mSelectedDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(date);
                // Page number, flags and counters go back to zero, and the list is emptied, so the
                // reload starts fresh for the new day.
                activity.mPageNo = 0L;
                activity.mIsLoadMore = false;
                activity.mIsLastPage = false;
                activity.mServiceIdIndex = 0;
                activity.mRequestCount = 0;
                activity.mHistoryList.clear();
                activity.loadHistoryData(true);
            })
            .setIsSupportDarkTheme(true);
        activity.mDialog = activity.mDialogBuilder.create();
        // Because the dialog cannot be cancelled, only the two buttons close it, and both of them
        // clear mIsCalendarShowing.
        activity.mDialog.setCancelable(false);
        activity.mIsCalendarShowing = true;
        activity.mDialog.show();
    }
}
