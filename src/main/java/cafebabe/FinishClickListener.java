/*
 * Finishes the recording activity passed at construction whenever the view this listener is set on
 * is clicked.
 */
package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.HDRecordActivity;

public class FinishClickListener implements View.OnClickListener {
    public final HDRecordActivity activity;

    public FinishClickListener(HDRecordActivity hDRecordActivity) {
        this.activity = hDRecordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
