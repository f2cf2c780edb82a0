package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.water.WaterSystemView;

/**
 * A tap on the water banner plays the press animation; the banner opens when it ends.
 */
public class WaterSystemClickListener implements View.OnClickListener {
    public final WaterSystemView waterView;

    public WaterSystemClickListener(WaterSystemView waterView) {
        this.waterView = waterView;
    }

    @Override
    public void onClick(View view) {
        // Taps inside the guard interval are dropped, so only one animation and one jump run.
        if (ClickGuard.isFastClick()) {
            return;
        }
        AnimationAndViewUtils.playSingleTapUpAnimation(waterView.bodyLayout, waterView.animatorListener);
    }
}
