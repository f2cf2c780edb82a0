/*
 * Handles the result of one step in a multi-step mode command. On a failure, or after the last
 * parameter succeeds, it resets the handler's step state and shows a result toast. Otherwise it
 * advances the index and sends message 2 to the activity's work handler, which runs the next step.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * Air cleaner task callback
 */
public class AirCleanerTaskCallback implements BaseResultCallback {
    public final SpecialOfferAirCleanerActivity.ModeCommandHandler task;

    public AirCleanerTaskCallback(SpecialOfferAirCleanerActivity.ModeCommandHandler task) {
        this.task = task;
    }

    @Override
    public void onResult(int resultCode, String msg, @Nullable Object object) {
        // Any nonzero code aborts the whole sequence and clears index, services and params, so the
        // next command starts from step 0.
        if (resultCode != 0) {
            task.index = 0;
            task.services.clear();
            task.params.clear();
            task.activity.commandPending = false;
            SpecialOfferAirCleanerActivity.showToastOnMain(task.activity,
                    task.activity.getString(R.string.aircleaner_execution_failed));
            task.activity.dismissLoadingDialog();
            return;
        }

        // The index is zero-based, so with three params the sequence finishes when the callback
        // for index 2 succeeds.
        if (task.index == task.params.size() - 1) {
            task.index = 0;
            task.services.clear();
            task.params.clear();
            task.activity.commandPending = false;
            SpecialOfferAirCleanerActivity.showToastOnMain(task.activity,
                    task.activity.getString(R.string.aircleaner_execution_succeed));
            task.activity.highlightMode(task.mode);
            task.activity.dismissLoadingDialog();
        } else {
            task.index++;
            Message msg1 = task.activity.workHandler.obtainMessage();
            msg1.what = 2;
            task.activity.workHandler.sendMessage(msg1);
        }
    }
}
