package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.IntellectVolumeActivity;

/**
 * Back area of the intelligent volume page: closes the page.
 */
public class VolumeCloseListener implements View.OnClickListener {
    public final IntellectVolumeActivity activity;

    public VolumeCloseListener(IntellectVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
