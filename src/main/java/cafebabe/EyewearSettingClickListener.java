package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;

/**
 * The device setting button of the eyewear page; the page handles the tap by the view's id.
 */
public class EyewearSettingClickListener implements View.OnClickListener {
    public final EyewearMainActivity activity;

    public EyewearSettingClickListener(EyewearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EyewearMainActivity.handleButtonClick(activity, view.getId());
    }
}
