/*
 * Refreshes the HD recording state of the held HDRecordActivity when run, through the activity's
 * static refreshHdRecordingState.
 */
package cafebabe;

import com.huawei.perrier.ota.fiji.activity.HDRecordActivity;

/**
 * 刷新HD录音状态的任务
 */
public class HdRecordRunnable implements Runnable {
    public final HDRecordActivity activity;

    public HdRecordRunnable(HDRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HDRecordActivity.refreshHdRecordingState(activity);
    }
}
