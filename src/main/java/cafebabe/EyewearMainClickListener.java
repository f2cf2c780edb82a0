package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;

/**
 * The update button of the eyewear page; the page handles the tap by the view's id.
 */
public class EyewearMainClickListener implements View.OnClickListener {
    public final EyewearMainActivity activity;

    public EyewearMainClickListener(EyewearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EyewearMainActivity.handleButtonClick(activity, view.getId());
    }
}
