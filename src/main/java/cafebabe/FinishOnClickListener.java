/*
 * Closes the given activity by calling finish on it when the view this listener is attached to is
 * clicked; the activity reference is fixed at construction.
 */
package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.IntellectWearActivity;

/**
 * 点击后关闭当前页面
 *
 */
public class FinishOnClickListener implements View.OnClickListener {
    public final IntellectWearActivity activity;

    public FinishOnClickListener(IntellectWearActivity activity2) {
        this.activity = activity2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
