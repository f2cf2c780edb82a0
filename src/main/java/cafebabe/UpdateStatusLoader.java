/*
 * Queries and sets a subscribe switch status off the main thread and publishes each outcome to one
 * LiveData. SwitchStatusTask queries the status and posts a bean tagged 1 with the response code
 * and switch value. SetSwitchTask applies a new status, posts a bean tagged 2 and then dispatches
 * task_subscribe_changed. startUpdate runs the query with a five-second watchdog. checkTimeout
 * plays the same role for a set task. Both post TIME_OUT when the task has not finished.
 */
package cafebabe;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public class UpdateStatusLoader {
    /**
     * Shared by both task types and both timeout paths; results are told apart by the first value
     * passed to set, 1 for a query and 2 for a set.
     */
    public final MutableLiveData<SubscribeActionBean<Integer, String>> updateLiveData = new MutableLiveData<>();

    public static class SwitchStatusTask extends AsyncTask<Void, Void, Bundle> {
        public MutableLiveData<SubscribeActionBean<Integer, String>> liveData;

        public SwitchStatusTask(@NonNull MutableLiveData<SubscribeActionBean<Integer, String>> liveData) {
            Objects.requireNonNull(liveData);
            this.liveData = liveData;
        }

        @Override
        public Bundle doInBackground(Void[] voidArr) {
            return TrendSwitchHelper.querySubscribeStatus();
        }

        @Override
        public void onPostExecute(Bundle bundle) {
            Bundle bundle2 = bundle;
            ActivityContext yc = new ActivityContext(bundle2);
            SubscribeActionBean<Integer, String> subscribeActionBean = new SubscribeActionBean<>();
            // null is the fallback, and unlike the set task a missing code is posted as it is.
            String responseCode = (String) yc.getString("response_code", null);
            subscribeActionBean.set(1, responseCode, yc.getInt("switch_status"));
            Logger2.info(true, "fa2", new Object[]{"getTask: error code: ", responseCode});
            this.liveData.setValue(subscribeActionBean);
        }
    }

    public static class SetSwitchTask extends AsyncTask<Integer, Void, Bundle> {
        public MutableLiveData<SubscribeActionBean<Integer, String>> liveData;

        public SetSwitchTask(@NonNull MutableLiveData<SubscribeActionBean<Integer, String>> liveData) {
            Objects.requireNonNull(liveData);
            this.liveData = liveData;
        }

        @Override
        public Bundle doInBackground(Integer[] integerArr) {
            // Maps the first argument through updateSubscribeStatus, and if that gives no value an
            // empty Bundle is returned, so onPostExecute gets a Bundle from this path.
            ListOps result = ListOps.ofElement(integerArr, 0).map((Function<Integer, Bundle>) TrendSwitchHelper::updateSubscribeStatus);
            Bundle bundle = new Bundle();
            if (result.value == null) {
                result = ListOps.of(bundle);
            }
            return (Bundle) result.value;
        }

        @Override
        public void onPostExecute(Bundle bundle) {
            Bundle bundle2 = bundle;
            ActivityContext yc = new ActivityContext(bundle2);
            SubscribeActionBean<Integer, String> subscribeActionBean = new SubscribeActionBean<>();
            String responseCode = (String) yc.getString("response_code", null);
            // TextUtils.isEmpty covers both null and "", so the posted bean always carries a code.
            if (TextUtils.isEmpty(responseCode)) {
                responseCode = "NOT_AVAILABLE";
            }
            subscribeActionBean.set(2, responseCode, null);
            Logger2.info(true, "fa2", new Object[]{"updateTask: error code: ", responseCode});
            this.liveData.setValue(subscribeActionBean);
            // The event is dispatched after every completed set, whatever the response code.
            EventBus.dispatch(new EventBus.Event2("task_subscribe_changed"));
        }
    }

    public void startUpdate() {
        SwitchStatusTask switchStatusTask = new SwitchStatusTask(this.updateLiveData);
        // Reports a time-out if the query has not finished after five seconds
        BackgroundTaskExecutor.executeDelayed(() -> {
            // A finished task has already published its own result, so the watchdog leaves it
            // alone.
            if (switchStatusTask.getStatus() == AsyncTask.Status.FINISHED) {
                return;
            }
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so TIME_OUT is the
            // only result posted for it.
            switchStatusTask.cancel(true);
            SubscribeActionBean<Integer, String> subscribeActionBean = new SubscribeActionBean<>();
            subscribeActionBean.set(1, "TIME_OUT", null);
            Logger2.info(true, "fa2", new Object[]{"doUpdate: error code: ", "TIME_OUT"});
            // postValue hands the value to the main thread, so this works from whatever thread
            // runs the delayed runnable.
            this.updateLiveData.postValue(subscribeActionBean);
        }, 5000L);
        // Example: a query answering after 3 s posts its bean, and the 5 s check finds FINISHED;
        // one still running at 5 s is cancelled and TIME_OUT is posted instead.
        switchStatusTask.execute(new Void[0]);
    }

    /**
     * No delay is applied here; the given task is checked once, at the moment of the call.
     */
    public void checkTimeout(SetSwitchTask updateTask) {
        if (updateTask.getStatus() == AsyncTask.Status.FINISHED) {
            return;
        }
        updateTask.cancel(true);
        SubscribeActionBean<Integer, String> subscribeActionBean = new SubscribeActionBean<>();
        subscribeActionBean.set(2, "TIME_OUT", null);
        Logger2.info(true, "fa2", new Object[]{"doUpdate: error code: ", "TIME_OUT"});
        this.updateLiveData.postValue(subscribeActionBean);
    }
}
