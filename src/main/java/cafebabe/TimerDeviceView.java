package cafebabe;

import android.app.Activity;

/**
 * The view of the device timer page that its presenter drives: the loading dialog and tips, and
 * the start/end time, repeat, sunrise/sunset and switch values the user set.
 */
public interface TimerDeviceView {
    void showLoadingDialog(int action);

    void dismissLoadingDialog();

    void showTimeoutTip();

    void showDeviceControlling();

    void showDeleteDeviceFail();

    void showCloudLoginFailed();

    void showDeviceUpgrading();

    void showNoWeekTip();

    void showNoStartEndTip();

    void showCreateFail();

    void showModifyNameFail();

    boolean isStartTimeEnabled();

    boolean isEndTimeEnabled();

    Activity getActivity();

    String getSunStateValue();

    void setStartTimeValue(int hour, int minute);

    void setEndTimeValue(int hour, int minute);

    void setRepeatValue(String text);

    void setStartTimeEnabled(boolean enabled);

    void setEndTimeEnabled(boolean enabled);

    void setSunStateChecked(String sunState);

    String getSelectedSwitchId();

    boolean isUserExperienceEnabled();

    int[] getStartTimeArray();

    int[] getEndTimeArray();
}
